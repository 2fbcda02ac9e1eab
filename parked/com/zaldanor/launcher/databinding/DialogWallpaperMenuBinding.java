/*
 * Holds typed references to the dialog_wallpaper_menu layout: the root ConstraintLayout, three
 * TextViews and a divider View. The inflate overloads create the view tree and hand its root to
 * bind, which callers may also call on a tree they inflated themselves. bind looks up each child
 * by id in a fixed order and either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class DialogWallpaperMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appMenuLayout;

  @NonNull
  public final TextView dialogWallpaperFeatured;

  @NonNull
  public final TextView dialogWallpaperImage;

  @NonNull
  public final TextView dialogWallpaperTitle;

  @NonNull
  public final View divider;

  private DialogWallpaperMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appMenuLayout, @NonNull TextView dialogWallpaperFeatured,
      @NonNull TextView dialogWallpaperImage, @NonNull TextView dialogWallpaperTitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.appMenuLayout = appMenuLayout;
    this.dialogWallpaperFeatured = dialogWallpaperFeatured;
    this.dialogWallpaperImage = dialogWallpaperImage;
    this.dialogWallpaperTitle = dialogWallpaperTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallpaperMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallpaperMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallpaper_menu, parent, false);
    // The root was inflated with attachToRoot false but with parent's layout params, so adding it
    // here places it as if it had been inflated in place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallpaperMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appMenuLayout is the root itself, cast rather than searched for, so it is the same object
      // getRoot returns; a root that is not a ConstraintLayout fails here with ClassCastException.
      final ConstraintLayout appMenuLayout = (ConstraintLayout) rootView;

      // id is reassigned before every lookup so that, after a break, it still holds the id of the
      // view that was missing; later lookups are skipped.
      id = R.id.dialog_wallpaper_featured;
      final TextView dialogWallpaperFeatured = ViewBindings.findChildViewById(rootView, id);
      if (dialogWallpaperFeatured == null) {
        break missingId;
      }

      id = R.id.dialog_wallpaper_image;
      final TextView dialogWallpaperImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogWallpaperImage == null) {
        break missingId;
      }

      id = R.id.dialog_wallpaper_title;
      final TextView dialogWallpaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWallpaperTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new DialogWallpaperMenuBinding((ConstraintLayout) rootView, appMenuLayout,
          dialogWallpaperFeatured, dialogWallpaperImage, dialogWallpaperTitle, divider);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // resource name for the message, and itself throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
