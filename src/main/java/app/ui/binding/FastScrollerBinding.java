/*
 * Wraps a FastScroller view together with its label and icon children. The root doubles as the
 * scroller field, and bind requires both children before it constructs the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.views.FastScroller;

public final class FastScrollerBinding implements ViewBinding {
  private final FastScroller root;

  public final FastScroller scroller;

  public final TextView label;

  public final ImageView icon;

  private FastScrollerBinding(FastScroller rootView, FastScroller scroller, TextView label,
      ImageView icon) {
    this.root = rootView;
    this.scroller = scroller;
    this.label = label;
    this.icon = icon;
  }

  @Override
  public FastScroller getRoot() {
    return root;
  }

  public static FastScrollerBinding bind(View rootView) {
    // Cast before any lookup, so a view of another class fails with ClassCastException before
    // either child id is checked. The same object later fills both root and scroller.
    FastScroller scroller = (FastScroller) rootView;

    // id holds the view being looked up; a missing view breaks out to be reported.
    int id;
    missingId: {
      id = 2131362070;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362071;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new FastScrollerBinding((FastScroller) rootView, scroller, label, icon);
    }
    // id is the label's or the icon's, and its name is resolved through the scroller view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
