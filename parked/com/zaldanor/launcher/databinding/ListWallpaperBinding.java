/*
 * Binds the list_wallpaper layout to typed fields: one image button, two plain views, a text view,
 * two image views and the root ConstraintLayout. The inflate overloads inflate the layout and end
 * in bind, and bind also accepts a root that has already been inflated. bind resolves the children
 * in a fixed order and stops at the first absent id, throwing a NullPointerException that carries
 * that id's resource name. The constructor is private, so every instance has come through a
 * complete bind.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ListWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton createNew;

  @NonNull
  public final View divider;

  /**
   * This is not looked up: it is rootView cast to ConstraintLayout, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout listWallpaperRoot;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperGradient;

  @NonNull
  public final ImageView wallpaperHomescreen;

  @NonNull
  public final ImageView wallpaperImage;

  private ListWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton createNew,
      @NonNull View divider, @NonNull ConstraintLayout listWallpaperRoot,
      @NonNull TextView themeTitle, @NonNull View wallpaperColor, @NonNull View wallpaperGradient,
      @NonNull ImageView wallpaperHomescreen, @NonNull ImageView wallpaperImage) {
    this.rootView = rootView;
    this.createNew = createNew;
    this.divider = divider;
    this.listWallpaperRoot = listWallpaperRoot;
    this.themeTitle = themeTitle;
    this.wallpaperColor = wallpaperColor;
    this.wallpaperGradient = wallpaperGradient;
    this.wallpaperHomescreen = wallpaperHomescreen;
    this.wallpaperImage = wallpaperImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so layout
    // attributes on the layout's root element have no parent params to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself, which bind needs. Adding
    // it to the parent afterwards gives the same attachment without losing that reference.
    View root = inflater.inflate(R.layout.list_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWallpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.create_new;
      ImageButton createNew = ViewBindings.findChildViewById(rootView, id);
      if (createNew == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a ConstraintLayout, a ClassCastException
      // is thrown here, after create_new and divider were found but before theme_title is checked.
      ConstraintLayout listWallpaperRoot = (ConstraintLayout) rootView;

      id = R.id.theme_title;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.wallpaperColor;
      View wallpaperColor = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperColor == null) {
        break missingId;
      }

      id = R.id.wallpaperGradient;
      View wallpaperGradient = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperGradient == null) {
        break missingId;
      }

      id = R.id.wallpaper_homescreen;
      ImageView wallpaperHomescreen = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperHomescreen == null) {
        break missingId;
      }

      id = R.id.wallpaper_image;
      ImageView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImage == null) {
        break missingId;
      }

      return new ListWallpaperBinding((ConstraintLayout) rootView, createNew, divider,
          listWallpaperRoot, themeTitle, wallpaperColor, wallpaperGradient, wallpaperHomescreen,
          wallpaperImage);
    }
    // getResourceName returns the full name in the form package:type/entry, so the message shows
    // the layout id as written rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
