/*
 * Wraps the inflated widgets layout, whose root is a ConstraintLayout, and exposes each required
 * child view as a final field. inflate turns the layout resource into a view tree, optionally adds
 * it to a parent, and hands the root to bind. bind looks up every child by id and either builds
 * the binding or throws an exception naming the first absent id. The binding only holds
 * references, so callers read its fields after inflate or bind returns and use getRoot as the view
 * to display.
 */
package com.garberia.launcher.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberia.launcher.widget.R;

public final class FragmentWidgetsBinding implements ViewBinding {
  /**
   * Same object as layoutWidgets: bind casts the one root view for both this field and
   * layoutWidgets.
   */
  private final ConstraintLayout rootView;

  public final ImageView batteryIcon;

  public final TextView batteryLevelText;

  public final TextView subtitle;

  /**
   * Not found by id; bind sets it to the root view itself cast to ConstraintLayout, so it is
   * identical to rootView.
   */
  public final ConstraintLayout layoutWidgets;

  public final TextView temperature;

  public final TextClock time;

  public final TextView unlocksAverage;

  public final View unlocksDivider;

  public final ImageView unlocksPermissionWarning;

  public final Space unlocksSpacer;

  public final ImageView unlocksSummaryIcon;

  public final TextView unlocksToday;

  public final LinearLayout weatherGroup;

  public final ImageView actionIcon;

  public final LinearLayout widgetsLine2;

  public final LinearLayout widgetsLine3;

  private FragmentWidgetsBinding(ConstraintLayout rootView, ImageView batteryIcon,
      TextView batteryLevelText, TextView subtitle,
      ConstraintLayout layoutWidgets, TextView temperature,
      TextClock time, TextView unlocksAverage, View unlocksDivider,
      ImageView unlocksPermissionWarning, Space unlocksSpacer,
      ImageView unlocksSummaryIcon, TextView unlocksToday,
      LinearLayout weatherGroup, ImageView actionIcon,
      LinearLayout widgetsLine2, LinearLayout widgetsLine3) {
    this.rootView = rootView;
    this.batteryIcon = batteryIcon;
    this.batteryLevelText = batteryLevelText;
    this.subtitle = subtitle;
    this.layoutWidgets = layoutWidgets;
    this.temperature = temperature;
    this.time = time;
    this.unlocksAverage = unlocksAverage;
    this.unlocksDivider = unlocksDivider;
    this.unlocksPermissionWarning = unlocksPermissionWarning;
    this.unlocksSpacer = unlocksSpacer;
    this.unlocksSummaryIcon = unlocksSummaryIcon;
    this.unlocksToday = unlocksToday;
    this.weatherGroup = weatherGroup;
    this.actionIcon = actionIcon;
    this.widgetsLine2 = widgetsLine2;
    this.widgetsLine3 = widgetsLine3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWidgetsBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentWidgetsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so a non-null parent still shapes the root's layout
    // params while the view is only added when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_widgets, parent, false);
    // A true flag needs a non-null parent; with null, addView would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout containing every listed id; another root type fails
   * with ClassCastException, but only after the first three lookups succeed.
   */
  public static FragmentWidgetsBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code after it;
    // reaching the end of the block always returns a binding.
    missingId: {
      id = R.id.batteryIcon;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.batteryLevelText;
      TextView batteryLevelText = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so no id check guards this field.
      ConstraintLayout layoutWidgets = (ConstraintLayout) rootView;

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.time;
      TextClock time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unlocksAverage;
      TextView unlocksAverage = ViewBindings.findChildViewById(rootView, id);
      if (unlocksAverage == null) {
        break missingId;
      }

      id = R.id.unlocksDivider;
      View unlocksDivider = ViewBindings.findChildViewById(rootView, id);
      if (unlocksDivider == null) {
        break missingId;
      }

      id = R.id.unlocksPermissionWarning;
      ImageView unlocksPermissionWarning = ViewBindings.findChildViewById(rootView, id);
      if (unlocksPermissionWarning == null) {
        break missingId;
      }

      id = R.id.unlocksSpacer;
      Space unlocksSpacer = ViewBindings.findChildViewById(rootView, id);
      if (unlocksSpacer == null) {
        break missingId;
      }

      id = R.id.unlocksSummaryIcon;
      ImageView unlocksSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlocksSummaryIcon == null) {
        break missingId;
      }

      id = R.id.unlocksToday;
      TextView unlocksToday = ViewBindings.findChildViewById(rootView, id);
      if (unlocksToday == null) {
        break missingId;
      }

      id = R.id.weatherGroup;
      LinearLayout weatherGroup = ViewBindings.findChildViewById(rootView, id);
      if (weatherGroup == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // These two ids use underscore names in the layout while the fields use camel case.
      id = R.id.widgets_line2;
      LinearLayout widgetsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetsLine2 == null) {
        break missingId;
      }

      id = R.id.widgets_line3;
      LinearLayout widgetsLine3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetsLine3 == null) {
        break missingId;
      }

      return new FragmentWidgetsBinding((ConstraintLayout) rootView, batteryIcon, batteryLevelText,
          subtitle, layoutWidgets, temperature, time, unlocksAverage, unlocksDivider,
          unlocksPermissionWarning, unlocksSpacer, unlocksSummaryIcon, unlocksToday, weatherGroup,
          actionIcon, widgetsLine2, widgetsLine3);
    }
    // Turns the last id stored before the break into its full resource name; for example, a
    // missing temperature view reports the name of R.id.temperature rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, since lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
