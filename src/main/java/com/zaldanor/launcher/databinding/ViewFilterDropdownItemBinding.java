/*
 * Binds view_filter_dropdown_item, a layout whose root is a single TextView, so the binding's one
 * public field is the root itself. Both inflate overloads end in bind, which does no child lookup
 * and only casts.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.launcher.R;

public final class ViewFilterDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView filterLabel;

  private ViewFilterDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView filterLabel) {
    this.rootView = rootView;
    this.filterLabel = filterLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is attached by hand afterwards, so bind
    // gets the TextView and not the parent, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_filter_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root view. The cast throws ClassCastException for any root that is not a
    // TextView, and there is no missing-child case.
    TextView filterLabel = (TextView) rootView;

    return new ViewFilterDropdownItemBinding((TextView) rootView, filterLabel);
  }
}
