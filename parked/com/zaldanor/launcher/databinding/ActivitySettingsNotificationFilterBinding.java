/*
 * Binds the views of the notification filter settings layout to typed fields, so callers can reach
 * each switch, text view, toolbar and background view without doing their own lookups. A caller
 * gets an instance in one of two ways: either inflate overload inflates the layout and hands its
 * root to bind, or bind is called directly on a root the caller already has. bind looks up all
 * twenty-four required children by ID in a fixed order and builds the instance only when every one
 * is present. The first absent child ends the lookup and raises a NullPointerException naming that
 * ID. The instance holds no state beyond these final references, which are set once in the
 * constructor.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.PushDownModal;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot; every public
 * field is final and is assigned only by the private constructor.
 */
public final class ActivitySettingsNotificationFilterBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind fills it by casting
   * the view it was given, so the root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessNotificationPermissions;

  @NonNull
  public final Switch allowHiddenAppNotificationsToggle;

  @NonNull
  public final Switch allowSystemAppNotificationsToggle;

  @NonNull
  public final ConstraintLayout clSettingNotificationFilter;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Switch hideScreenNotificationsSwitch;

  @NonNull
  public final NestedScrollView nsvSettingNotificationFilter;

  @NonNull
  public final PushDownModal pushDownModalNotificationFilter;

  @NonNull
  public final View pushdownCTABlocker;

  @NonNull
  public final TextView settingsNotificationAppPreferences;

  @NonNull
  public final Toolbar settingsNotificationFilterToolbar;

  @NonNull
  public final Switch unfilteredNotificationSystemEffectsToggle;

  @NonNull
  public final Switch unfilteredNotificationsSoundToggle;

  @NonNull
  public final TextView unfilteredNotificationsTitle;

  @NonNull
  public final Switch unfilteredNotificationsVibrationToggle;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6ForClicking;

  @NonNull
  public final View view7;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  private ActivitySettingsNotificationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessNotificationPermissions,
      @NonNull Switch allowHiddenAppNotificationsToggle,
      @NonNull Switch allowSystemAppNotificationsToggle,
      @NonNull ConstraintLayout clSettingNotificationFilter, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull Switch hideScreenNotificationsSwitch,
      @NonNull NestedScrollView nsvSettingNotificationFilter,
      @NonNull PushDownModal pushDownModalNotificationFilter,
      @NonNull View pushdownCTABlocker, @NonNull TextView settingsNotificationAppPreferences,
      @NonNull Toolbar settingsNotificationFilterToolbar,
      @NonNull Switch unfilteredNotificationSystemEffectsToggle,
      @NonNull Switch unfilteredNotificationsSoundToggle,
      @NonNull TextView unfilteredNotificationsTitle,
      @NonNull Switch unfilteredNotificationsVibrationToggle, @NonNull View view4,
      @NonNull View view6ForClicking, @NonNull View view7, @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient) {
    this.rootView = rootView;
    this.accessNotificationPermissions = accessNotificationPermissions;
    this.allowHiddenAppNotificationsToggle = allowHiddenAppNotificationsToggle;
    this.allowSystemAppNotificationsToggle = allowSystemAppNotificationsToggle;
    this.clSettingNotificationFilter = clSettingNotificationFilter;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.hideScreenNotificationsSwitch = hideScreenNotificationsSwitch;
    this.nsvSettingNotificationFilter = nsvSettingNotificationFilter;
    this.pushDownModalNotificationFilter = pushDownModalNotificationFilter;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.settingsNotificationAppPreferences = settingsNotificationAppPreferences;
    this.settingsNotificationFilterToolbar = settingsNotificationFilterToolbar;
    this.unfilteredNotificationSystemEffectsToggle = unfilteredNotificationSystemEffectsToggle;
    this.unfilteredNotificationsSoundToggle = unfilteredNotificationsSoundToggle;
    this.unfilteredNotificationsTitle = unfilteredNotificationsTitle;
    this.unfilteredNotificationsVibrationToggle = unfilteredNotificationsVibrationToggle;
    this.view4 = view4;
    this.view6ForClicking = view6ForClicking;
    this.view7 = view7;
    this.wallpaperColor = wallpaperColor;
    this.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor = wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;
    this.wallpaperGradient = wallpaperGradient;
  }

  /**
   * Returns the same root object that bind received, so changes made through it affect the
   * displayed layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySettingsNotificationFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind runs on the layout's own root rather than on parent;
   * when attachToParent is true, parent must be non-null because it is then used to add the root.
   */
  @NonNull
  public static ActivitySettingsNotificationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the flag is false lets LayoutInflater build layout params for the root
    // from parent's type, yet it still returns the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_settings_notification_filter, parent, false);
    // The root is added to parent before bind runs, so if a required view is missing the root
    // stays attached even though bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in the order the fields are declared, and works on
   * any root that holds those IDs, not only one made by inflate. Each lookup first stores its ID
   * in id, so when a view is absent the labeled block is left with id still naming that view. For
   * example, if the first six views are found but guidelineStart is missing, id is
   * R.id.guidelineStart and the exception text ends with that entry's resource name.
   */
  @NonNull
  public static ActivitySettingsNotificationFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value can still be read after a break,
    // when the error message is built.
    int id;
    // Any break out of this block skips the return and lands on the throw below; the block's only
    // normal way out is that return.
    missingId: {
      id = R.id.access_notification_permissions;
      // Returns null rather than throwing when no view under rootView carries the ID, and the
      // check below turns that null into a break.
      TextView accessNotificationPermissions = ViewBindings.findChildViewById(rootView, id);
      if (accessNotificationPermissions == null) {
        break missingId;
      }

      id = R.id.allowHiddenAppNotificationsToggle;
      Switch allowHiddenAppNotificationsToggle = ViewBindings.findChildViewById(rootView, id);
      if (allowHiddenAppNotificationsToggle == null) {
        break missingId;
      }

      id = R.id.allowSystemAppNotificationsToggle;
      Switch allowSystemAppNotificationsToggle = ViewBindings.findChildViewById(rootView, id);
      if (allowSystemAppNotificationsToggle == null) {
        break missingId;
      }

      id = R.id.clSettingNotificationFilter;
      ConstraintLayout clSettingNotificationFilter = ViewBindings.findChildViewById(rootView, id);
      if (clSettingNotificationFilter == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.hideScreenNotificationsSwitch;
      Switch hideScreenNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideScreenNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.nsvSettingNotificationFilter;
      NestedScrollView nsvSettingNotificationFilter = ViewBindings.findChildViewById(rootView, id);
      if (nsvSettingNotificationFilter == null) {
        break missingId;
      }

      // The field is typed as PushDownModal, so the view with this ID must be that class or a
      // subclass; otherwise the assignment from the generic lookup fails at run time with a
      // ClassCastException.
      id = R.id.pushDownModal_notification_filter;
      PushDownModal pushDownModalNotificationFilter = ViewBindings.findChildViewById(rootView, id);
      if (pushDownModalNotificationFilter == null) {
        break missingId;
      }

      id = R.id.pushdown_CTA_blocker;
      View pushdownCTABlocker = ViewBindings.findChildViewById(rootView, id);
      if (pushdownCTABlocker == null) {
        break missingId;
      }

      id = R.id.settingsNotificationAppPreferences;
      TextView settingsNotificationAppPreferences = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationAppPreferences == null) {
        break missingId;
      }

      id = R.id.settingsNotificationFilterToolbar;
      Toolbar settingsNotificationFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationFilterToolbar == null) {
        break missingId;
      }

      id = R.id.unfilteredNotificationSystemEffectsToggle;
      Switch unfilteredNotificationSystemEffectsToggle = ViewBindings.findChildViewById(rootView, id);
      if (unfilteredNotificationSystemEffectsToggle == null) {
        break missingId;
      }

      id = R.id.unfilteredNotificationsSoundToggle;
      Switch unfilteredNotificationsSoundToggle = ViewBindings.findChildViewById(rootView, id);
      if (unfilteredNotificationsSoundToggle == null) {
        break missingId;
      }

      id = R.id.unfiltered_notifications_title;
      TextView unfilteredNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (unfilteredNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.unfilteredNotificationsVibrationToggle;
      Switch unfilteredNotificationsVibrationToggle = ViewBindings.findChildViewById(rootView, id);
      if (unfilteredNotificationsVibrationToggle == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view6ForClicking;
      View view6ForClicking = ViewBindings.findChildViewById(rootView, id);
      if (view6ForClicking == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.wallpaperColor;
      View wallpaperColor = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperColor == null) {
        break missingId;
      }

      id = R.id.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;
      View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor == null) {
        break missingId;
      }

      id = R.id.wallpaperGradient;
      View wallpaperGradient = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperGradient == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups have succeeded, so a
      // root of another type that holds every ID fails with a ClassCastException instead of the
      // missing-view message.
      return new ActivitySettingsNotificationFilterBinding((ConstraintLayout) rootView,
          accessNotificationPermissions, allowHiddenAppNotificationsToggle,
          allowSystemAppNotificationsToggle, clSettingNotificationFilter, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, hideScreenNotificationsSwitch,
          nsvSettingNotificationFilter, pushDownModalNotificationFilter, pushdownCTABlocker,
          settingsNotificationAppPreferences, settingsNotificationFilterToolbar,
          unfilteredNotificationSystemEffectsToggle, unfilteredNotificationsSoundToggle,
          unfilteredNotificationsTitle, unfilteredNotificationsVibrationToggle, view4,
          view6ForClicking, view7, wallpaperColor,
          wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, wallpaperGradient);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry,
    // and it throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view fails at bind time, before any field
    // could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
