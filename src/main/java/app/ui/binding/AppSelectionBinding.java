/*
 * Binds the app selection layout's modal, its divider and the selection view to typed fields.
 * inflate produces the view tree, and bind resolves each child by id before building the instance.
 * A child missing from the tree stops bind at that lookup and raises an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.views.AppSelectionView;
import com.zaldanor.launcher.views.common.PushDownModal;

public final class AppSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppSelectionView appSelection;

  /**
   * Same object as rootView, since both come from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PushDownModal modal;

  @NonNull
  public final View modalDivider;

  private AppSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppSelectionView appSelection, @NonNull ConstraintLayout container,
      @NonNull PushDownModal modal, @NonNull View modalDivider) {
    this.rootView = rootView;
    this.appSelection = appSelection;
    this.container = container;
    this.modal = modal;
    this.modalDivider = modalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; attachToParent true
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(2131558585, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSelectionBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that a missing view can be named.
    int id;
    missingId: {
      id = 2131362336;
      PushDownModal modal = ViewBindings.findChildViewById(rootView, id);
      if (modal == null) {
        break missingId;
      }

      id = 2131362341;
      View modalDivider = ViewBindings.findChildViewById(rootView, id);
      if (modalDivider == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another type fails with ClassCastException after
      // the modal lookups have already succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362406;
      AppSelectionView appSelection = ViewBindings.findChildViewById(rootView, id);
      if (appSelection == null) {
        break missingId;
      }

      // The root is cast a second time instead of reusing container, but both refer to one object.
      return new AppSelectionBinding((ConstraintLayout) rootView, appSelection, container, modal,
          modalDivider);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
