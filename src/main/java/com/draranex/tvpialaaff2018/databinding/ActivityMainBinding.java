/*
 * Abstract binding for the main screen layout. It holds a reference to each view with an id as a
 * public final field, set once by the constructor, so callers reach those views directly instead
 * of looking them up by id. The inflate overloads build activity_main through DataBindingUtil, and
 * the bind overloads wrap a view tree that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component along.
 */
package com.draranex.tvpialaaff2018.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draranex.tvpialaaff2018.R;
import com.draranex.tvpialaaff2018.support.PopupView;

/**
 * Dataclass dari activity_main
 *
 * Ia perlulah mempunyai ID-ID berikut:
 *      - Recyclerview (list)
 *      - Linearlayout (header)
 *      - ImageView (image)
 *      - Textview (title)
 *      - Relativelayout (banner)
 *      - PopupView (popup)
 * */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**  RelativeLayout untuk AdBanner */
    @NonNull
    public final RelativeLayout banner;

    /**  LinearLayout bagi setup ketinggian gambar dan label */
    @NonNull
    public final LinearLayout header;

    /**  ImageView untuk gambar bintang-bintang pemain tertinggi */
    @NonNull
    public final ImageView image;

    /**  RecyclerView bagi menyenaraikan pemain */
    @NonNull
    public final RecyclerView list;

    /**  PopupView yang memaparkan tajuk bagi applikasi */
    @NonNull
    public final PopupView popup;

    /**  TextView yang memaparkan tajuk bagi layar */
    @NonNull
    public final TextView title;

    /**
     * Subclasses pass views that are already cast, and the fields are final, so each field keeps
     * the view it was given for the life of the binding.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout banner, LinearLayout header, ImageView image, RecyclerView list
        , PopupView popup, TextView title) {
        // The local field count tells the base class how many observable fields to track; the
        // subclass below passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.header = header;
        this.image = image;
        this.list = list;
        this.popup = popup;
        this.title = title;
    }

    /**  ViewDataBinding diambil dari layout/activity_main.xml */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**  ViewDataBinding diambil dari layout/activity_main.xml */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters and may be null.
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**  ViewDataBinding diambil dari layout/activity_main.xml */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**  ViewDataBinding diambil dari layout/activity_main.xml */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the returned root view is detached and has no parent
        // layout parameters until the caller adds it somewhere.
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent component) {
        // The layout id is passed so the base class binds the view as activity_main, and the
        // result is cast down to this type.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
