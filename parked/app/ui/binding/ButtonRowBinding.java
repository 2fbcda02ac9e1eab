/*
 * Typed holder for a button row's views. bind looks up each required child by resource id in a
 * fixed order; it either builds the holder or throws, naming the first id it could not find. The
 * root must be a ConstraintLayout and is exposed both through getRoot and as innerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldanor.launcher.R;

import viewbinding.BindingViews;
import viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  private ButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView iconView, @NonNull ConstraintLayout innerLayout,
      @NonNull TextView messageView, @NonNull View topDivider, @NonNull View middleDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.button = button;
    this.iconView = iconView;
    this.innerLayout = innerLayout;
    this.messageView = messageView;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // message below is built from it.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.button;
      Button button = BindingViews.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.rowIcon;
      ImageView iconView = BindingViews.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root is cast, not looked up; if it is not a ConstraintLayout this throws
      // ClassCastException before the later lookups run.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = R.id.rowMessage;
      TextView messageView = BindingViews.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = BindingViews.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.middle_divider;
      View middleDivider = BindingViews.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = BindingViews.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // innerLayout is passed twice, as the root and as the innerLayout field, so both refer to
      // the same view.
      return new ButtonRowBinding(innerLayout, button, iconView, innerLayout,
          messageView, topDivider, middleDivider, bottomDivider);
    }
    // getResourceName turns the failed id into its full resource name for the message; an id with
    // no name makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
