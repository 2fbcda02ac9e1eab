/*
 * Gathers typed references to one layout's button, label, divider, two separators and three icons,
 * taken from a view that has already been inflated. The class has no inflate method, so callers
 * pass in a root they inflated themselves. bind looks up each of the eight children by id in a
 * fixed order and uses the root itself as the container. It builds the binding only when all
 * lookups succeed; otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonSeparatorBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageButton button;

  public final View divider;

  /**
   * Holds the root view itself, not a separate child, so it is the same object getRoot() returns.
   */
  public final ConstraintLayout listWallpaperRoot;

  public final TextView label;

  public final View separatorOne;

  public final View separatorTwo;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  /**
   * The container parameter is stored under listWallpaperRoot; it and rootView are both the same
   * cast root view.
   */
  private ButtonSeparatorBinding(ConstraintLayout rootView, ImageButton button, View divider,
      ConstraintLayout container, TextView label, View separatorOne, View separatorTwo,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree) {
    this.root = rootView;
    this.button = button;
    this.divider = divider;
    this.listWallpaperRoot = container;
    this.label = label;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ButtonSeparatorBinding bind(View rootView) {
    // id holds the view being looked up; a missing view breaks out to be reported.
    int id;
    missingId: {
      id = 2131361989;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362031;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a ConstraintLayout fails here with
      // ClassCastException, after the button and divider checks have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362524;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362588;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = 2131362590;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = 2131362593;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362594;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362595;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      return new ButtonSeparatorBinding((ConstraintLayout) rootView, button, divider, container,
          label, separatorOne, separatorTwo, iconOne, iconTwo, iconThree);
    }
    // Only a break reaches this line, so id names the lookup that failed. For instance, if the
    // label is absent, the message carries the third id, since button and divider were already
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
