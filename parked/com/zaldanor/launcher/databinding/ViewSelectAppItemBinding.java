/*
 * Binds one row of an app-selection list to typed fields: the app icon and its background, a
 * title, a check box, a header divider and a titleAtoZ label. inflate inflates
 * R.layout.view_select_app_item, attaches it only when asked, and hands the root to bind. bind
 * finds six children by id in order and throws a NullPointerException naming the first id that is
 * missing. A returned binding therefore has every field non-null.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ViewSelectAppItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appInfoIcon;

  @NonNull
  public final ImageView appInfoIconBackground;

  @NonNull
  public final TextView appInfoTitle;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final TextView titleAtoZ;

  /**
   * The constructor is private, so it is reached only from bind, once all six lookups have
   * succeeded.
   */
  private ViewSelectAppItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appInfoIcon,
      @NonNull ImageView appInfoIconBackground, @NonNull TextView appInfoTitle,
      @NonNull CheckBox checkBox, @NonNull View dividerHeader, @NonNull TextView titleAtoZ) {
    this.rootView = rootView;
    this.appInfoIcon = appInfoIcon;
    this.appInfoIconBackground = appInfoIconBackground;
    this.appInfoTitle = appInfoTitle;
    this.checkBox = checkBox;
    this.dividerHeader = dividerHeader;
    this.titleAtoZ = titleAtoZ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row that has no parent and no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below. For that
    // reason, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_select_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectAppItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves id at the first child not found.
    // For example, if checkBox is absent, the message names R.id.checkBox, and dividerHeader and
    // titleAtoZ are not looked up.
    missingId: {
      id = R.id.appInfoIcon;
      // The result is cast to the declared field type on assignment, so a view of another type
      // under this id fails with a ClassCastException.
      ImageView appInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (appInfoIcon == null) {
        break missingId;
      }

      id = R.id.appInfoIconBackground;
      ImageView appInfoIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (appInfoIconBackground == null) {
        break missingId;
      }

      id = R.id.appInfoTitle;
      TextView appInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (appInfoTitle == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dividerHeader;
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.titleAtoZ;
      TextView titleAtoZ = ViewBindings.findChildViewById(rootView, id);
      if (titleAtoZ == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A root of another type therefore fails
      // only after all six children were found.
      return new ViewSelectAppItemBinding((ConstraintLayout) rootView, appInfoIcon,
          appInfoIconBackground, appInfoTitle, checkBox, dividerHeader, titleAtoZ);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
