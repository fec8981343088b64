/*
 * Declares the category card's views and its ItemCategoryVM slot: an image and a bold title.
 * ItemCategoryBindingImpl fills them in and binds the card itself.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravobex.oldtamilmovies.main.category.ItemCategoryVM;
import com.dravobex.oldtamilmovies.widgets.textview.TextViewBold;

/**
 * Binding for R.layout.item_category: a card in the category's colour with its image and title.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextViewBold tvTitle;

  /**
   * This is null until a view model is set through the subclass.
   */
  @Bindable
  protected ItemCategoryVM mViewModel;

  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextViewBold tvTitle) {
    // The card root is not a field here, and the subclass keeps its own reference to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ItemCategoryVM viewModel);

  @Nullable
  public ItemCategoryVM getViewModel() {
    return mViewModel;
  }
}
