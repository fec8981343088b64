/*
 * Declares the settings layout's views and its SettingsVM slot, which FragmentSettingsBindingImpl
 * fills: a bold version text, a rate button and a share button.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravobex.oldtamilmovies.main.settings.SettingsVM;
import com.dravobex.oldtamilmovies.widgets.textview.TextViewBold;

/**
 * Binding for R.layout.fragment_settings: the version and the rate and share buttons.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRate;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextViewBold tvVersion;

  /**
   * This holds whatever the subclass's setViewModel last stored, and is null until then.
   */
  @Bindable
  protected SettingsVM mViewModel;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRate, Button btnShare, TextViewBold tvVersion) {
    // _localFieldCount is 1 from the subclass, because only the view model itself is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable SettingsVM viewModel);

  @Nullable
  public SettingsVM getViewModel() {
    return mViewModel;
  }
}
