/*
 * Binds the view_app_icon layout to typed fields. bind looks up the three child views by id and
 * wraps them with the root, failing as a whole if any is absent. Once built, the fields stay fixed
 * for the binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

import ru.nikartm.support.ImageBadgeView;

/**
 * View binding for view_app_icon: the icon with its background and foreground layers.
 */
public final class AppIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageBadgeView appInfoIcon;

  @NonNull
  public final ImageView appInfoIconBackground;

  @NonNull
  public final ImageView appInfoIconForeground;

  /**
   * Private, so instances come only from bind, which has checked every view first.
   */
  private AppIconItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageBadgeView appInfoIcon,
      @NonNull ImageView appInfoIconBackground, @NonNull ImageView appInfoIconForeground) {
    this.rootView = rootView;
    this.appInfoIcon = appInfoIcon;
    this.appInfoIconBackground = appInfoIconBackground;
    this.appInfoIconForeground = appInfoIconForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before searching, so after a break id names the view that failed. The root
   * is cast to ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static AppIconItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump to the one shared error path below.
    missingId: {
      id = R.id.appInfoIcon;
      ImageBadgeView appInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (appInfoIcon == null) {
        break missingId;
      }
      id = R.id.appInfoIconBackground;
      ImageView appInfoIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (appInfoIconBackground == null) {
        break missingId;
      }
      id = R.id.appInfoIconForeground;
      ImageView appInfoIconForeground = ViewBindings.findChildViewById(rootView, id);
      if (appInfoIconForeground == null) {
        break missingId;
      }
      return new AppIconItemBinding((ConstraintLayout) rootView, appInfoIcon, appInfoIconBackground,
          appInfoIconForeground);
    }
    // Turns the failing id into its resource name for the message. A missing view always ends in
    // NullPointerException, never in a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
