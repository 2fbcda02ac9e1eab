/*
 * Gives typed access to the dialog_empty_dialog layout: its root ConstraintLayout and the
 * EditTextBackListener child. The inflate overloads build the view tree and always end in bind,
 * and bind can also wrap a tree inflated elsewhere. bind resolves the child once, so callers read
 * final fields instead of calling findViewById again.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.EditTextBackListener;

public final class DialogEmptyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextBackListener dialogEditText;

  @NonNull
  public final ConstraintLayout layout;

  private DialogEmptyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextBackListener dialogEditText, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.dialogEditText = dialogEditText;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmptyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params from that parent;
    // adding it afterwards is then a separate step taken only when asked.
    View root = inflater.inflate(R.layout.dialog_empty_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmptyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      final EditTextBackListener dialogEditText;
      id = R.id.dialogEditText;
      dialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditText == null) {
        break missingId;
      }

      // layout is the root itself, cast rather than looked up, so it is the same object getRoot
      // returns; a root of another type fails here with ClassCastException.
      final ConstraintLayout layout = (ConstraintLayout) rootView;

      return new DialogEmptyDialogBinding((ConstraintLayout) rootView, dialogEditText, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
