/*
 * Provides typed access to a layout with two framed images and a label under a ConstraintLayout
 * root. inflate builds the tree from its layout resource and passes the root to bind. bind finds
 * the five children by id and reuses the root as container. It throws, naming the first missing
 * id, rather than returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FramePairBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final FrameLayout frameOne;

  public final ImageView imageOne;

  public final FrameLayout frameTwo;

  public final ImageView imageTwo;

  public final TextView label;

  /**
   * Filled with the root view, so it is the same object getRoot() returns.
   */
  public final ConstraintLayout container;

  private FramePairBinding(ConstraintLayout rootView, FrameLayout frameOne, ImageView imageOne,
      FrameLayout frameTwo, ImageView imageTwo, TextView label, ConstraintLayout container) {
    this.root = rootView;
    this.frameOne = frameOne;
    this.imageOne = imageOne;
    this.frameTwo = frameTwo;
    this.imageTwo = imageTwo;
    this.label = label;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * attachToRoot is false on the inflater call, so the view is added, if at all, only by the
   * explicit addView. When attachToParent is true, parent must not be null.
   */
  public static FramePairBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558469, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FramePairBinding bind(View rootView) {
    // id holds the view being looked up; a missing view breaks out to be reported.
    int id;
    missingId: {
      id = 2131361967;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = 2131361968;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131361970;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = 2131361971;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131361973;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Cast after all the lookups, so a root that is not a ConstraintLayout passes every child
      // check and then fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FramePairBinding((ConstraintLayout) rootView, frameOne, imageOne, frameTwo,
          imageTwo, label, container);
    }
    // Reached only by break, and id keeps the value of the failing lookup; for example, a missing
    // label leaves the fifth id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
