/*
 * Pushes a VideoItemHeaderVM into the item_video_header views, tracking pending work as bits in
 * mDirtyFlags. setViewModel and a whole-object change notice set bit 0x1, and invalidateAll sets
 * bit 0x2. requestRebind schedules executeBindings, which takes the flags and, if either bit is
 * set, reads every view model value and writes all views in one pass. Two reusable listener stubs
 * forward taps on the play button and the add-to-list button to the current view model.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravobex.oldtamilmovies.R;

public class ItemVideoHeaderBindingImpl extends ItemVideoHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the header container's id to slot 8 of the 9-slot bindings array, so mapBindings
        // can place it by id; the other slots come from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Avatar image at slot 2, kept private; its visibility comes from isVisibleAvatar and its
     * picture from getImage.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Add-to-list button at slot 6, whose taps go to onClickAddToList.
     */
    @NonNull
    private final android.widget.ImageButton mboundView6;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickPlayAndroidViewViewOnClickListener;
    /**
     * Each stub is created on the first bind that needs it and then reused, with only its view
     * model swapped on later binds.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnClickAddToListAndroidViewViewOnClickListener;

    public ItemVideoHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 9-element array, indexed by binding tag or
        // by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVideoHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: index 0 holds the view model registered in setViewModel. The array
        // indices fix each view's identity, for example btnPlay is slot 3, tvTitle slot 4 and
        // layoutHeader slot 8.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular) bindings[7]
            , (com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular) bindings[5]
            , (com.dravobex.oldtamilmovies.widgets.textview.TextViewBold) bindings[4]
            );
        this.btnPlay.setTag(null);
        this.imgHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDescription.setTag(null);
        this.tvStatistic.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind, so the views show data only once that pending bind runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: executeBindings tests the mask 0x3, so bit 0x2 alone
                // triggers a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the
            // constructor's invalidateAll replaces it.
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
            setViewModel((com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM ViewModel) {
        // Registers the new view model in observable slot 0, replacing the earlier one there, so
        // its change notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 1 changed. requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM ViewModel, int fieldId) {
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
            // Takes and clears the flags under the lock, so a change arriving mid-pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: texts and image strings become null,
        // both visibilities become 0 (View.VISIBLE), and both click listeners are removed.
        int viewModelIsVisibleAvatar = 0;
        java.lang.String viewModelImage = null;
        com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM viewModel = mViewModel;
        int viewModelIsVisibleDescription = 0;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelThumb = null;
        com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM viewModelAddToListAndroidViewViewOnClickJavaLangObjectNull = null;
        java.lang.String viewModelItemsCount = null;
        com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM viewModelPlayAndroidViewViewOnClickJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every local keeps its default, so binding null clears the
                // views rather than leaving old data in them.
                if (viewModel != null) {
                    // read viewModel.isVisibleAvatar
                    viewModelIsVisibleAvatar = viewModel.isVisibleAvatar();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.thumb
                    viewModelThumb = viewModel.getThumb();
                    // read viewModel.itemsCount
                    viewModelItemsCount = viewModel.getItemsCount();
                    // read viewModel.isVisibleDescription
                    viewModelIsVisibleDescription = viewModel.isVisibleDescription();
                    // read viewModel::onClickAddToList
                    viewModelAddToListAndroidViewViewOnClickJavaLangObjectNull = viewModel;
                    // read viewModel::onClickPlay
                    viewModelPlayAndroidViewViewOnClickJavaLangObjectNull = viewModel;
                }
        }
        // Both bits share this mask, so every pass that reads values also performs all nine view
        // writes, whichever bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // setValue returns null for a null view model, so setOnClickListener(null) detaches
            // the handler instead of attaching a stub that holds no view model.
            this.btnPlay.setOnClickListener((((mViewModelOnClickPlayAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPlayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickPlayAndroidViewViewOnClickListener).setValue(viewModelPlayAndroidViewViewOnClickJavaLangObjectNull)));
            com.dravobex.oldtamilmovies.util.BindingUtil.setImageResizeQuare(this.imgHeader, viewModelThumb);
            // isVisibleAvatar returns an int that goes straight to setVisibility, so it has to be
            // one of the View visibility constants.
            this.mboundView2.setVisibility(viewModelIsVisibleAvatar);
            com.dravobex.oldtamilmovies.util.BindingUtil.setImage(this.mboundView2, viewModelImage);
            this.mboundView6.setOnClickListener((((mViewModelOnClickAddToListAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAddToListAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickAddToListAndroidViewViewOnClickListener).setValue(viewModelAddToListAndroidViewViewOnClickJavaLangObjectNull)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            this.tvDescription.setVisibility(viewModelIsVisibleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatistic, viewModelItemsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM value;
        public OnClickListenerImpl setValue(com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the listener within the same
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is attached, because setValue hands the stub
            // out only for a non-null view model.
            this.value.onClickPlay(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM value;
        public OnClickListenerImpl1 setValue(com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same rule as the play stub: it is attached only while value is non-null.
            this.value.onClickAddToList(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
