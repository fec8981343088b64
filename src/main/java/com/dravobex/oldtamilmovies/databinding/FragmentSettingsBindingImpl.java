/*
 * Binds SettingsVM to the settings screen. The version text shows getVersionName, and the rate and
 * share buttons call the view model's onClickRate and onClickShare. Only the view model is
 * observed, so the text refreshes when a new view model is set, when the view model notifies that
 * all its properties changed, or on invalidateAll. Each pass rebinds all three views together
 * under one 0x3 mask. Each button's listener object is built the first time and then only
 * repointed at the current view model.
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
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Every view is bound by an expression, so none is looked up by id.
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickRateAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnClickShareAndroidViewViewOnClickListener;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the version, the rate button and the share button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot. The buttons sit in slots 2 and 3 and the version text in
        // slot 1, matching their order in the layout.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.dravobex.oldtamilmovies.widgets.textview.TextViewBold) bindings[1]
            );
        this.btnRate.setTag(null);
        this.btnShare.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // The binding starts fully dirty, so the first pass sets the text and both listeners even
        // without a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It falls inside the 0x3 mask, so a rebind
                // follows.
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
            setViewModel((com.dravobex.oldtamilmovies.main.settings.SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravobex.oldtamilmovies.main.settings.SettingsVM ViewModel) {
        // This observes the new view model in slot 0 in place of the previous one.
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
        // Local id 0 is the view model; 0 as fieldId means every property changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind. Changes to a single property
            // are ignored, so a versionName change shows only after a notification with fieldId 0.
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
        java.lang.String viewModelVersionName = null;
        com.dravobex.oldtamilmovies.main.settings.SettingsVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // A null view model leaves the version name null, and setText then shows it as
                    // empty.
                    viewModelVersionName = viewModel.getVersionName();
                }
            // setValue returns null when there is no view model, so a null view model clears the
            // button's listener instead of attaching one with nothing to call.
            this.btnRate.setOnClickListener((((mViewModelOnClickRateAndroidViewViewOnClickListener == null) ? (mViewModelOnClickRateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickRateAndroidViewViewOnClickListener).setValue(viewModel)));
            this.btnShare.setOnClickListener((((mViewModelOnClickShareAndroidViewViewOnClickListener == null) ? (mViewModelOnClickShareAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickShareAndroidViewViewOnClickListener).setValue(viewModel)));
            // This goes through the binding adapter's setText rather than calling TextView.setText
            // directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelVersionName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dravobex.oldtamilmovies.main.settings.SettingsVM value;
        public OnClickListenerImpl setValue(com.dravobex.oldtamilmovies.main.settings.SettingsVM value) {
            this.value = value;
            // A listener returns itself only when it has a view model to call, so every attached
            // listener has a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value cannot be null here, because a listener is attached only when setValue
            // returned this, which happens only for a non-null value.
            this.value.onClickRate(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dravobex.oldtamilmovies.main.settings.SettingsVM value;
        public OnClickListenerImpl1 setValue(com.dravobex.oldtamilmovies.main.settings.SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The share click passes the clicked view on to the view model unchanged.
            this.value.onClickShare(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
