/*
 * Declares the binding type for the _base_list layout: a RecyclerView, a no-data text view and a
 * BaseViewModelList variable whose setter the concrete subclass supplies. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component when none is given.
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
import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular;

public abstract class BaseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextViewRegular tvNoData;

  /**
   * Typed as the base list view model, so an instance of any subclass of BaseViewModelList can be
   * bound to this layout.
   */
  @Bindable
  protected BaseViewModelList mViewModel;

  /**
   * Both views come from the subclass's mapped view array, which passes them in this order to
   * match the fields.
   */
  protected BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvData, TextViewRegular tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable BaseViewModelList viewModel);

  @Nullable
  public BaseViewModelList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that only the four-argument overload calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseListBinding>inflateInternal(inflater, R.layout._base_list, root, attachToRoot, component);
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseListBinding>inflateInternal(inflater, R.layout._base_list, null, false, component);
  }

  /**
   * view must be the root of a _base_list hierarchy for the cast in the overload below to succeed.
   */
  public static BaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseListBinding)bind(component, view, R.layout._base_list);
  }
}
