/*
 * Exposes the title text and update button of popup_update as final fields. A concrete subclass
 * assigns them once, through the protected constructor.
 */
package com.draranex.tvpialaaff2018.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Dataclass dari popup_update
 * */
public abstract class PopupUpdateBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final Button update;

    /**
     * Stores each view; the parameter order must match the casts in PopupUpdateBindingImpl.
     */
    protected PopupUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView title, Button update) {
        // The local field count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.update = update;
    }
}
