/*
 * Holds typed references to the views of the activity_notification_turn_on_flow layout, so callers
 * do not look each view up by id. A caller either uses one of the inflate methods, which inflate
 * the layout and then call bind, or passes an already inflated root straight to bind. bind looks
 * up nine required child ids in a fixed order and builds an instance only when every one is found.
 * At the first absent id it throws a NullPointerException naming that id, so it never returns a
 * partly filled binding.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind or inflate, and only after all lookups succeed.
 */
public final class ActivityNotificationTurnOnFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView done;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Not found by id: bind stores the root view itself here, so layout and getRoot() refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final VideoView video;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  private ActivityNotificationTurnOnFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView done, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull ConstraintLayout layout,
      @NonNull TextView notificationTitle, @NonNull VideoView video, @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient) {
    this.rootView = rootView;
    this.description = description;
    this.done = done;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.layout = layout;
    this.notificationTitle = notificationTitle;
    this.video = video;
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
  public static ActivityNotificationTurnOnFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationTurnOnFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params; attaching is
    // done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_turn_on_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root means a layout that lacks any required id fails here, before the
    // caller gets an instance.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationTurnOnFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id holding
    // the first missing view's id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // The root is cast rather than looked up; if the root is not a ConstraintLayout this throws
      // ClassCastException, and only after the four lookups above have succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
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

      return new ActivityNotificationTurnOnFlowBinding((ConstraintLayout) rootView, description,
          done, guidelineBottom, guidelineTop, layout, notificationTitle, video, wallpaperColor,
          wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, wallpaperGradient);
    }
    // Reached only through a break. Example: description is found but done is not, so id is
    // R.id.done, getResourceName gives a name of the form package:id/done, and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
