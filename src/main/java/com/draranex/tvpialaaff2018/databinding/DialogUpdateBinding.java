package com.draranex.tvpialaaff2018.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Dataclass dari dialog_update
 * */
public abstract class DialogUpdateBinding extends ViewDataBinding {

    /**
     * The layout has no views with ids; only the root is bound.
     */
    protected DialogUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        // Passes the count up; DialogUpdateBindingImpl gives zero, as no field is observed.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
