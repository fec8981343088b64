/*
 * Binds one video item view model to a horizontal row that shows an image, a title, a duration
 * text and an action button. setViewModel and change callbacks from the observed view model set
 * bits in mDirtyFlags under this object's lock and ask for a rebind. executeBindings later takes
 * and clears those bits under the same lock, reads image, title and duration from the view model,
 * and pushes them into the views. The two click listeners are built once and reused, and each pass
 * only points them at the current view model.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Bit 0x1 marks a changed view model and bit 0x2 a full invalidation; either rebinds every view.
 */
public class ItemVideoHorizontalBindingImpl extends ItemVideoHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Every view is bound by an expression, so none is looked up by id.
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The duration text is kept here because the base constructor takes only the button, the image
     * and the title.
     */
    @NonNull
    private final com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular mboundView3;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Both listener fields stay null until the first binding pass creates them, and later passes
     * reuse the same objects.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnClickActionMoreAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated row and returns its views in an array indexed by their
     * binding slot.
     */
    public ItemVideoHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the row, the image, the title, the duration and the action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVideoHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model at local id 0. Slot order in the array is 0
        // row, 1 image, 2 title, 3 duration, 4 button.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.dravobex.oldtamilmovies.widgets.textview.TextViewBold) bindings[2]
            );
        // Clears the tag each view carried for mapBindings to match it, now that the view is held
        // in a field.
        this.btnAction.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Starts dirty, so the first pass binds every view even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full invalidation makes any other pending bit
                // irrelevant.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later pass instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so a set view model not yet applied reports pending work.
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
            setViewModel((com.dravobex.oldtamilmovies.main.detail.VideoItemVM) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravobex.oldtamilmovies.main.detail.VideoItemVM ViewModel) {
        // Drops the observer on the previous view model and observes the new one as local field 0,
        // so its change callbacks reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its viewModel property (id 1) changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only a whole-object change of the view model dirties the row; a single-property id returns
     * false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view model; 0 as fieldId means every property changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being set sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDuration = null;
        // Read once, so the whole pass uses the same view model even if setViewModel runs
        // meanwhile.
        com.dravobex.oldtamilmovies.main.detail.VideoItemVM viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so every view is
        // rebound; after invalidateAll 0x2 & 0x3 is 2, same result.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model the three strings stay null and are pushed as null, which
                // empties the row.
                if (viewModel != null) {
                    viewModelImage = viewModel.getImage();
                    viewModelTitle = viewModel.getTitle();
                    viewModelDuration = viewModel.getDuration();
                }
            com.dravobex.oldtamilmovies.util.BindingUtil.setImage(this.img, viewModelImage);
            // The row opens the video; the action button opens the row's menu.
            this.mboundView0.setOnClickListener((((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel)));
            // setValue returns null for a null view model, so the row and button then get no
            // listener rather than one that would call through null.
            this.btnAction.setOnClickListener((((mViewModelOnClickActionMoreAndroidViewViewOnClickListener == null) ? (mViewModelOnClickActionMoreAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickActionMoreAndroidViewViewOnClickListener).setValue(viewModel)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDuration);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dravobex.oldtamilmovies.main.detail.VideoItemVM value;
        /**
         * Stores the target and returns this, or null when there is none, so the result goes
         * straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.dravobex.oldtamilmovies.main.detail.VideoItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dravobex.oldtamilmovies.main.detail.VideoItemVM value;
        public OnClickListenerImpl1 setValue(com.dravobex.oldtamilmovies.main.detail.VideoItemVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The button's listener calls onClickActionMore where the row's calls onClick.
            this.value.onClickActionMore(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
