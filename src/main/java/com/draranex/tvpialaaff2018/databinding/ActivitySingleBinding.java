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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draranex.tvpialaaff2018.R;

/**
 * Dataclass dari activity_single
 *
 * Ia perlulah mempunyai TextView (title) dan ImageView (image)
 * */
public abstract class ActivitySingleBinding extends ViewDataBinding {

    /**  RelativeLayout yang memaparkan AdBanner */
    @NonNull
    public final RelativeLayout banner;

    /**  ImageView yang memaparkan ikon seseorang pemain bagi sesi tersebut */
    @NonNull
    public final ImageView image;

    /**  Linearlayout yang memaparkan ProgressBar gergasi */
    @NonNull
    public final LinearLayout loading;

    /**  Button yang memulakan permainan */
    @NonNull
    public final Button play;

    /**  ImageView pertama yang memaparkan apakah bintang tersebut di aktifkan. Maksimum 3 */
    @NonNull
    public final ImageView star1;

    /**  ImageView kedua yang memaparkan apakah bintang tersebut di aktifkan. Maksimum 3 */
    @NonNull
    public final ImageView star2;

    /**  ImageView ketiga yang memaparkan apakah bintang tersebut di aktifkan. Maksimum 3 */
    @NonNull
    public final ImageView star3;

    /**  TextView yang memaparkan tajuk bagi sesi */
    @NonNull
    public final TextView title;

    /**
     * Stores each view; the parameter order must match the casts in ActivitySingleBindingImpl.
     */
    protected ActivitySingleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout banner, ImageView image, LinearLayout loading, Button play
        , ImageView star1, ImageView star2, ImageView star3, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.image = image;
        this.loading = loading;
        this.play = play;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.title = title;
    }

    /**  ViewDataBinding diambil dari layout/activity_single.xml */
    @NonNull
    public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**  ViewDataBinding diambil dari layout/activity_single.xml */
    @NonNull
    public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only for R.layout.activity_single.
        return (ActivitySingleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_single, root, attachToRoot, component);
    }

    /**  ViewDataBinding diambil dari layout/activity_single.xml */
    @NonNull
    public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the result is detached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**  ViewDataBinding diambil dari layout/activity_single.xml */
    @NonNull
    public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent component) {
        // The caller must attach binding.getRoot() to a parent.
        return (ActivitySingleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_single, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_single.
     */
    public static ActivitySingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySingleBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent component) {
        // The layout id lets the library check that the view matches activity_single.
        return (ActivitySingleBinding)bind(component, view, R.layout.activity_single);
    }
}
