/*
 * Declares the typed binding for the item_video_homepage layout. It exposes the image view as img
 * and holds a bindable ItemProductVM in mViewModel. Every inflate and bind overload resolves to
 * that layout id, with the given binding component or the default one. The views show view model
 * data only after setViewModel, implemented by ItemVideoHomepageBindingImpl, has scheduled a
 * rebind and it has run.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.main.home.ItemProductVM;

public abstract class ItemVideoHomepageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @Bindable
  protected ItemProductVM mViewModel;

  /**
   * Only the image view is passed up. The card root and the two text views stay private to the
   * implementing class.
   */
  protected ItemVideoHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  public abstract void setViewModel(@Nullable ItemProductVM viewModel);

  @Nullable
  public ItemProductVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVideoHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoHomepageBinding>inflateInternal(inflater, R.layout.item_video_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemVideoHomepageBinding>inflateInternal(inflater, R.layout.item_video_homepage, null, false, component);
  }

  public static ItemVideoHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the item_video_homepage layout id and casts the
    // result to this type.
    return (ItemVideoHomepageBinding)bind(component, view, R.layout.item_video_homepage);
  }
}
