/*
 * Keeps typed references to the views of the not-perfect notifications onboarding layout: a done
 * button, an image, text content and three wallpaper views under a ConstraintLayout root. It can
 * be inflated on its own, and ViewNotificationsBinding.bind also calls bind on the included modal
 * view, so this layout's requirements hold in both places. bind checks six children in a fixed
 * order, casts the root and builds the instance, or throws a NullPointerException naming the first
 * child not found.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ViewNotificationsOnboardingNotPerfectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNotPerfectDone;

  @NonNull
  public final ImageView imageViewNotificationIntro2;

  /**
   * Same object as rootView, set from the cast root rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout onboardingLayout;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  private ViewNotificationsOnboardingNotPerfectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNotPerfectDone, @NonNull ImageView imageViewNotificationIntro2,
      @NonNull ConstraintLayout onboardingLayout, @NonNull TextView textContent,
      @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient) {
    this.rootView = rootView;
    this.btnNotPerfectDone = btnNotPerfectDone;
    this.imageViewNotificationIntro2 = imageViewNotificationIntro2;
    this.onboardingLayout = onboardingLayout;
    this.textContent = textContent;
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
  public static ViewNotificationsOnboardingNotPerfectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationsOnboardingNotPerfectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the root is attached below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notifications_onboarding_not_perfect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from ViewNotificationsBinding.bind, rootView is the view found under
   * R.id.notPerfectModal, so that view must be a ConstraintLayout holding these six children.
   */
  @NonNull
  public static ViewNotificationsOnboardingNotPerfectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnNotPerfectDone;
      Button btnNotPerfectDone = ViewBindings.findChildViewById(rootView, id);
      if (btnNotPerfectDone == null) {
        break missingId;
      }

      id = R.id.imageViewNotificationIntro2;
      ImageView imageViewNotificationIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotificationIntro2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the button and
      // image are found and before textContent is checked.
      ConstraintLayout onboardingLayout = (ConstraintLayout) rootView;

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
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

      return new ViewNotificationsOnboardingNotPerfectBinding((ConstraintLayout) rootView,
          btnNotPerfectDone, imageViewNotificationIntro2, onboardingLayout, textContent,
          wallpaperColor, wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
          wallpaperGradient);
    }
    // Example: if textContent and wallpaperGradient are both absent, the break at textContent
    // leaves id at R.id.textContent, so only that name appears and wallpaperGradient is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
