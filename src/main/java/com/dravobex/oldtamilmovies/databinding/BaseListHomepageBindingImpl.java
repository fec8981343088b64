/*
 * Keeps the home list's empty-list text in step with BaseViewModelListHomepage.isDataAvailable.
 * The view model sits in observed slot 0 and its ObservableInt in slot 1. A replaced view model, a
 * notification from either slot, or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings clears the flags under the lock, reads the ObservableInt again, re-registers it
 * and applies its value as the text's visibility.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.dravobex.oldtamilmovies.R;

/**
 * The empty-list text follows viewModel.isDataAvailable. Bit 0x1 marks a changed view model, 0x2 a
 * changed isDataAvailable and 0x4 a full invalidation.
 */
public class BaseListHomepageBindingImpl extends BaseListHomepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slot 1 the empty-list text, bound by expression.
        sViewsWithIds = new SparseIntArray();
        // Only the grid is found by id, in slot 2. The root stays in slot 0 and the text in slot
        // 1.
        sViewsWithIds.put(R.id.rcv_data, 2);
    }

    public BaseListHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BaseListHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the view model (0) and its isDataAvailable (1).
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular) bindings[1]
            );
        this.tvNoData.setTag(null);
        setRootTag(root);
        // The binding starts fully dirty, so the first pass sets the visibility even before
        // setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment puts the flags at 0x4 alone, the full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet applied a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "viewModel" variable
        if (1 == variableId) {
            // BaseActivityBinding hands its view model over under id 1, so that view model must be
            // a BaseViewModelListHomepage, or this cast throws.
            setViewModel((com.dravobex.oldtamilmovies.base.vm.BaseViewModelListHomepage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravobex.oldtamilmovies.base.vm.BaseViewModelListHomepage ViewModel) {
        // Registering the new view model drops the old one from slot 0. Passing null leaves slot 0
        // with nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding that property 1 changed, after the field has
        // been updated.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField(0x1L, fieldId);
            case 1 :
                return onChangeField(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeField(long flag, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a notification from isDataAvailable arrives as local id 1 and
                    // sets 0x2, which the 0x7 mask in executeBindings then catches.
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravobex.oldtamilmovies.base.vm.BaseViewModelListHomepage viewModel = mViewModel;
        ObservableInt viewModelIsDataAvailable = null;
        // The default is 0, which is VISIBLE, so with nothing to read the empty-list text shows.
        int viewModelIsDataAvailableGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
                // Observes the ObservableInt itself, so a set() on it alone rebinds.
                updateRegistration(1, viewModelIsDataAvailable);
                if (viewModelIsDataAvailable != null) {
                    // The ObservableInt must hold a View visibility constant. Its value is passed
                    // on to setVisibility unchanged.
                    viewModelIsDataAvailableGet = viewModelIsDataAvailable.get();
                }
            this.tvNoData.setVisibility(viewModelIsDataAvailableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
