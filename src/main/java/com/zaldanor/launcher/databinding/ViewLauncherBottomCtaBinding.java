/*
 * Binds view_launcher_bottom_cta, a RelativeLayout root with four required views looked up by id.
 * inflate passes the root to bind, which checks addApps, cancelIcon, deleteApps and deleteAppsIcon
 * in that order. It throws naming the first one absent; otherwise it returns a binding in which
 * the root fills both rootView and launcherListItemLayout.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ViewLauncherBottomCtaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addApps;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RelativeLayout deleteApps;

  @NonNull
  public final ImageView deleteAppsIcon;

  /**
   * This is the root itself, not a child; bind assigns it from the same cast as rootView.
   */
  @NonNull
  public final RelativeLayout launcherListItemLayout;

  private ViewLauncherBottomCtaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addApps,
      @NonNull ImageView cancelIcon, @NonNull RelativeLayout deleteApps,
      @NonNull ImageView deleteAppsIcon, @NonNull RelativeLayout launcherListItemLayout) {
    this.rootView = rootView;
    this.addApps = addApps;
    this.cancelIcon = cancelIcon;
    this.deleteApps = deleteApps;
    this.deleteAppsIcon = deleteAppsIcon;
    this.launcherListItemLayout = launcherListItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLauncherBottomCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLauncherBottomCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, so bind sees the RelativeLayout
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_launcher_bottom_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLauncherBottomCtaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the missing one in id. For example,
    // if cancelIcon is absent, the message names cancelIcon and deleteApps is never searched.
    missingId: {
      id = R.id.addApps;
      ImageView addApps = ViewBindings.findChildViewById(rootView, id);
      if (addApps == null) {
        break missingId;
      }

      id = R.id.cancelIcon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.deleteApps;
      // deleteApps is typed as a RelativeLayout, so a view of another class with this id fails
      // with ClassCastException instead of the missing-view path.
      RelativeLayout deleteApps = ViewBindings.findChildViewById(rootView, id);
      if (deleteApps == null) {
        break missingId;
      }

      id = R.id.deleteAppsIcon;
      ImageView deleteAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAppsIcon == null) {
        break missingId;
      }

      // This step has no lookup and cannot break out. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout launcherListItemLayout = (RelativeLayout) rootView;

      return new ViewLauncherBottomCtaBinding((RelativeLayout) rootView, addApps, cancelIcon,
          deleteApps, deleteAppsIcon, launcherListItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
