/*
 * Concrete binding for activity_video_detail that copies the VideoDetailVM's title, description,
 * thumbnail and description visibility into the header views. setViewModel registers for changes
 * and sets dirty bit 0, invalidateAll sets bit 1, and each then requests a rebind. executeBindings
 * takes and clears the bits under the lock. If either bit was set, it reads the view model and
 * writes all four view properties. Views without expressions are only looked up by id.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravobex.oldtamilmovies.R;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 are the views found by id. Slots 1 to 3 are the header image, title and
        // description, found through their binding tags, and slot 0 is the root LinearLayout, for
        // 8 slots in all.
        sViewsWithIds.put(R.id.adView, 4);
        sViewsWithIds.put(R.id.layout_header, 5);
        sViewsWithIds.put(R.id.rcv_data, 6);
        sViewsWithIds.put(R.id.btn_play, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular) bindings[3]
            , (com.dravobex.oldtamilmovies.widgets.textview.TextViewBold) bindings[2]
            );
        // The tags used to locate bound views are cleared once the views are held in fields.
        this.imgHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so mDirtyFlags becomes 0x2 and the first executeBindings
        // fills every bound view.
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
            setViewModel((com.dravobex.oldtamilmovies.main.detail.VideoDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dravobex.oldtamilmovies.main.detail.VideoDetailVM ViewModel) {
        // Slot 0 starts observing the new view model and stops observing the old one, so later
        // change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the viewModel, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dravobex.oldtamilmovies.main.detail.VideoDetailVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dravobex.oldtamilmovies.main.detail.VideoDetailVM ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change made while views are
            // being updated sets a fresh bit, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravobex.oldtamilmovies.main.detail.VideoDetailVM viewModel = mViewModel;
        int viewModelIsVisibleDescription = 0;
        java.lang.String viewModelThumb = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle = null;

        // 0x3 covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3
        // = 2, so everything is reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults stay: text and image receive null, and
                // visibility stays 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.thumb
                    viewModelThumb = viewModel.getThumb();
                    // read viewModel.visibleDescription
                    viewModelIsVisibleDescription = viewModel.isVisibleDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dravobex.oldtamilmovies.util.BindingUtil.setImage(this.imgHeader, viewModelThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            // The int goes straight to setVisibility, which expects View.VISIBLE, INVISIBLE or
            // GONE (0, 4 or 8).
            this.tvDescription.setVisibility(viewModelIsVisibleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
