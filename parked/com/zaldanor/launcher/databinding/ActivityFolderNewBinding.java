/*
 * Gives typed access to every view of R.layout.activity_folder_new so callers skip their own
 * findViewById calls. The two inflate overloads build the view tree and hand it to bind, and bind
 * can also wrap a tree that already exists. bind resolves the children by ID in a fixed order and
 * stops at the first one that is absent. Only when all are present does it build the immutable
 * object whose public fields expose them.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.PushDownModal;

public final class ActivityFolderNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView folderDone;

  @NonNull
  public final EditText folderInput;

  @NonNull
  public final TextView folderLabel;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PushDownModal pushDownModalFolders;

  @NonNull
  public final View pushdownCTABlocker;

  /**
   * Never found by ID: bind stores the root itself here, so this field and rootView always
   * reference the same object.
   */
  @NonNull
  public final ConstraintLayout settingsFolderAddLayout;

  @NonNull
  public final Toolbar settingsFoldersToolbar;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  private ActivityFolderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView folderDone, @NonNull EditText folderInput, @NonNull TextView folderLabel,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull PushDownModal pushDownModalFolders, @NonNull View pushdownCTABlocker,
      @NonNull ConstraintLayout settingsFolderAddLayout, @NonNull Toolbar settingsFoldersToolbar,
      @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient) {
    this.rootView = rootView;
    this.folderDone = folderDone;
    this.folderInput = folderInput;
    this.folderLabel = folderLabel;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.pushDownModalFolders = pushDownModalFolders;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.settingsFolderAddLayout = settingsFolderAddLayout;
    this.settingsFoldersToolbar = settingsFoldersToolbar;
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
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityFolderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityFolderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root instead of parent; parent is still given so the root's layout params are generated for
    // it, and addView attaches it below.
    View root = inflater.inflate(R.layout.activity_folder_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderNewBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; after a break it still holds the ID that failed,
    // which the error path reports.
    int id;
    // Every break exits to the throw after the block; the only normal way out is the return at its
    // end.
    missingId: {
      id = R.id.folderDone;
      TextView folderDone = ViewBindings.findChildViewById(rootView, id);
      if (folderDone == null) {
        break missingId;
      }

      // Worked case: folderDone is found but folderInput is absent, so id stays R.id.folderInput,
      // the block is left, and the exception names that entry.
      id = R.id.folderInput;
      EditText folderInput = ViewBindings.findChildViewById(rootView, id);
      if (folderInput == null) {
        break missingId;
      }

      id = R.id.folderLabel;
      TextView folderLabel = ViewBindings.findChildViewById(rootView, id);
      if (folderLabel == null) {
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

      id = R.id.pushDownModal_folders;
      PushDownModal pushDownModalFolders = ViewBindings.findChildViewById(rootView, id);
      if (pushDownModalFolders == null) {
        break missingId;
      }

      id = R.id.pushdown_CTA_blocker;
      View pushdownCTABlocker = ViewBindings.findChildViewById(rootView, id);
      if (pushdownCTABlocker == null) {
        break missingId;
      }

      // Cast without a null check, since the root is a method argument rather than a search
      // result.
      ConstraintLayout settingsFolderAddLayout = (ConstraintLayout) rootView;

      id = R.id.settingsFoldersToolbar;
      Toolbar settingsFoldersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsFoldersToolbar == null) {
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

      return new ActivityFolderNewBinding((ConstraintLayout) rootView, folderDone, folderInput,
          folderLabel, guidelineBottom, guidelineTop, pushDownModalFolders, pushdownCTABlocker,
          settingsFolderAddLayout, settingsFoldersToolbar, wallpaperColor,
          wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, wallpaperGradient);
    }
    // getResourceName yields a readable package:type/entry name in place of the raw integer ID; an
    // unknown ID would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
