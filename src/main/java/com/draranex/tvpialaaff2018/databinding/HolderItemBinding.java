/*
 * Exposes the six views of holder_item that carry ids: two texts, three star images and a play
 * button. Tests read these views from the rows of a list. Each field is assigned once, through the
 * protected constructor.
 */
package com.draranex.tvpialaaff2018.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Dataclass dari holder_item
 * */
public abstract class HolderItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView best;

    @NonNull
    public final Button play;

    @NonNull
    public final ImageView star1;

    @NonNull
    public final ImageView star2;

    @NonNull
    public final ImageView star3;

    @NonNull
    public final TextView title;

    /**
     * Stores each view; the parameter order must match the casts in HolderItemBindingImpl.
     */
    protected HolderItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView best, Button play, ImageView star1, ImageView star2, ImageView star3, TextView title) {
        // The count passed up is the number of observed fields, and HolderItemBindingImpl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.best = best;
        this.play = play;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.title = title;
    }
}
