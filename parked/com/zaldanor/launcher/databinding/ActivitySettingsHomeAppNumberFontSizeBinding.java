/*
 * Builds a typed holder for the views of the activity_settings_home_app_number_font_size layout:
 * 24 children found by id plus the ConstraintLayout root. The root is exposed both through getRoot
 * and through the settingsHomeAppNumberFontSizeActivity field. Both inflate overloads end in bind,
 * which resolves the children one at a time in a fixed order, stops at the first id it cannot find
 * and reports that id's resource name. Only a fully resolved set of views reaches the private
 * constructor, so every public field of a returned binding is non-null and never reassigned.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.PushDownModal;

/**
 * Instances are created only through bind, since the constructor is private; each field refers to
 * a view inside the tree rooted at rootView.
 */
public final class ActivitySettingsHomeAppNumberFontSizeBinding implements ViewBinding {
  /**
   * Same object as settingsHomeAppNumberFontSizeActivity; getRoot returns it without any lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEnd2;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStart2;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View handle;

  @NonNull
  public final View handleHitbox;

  @NonNull
  public final TextView labelSize;

  @NonNull
  public final PushDownModal pushDownModalHomestyle;

  @NonNull
  public final View pushdownCTABlocker;

  /**
   * Not searched for in bind: it is the root view itself, cast to ConstraintLayout, so it always
   * equals rootView.
   */
  @NonNull
  public final ConstraintLayout settingsHomeAppNumberFontSizeActivity;

  @NonNull
  public final Toolbar settingsHomeAppNumberToolbar;

  @NonNull
  public final View settingsSliderFrame;

  @NonNull
  public final View settingsSliderFrameBackground;

  @NonNull
  public final TextView showEditor;

  @NonNull
  public final SeekBar sliderSize;

  @NonNull
  public final TextView sliderSizeMax;

  @NonNull
  public final TextView sliderSizeMin;

  @NonNull
  public final ConstraintLayout stylesEditorPagerHolder;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  /**
   * Parameter order must match the argument list in bind; many neighbours share a type (six
   * Guidelines, several Views and TextViews), so a swapped pair would compile and bind the wrong
   * views.
   */
  private ActivitySettingsHomeAppNumberFontSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appList, @NonNull TextView confirm, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEnd2,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStart2,
      @NonNull Guideline guidelineTop, @NonNull View handle, @NonNull View handleHitbox,
      @NonNull TextView labelSize, @NonNull PushDownModal pushDownModalHomestyle,
      @NonNull View pushdownCTABlocker,
      @NonNull ConstraintLayout settingsHomeAppNumberFontSizeActivity,
      @NonNull Toolbar settingsHomeAppNumberToolbar, @NonNull View settingsSliderFrame,
      @NonNull View settingsSliderFrameBackground, @NonNull TextView showEditor,
      @NonNull SeekBar sliderSize, @NonNull TextView sliderSizeMax, @NonNull TextView sliderSizeMin,
      @NonNull ConstraintLayout stylesEditorPagerHolder, @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient) {
    this.rootView = rootView;
    this.appList = appList;
    this.confirm = confirm;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEnd2 = guidelineEnd2;
    this.guidelineStart = guidelineStart;
    this.guidelineStart2 = guidelineStart2;
    this.guidelineTop = guidelineTop;
    this.handle = handle;
    this.handleHitbox = handleHitbox;
    this.labelSize = labelSize;
    this.pushDownModalHomestyle = pushDownModalHomestyle;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.settingsHomeAppNumberFontSizeActivity = settingsHomeAppNumberFontSizeActivity;
    this.settingsHomeAppNumberToolbar = settingsHomeAppNumberToolbar;
    this.settingsSliderFrame = settingsSliderFrame;
    this.settingsSliderFrameBackground = settingsSliderFrameBackground;
    this.showEditor = showEditor;
    this.sliderSize = sliderSize;
    this.sliderSizeMax = sliderSizeMax;
    this.sliderSizeMin = sliderSizeMin;
    this.stylesEditorPagerHolder = stylesEditorPagerHolder;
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
   * With no parent, the root's layout_ attributes are not turned into layout params until the
   * caller adds it to a container.
   */
  @NonNull
  public static ActivitySettingsHomeAppNumberFontSizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsHomeAppNumberFontSizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because inflating
    // straight into the parent would return the parent instead of this layout's root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_settings_home_app_number_font_size, parent, false);
    // attachToParent true requires a non-null parent, which receives the root with the layout
    // params produced above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only descendants of rootView, so the root's own id is never matched; each found view
   * is cast to the declared type at assignment, so a layout using another class under one of these
   * ids fails with ClassCastException instead.
   */
  @NonNull
  public static ActivitySettingsHomeAppNumberFontSizeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both appList and sliderSize are absent, the
      // message names appList, because the block exits on the first failure.
      id = R.id.appList;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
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

      id = R.id.guidelineEnd2;
      Guideline guidelineEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd2 == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineStart2;
      Guideline guidelineStart2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart2 == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.handleHitbox;
      View handleHitbox = ViewBindings.findChildViewById(rootView, id);
      if (handleHitbox == null) {
        break missingId;
      }

      id = R.id.labelSize;
      TextView labelSize = ViewBindings.findChildViewById(rootView, id);
      if (labelSize == null) {
        break missingId;
      }

      id = R.id.pushDownModal_homestyle;
      // The layout entry with this id must be a PushDownModal or a subclass of it for this
      // assignment to succeed.
      PushDownModal pushDownModalHomestyle = ViewBindings.findChildViewById(rootView, id);
      if (pushDownModalHomestyle == null) {
        break missingId;
      }

      id = R.id.pushdown_CTA_blocker;
      View pushdownCTABlocker = ViewBindings.findChildViewById(rootView, id);
      if (pushdownCTABlocker == null) {
        break missingId;
      }

      // The cast runs mid-sequence: a root that is not a ConstraintLayout throws
      // ClassCastException here, before the toolbar and later ids are checked, so a missing later
      // id goes unreported in that case.
      ConstraintLayout settingsHomeAppNumberFontSizeActivity = (ConstraintLayout) rootView;

      id = R.id.settingsHomeAppNumberToolbar;
      Toolbar settingsHomeAppNumberToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsHomeAppNumberToolbar == null) {
        break missingId;
      }

      id = R.id.settingsSliderFrame;
      View settingsSliderFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingsSliderFrame == null) {
        break missingId;
      }

      id = R.id.settingsSliderFrameBackground;
      View settingsSliderFrameBackground = ViewBindings.findChildViewById(rootView, id);
      if (settingsSliderFrameBackground == null) {
        break missingId;
      }

      id = R.id.showEditor;
      TextView showEditor = ViewBindings.findChildViewById(rootView, id);
      if (showEditor == null) {
        break missingId;
      }

      id = R.id.sliderSize;
      SeekBar sliderSize = ViewBindings.findChildViewById(rootView, id);
      if (sliderSize == null) {
        break missingId;
      }

      id = R.id.sliderSizeMax;
      TextView sliderSizeMax = ViewBindings.findChildViewById(rootView, id);
      if (sliderSizeMax == null) {
        break missingId;
      }

      id = R.id.sliderSizeMin;
      TextView sliderSizeMin = ViewBindings.findChildViewById(rootView, id);
      if (sliderSizeMin == null) {
        break missingId;
      }

      id = R.id.stylesEditorPagerHolder;
      ConstraintLayout stylesEditorPagerHolder = ViewBindings.findChildViewById(rootView, id);
      if (stylesEditorPagerHolder == null) {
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

      // Reached only when all 24 lookups returned non-null; the root is passed twice, as rootView
      // and as settingsHomeAppNumberFontSizeActivity.
      return new ActivitySettingsHomeAppNumberFontSizeBinding((ConstraintLayout) rootView, appList,
          confirm, guidelineBottom, guidelineEnd, guidelineEnd2, guidelineStart, guidelineStart2,
          guidelineTop, handle, handleHitbox, labelSize, pushDownModalHomestyle, pushdownCTABlocker,
          settingsHomeAppNumberFontSizeActivity, settingsHomeAppNumberToolbar, settingsSliderFrame,
          settingsSliderFrameBackground, showEditor, sliderSize, sliderSizeMax, sliderSizeMin,
          stylesEditorPagerHolder, wallpaperColor,
          wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, wallpaperGradient);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing confirm view
    // yields a message ending in id/confirm; an id unknown to these resources would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception from bind and from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
