/*
 * Binds R.layout.activity_debug_settings and keeps only its ConstraintLayout root, since no child
 * view has a field here. Callers reach the root through getRoot after either inflate overload or a
 * direct bind call.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.launcher.R;

public final class ActivityDebugSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDebugSettingsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to parent separately, which keeps the returned
    // view the layout root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_debug_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDebugSettingsBinding((ConstraintLayout) rootView);
  }
}
