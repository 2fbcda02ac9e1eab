/*
 * Binds the view_filter_selection layout, whose root is a ConstraintLayout, into one object. That
 * object holds typed references to the layout's children plus two nested bindings, one for a
 * search bar and one for a fast scroller layout. inflate builds the tree and passes its root to
 * bind. bind looks up every id in a fixed order, casting each result to its declared type, and
 * stops at the first lookup that returns null. It then throws a NullPointerException carrying that
 * id's resource name, so callers get either a fully populated binding or none.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FastScrollerBinding;
import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.PushDownModal;

/**
 * Binds view_filter_selection; all twenty-one child views are required and the binding fails on the
 * first one absent.
 */
public final class ViewFilterSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView done;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View locker;

  @NonNull
  public final PushDownModal pushDownModal;

  @NonNull
  public final View pushdownCTABlocker;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is not a child view: bind assigns the root itself here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout selectAppsContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tooltipFilteredApps;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final Toolbar viewFilterToolbar;

  @NonNull
  public final View wallpaperColor;

  @NonNull
  public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

  @NonNull
  public final View wallpaperGradient;

  /**
   * This holds a nested binding made by ViewSearchBarBinding.bind from the view found at
   * R.id.searchBar, not that view itself.
   */
  @NonNull
  public final ViewSearchBarBinding searchBar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView searchLabel;

  /**
   * This is also a nested binding, built by FastScrollerBinding.bind from the view at
   * R.id.fastScrollerLayout. That type comes from the app.ui.binding package, not from this
   * package's ViewFastScrollerBinding.
   */
  @NonNull
  public final FastScrollerBinding fastScrollerLayout;

  @NonNull
  public final ImageView viewFilterClearButton;

  @NonNull
  public final TextView viewFilterTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument only
   * after all of its lookups have succeeded.
   */
  private ViewFilterSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counter,
      @NonNull TextView done, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull View locker, @NonNull PushDownModal pushDownModal,
      @NonNull View pushdownCTABlocker, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout selectAppsContent, @NonNull TextView title,
      @NonNull TextView tooltipFilteredApps, @NonNull TextView topTitle,
      @NonNull Toolbar viewFilterToolbar, @NonNull View wallpaperColor,
      @NonNull View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor,
      @NonNull View wallpaperGradient, @NonNull ViewSearchBarBinding searchBar,
      @NonNull ImageView searchButton, @NonNull TextView searchLabel,
      @NonNull FastScrollerBinding fastScrollerLayout, @NonNull ImageView viewFilterClearButton,
      @NonNull TextView viewFilterTitle) {
    this.rootView = rootView;
    this.counter = counter;
    this.done = done;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.locker = locker;
    this.pushDownModal = pushDownModal;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.recyclerView = recyclerView;
    this.selectAppsContent = selectAppsContent;
    this.title = title;
    this.tooltipFilteredApps = tooltipFilteredApps;
    this.topTitle = topTitle;
    this.viewFilterToolbar = viewFilterToolbar;
    this.wallpaperColor = wallpaperColor;
    this.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor = wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;
    this.wallpaperGradient = wallpaperGradient;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.searchLabel = searchLabel;
    this.fastScrollerLayout = fastScrollerLayout;
    this.viewFilterClearButton = viewFilterClearButton;
    this.viewFilterTitle = viewFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, so bind receives the
    // ConstraintLayout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_filter_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being attempted, so a break leaves the failing id for the message
    // below. Because the order is fixed, a layout missing both done and title reports only done.
    missingId: {
      id = R.id.counter;
      // The generic result is cast on assignment, so a view with this id but the wrong class fails
      // with ClassCastException rather than the missing-view message.
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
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

      id = R.id.locker;
      View locker = ViewBindings.findChildViewById(rootView, id);
      if (locker == null) {
        break missingId;
      }

      id = R.id.pushDownModal;
      PushDownModal pushDownModal = ViewBindings.findChildViewById(rootView, id);
      if (pushDownModal == null) {
        break missingId;
      }

      id = R.id.pushdown_CTA_blocker;
      View pushdownCTABlocker = ViewBindings.findChildViewById(rootView, id);
      if (pushdownCTABlocker == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This step has no lookup and no null check, so it can never break out of the block. It
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout selectAppsContent = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltipFilteredApps;
      TextView tooltipFilteredApps = ViewBindings.findChildViewById(rootView, id);
      if (tooltipFilteredApps == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.viewFilterToolbar;
      Toolbar viewFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterToolbar == null) {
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

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above. Any exception it raises propagates
      // as is, not as this method's missing-view message.
      ViewSearchBarBinding binding_searchBar = ViewSearchBarBinding.bind(searchBar);

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchLabel;
      TextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.fastScrollerLayout;
      View fastScrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerLayout == null) {
        break missingId;
      }
      // This works the same way as the search bar: the fast scroller view must be present before
      // FastScrollerBinding.bind is called on it.
      FastScrollerBinding binding_fastScrollerLayout = FastScrollerBinding.bind(fastScrollerLayout);

      id = R.id.viewFilterClearButton;
      ImageView viewFilterClearButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterClearButton == null) {
        break missingId;
      }

      id = R.id.viewFilterTitle;
      TextView viewFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and selectAppsContent both
      // refer to one ConstraintLayout.
      return new ViewFilterSelectionBinding((ConstraintLayout) rootView, counter, done,
          guidelineBottom, guidelineTop, locker, pushDownModal, pushdownCTABlocker, recyclerView,
          selectAppsContent, title, tooltipFilteredApps, topTitle, viewFilterToolbar, wallpaperColor,
          wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, wallpaperGradient,
          binding_searchBar, searchButton, searchLabel, binding_fastScrollerLayout,
          viewFilterClearButton, viewFilterTitle);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // package:type/entry name, so a missing counter produces a message ending in that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
