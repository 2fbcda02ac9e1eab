/*
 * Binds the activity_launcher layout to typed fields, including a nested
 * ActivityOnboardingFirstBinding for the included onboarding view instead of a plain View. bind
 * looks up thirteen ids in order. When it finds the included view, it at once runs the nested bind
 * on it, so that view's own required children are checked before the rest of this layout. Any
 * missing view, outer or nested, ends in a NullPointerException naming its id. The inflate
 * overloads only inflate activity_launcher and then delegate to bind.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import androidx.compose.ui.platform.ComposeView;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.LoaderModal;
import com.rd.PageIndicatorView;

/**
 * The views are fixed when bind returns: fields are final, and activityOnboardingFirst carries its
 * own typed fields for the included layout.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityOnboardingFirstBinding activityOnboardingFirst;

  @NonNull
  public final View dimBackground;

  @NonNull
  public final ComposeView flowAOnboarding;

  @NonNull
  public final ComposeView guidedTourOverlay;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Filled with the root view itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout launcherActivityLayout;

  @NonNull
  public final ViewPager2 launcherPager;

  @NonNull
  public final LoaderModal loaderModal;

  @NonNull
  public final View lockerLight;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final View wallpaperColor;

  /**
   * Typed as ImageView in this layout, so the view under this id must be an ImageView or subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityOnboardingFirstBinding activityOnboardingFirst, @NonNull View dimBackground,
      @NonNull ComposeView flowAOnboarding, @NonNull ComposeView guidedTourOverlay,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout launcherActivityLayout, @NonNull ViewPager2 launcherPager,
      @NonNull LoaderModal loaderModal, @NonNull View lockerLight,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull View wallpaperColor,
      @NonNull ImageView wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient) {
    this.rootView = rootView;
    this.activityOnboardingFirst = activityOnboardingFirst;
    this.dimBackground = dimBackground;
    this.flowAOnboarding = flowAOnboarding;
    this.guidedTourOverlay = guidedTourOverlay;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.launcherActivityLayout = launcherActivityLayout;
    this.launcherPager = launcherPager;
    this.loaderModal = loaderModal;
    this.lockerLight = lockerLight;
    this.pageIndicatorView = pageIndicatorView;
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
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attachToRoot is false; parent only shapes layout params,
    // and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included view is looked up under the id activity_onboarding_first and only then bound
      // as its own layout.
      id = R.id.activity_onboarding_first;
      View activityOnboardingFirst = ViewBindings.findChildViewById(rootView, id);
      if (activityOnboardingFirst == null) {
        break missingId;
      }
      // Runs the nested bind right away. If the included view lacks one of its seven required
      // children, that call throws with the nested id, and the lookups below never run.
      ActivityOnboardingFirstBinding binding_activityOnboardingFirst = ActivityOnboardingFirstBinding.bind(activityOnboardingFirst);

      id = R.id.dimBackground;
      View dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.flowAOnboarding;
      ComposeView flowAOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (flowAOnboarding == null) {
        break missingId;
      }

      id = R.id.guidedTourOverlay;
      ComposeView guidedTourOverlay = ViewBindings.findChildViewById(rootView, id);
      if (guidedTourOverlay == null) {
        break missingId;
      }

      // The included onboarding view must also contain guidelineBottom and guidelineTop, because
      // its own bind requires them. This lookup matches by id alone and returns the first view
      // with that id found under the root.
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

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException only after the nested binding and the guideline lookups above.
      ConstraintLayout launcherActivityLayout = (ConstraintLayout) rootView;

      id = R.id.launcherPager;
      ViewPager2 launcherPager = ViewBindings.findChildViewById(rootView, id);
      if (launcherPager == null) {
        break missingId;
      }

      id = R.id.loaderModal;
      LoaderModal loaderModal = ViewBindings.findChildViewById(rootView, id);
      if (loaderModal == null) {
        break missingId;
      }

      id = R.id.lockerLight;
      View lockerLight = ViewBindings.findChildViewById(rootView, id);
      if (lockerLight == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.wallpaperColor;
      View wallpaperColor = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperColor == null) {
        break missingId;
      }

      id = R.id.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;
      ImageView wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor == null) {
        break missingId;
      }

      id = R.id.wallpaperGradient;
      View wallpaperGradient = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperGradient == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw view, so callers reach the onboarding
      // widgets through activityOnboardingFirst.
      return new ActivityLauncherBinding((ConstraintLayout) rootView,
          binding_activityOnboardingFirst, dimBackground, flowAOnboarding, guidedTourOverlay, guidelineBottom, guidelineTop, launcherActivityLayout,
          launcherPager, loaderModal, lockerLight, pageIndicatorView, wallpaperColor,
          wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, wallpaperGradient);
    }
    // Example: if every view is present except loaderModal, id is R.id.loaderModal when the block
    // is left, and the message names loaderModal. A missing nested view never reaches here,
    // because the nested bind throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
