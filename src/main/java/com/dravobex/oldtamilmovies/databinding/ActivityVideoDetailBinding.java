/*
 * Declares the binding type for the activity_video_detail layout, plus a VideoDetailVM variable.
 * It exposes the ad banner, play button, header image and container, list, and title and
 * description text views. The concrete subclass supplies the views and setViewModel. The inflate
 * and bind overloads all end in ViewDataBinding's inflateInternal or bind with this layout id,
 * using DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.main.detail.VideoDetailVM;
import com.dravobex.oldtamilmovies.widgets.textview.TextViewBold;
import com.dravobex.oldtamilmovies.widgets.textview.TextViewRegular;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton btnPlay;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextViewRegular tvDescription;

  @NonNull
  public final TextViewBold tvTitle;

  @Bindable
  protected VideoDetailVM mViewModel;

  /**
   * The argument order must match the subclass's call, which passes slots from its mapped view
   * array in this same order.
   */
  protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, FloatingActionButton btnPlay, ImageView imgHeader,
      RelativeLayout layoutHeader, RecyclerView rcvData, TextViewRegular tvDescription,
      TextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnPlay = btnPlay;
    this.imgHeader = imgHeader;
    this.layoutHeader = layoutHeader;
    this.rcvData = rcvData;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable VideoDetailVM viewModel);

  @Nullable
  public VideoDetailVM getViewModel() {
    return mViewModel;
  }

  /**
   * Non-deprecated entry point; the overload below takes an explicit component and passes it
   * through to inflateInternal.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
  }

  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an activity_video_detail
    // hierarchy.
    return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
  }
}
