/*
 * Binds the view_fast_scroller layout, whose root is itself a FastScroller, to typed references
 * for that root and its two child views. inflate builds the view tree from the layout and passes
 * its root to bind. bind finds each child by id and either returns a complete binding or throws,
 * naming the first id it could not find.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.FastScroller;

public final class ViewFastScrollerBinding implements ViewBinding {
  @NonNull
  private final FastScroller rootView;

  /**
   * This is the same object as rootView, because the layout's root is the FastScroller and bind
   * fills both fields from that one cast.
   */
  @NonNull
  public final FastScroller fastScroller;

  @NonNull
  public final TextView fastScrollerContainer;

  @NonNull
  public final ImageView fastScrollerScrollBar;

  private ViewFastScrollerBinding(@NonNull FastScroller rootView,
      @NonNull FastScroller fastScroller, @NonNull TextView fastScrollerContainer,
      @NonNull ImageView fastScrollerScrollBar) {
    this.rootView = rootView;
    this.fastScroller = fastScroller;
    this.fastScrollerContainer = fastScrollerContainer;
    this.fastScrollerScrollBar = fastScrollerScrollBar;
  }

  @Override
  @NonNull
  public FastScroller getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFastScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added to the parent afterwards, so bind always
    // receives the layout root, not the parent. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_fast_scroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFastScrollerBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout root is not a FastScroller, before any
    // child lookup runs.
    FastScroller fastScroller = (FastScroller) rootView;

    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's id. The
    // code after the block turns that id into a resource name for the exception message.
    missingId: {
      id = R.id.fast_scroller_container;
      TextView fastScrollerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerContainer == null) {
        break missingId;
      }

      id = R.id.fast_scroller_scroll_bar;
      ImageView fastScrollerScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerScrollBar == null) {
        break missingId;
      }

      return new ViewFastScrollerBinding((FastScroller) rootView, fastScroller, fastScrollerContainer,
          fastScrollerScrollBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
