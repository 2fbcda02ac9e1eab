/*
 * Binds the views of one inflated layout to typed fields and checks that every required child is
 * present. inflate turns the layout resource into a view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and, once all are found, hands them to the private
 * constructor. The first lookup that returns null ends the search, and the id recorded at that
 * moment becomes a resource name in the thrown exception. The details panel is bound through
 * DetailsPanelBinding, so its own required views are checked as part of this bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldanor.launcher.views.common.LoaderModal;
import com.rd.PageIndicatorView;

/**
 * Instances cannot change once built, and every field refers to a view inside the tree whose root
 * is held in rootView.
 */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; its root is the child found under the details panel
   * id, and its fields are resolved within that child.
   */
  @NonNull
  public final DetailsPanelBinding detailsPanel;

  @NonNull
  public final ComposeView compose;

  @NonNull
  public final ComposeView compose2;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Refers to the same object as rootView, because bind casts the root to ConstraintLayout and
   * passes it for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LoaderModal loaderModal;

  @NonNull
  public final View separator;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final View top;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View topDivider;

  /**
   * Only reached from bind after every lookup has succeeded, so no argument is null.
   */
  private OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailsPanelBinding detailsPanel, @NonNull ComposeView compose,
      @NonNull ComposeView compose2, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull ConstraintLayout container,
      @NonNull ViewPager2 pager, @NonNull LoaderModal loaderModal, @NonNull View separator,
      @NonNull PageIndicatorView indicator, @NonNull View top, @NonNull ImageView imgIcon,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.detailsPanel = detailsPanel;
    this.compose = compose;
    this.compose2 = compose2;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.container = container;
    this.pager = pager;
    this.loaderModal = loaderModal;
    this.separator = separator;
    this.indicator = indicator;
    this.top = top;
    this.imgIcon = imgIcon;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are built for it; attaching is done
    // separately below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that a missing view can be named.
    int id;
    missingId: {
      id = 2131361863;
      // The lookup covers the views below the root rather than the root itself, which is why the
      // root is taken by cast further down.
      View detailsPanelView = ViewBindings.findChildViewById(rootView, id);
      if (detailsPanelView == null) {
        break missingId;
      }
      // Binding the panel can itself throw for a view missing inside it, before any later id here
      // is checked.
      DetailsPanelBinding detailsPanel = DetailsPanelBinding.bind(detailsPanelView);

      id = 2131362086;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = 2131362105;
      ComposeView compose2 = ViewBindings.findChildViewById(rootView, id);
      if (compose2 == null) {
        break missingId;
      }

      id = 2131362107;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362112;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the layout's root is not a ConstraintLayout,
      // this throws ClassCastException instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362190;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131362212;
      LoaderModal loaderModal = ViewBindings.findChildViewById(rootView, id);
      if (loaderModal == null) {
        break missingId;
      }

      id = 2131362216;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131362310;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131362588;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = 2131362589;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = 2131362590;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // container is passed twice: once as the root returned by getRoot and once as the public
      // container field.
      return new OnboardingBinding(container, detailsPanel, compose, compose2, endGuideline,
          startGuideline, container, pager, loaderModal, separator, indicator, top, imgIcon,
          topDivider);
    }
    // id still holds the value set just before the failing lookup; if pager is missing, id holds
    // the pager's id and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
