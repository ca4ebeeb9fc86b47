/*
 * Binds dialog_quit in two steps. mapBindings puts the root in slot 0 and each view with an id in
 * the slot that sViewsWithIds gives it. Those slots are then passed to the base constructor in its
 * parameter order. There are no variables and no observed fields, so the flag handling below only
 * tracks whether a rebind is still due, starting dirty from construction.
 */
package com.draranex.tvpialaaff2018.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draranex.tvpialaaff2018.R;

/**
 * Concrete binding for dialog_quit with views only.
 */
public class DialogQuitBindingImpl extends DialogQuitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 here are the indexes the private constructor casts, so changing one means
        // changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promote, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.install, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.quit, 6);
        sViewsWithIds.put(R.id.rate, 7);
        sViewsWithIds.put(R.id.share, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogQuitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight ids above; a slot of 9 or more in the map would
        // fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogQuitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, not the slot order: banner comes first although it
        // sits in slot 5, and title comes last from slot 2.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[1]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets DataBindingUtil.getBinding
        // return this binding for the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
