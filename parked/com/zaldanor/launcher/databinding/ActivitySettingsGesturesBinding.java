/*
 * Gives typed access to the views of the activity_settings_gestures layout: a toolbar, text rows
 * for swipe up, swipe down and double tap, rows for accessibility and device admin settings, two
 * guidelines, and a PushDownModal with a blocker view. inflate builds the tree and bind resolves
 * each child by ID, throwing with the first missing one's name. A binding therefore only ever
 * holds non-null views. The root must be a ConstraintLayout.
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
import com.zaldanor.launcher.views.common.PushDownModal;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsGesturesBinding implements ViewBinding {
  /**
   * Same object as gesturesSettingsLayout; both come from one cast of the root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessibilitySettings;

  @NonNull
  public final TextView deviceAdminSettings;

  @NonNull
  public final TextView doubleTapSetting;

  @NonNull
  public final ConstraintLayout gesturesSettingsLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as the app's own PushDownModal class, so the layout must declare that class or a
   * subclass under push_down_modal for bind to succeed.
   */
  @NonNull
  public final PushDownModal pushDownModal;

  @NonNull
  public final View pushdownCTABlocker;

  @NonNull
  public final TextView swipeDownSetting;

  @NonNull
  public final TextView swipeUpSetting;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySettingsGesturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessibilitySettings, @NonNull TextView deviceAdminSettings,
      @NonNull TextView doubleTapSetting, @NonNull ConstraintLayout gesturesSettingsLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull PushDownModal pushDownModal, @NonNull View pushdownCTABlocker,
      @NonNull TextView swipeDownSetting, @NonNull TextView swipeUpSetting,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.accessibilitySettings = accessibilitySettings;
    this.deviceAdminSettings = deviceAdminSettings;
    this.doubleTapSetting = doubleTapSetting;
    this.gesturesSettingsLayout = gesturesSettingsLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.pushDownModal = pushDownModal;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.swipeDownSetting = swipeDownSetting;
    this.swipeUpSetting = swipeUpSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until the caller attaches
   * it.
   */
  @NonNull
  public static ActivitySettingsGesturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsGesturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind expects;
    // attaching is done by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_gestures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Layout IDs here are snake_case while fields are camelCase, for example R.id.double_tap_setting
   * fills doubleTapSetting; renaming an ID in the layout means updating its constant below.
   * Lookups search under rootView and stop at the first null.
   */
  @NonNull
  public static ActivitySettingsGesturesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.accessibility_settings;
      TextView accessibilitySettings = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySettings == null) {
        break missingId;
      }

      id = R.id.device_admin_settings;
      TextView deviceAdminSettings = ViewBindings.findChildViewById(rootView, id);
      if (deviceAdminSettings == null) {
        break missingId;
      }

      id = R.id.double_tap_setting;
      TextView doubleTapSetting = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapSetting == null) {
        break missingId;
      }

      // The root is cast, not searched; if it is not a ConstraintLayout, ClassCastException is
      // thrown here after the first three lookups passed.
      ConstraintLayout gesturesSettingsLayout = (ConstraintLayout) rootView;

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

      id = R.id.swipe_down_setting;
      TextView swipeDownSetting = ViewBindings.findChildViewById(rootView, id);
      if (swipeDownSetting == null) {
        break missingId;
      }

      id = R.id.swipe_up_setting;
      TextView swipeUpSetting = ViewBindings.findChildViewById(rootView, id);
      if (swipeUpSetting == null) {
        break missingId;
      }

      // Bound as MaterialToolbar, so a plain Toolbar under this ID would fail with
      // ClassCastException rather than the missing-view error.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view of the declared type.
      return new ActivitySettingsGesturesBinding((ConstraintLayout) rootView, accessibilitySettings,
          deviceAdminSettings, doubleTapSetting, gesturesSettingsLayout, guidelineEnd,
          guidelineStart, pushDownModal, pushdownCTABlocker, swipeDownSetting, swipeUpSetting,
          toolbar);
    }
    // id still names the failed lookup; for a missing swipe-up row the message would end in
    // ":id/swipe_up_setting".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
