/*
 * Keeps typed references to the views of the loader modal layout: a guideline, a frame container,
 * text, logo and progress bar under a ConstraintLayout root. The one-argument inflate forwards to
 * the three-argument one, which inflates, attaches if asked and calls bind. bind resolves the five
 * children in a fixed order, then casts the root and builds the instance through the private
 * constructor. rootLoaderView and getRoot() return the same ConstraintLayout.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ViewLoaderModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final TextView loaderText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as the private rootView; bind sets both from one cast.
   */
  @NonNull
  public final ConstraintLayout rootLoaderView;

  private ViewLoaderModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull FrameLayout loaderContainer,
      @NonNull TextView loaderText, @NonNull ImageView logo, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootLoaderView) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.loaderContainer = loaderContainer;
    this.loaderText = loaderText;
    this.logo = logo;
    this.progressBar = progressBar;
    this.rootLoaderView = rootLoaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment happens on the next lines,
    // and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_loader_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderModalBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.loaderText;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so with a root that is not a ConstraintLayout and
      // every child present, this throws ClassCastException.
      ConstraintLayout rootLoaderView = (ConstraintLayout) rootView;

      return new ViewLoaderModalBinding((ConstraintLayout) rootView, centerGuideline,
          loaderContainer, loaderText, logo, progressBar, rootLoaderView);
    }
    // Lookups run guideline, container, text, logo, progress bar; if the logo and progress bar are
    // both absent, id still holds R.id.logo at the break, so only the logo is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
