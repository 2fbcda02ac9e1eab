/*
 * Maps the activity_onboarding_first layout's views onto typed fields.
 * ActivityLauncherBinding.bind also uses it on the view included under the
 * activity_onboarding_first id, so this bind runs both on a standalone inflation and inside the
 * launcher binding. It checks seven child ids in a fixed order and takes the root as
 * onboardingContainer. It throws a NullPointerException naming the first missing id.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

/**
 * All fields are final and fixed in the private constructor, which only bind calls once every
 * lookup succeeds.
 */
public final class ActivityOnboardingFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout onboardingContainer;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView screenHeadline;

  @NonNull
  public final TextView screenSubhead;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView getStartedBtn;

  private ActivityOnboardingFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout onboardingContainer, @NonNull TextView privacyPolicy,
      @NonNull TextView screenHeadline, @NonNull TextView screenSubhead,
      @NonNull TextView skipButton, @NonNull TextView getStartedBtn) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.onboardingContainer = onboardingContainer;
    this.privacyPolicy = privacyPolicy;
    this.screenHeadline = screenHeadline;
    this.screenSubhead = screenSubhead;
    this.skipButton = skipButton;
    this.getStartedBtn = getStartedBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below, and that call needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Ends in bind, so a layout missing any required id throws here instead of returning a
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingFirstBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so leaving the block through break leaves id on the first
    // view not found.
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

      // onboardingContainer is the root itself, which must be a ConstraintLayout for this cast to
      // succeed.
      ConstraintLayout onboardingContainer = (ConstraintLayout) rootView;

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.screenHeadline;
      TextView screenHeadline = ViewBindings.findChildViewById(rootView, id);
      if (screenHeadline == null) {
        break missingId;
      }

      id = R.id.screenSubhead;
      TextView screenSubhead = ViewBindings.findChildViewById(rootView, id);
      if (screenSubhead == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Looked up last, so getStartedBtn is named only when all the other six views were found.
      id = R.id.getStartedBtn;
      TextView getStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (getStartedBtn == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The root is cast a second time here for
      // the rootView field.
      return new ActivityOnboardingFirstBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineTop, onboardingContainer, privacyPolicy, screenHeadline, screenSubhead, skipButton, getStartedBtn);
    }
    // Example: if privacyPolicy is missing, id is R.id.privacyPolicy and the exception names it.
    // Inside ActivityLauncherBinding.bind the same exception escapes through the launcher's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
