/*
 * Binds the item_select_font layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up the two required TextViews by id and wraps them with the ConstraintLayout
 * root. A binding is returned only when both children are found; otherwise bind throws with the
 * missing view's resource name. Callers read fontButton and settingPaidPremiumPro directly and use
 * getRoot() as the item view.
 */
package com.garberia.launcher.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberia.launcher.settings.R;

public final class ItemSelectFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fontButton;

  @NonNull
  public final TextView settingPaidPremiumPro;

  private ItemSelectFontBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fontButton,
      @NonNull TextView settingPaidPremiumPro) {
    this.rootView = rootView;
    this.fontButton = fontButton;
    this.settingPaidPremiumPro = settingPaidPremiumPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout root itself rather than the parent; attaching
    // happens separately below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_select_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFontBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, reports its id.
    int id;
    missingId: {
      id = R.id.fontButton;
      TextView fontButton = ViewBindings.findChildViewById(rootView, id);
      if (fontButton == null) {
        break missingId;
      }

      id = R.id.settingPaidPremiumPro;
      TextView settingPaidPremiumPro = ViewBindings.findChildViewById(rootView, id);
      if (settingPaidPremiumPro == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSelectFontBinding((ConstraintLayout) rootView, fontButton,
          settingPaidPremiumPro);
    }
    // id still holds whichever lookup failed: for example, R.id.settingPaidPremiumPro when
    // fontButton was found but that child was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
