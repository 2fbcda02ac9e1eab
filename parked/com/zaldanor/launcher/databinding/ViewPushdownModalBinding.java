/*
 * Gives typed access to the views of the pushdown modal layout, so callers do not look each one up
 * by id. Both inflate overloads inflate R.layout.view_pushdown_modal and pass the root to bind.
 * bind looks up six required children by id in a fixed order and builds the binding only when all
 * of them are found. If any is absent, it throws and names the first id that was missing. The root
 * LinearLayout is exposed twice: through getRoot and as layoutPushdownModal.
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

public final class ViewPushdownModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout layoutPushdownModal;

  @NonNull
  public final View pushDownDivider;

  @NonNull
  public final TextView pushDownDone;

  @NonNull
  public final TextView pushDownSubTitle;

  @NonNull
  public final TextView pushDownTitle;

  @NonNull
  public final View viewWeightedVerticalBottom;

  @NonNull
  public final View viewWeightedVerticalTop;

  /**
   * The constructor is private, so instances come only from bind, after every required child has
   * been found.
   */
  private ViewPushdownModalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPushdownModal, @NonNull View pushDownDivider,
      @NonNull TextView pushDownDone, @NonNull TextView pushDownSubTitle,
      @NonNull TextView pushDownTitle, @NonNull View viewWeightedVerticalBottom,
      @NonNull View viewWeightedVerticalTop) {
    this.rootView = rootView;
    this.layoutPushdownModal = layoutPushdownModal;
    this.pushDownDivider = pushDownDivider;
    this.pushDownDone = pushDownDone;
    this.pushDownSubTitle = pushDownSubTitle;
    this.pushDownTitle = pushDownTitle;
    this.viewWeightedVerticalBottom = viewWeightedVerticalBottom;
    this.viewWeightedVerticalTop = viewWeightedVerticalTop;
  }

  /**
   * Returns the top of the hierarchy that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushdownModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushdownModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // while attaching later. Because of this, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pushdown_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushdownModalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the first child not found.
    // For example, if pushDownDone is absent, the message names R.id.pushDownDone and the lookups
    // after it never run.
    missingId: {
      // The root must itself be a LinearLayout; any other root type fails here with a
      // ClassCastException before any child is looked up.
      LinearLayout layoutPushdownModal = (LinearLayout) rootView;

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

      id = R.id.viewWeightedVerticalBottom;
      View viewWeightedVerticalBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewWeightedVerticalBottom == null) {
        break missingId;
      }

      id = R.id.viewWeightedVerticalTop;
      View viewWeightedVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (viewWeightedVerticalTop == null) {
        break missingId;
      }

      return new ViewPushdownModalBinding((LinearLayout) rootView, layoutPushdownModal,
          pushDownDivider, pushDownDone, pushDownSubTitle, pushDownTitle,
          viewWeightedVerticalBottom, viewWeightedVerticalTop);
    }
    // Turns the numeric id into its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
