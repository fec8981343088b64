/*
 * Declares the typed binding for the item_video_horizontal layout: an action button, an image and
 * a bold title view as public final fields, and a bindable VideoItemVM kept in mViewModel. The
 * static inflate and bind methods all go through that layout id. The ones without a component
 * argument use DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so an implementing
 * class decides how the view model reaches the three views.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.main.detail.VideoItemVM;
import com.dravobex.oldtamilmovies.widgets.textview.TextViewBold;

public abstract class ItemVideoHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextViewBold tvTitle;

  /**
   * Readable through getViewModel, and null until setViewModel stores a value.
   */
  @Bindable
  protected VideoItemVM mViewModel;

  /**
   * The three views are handed in already found and stored once. They stay the same for the life
   * of the binding.
   */
  protected ItemVideoHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAction, ImageView img, TextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable VideoItemVM viewModel);

  @Nullable
  public VideoItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVideoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoHorizontalBinding>inflateInternal(inflater, R.layout.item_video_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root in a container.
    return ViewDataBinding.<ItemVideoHorizontalBinding>inflateInternal(inflater, R.layout.item_video_horizontal, null, false, component);
  }

  public static ItemVideoHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the item_video_horizontal layout id and casts the
    // result to this type.
    return (ItemVideoHorizontalBinding)bind(component, view, R.layout.item_video_horizontal);
  }
}
