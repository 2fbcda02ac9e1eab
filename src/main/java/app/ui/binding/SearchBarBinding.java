/*
 * Binds a search bar whose three icons and text input sit under a ConstraintLayout root. There is
 * no inflate, so bind receives a root built elsewhere and checks each id in turn. It builds the
 * instance once all four children are found; the first missing one ends bind with an exception
 * naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView overflowIcon;

  private SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText inputField,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull ImageView overflowIcon) {
    this.rootView = rootView;
    this.container = container;
    this.inputField = inputField;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.overflowIcon = overflowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that a missing view can be named.
    int id;
    missingId: {
      id = 2131361899;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131361954;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131361996;
      ImageView overflowIcon = ViewBindings.findChildViewById(rootView, id);
      if (overflowIcon == null) {
        break missingId;
      }

      // Cast made after the icon lookups, so a non-ConstraintLayout root throws ClassCastException
      // here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362377;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // rootView is cast a second time instead of reusing container, but both refer to one object.
      return new SearchBarBinding((ConstraintLayout) rootView, container, inputField, leftIcon,
          rightIcon, overflowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
