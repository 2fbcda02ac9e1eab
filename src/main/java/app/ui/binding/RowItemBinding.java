/*
 * Binds a row layout whose root is a LinearLayout. bind resolves a divider, a done label, title
 * and subtitle texts and two more dividers by id, and inflate feeds a freshly inflated root into
 * it. Unlike the other layouts here, the root is cast first, so a root of the wrong type fails
 * before any child is looked up. Only the three-argument inflate exists, so callers always state
 * the parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View pushDownDivider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView pushDownDone;

  @NonNull
  public final TextView pushDownSubTitle;

  @NonNull
  public final TextView pushDownTitle;

  private RowItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View pushDownDivider, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView pushDownDone, @NonNull TextView pushDownSubTitle, @NonNull TextView pushDownTitle) {
    this.rootView = rootView;
    this.container = container;
    this.pushDownDivider = pushDownDivider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.pushDownDone = pushDownDone;
    this.pushDownSubTitle = pushDownSubTitle;
    this.pushDownTitle = pushDownTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; with true, the addView call below
    // needs it.
    View root = inflater.inflate(2131558582, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that a missing view can be named.
    int id;
    missingId: {
      // Cast first, so a wrong root type throws ClassCastException and never reaches the
      // missing-view exception path.
      LinearLayout container = (LinearLayout) rootView;

      id = 2131362332;
      View pushDownDivider = ViewBindings.findChildViewById(rootView, id);
      if (pushDownDivider == null) {
        break missingId;
      }

      id = 2131362333;
      TextView pushDownDone = ViewBindings.findChildViewById(rootView, id);
      if (pushDownDone == null) {
        break missingId;
      }

      id = 2131362339;
      TextView pushDownSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushDownSubTitle == null) {
        break missingId;
      }

      id = 2131362340;
      TextView pushDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushDownTitle == null) {
        break missingId;
      }

      id = 2131362578;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131362579;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Arguments are reordered from lookup order to constructor order: divider1 and divider2 were
      // found last but go right after pushDownDivider.
      return new RowItemBinding((LinearLayout) rootView, container, pushDownDivider, divider1, divider2,
          pushDownDone, pushDownSubTitle, pushDownTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
