/*
 * Binds the view_settings_color_picker layout, whose ConstraintLayout root contains a
 * HorizontalScrollView, a LinearLayout named listColorItems and a TextView. The inflate overloads
 * build the tree and hand its root to bind. bind finds those three children by ID and throws,
 * naming the ID, if any is absent. The root itself is cast rather than looked up.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ViewSettingsColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView colorPicker;

  @NonNull
  public final LinearLayout listColorItems;

  @NonNull
  public final TextView settingsColorItemText;

  @NonNull
  public final ConstraintLayout settingsItemLayout;

  /**
   * Private; bind is its only caller, so every field is non-null, and rootView and
   * settingsItemLayout are the same object.
   */
  private ViewSettingsColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView colorPicker, @NonNull LinearLayout listColorItems,
      @NonNull TextView settingsColorItemText, @NonNull ConstraintLayout settingsItemLayout) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.listColorItems = listColorItems;
    this.settingsColorItemText = settingsColorItemText;
    this.settingsItemLayout = settingsItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens afterwards so that bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.view_settings_color_picker, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsColorPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run colorPicker, listColorItems, then settingsColorItemText. The first missing one
    // breaks out with id still holding its value, so the error names that view.
    missingId: {
      id = R.id.colorPicker;
      HorizontalScrollView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.listColorItems;
      LinearLayout listColorItems = ViewBindings.findChildViewById(rootView, id);
      if (listColorItems == null) {
        break missingId;
      }

      id = R.id.settingsColorItemText;
      TextView settingsColorItemText = ViewBindings.findChildViewById(rootView, id);
      if (settingsColorItemText == null) {
        break missingId;
      }

      // settingsItemLayout is the root itself, so it and getRoot return the same ConstraintLayout;
      // a root of another type throws ClassCastException here.
      ConstraintLayout settingsItemLayout = (ConstraintLayout) rootView;

      return new ViewSettingsColorPickerBinding((ConstraintLayout) rootView, colorPicker,
          listColorItems, settingsColorItemText, settingsItemLayout);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
