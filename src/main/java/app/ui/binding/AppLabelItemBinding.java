/*
 * Typed holder for a text-only app list item. bind casts the root to ConstraintLayout and looks up
 * the single label child, throwing with the id's name if that child is absent. The root is exposed
 * both through getRoot and as rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldanor.launcher.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AppLabelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView launcherListItemText;

  private AppLabelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.launcherListItemText = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLabelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type throws ClassCastException
      // rather than the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The label is found under R.id.labelView but stored as launcherListItemText.
      id = R.id.labelView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new AppLabelItemBinding(rootLayout, rootLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
