/*
 * Gives typed access to the views of the activity_settings layout: a close button, a title, a
 * scrolling content area, two guidelines and three wallpaper layers. The inflate overloads build
 * the tree and hand its root to bind. bind checks each required child by ID and throws with the
 * name of the first one missing before the binding is made. The root view must be a
 * ConstraintLayout and is exposed both through getRoot and through settingsActivityLayout.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView settingTitle;

  /**
   * Same object as rootView; bind casts the root rather than finding it by ID.
   */
  @NonNull
  public final ConstraintLayout settingsActivityLayout;

  @NonNull
  public final ScrollView settingsContents;

  /**
   * The three wallpaper fields are typed as plain View, so any view class placed under these IDs
   * binds without a cast failure.
   */
  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull TextView settingTitle,
      @NonNull ConstraintLayout settingsActivityLayout, @NonNull ScrollView settingsContents,
      @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.settingTitle = settingTitle;
    this.settingsActivityLayout = settingsActivityLayout;
    this.settingsContents = settingsContents;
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
   * Inflates with no parent, leaving the root without container layout params until the caller
   * attaches it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root for bind instead of the
    // parent; attaching, when asked, is done by addView below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the children of rootView in field order, and the first one that returns null
   * ends the chain; a view found under an ID but of an unrelated class throws ClassCastException
   * instead.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.settingTitle;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, once the first four
      // lookups have passed.
      ConstraintLayout settingsActivityLayout = (ConstraintLayout) rootView;

      id = R.id.settingsContents;
      ScrollView settingsContents = ViewBindings.findChildViewById(rootView, id);
      if (settingsContents == null) {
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

      // All eight lookups succeeded, so every constructor argument is non-null.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, closeButton, guidelineBottom,
          guidelineTop, settingTitle, settingsActivityLayout, settingsContents, wallpaperColor,
          wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, wallpaperGradient);
    }
    // id is the ID of the failed lookup; its resource name, such as one ending in
    // ":id/settingsContents", is put into the error so the missing child is named directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
