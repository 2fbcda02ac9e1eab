/*
 * Gives typed access to the views of the activity_settings_digital_health layout: a toolbar, a
 * scrolling area, a title and description for screen stats, a switch for screen unlock counting,
 * and a text view for clearing that data. It also binds two guidelines and a PushDownModal with a
 * blocker view. The inflate overloads build the tree and pass its root to bind, which resolves
 * each child by ID and throws with the first missing one's name before the binding exists. The
 * root must be a ConstraintLayout.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.PushDownModal;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsJalneZoBinding implements ViewBinding {
  /**
   * The only reference to the root: unlike the other settings bindings here, no named layout field
   * duplicates it, so callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearScreenUnlocksData;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final NestedScrollView homeScreenSettingScroll;

  @NonNull
  public final PushDownModal pushDownModal;

  @NonNull
  public final View pushdownCTABlocker;

  @NonNull
  public final TextView screenStatsDescription;

  @NonNull
  public final TextView screenStatsTitle;

  /**
   * A framework Switch; an unrelated widget class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Switch screenUnlockCountingEnableToggle;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySettingsJalneZoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearScreenUnlocksData, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull NestedScrollView homeScreenSettingScroll,
      @NonNull PushDownModal pushDownModal, @NonNull View pushdownCTABlocker,
      @NonNull TextView screenStatsDescription, @NonNull TextView screenStatsTitle,
      @NonNull Switch screenUnlockCountingEnableToggle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.clearScreenUnlocksData = clearScreenUnlocksData;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.homeScreenSettingScroll = homeScreenSettingScroll;
    this.pushDownModal = pushDownModal;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.screenStatsDescription = screenStatsDescription;
    this.screenStatsTitle = screenStatsTitle;
    this.screenUnlockCountingEnableToggle = screenUnlockCountingEnableToggle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller attaches the returned root, for example with
   * setContentView.
   */
  @NonNull
  public static ActivitySettingsJalneZoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsJalneZoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name, so a search for one will not turn up
    // the other. attachToRoot stays false so inflate returns the layout root; attaching goes
    // through addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_digital_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any root, not only one from the inflate methods above; each ID must belong to a
   * child below rootView, and the lookups stop at the first that returns null.
   */
  @NonNull
  public static ActivitySettingsJalneZoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.clearScreenUnlocksData;
      TextView clearScreenUnlocksData = ViewBindings.findChildViewById(rootView, id);
      if (clearScreenUnlocksData == null) {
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

      id = R.id.homeScreenSettingScroll;
      NestedScrollView homeScreenSettingScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenSettingScroll == null) {
        break missingId;
      }

      // push_down_modal, pushdown_CTA_blocker, toolbar, guidelineStart and guidelineEnd are the
      // same R.id constants the gestures binding uses; lookups are confined to the given tree, so
      // both layouts can reuse them.
      id = R.id.push_down_modal;
      PushDownModal pushDownModal = ViewBindings.findChildViewById(rootView, id);
      if (pushDownModal == null) {
        break missingId;
      }

      id = R.id.pushdown_CTA_blocker;
      View pushdownCTABlocker = ViewBindings.findChildViewById(rootView, id);
      if (pushdownCTABlocker == null) {
        break missingId;
      }

      id = R.id.screenStatsDescription;
      TextView screenStatsDescription = ViewBindings.findChildViewById(rootView, id);
      if (screenStatsDescription == null) {
        break missingId;
      }

      id = R.id.screenStatsTitle;
      TextView screenStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenStatsTitle == null) {
        break missingId;
      }

      id = R.id.screenUnlockCountingEnableToggle;
      Switch screenUnlockCountingEnableToggle = ViewBindings.findChildViewById(rootView, id);
      if (screenUnlockCountingEnableToggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups; rootView is cast to ConstraintLayout here, so a root
      // of another type fails at this point, after every child was found.
      return new ActivitySettingsJalneZoBinding((ConstraintLayout) rootView,
          clearScreenUnlocksData, guidelineEnd, guidelineStart, homeScreenSettingScroll,
          pushDownModal, pushdownCTABlocker, screenStatsDescription, screenStatsTitle,
          screenUnlockCountingEnableToggle, toolbar);
    }
    // id holds the failed ID; a missing toggle would give a message ending in
    // ":id/screenUnlockCountingEnableToggle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
