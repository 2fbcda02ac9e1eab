/*
 * Binds the views of the privacy settings layout to typed fields: four guidelines, two text views,
 * a toolbar, five plain views and the root ConstraintLayout. Either inflate overload inflates the
 * layout and passes its root to bind, and bind can also be called on an existing root. bind
 * resolves twelve children by ID in field order and throws a NullPointerException naming the first
 * one that is absent. settingsPrivacyLayout is not looked up at all; it is taken from the root
 * itself.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ActivitySettingsPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView settingsPrivacyClearRecently;

  /**
   * Refers to the same object as rootView, because bind passes the cast root in both places, so
   * changing a property through either field affects the one layout.
   */
  @NonNull
  public final ConstraintLayout settingsPrivacyLayout;

  @NonNull
  public final TextView settingsPrivacyPrivacyPolicy;

  @NonNull
  public final Toolbar settingsPrivacyToolbar;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  /**
   * Private, and called only from bind once all twelve lookups have returned non-null views.
   */
  private ActivitySettingsPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextView settingsPrivacyClearRecently,
      @NonNull ConstraintLayout settingsPrivacyLayout,
      @NonNull TextView settingsPrivacyPrivacyPolicy, @NonNull Toolbar settingsPrivacyToolbar,
      @NonNull View view5, @NonNull View view6, @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.settingsPrivacyClearRecently = settingsPrivacyClearRecently;
    this.settingsPrivacyLayout = settingsPrivacyLayout;
    this.settingsPrivacyPrivacyPolicy = settingsPrivacyPrivacyPolicy;
    this.settingsPrivacyToolbar = settingsPrivacyToolbar;
    this.view5 = view5;
    this.view6 = view6;
    this.wallpaperColor = wallpaperColor;
    this.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor = wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;
    this.wallpaperGradient = wallpaperGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivitySettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the false flag keeps the returned view as the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_settings_privacy, parent, false);
    // When this is true, parent must be non-null; the root is added before bind runs, so it stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching, so on the first null the break leaves id
   * naming that view. For example, if the four guidelines are found but
   * settingsPrivacyClearRecently is absent, the message ends with that entry's resource name.
   */
  @NonNull
  public static ActivitySettingsPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.settingsPrivacyClearRecently;
      TextView settingsPrivacyClearRecently = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyClearRecently == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than searched for, so it needs no null check; a root
      // that is not a ConstraintLayout throws a ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout settingsPrivacyLayout = (ConstraintLayout) rootView;

      id = R.id.settingsPrivacyPrivacyPolicy;
      TextView settingsPrivacyPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.settingsPrivacyToolbar;
      Toolbar settingsPrivacyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyToolbar == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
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

      // The cast root fills both the rootView and the settingsPrivacyLayout parameters.
      return new ActivitySettingsPrivacyBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, settingsPrivacyClearRecently,
          settingsPrivacyLayout, settingsPrivacyPrivacyPolicy, settingsPrivacyToolbar, view5, view6,
          wallpaperColor, wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
          wallpaperGradient);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
