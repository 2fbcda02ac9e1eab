/*
 * Binds the styles-customize screen layout to typed fields. The inflate methods build the tree
 * from R.layout.activity_settings_styles_customize and pass its root to bind, which looks up each
 * required descendant by ID before calling the private constructor. Every field of a returned
 * instance therefore refers to a view in that single tree, and the binding holds those references
 * without doing other work. Lookups run in a fixed order and stop at the first missing view, which
 * is reported by resource name in a NullPointerException; the root itself must be a
 * ConstraintLayout.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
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
import com.zaldanor.launcher.views.common.LoaderModal;
import com.zaldanor.launcher.views.common.ViewPagerSimple;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySettingsStylesCustomizeBinding implements ViewBinding {
  /**
   * Same object as settingsHomeAppNumberFontSizeActivity; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final TextView confirm;

  /**
   * Typed as plain View, as are hideStatusBarsToggleDivider, settingsSliderFrame,
   * settingsSliderFrameBackground, stylesEditorPagerBackground and wallpaperColor, so the layout
   * may use any View class for these IDs; the other fields need a view of their declared type or a
   * subclass.
   */
  @NonNull
  public final View divider;

  /**
   * The four Guideline fields are found by ID like the other views, so a layout lacking any one of
   * them fails bind.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Switch hideStatusBarsToggle;

  @NonNull
  public final View hideStatusBarsToggleDivider;

  /**
   * The layout element with this ID must be a LoaderModal or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LoaderModal loaderModal;

  /**
   * Assigned the root view itself in bind rather than looked up, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout settingsHomeAppNumberFontSizeActivity;

  @NonNull
  public final View settingsSliderFrame;

  @NonNull
  public final View settingsSliderFrameBackground;

  @NonNull
  public final Toolbar settingsStylesCustomizeToolbar;

  @NonNull
  public final TextView showEditor;

  @NonNull
  public final ViewPagerSimple stylesEditorPager;

  @NonNull
  public final View stylesEditorPagerBackground;

  @NonNull
  public final FrameLayout stylesEditorPagerBackgroundHolder;

  @NonNull
  public final FrameLayout stylesEditorPagerHolder;

  @NonNull
  public final TabLayout stylesEditorTabs;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final ImageView wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final ImageView wallpaperGradient;

  /**
   * Private, so instances only come from bind once all lookups succeed; the parameters match the
   * field order.
   */
  private ActivitySettingsStylesCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appList, @NonNull TextView confirm, @NonNull View divider,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull Switch hideStatusBarsToggle, @NonNull View hideStatusBarsToggleDivider,
      @NonNull LoaderModal loaderModal,
      @NonNull ConstraintLayout settingsHomeAppNumberFontSizeActivity,
      @NonNull View settingsSliderFrame, @NonNull View settingsSliderFrameBackground,
      @NonNull Toolbar settingsStylesCustomizeToolbar, @NonNull TextView showEditor,
      @NonNull ViewPagerSimple stylesEditorPager, @NonNull View stylesEditorPagerBackground,
      @NonNull FrameLayout stylesEditorPagerBackgroundHolder,
      @NonNull FrameLayout stylesEditorPagerHolder, @NonNull TabLayout stylesEditorTabs,
      @NonNull View wallpaperColor,
      @NonNull ImageView wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull ImageView wallpaperGradient) {
    this.rootView = rootView;
    this.appList = appList;
    this.confirm = confirm;
    this.divider = divider;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.hideStatusBarsToggle = hideStatusBarsToggle;
    this.hideStatusBarsToggleDivider = hideStatusBarsToggleDivider;
    this.loaderModal = loaderModal;
    this.settingsHomeAppNumberFontSizeActivity = settingsHomeAppNumberFontSizeActivity;
    this.settingsSliderFrame = settingsSliderFrame;
    this.settingsSliderFrameBackground = settingsSliderFrameBackground;
    this.settingsStylesCustomizeToolbar = settingsStylesCustomizeToolbar;
    this.showEditor = showEditor;
    this.stylesEditorPager = stylesEditorPager;
    this.stylesEditorPagerBackground = stylesEditorPagerBackground;
    this.stylesEditorPagerBackgroundHolder = stylesEditorPagerBackgroundHolder;
    this.stylesEditorPagerHolder = stylesEditorPagerHolder;
    this.stylesEditorTabs = stylesEditorTabs;
    this.wallpaperColor = wallpaperColor;
    this.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor = wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;
    this.wallpaperGradient = wallpaperGradient;
  }

  /**
   * Returns the exact view bind received, with no copy; it is the top of the tree that every other
   * field lives in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout attributes that need a parent are not applied and
   * the view is left unattached.
   */
  @NonNull
  public static ActivitySettingsStylesCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsStylesCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; passing parent still gives the root layout params, and
    // attaching separately keeps the inflated root, not parent, as what bind receives.
    View root = inflater.inflate(R.layout.activity_settings_styles_customize, parent, false);
    // A true attachToParent with a null parent fails on addView, so this flag needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsStylesCustomizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup break out with id still holding the ID just tried.
    // Lookups go in field order, so only the first missing view is named; for example, if appList
    // and confirm are found but divider is absent, the break leaves id = R.id.divider and the
    // exception names divider's resource.
    missingId: {
      id = R.id.appList;
      // Finds the descendant with this ID, or null; the generic result is cast to RecyclerView on
      // assignment, so a mismatched view class throws ClassCastException instead of reaching the
      // null check.
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.hideStatusBarsToggle;
      Switch hideStatusBarsToggle = ViewBindings.findChildViewById(rootView, id);
      if (hideStatusBarsToggle == null) {
        break missingId;
      }

      id = R.id.hideStatusBarsToggleDivider;
      View hideStatusBarsToggleDivider = ViewBindings.findChildViewById(rootView, id);
      if (hideStatusBarsToggleDivider == null) {
        break missingId;
      }

      id = R.id.loaderModal;
      LoaderModal loaderModal = ViewBindings.findChildViewById(rootView, id);
      if (loaderModal == null) {
        break missingId;
      }

      // The root is cast, not searched by ID; if it is not a ConstraintLayout this throws
      // ClassCastException, and only after the earlier lookups have all succeeded.
      ConstraintLayout settingsHomeAppNumberFontSizeActivity = (ConstraintLayout) rootView;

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

      id = R.id.settingsStylesCustomizeToolbar;
      Toolbar settingsStylesCustomizeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsStylesCustomizeToolbar == null) {
        break missingId;
      }

      id = R.id.showEditor;
      TextView showEditor = ViewBindings.findChildViewById(rootView, id);
      if (showEditor == null) {
        break missingId;
      }

      id = R.id.stylesEditorPager;
      ViewPagerSimple stylesEditorPager = ViewBindings.findChildViewById(rootView, id);
      if (stylesEditorPager == null) {
        break missingId;
      }

      id = R.id.stylesEditorPagerBackground;
      View stylesEditorPagerBackground = ViewBindings.findChildViewById(rootView, id);
      if (stylesEditorPagerBackground == null) {
        break missingId;
      }

      id = R.id.stylesEditorPagerBackgroundHolder;
      FrameLayout stylesEditorPagerBackgroundHolder = ViewBindings.findChildViewById(rootView, id);
      if (stylesEditorPagerBackgroundHolder == null) {
        break missingId;
      }

      id = R.id.stylesEditorPagerHolder;
      FrameLayout stylesEditorPagerHolder = ViewBindings.findChildViewById(rootView, id);
      if (stylesEditorPagerHolder == null) {
        break missingId;
      }

      id = R.id.stylesEditorTabs;
      TabLayout stylesEditorTabs = ViewBindings.findChildViewById(rootView, id);
      if (stylesEditorTabs == null) {
        break missingId;
      }

      id = R.id.wallpaperColor;
      View wallpaperColor = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperColor == null) {
        break missingId;
      }

      id = R.id.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;
      ImageView wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor == null) {
        break missingId;
      }

      id = R.id.wallpaperGradient;
      ImageView wallpaperGradient = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperGradient == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; the root is cast again for rootView, so rootView and
      // settingsHomeAppNumberFontSizeActivity refer to the same object.
      return new ActivitySettingsStylesCustomizeBinding((ConstraintLayout) rootView, appList,
          confirm, divider, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          hideStatusBarsToggle, hideStatusBarsToggleDivider, loaderModal,
          settingsHomeAppNumberFontSizeActivity, settingsSliderFrame, settingsSliderFrameBackground,
          settingsStylesCustomizeToolbar, showEditor, stylesEditorPager, stylesEditorPagerBackground,
          stylesEditorPagerBackgroundHolder, stylesEditorPagerHolder, stylesEditorTabs, wallpaperColor,
          wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, wallpaperGradient);
    }
    // Reached only by a break, so id is the ID of the first missing view; getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
