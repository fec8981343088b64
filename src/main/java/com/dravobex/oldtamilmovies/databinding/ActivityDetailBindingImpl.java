/*
 * Concrete binding for activity_detail. It maps the inflated views into slots, keeps a bit set of
 * pending changes, and clears that set when bindings run. Only the RecyclerView is looked up by
 * id. The view model is stored for getViewModel, but no view reads from it, so executeBindings has
 * no view updates to make.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravobex.oldtamilmovies.R;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds rcv_data. mapBindings fills an array of 2 slots, and slot 0 is the root
        // RelativeLayout.
        sViewsWithIds.put(R.id.rcv_data, 1);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones start value is overwritten here
        // with 0x2. That leaves a rebind pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // Variable id 1 is the viewModel; any other id returns false so the caller knows it
            // was not handled.
            setViewModel((com.dravobex.oldtamilmovies.main.detail.PlaylistDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dravobex.oldtamilmovies.main.detail.PlaylistDetailVM ViewModel) {
        // Only the reference changes: no observer is registered, no dirty bit is set and no rebind
        // is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dravobex.oldtamilmovies.main.detail.PlaylistDetailVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dravobex.oldtamilmovies.main.detail.PlaylistDetailVM ViewModel, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock the setters use makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
