/*
 * Declares the data-binding type for view_launcher_list. It has final references to the list,
 * banner, empty-state, tooltip and drag-action views, and one bindable variable, a
 * LauncherListView.Companion, which is read through the getter. A subclass must supply the setter
 * and the binding pass. Every inflate and bind overload funnels into the ViewDataBinding helpers
 * with the layout id, using DataBindingUtil's default component when none is given, and data
 * binding's layout mapping supplies the concrete instance.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.LauncherListView;
import com.zaldanor.launcher.views.launcher.LauncherBottomCtaView;

public abstract class ViewLauncherListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final Group bannerGroup;

  @NonNull
  public final ImageView bannerRectangleFakeButton;

  @NonNull
  public final TextView bannerTextLeft;

  @NonNull
  public final TextView bannerTextRight;

  @NonNull
  public final LauncherBottomCtaView dragActionIcon;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ConstraintLayout launcherListRoot;

  @NonNull
  public final TextView tooltipCta;

  /**
   * This holds the last value passed to the setter and is null until one is set. It is protected
   * so the implementation's binding pass can read it.
   */
  @Bindable
  protected LauncherListView.Companion mHomeScreenAnimationFlag;

  /**
   * The views arrive already found. _localFieldCount tells the base class how many observable
   * fields the subclass tracks.
   */
  protected ViewLauncherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appList, Group bannerGroup, ImageView bannerRectangleFakeButton,
      TextView bannerTextLeft, TextView bannerTextRight, LauncherBottomCtaView dragActionIcon,
      TextView emptyContent, ConstraintLayout launcherListRoot, TextView tooltipCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appList = appList;
    this.bannerGroup = bannerGroup;
    this.bannerRectangleFakeButton = bannerRectangleFakeButton;
    this.bannerTextLeft = bannerTextLeft;
    this.bannerTextRight = bannerTextRight;
    this.dragActionIcon = dragActionIcon;
    this.emptyContent = emptyContent;
    this.launcherListRoot = launcherListRoot;
    this.tooltipCta = tooltipCta;
  }

  /**
   * This is abstract: the implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setHomeScreenAnimationFlag(@Nullable LauncherListView.Companion HomeScreenAnimationFlag);

  @Nullable
  public LauncherListView.Companion getHomeScreenAnimationFlag() {
    return mHomeScreenAnimationFlag;
  }

  @NonNull
  public static ViewLauncherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attaching to root is left to inflateInternal rather than
    // done by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLauncherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLauncherListBinding>inflateInternal(inflater, R.layout.view_launcher_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLauncherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLauncherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ViewLauncherListBinding>inflateInternal(inflater, R.layout.view_launcher_list, null, false, component);
  }

  @NonNull
  public static ViewLauncherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLauncherListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout mapping returning this type's implementation for
    // R.layout.view_launcher_list when given the view and that layout id.
    return (ViewLauncherListBinding)bind(component, view, R.layout.view_launcher_list);
  }
}
