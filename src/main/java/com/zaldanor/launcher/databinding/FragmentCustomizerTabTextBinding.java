/*
 * Binds the fragment_customizer_tab_text layout, whose root is a ScrollView, to typed final
 * fields: three SeekBars, six TextViews, two background Views, an EditText, an ImageView, a
 * ConstraintLayout and two Guidelines. inflate builds the tree and ends in bind, and bind can also
 * be called on a tree inflated elsewhere. bind resolves sixteen child views by id in a fixed order
 * and throws with the resource name of the first one absent, so a returned binding never has a
 * null field. Most field names do not match the ids they come from, so the layout must be searched
 * by id, not by field name.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class FragmentCustomizerTabTextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Read from id color_preview.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Read from id customizer_layout, a child of the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Read from id input_hex_value_tab.
   */
  @NonNull
  public final EditText searchField;

  /**
   * Read from id label_brightness; seekBar1 comes from seekbar_brightness.
   */
  @NonNull
  public final TextView label1;

  /**
   * Read from id label_color; seekBar2 comes from seekbar_color.
   */
  @NonNull
  public final TextView caption2;

  /**
   * Read from id label_opacity.
   */
  @NonNull
  public final TextView label3;

  /**
   * Read from id label_saturation; seekBar3 comes from seekbar_saturation.
   */
  @NonNull
  public final TextView label4;

  /**
   * The root itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ScrollView layoutScrollView;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final View seekbarBrightnessBackground2;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final View seekbarSaturationBackground2;

  /**
   * Read from id title_color.
   */
  @NonNull
  public final TextView caption1;

  /**
   * Read from id tooltipTextColor.
   */
  @NonNull
  public final TextView coachmarkTooltip;

  /**
   * The parameters keep the id names and are stored into the renamed fields in this order, so the
   * call in bind must list its arguments in the same order; same-typed arguments swapped there
   * would compile and bind the wrong views.
   */
  private FragmentCustomizerTabTextBinding(@NonNull ScrollView rootView,
      @NonNull ImageView colorPreview, @NonNull ConstraintLayout customizerLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull EditText inputHexValueTab, @NonNull TextView labelBrightness,
      @NonNull TextView labelColor, @NonNull TextView labelOpacity,
      @NonNull TextView labelSaturation, @NonNull ScrollView layoutScrollView,
      @NonNull SeekBar seekbarBrightness, @NonNull View seekbarBrightnessBackground2,
      @NonNull SeekBar seekbarColor, @NonNull SeekBar seekbarSaturation,
      @NonNull View seekbarSaturationBackground2, @NonNull TextView titleColor,
      @NonNull TextView tooltipTextColor) {
    this.rootView = rootView;
    this.icon = colorPreview;
    this.container = customizerLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.searchField = inputHexValueTab;
    this.label1 = labelBrightness;
    this.caption2 = labelColor;
    this.label3 = labelOpacity;
    this.label4 = labelSaturation;
    this.layoutScrollView = layoutScrollView;
    this.seekBar1 = seekbarBrightness;
    this.seekbarBrightnessBackground2 = seekbarBrightnessBackground2;
    this.seekBar2 = seekbarColor;
    this.seekBar3 = seekbarSaturation;
    this.seekbarSaturationBackground2 = seekbarSaturationBackground2;
    this.caption1 = titleColor;
    this.coachmarkTooltip = tooltipTextColor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizerTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizerTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customizer_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizerTabTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several ids here, such as color_preview and customizer_layout, are also used by the
      // background tab binding; each lookup searches only this rootView's descendants, so a view
      // from another inflated tree is never returned.
      id = R.id.color_preview;
      final ImageView colorPreview = ViewBindings.findChildViewById(rootView, id);
      if (colorPreview == null) {
        break missingId;
      }

      id = R.id.customizer_layout;
      final ConstraintLayout customizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customizerLayout == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      final Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      final Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.input_hex_value_tab;
      final EditText inputHexValueTab = ViewBindings.findChildViewById(rootView, id);
      if (inputHexValueTab == null) {
        break missingId;
      }

      id = R.id.label_brightness;
      final TextView labelBrightness = ViewBindings.findChildViewById(rootView, id);
      if (labelBrightness == null) {
        break missingId;
      }

      id = R.id.label_color;
      final TextView labelColor = ViewBindings.findChildViewById(rootView, id);
      if (labelColor == null) {
        break missingId;
      }

      id = R.id.label_opacity;
      final TextView labelOpacity = ViewBindings.findChildViewById(rootView, id);
      if (labelOpacity == null) {
        break missingId;
      }

      id = R.id.label_saturation;
      final TextView labelSaturation = ViewBindings.findChildViewById(rootView, id);
      if (labelSaturation == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the lookups skip the root itself; a root
      // that is not a ScrollView throws ClassCastException here, after the nine lookups above.
      final ScrollView layoutScrollView = (ScrollView) rootView;

      id = R.id.seekbar_brightness;
      final SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_brightness_background2;
      final View seekbarBrightnessBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightnessBackground2 == null) {
        break missingId;
      }

      id = R.id.seekbar_color;
      final SeekBar seekbarColor = ViewBindings.findChildViewById(rootView, id);
      if (seekbarColor == null) {
        break missingId;
      }

      id = R.id.seekbar_saturation;
      final SeekBar seekbarSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSaturation == null) {
        break missingId;
      }

      id = R.id.seekbar_saturation_background2;
      final View seekbarSaturationBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSaturationBackground2 == null) {
        break missingId;
      }

      id = R.id.title_color;
      final TextView titleColor = ViewBindings.findChildViewById(rootView, id);
      if (titleColor == null) {
        break missingId;
      }

      id = R.id.tooltipTextColor;
      final TextView tooltipTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextColor == null) {
        break missingId;
      }

      return new FragmentCustomizerTabTextBinding((ScrollView) rootView, colorPreview,
          customizerLayout, guidelineEnd, guidelineStart, inputHexValueTab, labelBrightness,
          labelColor, labelOpacity, labelSaturation, layoutScrollView, seekbarBrightness,
          seekbarBrightnessBackground2, seekbarColor, seekbarSaturation,
          seekbarSaturationBackground2, titleColor, tooltipTextColor);
    }
    // Reached only after a break, with id holding the lookup that failed; getResourceName turns it
    // into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
