/*
 * Exposes the eight views of dialog_quit that carry ids as public final fields, so any holder of
 * the binding can reach them directly. The protected constructor fills them once, from views that
 * the concrete subclass has already found and cast. Each field is therefore assigned before the
 * binding is handed out.
 */
package com.draranex.tvpialaaff2018.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Dataclass dari dialog_quit
 * */
public abstract class DialogQuitBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout banner;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button install;

    @NonNull
    public final TextView promote;

    @NonNull
    public final Button quit;

    @NonNull
    public final Button rate;

    @NonNull
    public final Button share;

    @NonNull
    public final TextView title;

    /**
     * Stores each view; the parameter order must match the casts in DialogQuitBindingImpl.
     */
    protected DialogQuitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout banner, ImageView image, Button install, TextView promote, Button quit, Button rate, Button share, TextView title) {
        // The count passed up is the number of observed fields, and DialogQuitBindingImpl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.image = image;
        this.install = install;
        this.promote = promote;
        this.quit = quit;
        this.rate = rate;
        this.share = share;
        this.title = title;
    }
}
