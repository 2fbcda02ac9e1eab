/*
 * bind is the only way to build the binding. It looks up each required child by id in field order,
 * stops at the first one missing and throws naming that id; otherwise it hands the found views to
 * the private constructor. getRoot and searchBox are the same LinearLayout.
 */
package com.zaldanor.launcher.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

/**
 * Binds view_search_bar, the search row included in view_filter_selection; searchBox is the root.
 */
public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final ImageView closeSearchButton;

  @NonNull
  public final ImageView darkModeButton;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final EditText searchField;

  private ViewSearchBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearSearchButton, @NonNull ImageView closeSearchButton,
      @NonNull ImageView darkModeButton, @NonNull LinearLayout searchBox,
      @NonNull EditText searchField) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.closeSearchButton = closeSearchButton;
    this.darkModeButton = darkModeButton;
    this.searchBox = searchBox;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Every break leaves this block and falls through to the throw; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.clearSearchButton;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.closeSearchButton;
      ImageView closeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchButton == null) {
        break missingId;
      }

      id = R.id.darkModeButton;
      ImageView darkModeButton = ViewBindings.findChildViewById(rootView, id);
      if (darkModeButton == null) {
        break missingId;
      }

      // No lookup here: the root itself is searchBox, so a root that is not a LinearLayout fails
      // with ClassCastException.
      LinearLayout searchBox = (LinearLayout) rootView;

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      return new ViewSearchBarBinding((LinearLayout) rootView, clearSearchButton,
          closeSearchButton, darkModeButton, searchBox, searchField);
    }
    // getResourceName gives a package:type/entry string. With both darkModeButton and searchField
    // missing, the message names darkModeButton, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
