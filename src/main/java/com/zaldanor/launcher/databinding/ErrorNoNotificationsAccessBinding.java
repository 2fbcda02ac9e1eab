/*
 * Gives typed access to the error_no_notifications_access layout, whose root is a LinearLayout and
 * which exposes no child views. inflate builds the tree and passes it to bind, which only wraps
 * the root.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.launcher.R;

public final class ErrorNoNotificationsAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ErrorNoNotificationsAccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNoNotificationsAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNoNotificationsAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_no_notifications_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNoNotificationsAccessBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check here is for a null root; a root that is not a
    // LinearLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ErrorNoNotificationsAccessBinding((LinearLayout) rootView);
  }
}
