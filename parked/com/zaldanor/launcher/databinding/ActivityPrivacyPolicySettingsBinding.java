/*
 * Gives typed access to the views of the activity_privacy_policy_settings layout. inflate builds
 * the view tree and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind checks thirteen child ids one after another and takes the root itself as
 * selectAppsContent. The lookup order decides which id is reported when several are missing,
 * because bind stops at the first one. The fields mix platform widgets with the project's
 * SettingsItemView, and each is fixed once the constructor returns.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.settings.SettingsItemView;

/**
 * Fields are public and final, so callers read views straight from the instance and cannot replace
 * them. Only bind builds instances.
 */
public final class ActivityPrivacyPolicySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final CheckBox enableAnalytics;

  @NonNull
  public final RelativeLayout enableAnalyticsContainer;

  @NonNull
  public final TextView enableAnalyticsDesc;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView privacyCall;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final LinearLayout privacyList;

  /**
   * Declared as the project's SettingsItemView, so the view bound under this id must be that type
   * or a subclass.
   */
  @NonNull
  public final SettingsItemView privacyPolicyTitle;

  /**
   * Filled with the root view, not with a child found by id.
   */
  @NonNull
  public final ConstraintLayout selectAppsContent;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  private ActivityPrivacyPolicySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView done, @NonNull CheckBox enableAnalytics,
      @NonNull RelativeLayout enableAnalyticsContainer, @NonNull TextView enableAnalyticsDesc,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull TextView privacyCall, @NonNull TextView privacyLink,
      @NonNull LinearLayout privacyList, @NonNull SettingsItemView privacyPolicyTitle,
      @NonNull ConstraintLayout selectAppsContent, @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient) {
    this.rootView = rootView;
    this.done = done;
    this.enableAnalytics = enableAnalytics;
    this.enableAnalyticsContainer = enableAnalyticsContainer;
    this.enableAnalyticsDesc = enableAnalyticsDesc;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.privacyCall = privacyCall;
    this.privacyLink = privacyLink;
    this.privacyList = privacyList;
    this.privacyPolicyTitle = privacyPolicyTitle;
    this.selectAppsContent = selectAppsContent;
    this.wallpaperColor = wallpaperColor;
    this.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor = wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;
    this.wallpaperGradient = wallpaperGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Because attachToRoot is false, the addView call
    // below performs the attach, and it needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_privacy_policy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated layout missing a required id throws instead
    // of returning.
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. id is always assigned
    // before it is used, so the code after the block can name the missing view.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.enableAnalytics;
      // findChildViewById returns a generic type, so the cast to CheckBox happens at this
      // assignment; a view of another type under this id throws ClassCastException instead of
      // breaking out.
      CheckBox enableAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (enableAnalytics == null) {
        break missingId;
      }

      id = R.id.enableAnalyticsContainer;
      RelativeLayout enableAnalyticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (enableAnalyticsContainer == null) {
        break missingId;
      }

      id = R.id.enableAnalyticsDesc;
      TextView enableAnalyticsDesc = ViewBindings.findChildViewById(rootView, id);
      if (enableAnalyticsDesc == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.privacyCall;
      TextView privacyCall = ViewBindings.findChildViewById(rootView, id);
      if (privacyCall == null) {
        break missingId;
      }

      id = R.id.privacyLink;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.privacyList;
      LinearLayout privacyList = ViewBindings.findChildViewById(rootView, id);
      if (privacyList == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTitle;
      SettingsItemView privacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. The same cast is repeated for the
      // constructor's first argument, so root and selectAppsContent end up as one object.
      ConstraintLayout selectAppsContent = (ConstraintLayout) rootView;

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

      // Reached only when all thirteen lookups returned non-null views, so none of the @NonNull
      // fields is null.
      return new ActivityPrivacyPolicySettingsBinding((ConstraintLayout) rootView, done,
          enableAnalytics, enableAnalyticsContainer, enableAnalyticsDesc, guidelineBottom,
          guidelineTop, privacyCall, privacyLink, privacyList, privacyPolicyTitle,
          selectAppsContent, wallpaperColor, wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
          wallpaperGradient);
    }
    // Example: a layout that has every view except privacyLink breaks with id set to
    // R.id.privacyLink, so the exception text reports that name in package:id/privacyLink form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
