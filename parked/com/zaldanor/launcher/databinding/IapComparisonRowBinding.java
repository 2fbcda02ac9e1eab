/*
 * Keeps typed references to the views of the iap_comparison_row layout so callers can reach them
 * without looking each one up. A caller can inflate the layout through either inflate overload,
 * which passes the new root to bind, or can pass an already inflated root straight to bind. bind
 * finds each required child by id in a fixed order. If a child is absent it throws a
 * NullPointerException naming the first id not found, so every public field is non-null once an
 * instance exists.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class IapComparisonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout comparisonFree;

  @NonNull
  public final ImageView comparisonFreeImage;

  @NonNull
  public final FrameLayout comparisonPro;

  @NonNull
  public final ImageView comparisonProImage;

  @NonNull
  public final TextView comparisonText;

  /**
   * This is the same object as the root view: bind gets it by casting rootView rather than by a
   * child lookup, so this field and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout iapComparisonRow;

  private IapComparisonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout comparisonFree, @NonNull ImageView comparisonFreeImage,
      @NonNull FrameLayout comparisonPro, @NonNull ImageView comparisonProImage,
      @NonNull TextView comparisonText, @NonNull ConstraintLayout iapComparisonRow) {
    this.rootView = rootView;
    this.comparisonFree = comparisonFree;
    this.comparisonFreeImage = comparisonFreeImage;
    this.comparisonPro = comparisonPro;
    this.comparisonProImage = comparisonProImage;
    this.comparisonText = comparisonText;
    this.iapComparisonRow = iapComparisonRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IapComparisonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IapComparisonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent, not the new view,
    // when it attaches. The parent is still used to build layout params, and the view is added to
    // it by hand below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.iap_comparison_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IapComparisonRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the view that was not
    // found. For example, if comparisonPro is absent, the first two lookups pass and the message
    // names comparisonPro.
    missingId: {
      id = R.id.comparisonFree;
      FrameLayout comparisonFree = ViewBindings.findChildViewById(rootView, id);
      if (comparisonFree == null) {
        break missingId;
      }

      id = R.id.comparisonFreeImage;
      ImageView comparisonFreeImage = ViewBindings.findChildViewById(rootView, id);
      if (comparisonFreeImage == null) {
        break missingId;
      }

      id = R.id.comparisonPro;
      FrameLayout comparisonPro = ViewBindings.findChildViewById(rootView, id);
      if (comparisonPro == null) {
        break missingId;
      }

      id = R.id.comparisonProImage;
      ImageView comparisonProImage = ViewBindings.findChildViewById(rootView, id);
      if (comparisonProImage == null) {
        break missingId;
      }

      id = R.id.comparisonText;
      TextView comparisonText = ViewBindings.findChildViewById(rootView, id);
      if (comparisonText == null) {
        break missingId;
      }

      ConstraintLayout iapComparisonRow = (ConstraintLayout) rootView;

      return new IapComparisonRowBinding((ConstraintLayout) rootView, comparisonFree,
          comparisonFreeImage, comparisonPro, comparisonProImage, comparisonText, iapComparisonRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
