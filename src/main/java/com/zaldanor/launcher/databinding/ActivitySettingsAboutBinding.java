/*
 * Binds the activity_settings_about layout to typed fields for its text items, toolbar and two
 * guidelines. inflate inflates the layout and always hands the root to bind. bind checks seven ids
 * in a fixed order and stops with a NullPointerException at the first one missing. Unlike the
 * other bindings in this package, it keeps no extra field for the root.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances come only from bind, after all seven views are found; every field is final.
 */
public final class ActivitySettingsAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView communityItem;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView licensesItem;

  /**
   * A Material Components MaterialToolbar, so the view under R.id.toolbar must be of that type, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView versionItem;

  @NonNull
  public final TextView versionLabel;

  private ActivitySettingsAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView communityItem, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView licensesItem,
      @NonNull MaterialToolbar toolbar, @NonNull TextView versionItem,
      @NonNull TextView versionLabel) {
    this.rootView = rootView;
    this.communityItem = communityItem;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.licensesItem = licensesItem;
    this.toolbar = toolbar;
    this.versionItem = versionItem;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, because attachToRoot is false; with attachToParent
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_settings_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the code after the block can report exactly which
    // view was missing.
    missingId: {
      id = R.id.communityItem;
      TextView communityItem = ViewBindings.findChildViewById(rootView, id);
      if (communityItem == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.licensesItem;
      TextView licensesItem = ViewBindings.findChildViewById(rootView, id);
      if (licensesItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.versionItem;
      TextView versionItem = ViewBindings.findChildViewById(rootView, id);
      if (versionItem == null) {
        break missingId;
      }

      id = R.id.versionLabel;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // The root's cast to ConstraintLayout happens only here, after all seven lookups. A root of
      // another type passes every check and then throws ClassCastException.
      return new ActivitySettingsAboutBinding((ConstraintLayout) rootView, communityItem,
          guidelineEnd, guidelineStart, licensesItem, toolbar, versionItem, versionLabel);
    }
    // Example: a layout with everything but versionLabel leaves id as R.id.versionLabel, so the
    // message names versionLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
