/*
 * Pushes an ItemProductVM into a home page card. The card root gets a click listener that forwards
 * to the view model's onClick, img gets the image, and two text views show the title and duration.
 * Pending work is kept as bits in mDirtyFlags: 0x1 for a new or wholly changed view model, 0x2 for
 * invalidateAll. executeBindings applies all four bindings whenever either bit is set.
 * setViewModel registers the view model and sets a flag, requestRebind schedules the pass, and
 * executeBindings takes and clears the flags.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemVideoHomepageBindingImpl extends ItemVideoHomepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are located by id, so all four slots are filled from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Title text at slot 2.
     */
    @NonNull
    private final com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular mboundView2;
    /**
     * Duration text at slot 3.
     */
    @NonNull
    private final com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular mboundView3;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ItemVideoHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4-element array holds the card root at 0, img at 1, and the title and duration at 2
        // and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVideoHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.img.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling the first full bind, so the card is filled only once
        // that pending pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests the mask 0x3.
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
        // 1 is the id of the "viewModel" variable
        if (1 == variableId) {
            setViewModel((com.dravobex.oldtamilmovies.main.home.ItemProductVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravobex.oldtamilmovies.main.home.ItemProductVM ViewModel) {
        // Registers the view model in slot 0, replacing the earlier one, so its change notices
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dravobex.oldtamilmovies.main.home.ItemProductVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dravobex.oldtamilmovies.main.home.ItemProductVM ViewModel, int fieldId) {
        // 0 means every property changed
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving mid-pass triggers
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These null defaults apply when there is no view model: both texts become null, setImage
        // receives a null string, and the card loses its click listener.
        java.lang.String viewModelImage = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDuration = null;
        com.dravobex.oldtamilmovies.main.home.ItemProductVM viewModelAndroidViewViewOnClickJavaLangObjectNull = null;
        com.dravobex.oldtamilmovies.main.home.ItemProductVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                    // read viewModel::onClick
                    viewModelAndroidViewViewOnClickJavaLangObjectNull = viewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dravobex.oldtamilmovies.util.BindingUtil.setImage(this.img, viewModelImage);
            // For a null view model setValue returns null, so the card stops reacting to taps
            // instead of holding a stub with no view model.
            this.mboundView0.setOnClickListener((((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModelAndroidViewViewOnClickJavaLangObjectNull)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDuration);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dravobex.oldtamilmovies.main.home.ItemProductVM value;
        public OnClickListenerImpl setValue(com.dravobex.oldtamilmovies.main.home.ItemProductVM value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the listener within the same
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is attached, because setValue returns the stub
            // only for a non-null view model.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
