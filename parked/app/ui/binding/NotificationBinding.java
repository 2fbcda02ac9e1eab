/*
 * Typed holder for a notification item's views. bind looks up each required child by id in a fixed
 * order; it either throws, naming the first one missing, or builds the holder. The root must be a
 * ConstraintLayout and serves both as getRoot and as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldanor.launcher.R;
import com.google.android.material.button.MaterialButton;

import viewbinding.BindingViews;
import viewbinding.ViewBinding;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  /**
   * The root itself, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameter order follows bind's lookup order, with the root first and contentLayout between
   * secondaryButton and tertiaryButton. Field declaration order differs, so a new view must be
   * added at matching positions here and in bind's final call.
   */
  private NotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull LinearLayout actionRow, @NonNull ImageView rightIcon,
      @NonNull MaterialButton primaryButton, @NonNull ImageView secondaryIcon,
      @NonNull MaterialButton secondaryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialButton tertiaryButton, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionRow = actionRow;
    this.rightIcon = rightIcon;
    this.primaryButton = primaryButton;
    this.secondaryIcon = secondaryIcon;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.tertiaryButton = tertiaryButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the throw below names the view that was absent.
    int id;
    // A null result at any step breaks straight to the throw, and the later lookups are skipped.
    missingId: {
      id = R.id.leftIcon;
      ImageView leftIcon = BindingViews.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = BindingViews.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = BindingViews.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.actionRow;
      LinearLayout actionRow = BindingViews.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = BindingViews.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = BindingViews.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryIcon;
      ImageView secondaryIcon = BindingViews.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = BindingViews.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after secondaryButton is found and before tertiaryButton is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tertiaryButton;
      MaterialButton tertiaryButton = BindingViews.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = BindingViews.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout.
      return new NotificationBinding(contentLayout, leftIcon, titleView, subtitleView,
          actionRow, rightIcon, primaryButton, secondaryIcon, secondaryButton, contentLayout,
          tertiaryButton, footerText);
    }
    // getResourceName turns the failing id into its full resource name for the message, and throws
    // itself if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
