/*
 * Declares the binding type for the activity_detail layout. It exposes the RecyclerView and a
 * PlaylistDetailVM variable, and the concrete subclass supplies setViewModel. The static inflate
 * and bind overloads all end in ViewDataBinding's inflateInternal or bind with this layout id,
 * using DataBindingUtil's default component when none is given.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.main.detail.PlaylistDetailVM;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvData;

  @Bindable
  protected PlaylistDetailVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view reference
   * comes from the subclass after it maps the inflated hierarchy.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
  }

  public abstract void setViewModel(@Nullable PlaylistDetailVM viewModel);

  @Nullable
  public PlaylistDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_detail hierarchy.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
