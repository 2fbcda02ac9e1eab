/*
 * Typed holder for the loading overlay. inflate builds the layout and hands it to bind, which
 * finds each required child in a fixed order. bind either throws, naming the first id it cannot
 * find, or builds the holder. The root must be a ConstraintLayout and is exposed both through
 * getRoot and as containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zaldanor.launcher.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Found under R.id.loadingGuideline; it is the only looked-up view whose id differs from its
   * field name.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull FrameLayout contentFrame, @NonNull TextView messageView,
      @NonNull ImageView iconView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.contentFrame = contentFrame;
    this.messageView = messageView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, while
    // attaching stays under attachToParent's control.
    View root = inflater.inflate(R.layout.loading_overlay, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so the throw below names the missing view.
    int id;
    missingId: {
      // findChildViewById searches below the root, never the root itself, which is why the root is
      // taken by the cast further down.
      id = R.id.loadingGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast follows every lookup, so a ViewGroup root of another type can pass every check
      // and only then throw ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The root is passed twice, as rootView and as containerLayout.
      return new LoadingOverlayBinding(containerLayout, guideline, contentFrame,
          messageView, iconView, progressBar, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
