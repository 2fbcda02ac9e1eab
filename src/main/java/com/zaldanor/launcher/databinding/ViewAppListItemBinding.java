/*
 * Maps the view_app_list_item layout to typed fields: header, title and label texts, three image
 * views, three tooltip texts, a spacer, a divider and the root ConstraintLayout. inflate creates
 * the layout and passes the root to bind, and bind also works on a root that has already been
 * inflated. bind checks eleven ids in order and builds the binding only if every view is present.
 * On the first absent id it throws a NullPointerException naming that resource. The references are
 * final and set once.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ViewAppListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appInfoHeader;

  @NonNull
  public final ImageView appInfoIcon;

  @NonNull
  public final ImageView appInfoIconBackground;

  @NonNull
  public final ImageView appInfoIconForeground;

  @NonNull
  public final TextView appInfoTitle;

  /**
   * This is taken by casting rootView, not by lookup, so it and getRoot() are one and the same
   * view.
   */
  @NonNull
  public final ConstraintLayout appListLayout;

  @NonNull
  public final TextView extraInfoLabel;

  @NonNull
  public final Space folderMargin;

  @NonNull
  public final TextView tooltipFolder;

  @NonNull
  public final TextView tooltipPinnedApps;

  @NonNull
  public final TextView tooltipRecent;

  @NonNull
  public final View topDivider;

  /**
   * Only bind reaches this constructor, and only after all eleven lookups succeed, so no field can
   * be null.
   */
  private ViewAppListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appInfoHeader, @NonNull ImageView appInfoIcon,
      @NonNull ImageView appInfoIconBackground, @NonNull ImageView appInfoIconForeground,
      @NonNull TextView appInfoTitle, @NonNull ConstraintLayout appListLayout,
      @NonNull TextView extraInfoLabel, @NonNull Space folderMargin,
      @NonNull TextView tooltipFolder, @NonNull TextView tooltipPinnedApps,
      @NonNull TextView tooltipRecent, @NonNull View topDivider) {
    this.rootView = rootView;
    this.appInfoHeader = appInfoHeader;
    this.appInfoIcon = appInfoIcon;
    this.appInfoIconBackground = appInfoIconBackground;
    this.appInfoIconForeground = appInfoIconForeground;
    this.appInfoTitle = appInfoTitle;
    this.appListLayout = appListLayout;
    this.extraInfoLabel = extraInfoLabel;
    this.folderMargin = folderMargin;
    this.tooltipFolder = tooltipFolder;
    this.tooltipPinnedApps = tooltipPinnedApps;
    this.tooltipRecent = tooltipRecent;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is created detached, and its root layout attributes have no parent
    // params to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this row's root rather than the parent. When asked,
    // the row is then added to the parent explicitly.
    View root = inflater.inflate(R.layout.view_app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is set before each one. If appInfoIconForeground is
    // missing, the three lookups before it pass and the exception names appInfoIconForeground.
    missingId: {
      id = R.id.appInfoHeader;
      TextView appInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (appInfoHeader == null) {
        break missingId;
      }

      id = R.id.appInfoIcon;
      ImageView appInfoIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.appInfoTitle;
      TextView appInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (appInfoTitle == null) {
        break missingId;
      }

      // This cast comes after five lookups. A root of the wrong class throws ClassCastException
      // here, not the missing-id exception, even if later ids are also absent.
      ConstraintLayout appListLayout = (ConstraintLayout) rootView;

      id = R.id.extraInfoLabel;
      TextView extraInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLabel == null) {
        break missingId;
      }

      id = R.id.folderMargin;
      // The variable's type drives the cast in findChildViewById. The view under folderMargin must
      // be a Space, or a ClassCastException is thrown.
      Space folderMargin = ViewBindings.findChildViewById(rootView, id);
      if (folderMargin == null) {
        break missingId;
      }

      id = R.id.tooltipFolder;
      TextView tooltipFolder = ViewBindings.findChildViewById(rootView, id);
      if (tooltipFolder == null) {
        break missingId;
      }

      id = R.id.tooltipPinnedApps;
      TextView tooltipPinnedApps = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPinnedApps == null) {
        break missingId;
      }

      id = R.id.tooltipRecent;
      TextView tooltipRecent = ViewBindings.findChildViewById(rootView, id);
      if (tooltipRecent == null) {
        break missingId;
      }

      id = R.id.topDivider;
      // This is kept as a plain View, so any view class under topDivider satisfies the lookup.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The TextView and ImageView arguments are positional and share types. Keep their order
      // matched to the constructor, since a swap compiles but binds the wrong views.
      return new ViewAppListItemBinding((ConstraintLayout) rootView, appInfoHeader, appInfoIcon,
          appInfoIconBackground, appInfoIconForeground, appInfoTitle, appListLayout, extraInfoLabel,
          folderMargin, tooltipFolder, tooltipPinnedApps, tooltipRecent, topDivider);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
