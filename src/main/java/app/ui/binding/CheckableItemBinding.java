/*
 * Wraps an already inflated list item view, resolving its thumbnail, badge, texts, checkbox and
 * divider by id in bind. The class has no inflate, so callers must supply a root that was inflated
 * elsewhere and that is a ConstraintLayout. Lookups run in a fixed order, and the first null one
 * ends bind with an exception naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CheckBox checkBox;

  private CheckableItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView thumbnail, @NonNull ImageView badge,
      @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.divider = divider;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup's generic result is cast to the declared local type on assignment, so a view with
   * the right id but another class fails with ClassCastException there.
   */
  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that a missing view can be named.
    int id;
    // The lookup order decides which id is reported when several views are missing; only the first
    // gap found is named.
    missingId: {
      id = 2131361882;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131361883;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131361885;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131361942;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362033;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362529;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a missing child is reported before
      // a wrong root type is.
      return new CheckableItemBinding((ConstraintLayout) rootView, divider, thumbnail,
          badge, subtitleView, titleView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
