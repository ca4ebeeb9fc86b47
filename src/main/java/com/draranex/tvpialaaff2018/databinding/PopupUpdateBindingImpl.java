/*
 * Binds a layout whose root is a LinearLayout with two identified children, a TextView and a
 * Button. The constructor resolves the three views into a slot array and hands the children to the
 * base class. invalidateAll then raises a dirty flag and requests a rebind. executeBindings later
 * takes and clears the flags under the object lock, and it finds no values to apply.
 */
package com.draranex.tvpialaaff2018.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draranex.tvpialaaff2018.R;

public class PopupUpdateBindingImpl extends PopupUpdateBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static
	{
		sIncludes = null;
		// Each id maps to its slot in the array that mapBindings fills, and slot 0 is left for the
		// root.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(R.id.update, 2);
	}


	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public PopupUpdateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: the root plus the two mapped children.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private PopupUpdateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[1]
			, (android.widget.Button) bindings[2]
			);
		// The root has no id entry, so it comes from slot 0.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The single bit 0x1 stands for a full rebind, and mDirtyFlags starts with every
				// bit set until this runs.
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are read and reset under the lock, so a concurrent invalidateAll cannot be
			// lost between the read and the clear.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// batch finished
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
