/*
 * Binds view_launcher_list_item, a ConstraintLayout root with one required TextView child. inflate
 * passes the root to bind, which exposes the root twice, through getRoot and
 * launcherListItemLayout. It looks up the text view by id and throws with that id's resource name
 * when it is absent.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ViewLauncherListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout launcherListItemLayout;

  @NonNull
  public final TextView launcherListItemText;

  private ViewLauncherListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout launcherListItemLayout, @NonNull TextView launcherListItemText) {
    this.rootView = rootView;
    this.launcherListItemLayout = launcherListItemLayout;
    this.launcherListItemText = launcherListItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLauncherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLauncherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so bind gets the
    // ConstraintLayout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_launcher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLauncherListItemBinding bind(@NonNull View rootView) {
    int id;
missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view message.
      ConstraintLayout launcherListItemLayout = (ConstraintLayout) rootView;

      id = R.id.launcherListItemText;
      TextView launcherListItemText = ViewBindings.findChildViewById(rootView, id);
      // This is the block's only exit to the throw, so id always holds R.id.launcherListItemText
      // when the message below is built.
      if (launcherListItemText == null) {
        break missingId;
      }

      return new ViewLauncherListItemBinding((ConstraintLayout) rootView,
          launcherListItemLayout, launcherListItemText);
    }
    // Since id is assigned only once, the exception always names the launcherListItemText
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
