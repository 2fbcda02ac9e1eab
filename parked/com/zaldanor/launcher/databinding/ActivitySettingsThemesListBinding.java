/*
 * Binds the activity_settings_themes_list layout to typed fields. inflate builds the view tree and
 * bind walks it once, looking up nine descendant views by resource id and reusing the root itself
 * as themeListRoot. Every lookup must succeed before the constructor runs. A caller therefore gets
 * either a binding with all fields filled, or an exception naming the first id that was absent.
 * The fields are final and set only in the private constructor, so a binding keeps pointing at the
 * tree it was built from.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ActivitySettingsThemesListBinding implements ViewBinding {
  /**
   * Backs getRoot. bind fills it with the same cast root that also becomes themeListRoot, so the
   * two fields hold one instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PushDownModal pushDownModalThemes;

  @NonNull
  public final View pushdownCTABlocker;

  @NonNull
  public final RecyclerView themeList;

  /**
   * Not looked up by id: bind assigns the root view cast to ConstraintLayout, so this is the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout themeListRoot;

  @NonNull
  public final Toolbar themeListToolbar;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  /**
   * Private, so bind is the only way to build a binding, and its null checks are what back the
   * NonNull annotations on these fields.
   */
  private ActivitySettingsThemesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull PushDownModal pushDownModalThemes, @NonNull View pushdownCTABlocker,
      @NonNull RecyclerView themeList, @NonNull ConstraintLayout themeListRoot,
      @NonNull Toolbar themeListToolbar, @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.pushDownModalThemes = pushDownModalThemes;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.themeList = themeList;
    this.themeListRoot = themeListRoot;
    this.themeListToolbar = themeListToolbar;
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
  public static ActivitySettingsThemesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsThemesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, with attach set to
    // false. Attaching, when asked for, is done by the explicit addView below, and bind then runs
    // on the same tree either way.
    View root = inflater.inflate(R.layout.activity_settings_themes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsThemesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a null check breaks out of this labeled
    // block, id still holds the missing resource for the code after the block. Lookups run in
    // field order and stop at the first absent view: if both theme_list and wallpaperGradient are
    // absent, only theme_list is reported.
    missingId: {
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

      id = R.id.pushDownModal_themes;
      PushDownModal pushDownModalThemes = ViewBindings.findChildViewById(rootView, id);
      if (pushDownModalThemes == null) {
        break missingId;
      }

      id = R.id.pushdown_CTA_blocker;
      View pushdownCTABlocker = ViewBindings.findChildViewById(rootView, id);
      if (pushdownCTABlocker == null) {
        break missingId;
      }

      id = R.id.theme_list;
      RecyclerView themeList = ViewBindings.findChildViewById(rootView, id);
      if (themeList == null) {
        break missingId;
      }

      // The root itself serves as themeListRoot, with no search. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-id exception.
      ConstraintLayout themeListRoot = (ConstraintLayout) rootView;

      id = R.id.theme_list_toolbar;
      Toolbar themeListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (themeListToolbar == null) {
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

      return new ActivitySettingsThemesListBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineTop, pushDownModalThemes, pushdownCTABlocker, themeList, themeListRoot,
          themeListToolbar, wallpaperColor, wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
          wallpaperGradient);
    }
    // Reached only through a break. The numeric id is turned into its full package:type/entry
    // resource name for the message, and the failure surfaces as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
