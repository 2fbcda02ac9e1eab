/*
 * Binds the filter pushdown modal layout: a divider, a done label, a title and a subtitle under a
 * LinearLayout root. inflate inflates R.layout.view_pushdown_modal_filter, attaches it only when
 * asked, and calls bind. bind finds the four children by id in order and throws a
 * NullPointerException naming the first missing id. The constructor runs only after every lookup
 * succeeds.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ViewPushdownModalFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View pushDownDivider;

  @NonNull
  public final TextView pushDownDone;

  @NonNull
  public final TextView pushDownSubTitle;

  @NonNull
  public final TextView pushDownTitle;

  private ViewPushdownModalFilterBinding(@NonNull LinearLayout rootView,
      @NonNull View pushDownDivider, @NonNull TextView pushDownDone,
      @NonNull TextView pushDownSubTitle, @NonNull TextView pushDownTitle) {
    this.rootView = rootView;
    this.pushDownDivider = pushDownDivider;
    this.pushDownDone = pushDownDone;
    this.pushDownSubTitle = pushDownSubTitle;
    this.pushDownTitle = pushDownTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushdownModalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushdownModalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens in the next step.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pushdown_modal_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushdownModalFilterBinding bind(@NonNull View rootView) {
    int id;
    // id holds the value being searched at each step, so after a break it names the child that was
    // missing. For example, if pushDownSubTitle is absent, pushDownTitle is never looked up.
    missingId: {
      id = R.id.pushDownDivider;
      View pushDownDivider = ViewBindings.findChildViewById(rootView, id);
      if (pushDownDivider == null) {
        break missingId;
      }

      id = R.id.pushDownDone;
      TextView pushDownDone = ViewBindings.findChildViewById(rootView, id);
      if (pushDownDone == null) {
        break missingId;
      }

      id = R.id.pushDownSubTitle;
      TextView pushDownSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushDownSubTitle == null) {
        break missingId;
      }

      id = R.id.pushDownTitle;
      TextView pushDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushDownTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups, so a wrong root type
      // surfaces here as a ClassCastException.
      return new ViewPushdownModalFilterBinding((LinearLayout) rootView, pushDownDivider,
          pushDownDone, pushDownSubTitle, pushDownTitle);
    }
    // Looks up the resource name of the missing id so the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
