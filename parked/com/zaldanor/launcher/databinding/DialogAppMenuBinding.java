/*
 * Wraps the inflated app-menu dialog layout, giving final fields for its icon, title, dividers,
 * call-to-action button and text, and options list. Inflation and binding follow one path: inflate
 * builds the view tree detached, optionally adds it to the parent, then bind looks up each child
 * and throws if one is missing.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class DialogAppMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled with the root itself, not by lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout appMenuLayout;

  @NonNull
  public final ImageView dialogAppIcon;

  @NonNull
  public final TextView dialogAppTitle;

  @NonNull
  public final View divider;

  /**
   * Typed as AppCompatButton, so the view with this ID must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton iapCTAButton;

  @NonNull
  public final TextView iapCTAText;

  @NonNull
  public final View iapDivider;

  /**
   * Only the RecyclerView reference is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView options;

  private DialogAppMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appMenuLayout, @NonNull ImageView dialogAppIcon,
      @NonNull TextView dialogAppTitle, @NonNull View divider, @NonNull AppCompatButton iapCTAButton,
      @NonNull TextView iapCTAText, @NonNull View iapDivider, @NonNull RecyclerView options) {
    this.rootView = rootView;
    this.appMenuLayout = appMenuLayout;
    this.dialogAppIcon = dialogAppIcon;
    this.dialogAppTitle = dialogAppTitle;
    this.divider = divider;
    this.iapCTAButton = iapCTAButton;
    this.iapCTAText = iapCTAText;
    this.iapDivider = iapDivider;
    this.options = options;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent only shapes the root's layout parameters,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup and has no null check. A root that is not a
      // ConstraintLayout throws ClassCastException before any ID is tested.
      ConstraintLayout appMenuLayout = (ConstraintLayout) rootView;

      // From here on, each break follows an assignment to id, which keeps id definitely assigned
      // where the message is built.
      id = R.id.dialogAppIcon;
      ImageView dialogAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppIcon == null) {
        break missingId;
      }

      id = R.id.dialogAppTitle;
      TextView dialogAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iapCTAButton;
      AppCompatButton iapCTAButton = ViewBindings.findChildViewById(rootView, id);
      if (iapCTAButton == null) {
        break missingId;
      }

      id = R.id.iapCTAText;
      TextView iapCTAText = ViewBindings.findChildViewById(rootView, id);
      if (iapCTAText == null) {
        break missingId;
      }

      id = R.id.iapDivider;
      View iapDivider = ViewBindings.findChildViewById(rootView, id);
      if (iapDivider == null) {
        break missingId;
      }

      id = R.id.options;
      RecyclerView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      return new DialogAppMenuBinding((ConstraintLayout) rootView, appMenuLayout, dialogAppIcon,
          dialogAppTitle, divider, iapCTAButton, iapCTAText, iapDivider, options);
    }
    // Builds the message from the first ID that failed, in the order the lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
