/*
 * Binds the setup screen: a checkbox, texts, a folder input, two guidelines, a modal with its
 * divider and a toolbar under a ConstraintLayout root. inflate builds the tree from its layout and
 * passes the root to bind. bind resolves each child by id in a fixed order and builds the instance
 * only when all are present; a missing child stops bind with an exception naming its id.
 */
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

public final class SetupScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText folderInput;

  @NonNull
  public final TextView subtitleView;

  /**
   * Looked up with the same id the other bindings here use for their end guideline, while
   * guidelineTop uses the id they use for the start guideline.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PushDownModal modal;

  @NonNull
  public final View divider;

  /**
   * layout is the root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Toolbar settingsFoldersToolbar;

  private SetupScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView titleView, @NonNull EditText folderInput,
      @NonNull TextView subtitleView, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull PushDownModal modal,
      @NonNull View divider, @NonNull ConstraintLayout layout, @NonNull Toolbar settingsFoldersToolbar) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.folderInput = folderInput;
    this.subtitleView = subtitleView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.modal = modal;
    this.divider = divider;
    this.layout = layout;
    this.settingsFoldersToolbar = settingsFoldersToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and left
    // unattached, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done by addView, so bind receives the same
    // root whether or not it is attached.
    View root = inflater.inflate(2131558428, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupScreenBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that a missing view can be named.
    int id;
    missingId: {
      id = 2131361866;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362087;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362088;
      EditText folderInput = ViewBindings.findChildViewById(rootView, id);
      if (folderInput == null) {
        break missingId;
      }

      id = 2131362089;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362107;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = 2131362112;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = 2131362335;
      PushDownModal modal = ViewBindings.findChildViewById(rootView, id);
      if (modal == null) {
        break missingId;
      }

      id = 2131362341;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Cast after eight lookups, so a root of another type throws ClassCastException here rather
      // than the missing-view exception.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131362412;
      Toolbar settingsFoldersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsFoldersToolbar == null) {
        break missingId;
      }

      return new SetupScreenBinding((ConstraintLayout) rootView, checkBox, titleView, folderInput,
          subtitleView, guidelineBottom, guidelineTop, modal, divider, layout, settingsFoldersToolbar);
    }
    // If the modal lookup returns null, id holds the modal's id set just before it, and that
    // resource name goes into the message; the checkbox, text and guideline lookups before it had
    // already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
