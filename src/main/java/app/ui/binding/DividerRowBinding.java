/*
 * Binds a row made of a divider view and a text label under a LinearLayout root. Both children are
 * checked, and a missing one causes a failure carrying its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DividerRowBinding implements ViewBinding {
  private final LinearLayout root;

  public final View divider;

  public final TextView label;

  private DividerRowBinding(LinearLayout rootView, View divider, TextView label) {
    this.root = rootView;
    this.divider = divider;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DividerRowBinding bind(View rootView) {
    // id holds the view being looked up; a missing view breaks out to be reported.
    int id;
    missingId: {
      id = 2131362358;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362510;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class fails with ClassCastException only
      // after both children have been found.
      return new DividerRowBinding((LinearLayout) rootView, divider, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
