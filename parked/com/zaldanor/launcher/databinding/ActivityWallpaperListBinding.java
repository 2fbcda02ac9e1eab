/*
 * Wraps the inflated wallpaper-list layout so its views are reachable as final fields of one
 * object. Both inflate overloads end in bind, which checks each required child by resource ID and
 * throws before construction if one is absent, so a returned binding never has a null field. The
 * root ConstraintLayout is exposed twice, through getRoot and as wallpaperListRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ActivityWallpaperListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * wallpaperColor, the long-named default replacement view and wallpaperGradient are typed only
   * as View, so callers get no subclass methods without casting.
   */
  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  @NonNull
  public final RecyclerView wallpaperList;

  @NonNull
  public final ConstraintLayout wallpaperListRoot;

  @NonNull
  public final Toolbar wallpaperListToolbar;

  @NonNull
  public final TextView wallpaperTitle;

  private ActivityWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient, @NonNull RecyclerView wallpaperList,
      @NonNull ConstraintLayout wallpaperListRoot, @NonNull Toolbar wallpaperListToolbar,
      @NonNull TextView wallpaperTitle) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.wallpaperColor = wallpaperColor;
    this.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor = wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;
    this.wallpaperGradient = wallpaperGradient;
    this.wallpaperList = wallpaperList;
    this.wallpaperListRoot = wallpaperListRoot;
    this.wallpaperListToolbar = wallpaperListToolbar;
    this.wallpaperTitle = wallpaperTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout parameters; attaching is done by hand
    // below. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wallpaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress, and a break leaves the block carrying that ID to the
    // error code after it.
    missingId: {
      id = R.id.guidelineBottom;
      // Searches only below the root. A view found with this ID but of the wrong class throws
      // ClassCastException on assignment instead of counting as missing.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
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

      id = R.id.wallpaper_list;
      RecyclerView wallpaperList = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperList == null) {
        break missingId;
      }

      // The root is taken by cast because lookups skip it. The cast sits between the list and
      // toolbar lookups, so a root of the wrong class fails only after the earlier checks pass.
      ConstraintLayout wallpaperListRoot = (ConstraintLayout) rootView;

      id = R.id.wallpaper_list_toolbar;
      Toolbar wallpaperListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperListToolbar == null) {
        break missingId;
      }

      id = R.id.wallpaper_title;
      TextView wallpaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperTitle == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and wallpaperListRoot are the same
      // object.
      return new ActivityWallpaperListBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineTop, wallpaperColor, wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
          wallpaperGradient, wallpaperList, wallpaperListRoot, wallpaperListToolbar, wallpaperTitle);
    }
    // Reports the first missing ID in lookup order as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
