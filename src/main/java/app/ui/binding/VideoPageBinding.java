/*
 * Binds a page with caption, subtitle and title texts, two guidelines and a video view under a
 * ConstraintLayout root. inflate produces the tree, and bind checks each child by id in turn,
 * building the instance once all six are found. The first missing child ends bind with an
 * exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * container is the root itself, since bind passes the cast root for both rootView and container.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final VideoView videoView;

  private VideoPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionView,
      @NonNull TextView subtitleView, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull ConstraintLayout container,
      @NonNull TextView titleView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.captionView = captionView;
    this.subtitleView = subtitleView;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.container = container;
    this.titleView = titleView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131558430, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPageBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that a missing view can be named.
    int id;
    missingId: {
      id = 2131362008;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = 2131362035;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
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

      // The cast sits between the guideline lookups and the title lookup, so a wrong root type
      // throws ClassCastException only after four children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362291;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362576;
      // The generic lookup assigns to VideoView, so a view with this id but another class throws
      // ClassCastException here.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // container fills both the root slot and the container field.
      return new VideoPageBinding(container, captionView, subtitleView, endGuideline,
          startGuideline, container, titleView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
