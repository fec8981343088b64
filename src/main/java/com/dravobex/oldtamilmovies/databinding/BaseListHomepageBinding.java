/*
 * Declares the views and the view model slot of the home list layout: the grid, the empty-list
 * text and a BaseViewModelListHomepage. BaseListHomepageBindingImpl fills them in, and
 * getViewModel reads the view model back.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModelListHomepage;
import com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular;

/**
 * Binding for R.layout._base_list_homepage, the home grid and its empty-list text.
 */
public abstract class BaseListHomepageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextViewRegular tvNoData;

  /**
   * This stays null until the subclass's setViewModel stores a view model, and getViewModel may
   * return it as null.
   */
  @Bindable
  protected BaseViewModelListHomepage mViewModel;

  protected BaseListHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvData, TextViewRegular tvNoData) {
    // _localFieldCount is the number of observables the subclass tracks.
    // BaseListHomepageBindingImpl passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable BaseViewModelListHomepage viewModel);

  @Nullable
  public BaseViewModelListHomepage getViewModel() {
    return mViewModel;
  }
}
