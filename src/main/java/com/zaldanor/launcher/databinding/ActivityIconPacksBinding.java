/*
 * Exposes the views of R.layout.activity_icon_packs as twenty-three typed public fields that never
 * change after construction. Inflation goes through inflate, which delegates to bind. bind walks
 * the layout's IDs in a fixed order and casts each found view to its field type. It builds the
 * object only when none is missing; otherwise it reports the first absent ID by its resource name,
 * so one lookup pass serves the binding's whole lifetime.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.LoaderModal;
import com.zaldanor.launcher.views.common.PushDownModal;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityIconPacksBinding implements ViewBinding {
  /**
   * Same object as iconPacksLayout; kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addIconPack;

  @NonNull
  public final TextView chooseDefaultIconStyle;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView done;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RadioButton iconPackDefault;

  @NonNull
  public final RadioButton iconPackDefaultGrey;

  @NonNull
  public final RadioGroup iconPackGroup;

  @NonNull
  public final RadioButton iconPackNone;

  @NonNull
  public final RadioGroup iconPackStyles;

  /**
   * Filled by a cast of the root in bind, not by an ID search, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout iconPacksLayout;

  @NonNull
  public final RadioButton iconStyleNone;

  @NonNull
  public final LoaderModal loaderModal;

  @NonNull
  public final TextView moreIconPacks;

  @NonNull
  public final PushDownModal pushDownModalIcons;

  @NonNull
  public final View pushdownCTABlocker;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  /**
   * Called only from bind after all twenty-two searches succeed; the argument order must match the
   * field order used in bind's return statement.
   */
  private ActivityIconPacksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addIconPack, @NonNull TextView chooseDefaultIconStyle,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView done,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull RadioButton iconPackDefault, @NonNull RadioButton iconPackDefaultGrey,
      @NonNull RadioGroup iconPackGroup, @NonNull RadioButton iconPackNone,
      @NonNull RadioGroup iconPackStyles, @NonNull ConstraintLayout iconPacksLayout,
      @NonNull RadioButton iconStyleNone, @NonNull LoaderModal loaderModal,
      @NonNull TextView moreIconPacks, @NonNull PushDownModal pushDownModalIcons,
      @NonNull View pushdownCTABlocker, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar, @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient) {
    this.rootView = rootView;
    this.addIconPack = addIconPack;
    this.chooseDefaultIconStyle = chooseDefaultIconStyle;
    this.divider = divider;
    this.divider2 = divider2;
    this.done = done;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.iconPackDefault = iconPackDefault;
    this.iconPackDefaultGrey = iconPackDefaultGrey;
    this.iconPackGroup = iconPackGroup;
    this.iconPackNone = iconPackNone;
    this.iconPackStyles = iconPackStyles;
    this.iconPacksLayout = iconPacksLayout;
    this.iconStyleNone = iconStyleNone;
    this.loaderModal = loaderModal;
    this.moreIconPacks = moreIconPacks;
    this.pushDownModalIcons = pushDownModalIcons;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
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
  public static ActivityIconPacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when non-null, shapes the root's layout params; the root is attached only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityIconPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_icon_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required ID not found under rootView, and
   * ClassCastException if a found view or the root has an unexpected class.
   */
  @NonNull
  public static ActivityIconPacksBinding bind(@NonNull View rootView) {
    // Updated before each search so that, when a search fails, it still names the failing ID after
    // the labeled block is exited.
    int id;
    missingId: {
      // Resource IDs written with underscores map to camelCase fields: add_icon_pack fills
      // addIconPack, and more_icon_packs fills moreIconPacks further down.
      id = R.id.add_icon_pack;
      TextView addIconPack = ViewBindings.findChildViewById(rootView, id);
      if (addIconPack == null) {
        break missingId;
      }

      id = R.id.choose_default_icon_style;
      TextView chooseDefaultIconStyle = ViewBindings.findChildViewById(rootView, id);
      if (chooseDefaultIconStyle == null) {
        break missingId;
      }

      // divider and divider2 are plain Views, so any view class in the layout satisfies these two
      // lookups.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      id = R.id.iconPackDefault;
      // The generic result is cast to RadioButton at this assignment, so a view of another class
      // under this ID throws ClassCastException instead of reaching the missing-ID path.
      RadioButton iconPackDefault = ViewBindings.findChildViewById(rootView, id);
      if (iconPackDefault == null) {
        break missingId;
      }

      id = R.id.iconPackDefaultGrey;
      RadioButton iconPackDefaultGrey = ViewBindings.findChildViewById(rootView, id);
      if (iconPackDefaultGrey == null) {
        break missingId;
      }

      id = R.id.iconPackGroup;
      RadioGroup iconPackGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconPackGroup == null) {
        break missingId;
      }

      id = R.id.iconPackNone;
      RadioButton iconPackNone = ViewBindings.findChildViewById(rootView, id);
      if (iconPackNone == null) {
        break missingId;
      }

      id = R.id.iconPackStyles;
      RadioGroup iconPackStyles = ViewBindings.findChildViewById(rootView, id);
      if (iconPackStyles == null) {
        break missingId;
      }

      // No search for the root: it comes from casting the argument rather than from
      // findChildViewById.
      ConstraintLayout iconPacksLayout = (ConstraintLayout) rootView;

      id = R.id.iconStyleNone;
      RadioButton iconStyleNone = ViewBindings.findChildViewById(rootView, id);
      if (iconStyleNone == null) {
        break missingId;
      }

      // Worked case: if every earlier view exists but loaderModal does not, the search returns
      // null, id is R.id.loaderModal, and the message names that resource.
      id = R.id.loaderModal;
      LoaderModal loaderModal = ViewBindings.findChildViewById(rootView, id);
      if (loaderModal == null) {
        break missingId;
      }

      id = R.id.more_icon_packs;
      TextView moreIconPacks = ViewBindings.findChildViewById(rootView, id);
      if (moreIconPacks == null) {
        break missingId;
      }

      id = R.id.pushDownModal_icons;
      PushDownModal pushDownModalIcons = ViewBindings.findChildViewById(rootView, id);
      if (pushDownModalIcons == null) {
        break missingId;
      }

      // pushdown_CTA_blocker binds to pushdownCTABlocker and pushDownModal_icons to
      // pushDownModalIcons, so renaming either ID changes the field name seen by callers.
      id = R.id.pushdown_CTA_blocker;
      View pushdownCTABlocker = ViewBindings.findChildViewById(rootView, id);
      if (pushdownCTABlocker == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Bound as MaterialToolbar, so the layout element under this ID must be that class or a
      // subclass.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // rootView is cast here again although iconPacksLayout already holds the cast root, so both
      // arguments refer to one object.
      return new ActivityIconPacksBinding((ConstraintLayout) rootView, addIconPack,
          chooseDefaultIconStyle, divider, divider2, done, guidelineBottom, guidelineTop,
          iconPackDefault, iconPackDefaultGrey, iconPackGroup, iconPackNone, iconPackStyles,
          iconPacksLayout, iconStyleNone, loaderModal, moreIconPacks, pushDownModalIcons,
          pushdownCTABlocker, scrollView, toolbar, wallpaperColor,
          wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, wallpaperGradient);
    }
    // Converts the int ID to its full resource name for the message, so logs show which layout
    // element is absent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the name directly after the fixed prefix, giving one string that names the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
