package com.draranex.tvpialaaff2018.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draranex.tvpialaaff2018.R;

/**
 * Dataclass dari dialog_finish
 * */
public abstract class DialogFinishBinding extends ViewDataBinding {

    /**  RelativeLayout yang memaparkan AdBanner */
    @NonNull
    public final RelativeLayout banner;

    /**  TextView yang memaparkan position, nama dan skor tertinggi lepas mencari */
    @NonNull
    public final TextView best;

    /**  LinearLayout yang mempunyai quit, replay dan share */
    @NonNull
    public final LinearLayout buttons;

    /**  ImageButton untuk kembali ke laman utama */
    @NonNull
    public final ImageButton quit;

    /**  Button yang memulakan semula permainan  */
    @NonNull
    public final Button replay;

    /**  TextView yang memaparkan status dan skor lepas permainan  */
    @NonNull
    public final TextView score;

    /**  ImageButton yang digunakan untuk mempopupkan Intent Share  */
    @NonNull
    public final ImageButton share;

    /**  LinearLayout yang mempunyai tajuk serta kedudukan*/
    @NonNull
    public final LinearLayout shareView;

    /**  ImageView pertama yang memaparkan apakah bintang tersebut di aktifkan. Maksimum 3 */
    @NonNull
    public final ImageView star1;

    /**  ImageView kedua yang memaparkan apakah bintang tersebut di aktifkan. Maksimum 3 */
    @NonNull
    public final ImageView star2;

    /**  ImageView ketiga yang memaparkan apakah bintang tersebut di aktifkan. Maksimum 3 */
    @NonNull
    public final ImageView star3;

    /**  TextView yang memaparkan tajuk dialog berkenaan skor*/
    @NonNull
    public final TextView title;

    /**
     * Stores each view; the parameter order must match the casts in DialogFinishBindingImpl.
     */
    protected DialogFinishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout banner, TextView best, LinearLayout buttons, ImageButton quit
        , Button replay, TextView score, ImageButton share, LinearLayout shareView, ImageView star1
        , ImageView star2, ImageView star3, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.best = best;
        this.buttons = buttons;
        this.quit = quit;
        this.replay = replay;
        this.score = score;
        this.share = share;
        this.shareView = shareView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.title = title;
    }

    /**  ViewDataBinding diambil dari layout/dialog_finish.xml */
    @NonNull
    public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**  ViewDataBinding diambil dari layout/dialog_finish.xml */
    @NonNull
    public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast is valid only for R.layout.dialog_finish.
        return (DialogFinishBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_finish, root, attachToRoot, component);
    }

    /**  ViewDataBinding diambil dari layout/dialog_finish.xml */
    @NonNull
    public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the view is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**  ViewDataBinding diambil dari layout/dialog_finish.xml */
    @NonNull
    public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent component) {
        // The caller attaches binding.getRoot(), for example as the content of a dialog.
        return (DialogFinishBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_finish, null, false, component);
    }

    /**
     * Binds an existing view from dialog_finish.
     */
    public static DialogFinishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFinishBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent component) {
        // The layout id lets the library check the view's layout.
        return (DialogFinishBinding)bind(component, view, R.layout.dialog_finish);
    }
}
