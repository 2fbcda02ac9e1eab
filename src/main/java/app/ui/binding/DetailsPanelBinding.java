/*
 * Binds the details panel: two guidelines, a row, several text views and a frame, all found by id
 * beneath a ConstraintLayout root. bind is the only entry point. It is used directly on an
 * existing view, and OnboardingBinding calls it on the child it finds under the details panel id,
 * so a view missing here also surfaces from that outer bind. Lookups stop at the first null, and
 * the exception names that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final LinearLayout autoportRow;

  /**
   * detailsLayout is the root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView autoportLabel;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView developerInfo;

  @NonNull
  public final TextView developerLabel;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView footerText;

  private DetailsPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull LinearLayout autoportRow,
      @NonNull ConstraintLayout detailsLayout, @NonNull TextView autoportLabel,
      @NonNull TextView contentText, @NonNull TextView developerInfo,
      @NonNull TextView developerLabel, @NonNull TextView summaryText,
      @NonNull FrameLayout frameContainer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.autoportRow = autoportRow;
    this.detailsLayout = detailsLayout;
    this.autoportLabel = autoportLabel;
    this.contentText = contentText;
    this.developerInfo = developerInfo;
    this.developerLabel = developerLabel;
    this.summaryText = summaryText;
    this.frameContainer = frameContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is the panel's own root, not the screen that contains it, so the ids are resolved
   * within the panel's subtree only.
   */
  @NonNull
  public static DetailsPanelBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that a missing view can be named.
    int id;
    missingId: {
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

      id = 2131362116;
      LinearLayout autoportRow = ViewBindings.findChildViewById(rootView, id);
      if (autoportRow == null) {
        break missingId;
      }

      // Cast placed mid-sequence: a non-ConstraintLayout root throws here after the first three
      // lookups succeeded but before the rest run.
      ConstraintLayout detailsLayout = (ConstraintLayout) rootView;

      id = 2131362327;
      TextView autoportLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoportLabel == null) {
        break missingId;
      }

      id = 2131362367;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131362368;
      TextView developerInfo = ViewBindings.findChildViewById(rootView, id);
      if (developerInfo == null) {
        break missingId;
      }

      id = 2131362432;
      TextView developerLabel = ViewBindings.findChildViewById(rootView, id);
      if (developerLabel == null) {
        break missingId;
      }

      id = 2131362462;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131362475;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362571;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // detailsLayout fills both the root slot and the detailsLayout field.
      return new DetailsPanelBinding(detailsLayout, endGuideline, startGuideline, autoportRow,
          detailsLayout, autoportLabel, contentText, developerInfo, developerLabel, summaryText,
          frameContainer, footerText);
    }
    // Turns the id into its resource name in the form package:type/entry, so the message
    // identifies the view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
