/*
 * Keeps typed references to the views of a single notification item layout: app icon, app name and
 * time, title, body, large icon, chevron, a button panel and three MaterialButton action buttons
 * under a ConstraintLayout root. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up ten children by id in alphabetical order, casts the root and calls the
 * private constructor, or throws a NullPointerException naming the first absent child.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.google.android.material.button.MaterialButton;

public final class ViewNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appNameTime;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final MaterialButton endActionButton;

  @NonNull
  public final ImageView largeIcon;

  @NonNull
  public final MaterialButton middleActionButton;

  /**
   * Same object as rootView, filled from the cast root in bind rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout notificationItem;

  @NonNull
  public final MaterialButton startActionButton;

  @NonNull
  public final TextView title;

  private ViewNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appNameTime, @NonNull TextView body, @NonNull LinearLayout buttonPanel,
      @NonNull ImageView chevron, @NonNull MaterialButton endActionButton,
      @NonNull ImageView largeIcon, @NonNull MaterialButton middleActionButton,
      @NonNull ConstraintLayout notificationItem, @NonNull MaterialButton startActionButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appNameTime = appNameTime;
    this.body = body;
    this.buttonPanel = buttonPanel;
    this.chevron = chevron;
    this.endActionButton = endActionButton;
    this.largeIcon = largeIcon;
    this.middleActionButton = middleActionButton;
    this.notificationItem = notificationItem;
    this.startActionButton = startActionButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root fitting layout params;
    // attaching is left to the next lines, which need a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each of the three MaterialButton lookups yields a ClassCastException, not null, if the view
    // under that id is some other View type, since findChildViewById returns the variable's type.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appNameTime;
      TextView appNameTime = ViewBindings.findChildViewById(rootView, id);
      if (appNameTime == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.endActionButton;
      MaterialButton endActionButton = ViewBindings.findChildViewById(rootView, id);
      if (endActionButton == null) {
        break missingId;
      }

      id = R.id.largeIcon;
      ImageView largeIcon = ViewBindings.findChildViewById(rootView, id);
      if (largeIcon == null) {
        break missingId;
      }

      id = R.id.middleActionButton;
      MaterialButton middleActionButton = ViewBindings.findChildViewById(rootView, id);
      if (middleActionButton == null) {
        break missingId;
      }

      // The cast runs after middleActionButton is found and before startActionButton, so a root of
      // another type fails here with ClassCastException.
      ConstraintLayout notificationItem = (ConstraintLayout) rootView;

      id = R.id.startActionButton;
      MaterialButton startActionButton = ViewBindings.findChildViewById(rootView, id);
      if (startActionButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // endActionButton, middleActionButton and startActionButton share a type, so swapping them
      // here would compile; the order must match the constructor's parameters.
      return new ViewNotificationBinding((ConstraintLayout) rootView, appIcon, appNameTime, body,
          buttonPanel, chevron, endActionButton, largeIcon, middleActionButton, notificationItem,
          startActionButton, title);
    }
    // Example: if appIcon, appNameTime and body exist but buttonPanel does not, id holds
    // R.id.buttonPanel at the break and the message names it; chevron and later views are not
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
