/*
 * Keeps typed references to the check icon, title and subtitle of the first empty notification
 * item layout. inflate builds the layout and passes the root to bind, which looks up the three
 * children by id and returns the instance, or throws a NullPointerException naming the first one
 * not found.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ViewNotificationFirstEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstCheckOK;

  @NonNull
  public final TextView firstSubTitle;

  @NonNull
  public final TextView firstTitle;

  private ViewNotificationFirstEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstCheckOK, @NonNull TextView firstSubTitle,
      @NonNull TextView firstTitle) {
    this.rootView = rootView;
    this.firstCheckOK = firstCheckOK;
    this.firstSubTitle = firstSubTitle;
    this.firstTitle = firstTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationFirstEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationFirstEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notification_first_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationFirstEmptyItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.firstCheckOK;
      ImageView firstCheckOK = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckOK == null) {
        break missingId;
      }

      id = R.id.firstSubTitle;
      TextView firstSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstSubTitle == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      // The root is not looked up; it is cast here, so a root that is not a LinearLayout throws
      // ClassCastException after all three children were found.
      return new ViewNotificationFirstEmptyItemBinding((LinearLayout) rootView, firstCheckOK,
          firstSubTitle, firstTitle);
    }
    // With firstCheckOK and firstSubTitle present but firstTitle absent, the break leaves id at
    // R.id.firstTitle and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
