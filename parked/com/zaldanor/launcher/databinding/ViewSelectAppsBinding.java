/*
 * Binds the select-apps screen: an AppSelectionView, a hidden PushDownModal and a view named
 * pushdownCTABlocker, all under a ConstraintLayout root. inflate inflates
 * R.layout.view_select_apps and passes the root to bind. bind resolves the three children by id
 * and throws on the first one that is absent. The root is exposed through getRoot and also as
 * selectAppsViewRoot.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.AppSelectionView;
import com.zaldanor.launcher.views.common.PushDownModal;

public final class ViewSelectAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PushDownModal pushDownModalHidden;

  @NonNull
  public final View pushdownCTABlocker;

  /**
   * This is the same object as rootView, taken by casting the root and not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout selectAppsViewRoot;

  @NonNull
  public final AppSelectionView selectionAppsView;

  private ViewSelectAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PushDownModal pushDownModalHidden, @NonNull View pushdownCTABlocker,
      @NonNull ConstraintLayout selectAppsViewRoot,
      @NonNull AppSelectionView selectionAppsView) {
    this.rootView = rootView;
    this.pushDownModalHidden = pushDownModalHidden;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.selectAppsViewRoot = selectAppsViewRoot;
    this.selectionAppsView = selectionAppsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only uses parent for layout params. attachToParent
    // true then adds the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_select_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectAppsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id naming the first missing child.
    // For example, if pushdown_CTA_blocker is absent, selectionAppsView is never looked up.
    missingId: {
      id = R.id.pushDownModal_hidden;
      // The generic return is cast to PushDownModal on assignment, so a view of another type under
      // this id throws a ClassCastException.
      PushDownModal pushDownModalHidden = ViewBindings.findChildViewById(rootView, id);
      if (pushDownModalHidden == null) {
        break missingId;
      }

      id = R.id.pushdown_CTA_blocker;
      View pushdownCTABlocker = ViewBindings.findChildViewById(rootView, id);
      if (pushdownCTABlocker == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout therefore fails
      // after the first two children were found but before selectionAppsView is searched.
      ConstraintLayout selectAppsViewRoot = (ConstraintLayout) rootView;

      id = R.id.selectionAppsView;
      AppSelectionView selectionAppsView = ViewBindings.findChildViewById(rootView, id);
      if (selectionAppsView == null) {
        break missingId;
      }

      return new ViewSelectAppsBinding((ConstraintLayout) rootView, pushDownModalHidden,
          pushdownCTABlocker, selectAppsViewRoot, selectionAppsView);
    }
    // Converts the id of the missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
