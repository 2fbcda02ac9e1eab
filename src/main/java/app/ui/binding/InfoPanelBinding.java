/*
 * Collects references to a panel of six labels, three images, a spacer and a divider laid out in a
 * ConstraintLayout. bind resolves the eleven children by id in a fixed order and inserts the root
 * itself as container partway through. It calls the constructor only when every lookup has
 * succeeded. A null lookup jumps to a NullPointerException carrying the missing view's resource
 * name, so callers never receive a binding with a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoPanelBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView labelOne;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final TextView labelTwo;

  /**
   * Same object as the root: bind fills it from rootView instead of from a lookup.
   */
  public final ConstraintLayout container;

  public final TextView labelThree;

  /**
   * Declared as Space, so the view at its id must be a Space. The generic lookup casts on
   * assignment, and a view of a different class throws ClassCastException rather than breaking
   * out.
   */
  public final Space spacer;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final View divider;

  /**
   * Private, so only bind can build an instance, and only after its null checks.
   */
  private InfoPanelBinding(ConstraintLayout rootView, TextView labelOne, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, TextView labelTwo, ConstraintLayout container,
      TextView labelThree, Space spacer, TextView labelFour, TextView labelFive, TextView labelSix,
      View divider) {
    this.root = rootView;
    this.labelOne = labelOne;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.labelTwo = labelTwo;
    this.container = container;
    this.labelThree = labelThree;
    this.spacer = spacer;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static InfoPanelBinding bind(View rootView) {
    // id holds the view being looked up; a missing view breaks out to be reported.
    int id;
    missingId: {
      id = 2131361881;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131361882;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131361883;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131361884;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131361885;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a wrong root class fails here only after the first
      // five children have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362066;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131362090;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131362538;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131362539;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = 2131362540;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = 2131362544;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new InfoPanelBinding((ConstraintLayout) rootView, labelOne, imageOne, imageTwo,
          imageThree, labelTwo, container, labelThree, spacer, labelFour, labelFive, labelSix,
          divider);
    }
    // id still holds the failing lookup's value: if the spacer is missing, the name reported is
    // the seventh id's, and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
