/*
 * Abstract base for the my-list row binding: it holds the button, image, title and count views
 * that the generated subclass hands in, plus the ItemMyListVM currently bound to them. The
 * subclass implements setViewModel and does the actual binding.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravobex.oldtamilmovies.main.mylist.ItemMyListVM;
import com.dravobex.oldtamilmovies.widgets.textview.TextViewBold;
import com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular;

/**
 * Binding for R.layout.item_video_my_list: a saved video or playlist with its count line.
 */
public abstract class ItemVideoMyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextViewBold tvTitle;

  @NonNull
  public final TextViewRegular tvVideos;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until one is set.
   */
  @Bindable
  protected ItemMyListVM mViewModel;

  /**
   * _localFieldCount is how many observable objects the subclass watches; the subclass passes 1,
   * for the view model.
   */
  protected ItemVideoMyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAction, ImageView img, TextViewBold tvTitle, TextViewRegular tvVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.img = img;
    this.tvTitle = tvTitle;
    this.tvVideos = tvVideos;
  }

  /**
   * Implementations store the view model, observe it and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ItemMyListVM viewModel);

  @Nullable
  public ItemMyListVM getViewModel() {
    return mViewModel;
  }
}
