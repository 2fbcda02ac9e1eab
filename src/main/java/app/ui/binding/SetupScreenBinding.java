package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.views.common.PushDownModal;

/**
 * Holds the views of a setup screen: a text field, a checkbox, a continue control and a counter
 * inside a PushDownModal.
 */
public final class SetupScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView screenCount;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final PushDownModal modal;

  @NonNull
  public final View modalDivider;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Toolbar toolbar;

  private SetupScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView continueButton, @NonNull EditText editText,
      @NonNull TextView screenCount, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull PushDownModal modal,
      @NonNull View modalDivider, @NonNull ConstraintLayout layout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.continueButton = continueButton;
    this.editText = editText;
    this.screenCount = screenCount;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.modal = modal;
    this.modalDivider = modalDivider;
    this.layout = layout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching is done separately below.
    View root = inflater.inflate(2131558428, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupScreenBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that a missing view can be named.
    int id;
    // Every required child is looked up in turn; the first missing one breaks out with its id kept
    // in id.
    missingId: {
      id = 2131361866;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131362087;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = 2131362088;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131362089;
      TextView screenCount = ViewBindings.findChildViewById(rootView, id);
      if (screenCount == null) {
        break missingId;
      }

      id = 2131362107;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362112;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362335;
      PushDownModal modal = ViewBindings.findChildViewById(rootView, id);
      if (modal == null) {
        break missingId;
      }

      // Shares its id with the modal divider in AppSelectionBinding, so both layouts can reach it
      // under the same name.
      id = 2131362341;
      View modalDivider = ViewBindings.findChildViewById(rootView, id);
      if (modalDivider == null) {
        break missingId;
      }

      // The layout field is the root view cast to ConstraintLayout, not a separate child.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131362412;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SetupScreenBinding((ConstraintLayout) rootView, checkbox, continueButton, editText,
          screenCount, endGuideline, startGuideline, modal, modalDivider, layout, toolbar);
    }
    // Names the missing resource in the exception message instead of failing later with a bare
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
