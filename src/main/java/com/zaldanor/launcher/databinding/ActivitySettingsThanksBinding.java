/*
 * Binds the views of the settings thanks layout to typed fields. inflate builds
 * R.layout.activity_settings_thanks and passes the root to bind. bind looks up the five child
 * views by id and returns a binding only if every one is found; otherwise it throws and names the
 * first missing id. getRoot returns the root ConstraintLayout.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsThanksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView communityItem;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final TextView licensesItem;

  public final MaterialToolbar toolbar;

  private ActivitySettingsThanksBinding(ConstraintLayout rootView,
      TextView communityItem, Guideline guidelineEnd,
      Guideline guidelineStart, TextView licensesItem,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.communityItem = communityItem;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.licensesItem = licensesItem;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingsThanksBinding inflate(LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsThanksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards. This way bind always receives
    // the layout root, because inflating with attach true would return the parent instead. When
    // attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.activity_settings_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingsThanksBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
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

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingsThanksBinding((ConstraintLayout) rootView, communityItem,
          guidelineEnd, guidelineStart, licensesItem, toolbar);
    }
    // Example: if guidelineStart is absent, the first two lookups pass and id stays at
    // R.id.guidelineStart. Its full resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
