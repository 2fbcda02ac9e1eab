/*
 * Binds a LinearLayout row holding an image button and a label. inflate creates the row from its
 * layout resource, optionally adds it to parent, and hands it to bind, which requires both
 * children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonRowBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageButton button;

  public final TextView label;

  private ImageButtonRowBinding(LinearLayout rootView, ImageButton button, TextView label) {
    this.root = rootView;
    this.button = button;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The parent is passed to inflate even when not attaching, so it can supply layout parameters.
   * addView then does the attaching, which lets bind receive the row itself rather than the parent
   * that inflate returns when attaching.
   */
  public static ImageButtonRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558474, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageButtonRowBinding bind(View rootView) {
    // id holds the view being looked up; a missing view breaks out to be reported.
    int id;
    missingId: {
      id = 2131362323;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362424;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another class throws ClassCastException only
      // after both lookups pass.
      return new ImageButtonRowBinding((LinearLayout) rootView, button, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
