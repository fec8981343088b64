/*
 * Declares the typed binding for the item_video_header layout: six public final views for the play
 * button, header image, header container and three text views, plus a bindable VideoItemHeaderVM
 * kept in mViewModel. Callers get an instance from an inflate or bind overload. Every overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, using either the given
 * component or DataBindingUtil.getDefaultComponent(). They then pass a view model to setViewModel,
 * which an implementing class supplies.
 */
package com.dravobex.oldtamilmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.main.detail.VideoItemHeaderVM;
import com.dravobex.oldtamilmovies.widgets.textview.TextViewBold;
import com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular;

public abstract class ItemVideoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnPlay;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextViewRegular tvDescription;

  @NonNull
  public final TextViewRegular tvStatistic;

  @NonNull
  public final TextViewBold tvTitle;

  /**
   * Set only through the abstract setViewModel, and getViewModel returns it as is, so it stays
   * null until a view model is supplied.
   */
  @Bindable
  protected VideoItemHeaderVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The six views arrive
   * already found in the inflated tree and are stored once, without checks.
   */
  protected ItemVideoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnPlay, ImageView imgHeader, RelativeLayout layoutHeader,
      TextViewRegular tvDescription, TextViewRegular tvStatistic, TextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.imgHeader = imgHeader;
    this.layoutHeader = layoutHeader;
    this.tvDescription = tvDescription;
    this.tvStatistic = tvStatistic;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable VideoItemHeaderVM viewModel);

  @Nullable
  public VideoItemHeaderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the new tree is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoHeaderBinding>inflateInternal(inflater, R.layout.item_video_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<ItemVideoHeaderBinding>inflateInternal(inflater, R.layout.item_video_header, null, false, component);
  }

  public static ItemVideoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the item_video_header layout id and casts the result
    // to this type.
    return (ItemVideoHeaderBinding)bind(component, view, R.layout.item_video_header);
  }
}
