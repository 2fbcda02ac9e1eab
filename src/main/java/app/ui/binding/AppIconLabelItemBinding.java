/*
 * Typed holder for an app list item with an icon and a label. bind finds each required child with
 * ViewBindings.findChildViewById in a fixed order; it either throws, naming the first id it cannot
 * find, or builds the holder. The root must be a ConstraintLayout and is exposed both through
 * getRoot and as rootLayout. Several fields are named differently from the ids they are found
 * under.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldanor.launcher.R;

import ru.nikartm.support.ImageBadgeView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AppIconLabelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.badgeIcon.
   */
  @NonNull
  public final ImageBadgeView appInfoIcon;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Found under R.id.contentLayout.
   */
  @NonNull
  public final ConstraintLayout launcherListItemWithIconContainer;

  /**
   * Found under R.id.firstImage; appInfoIconForeground comes from R.id.secondImage.
   */
  @NonNull
  public final ImageView appInfoIconBackground;

  @NonNull
  public final ConstraintLayout imageContainer;

  /**
   * Found under R.id.labelView.
   */
  @NonNull
  public final TextView launcherListItemText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView appInfoIconForeground;

  /**
   * Parameters follow bind's lookup order with the root first and are mapped onto differently
   * named fields. Swapping the two ImageView arguments still compiles but exchanges background and
   * foreground.
   */
  private AppIconLabelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBadgeView badgeIcon, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ConstraintLayout imageContainer,
      @NonNull TextView labelView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout bottomBar) {
    this.rootView = rootView;
    this.appInfoIcon = badgeIcon;
    this.appInfoIconBackground = firstImage;
    this.appInfoIconForeground = secondImage;
    this.imageContainer = imageContainer;
    this.launcherListItemText = labelView;
    this.launcherListItemWithIconContainer = contentLayout;
    this.rootLayout = rootLayout;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIconLabelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when the root is not a ViewGroup; such a root therefore fails at
      // this first id.
      id = R.id.badgeIcon;
      ImageBadgeView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast because no child lookup can return it; a root that is not a
      // ConstraintLayout throws ClassCastException here, before bottomBar is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      return new AppIconLabelItemBinding(rootLayout, badgeIcon, firstImage,
          secondImage, imageContainer, labelView, contentLayout,
          rootLayout, bottomBar);
    }
    // getResourceName yields the failing id's full name for the message, and throws if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
