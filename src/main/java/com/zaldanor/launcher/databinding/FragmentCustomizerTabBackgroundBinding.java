/*
 * Binds the fragment_customizer_tab_background layout, a ScrollView tree of SeekBars with their
 * labels and background views, a hex EditText, ImageViews, guidelines and text views, to one
 * object of final fields. Inflation and binding are split: both inflate overloads end in bind,
 * while bind can also wrap a tree inflated elsewhere. bind looks up twenty-four child views by id
 * in a fixed order, stops at the first one not found and throws with its resource name, so a
 * returned binding has no null field. Many field names differ from the layout ids they are read
 * from, so search the layout by id.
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

public final class FragmentCustomizerTabBackgroundBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView colorPreview;

  /**
   * Read from id customizer_layout; unlike rootView this is a child found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final View dividerSolid;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Read from id hitbox3 and typed as a plain View, so only View methods such as
   * setOnClickListener are available on it without a cast.
   */
  @NonNull
  public final View choosePhotoButton;

  /**
   * Read from id icon_wallpaper.
   */
  @NonNull
  public final ImageView wallpaperPreview;

  /**
   * Read from id input_hex_value.
   */
  @NonNull
  public final EditText hexInput;

  @NonNull
  public final TextView labelBrightness;

  /**
   * Read from id label_color; seekbarHue likewise comes from seekbar_color.
   */
  @NonNull
  public final TextView labelHue;

  /**
   * Read from id label_opacity_solid; seekbarOpacity likewise comes from seekbar_opacity_solid,
   * while seekbarOpacitySolidBackground keeps its id's name.
   */
  @NonNull
  public final TextView labelOpacity;

  @NonNull
  public final TextView labelSaturation;

  /**
   * Read from id label_wallpaper.
   */
  @NonNull
  public final TextView textWallpaper;

  /**
   * Not a separate child: bind casts the root into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ScrollView launcherItemsScrollView;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final View seekbarBrightnessBackground;

  @NonNull
  public final SeekBar seekbarHue;

  @NonNull
  public final SeekBar seekbarOpacity;

  @NonNull
  public final View seekbarOpacitySolidBackground;

  @NonNull
  public final SeekBar seekbarSaturation;

  @NonNull
  public final View seekbarSaturationBackground;

  /**
   * Read from id select_wallpaper.
   */
  @NonNull
  public final TextView wallpaperName;

  /**
   * Read from id switch_solid and typed as TextView; the view with that id must be a TextView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView textTitle;

  /**
   * Read from id switch_wallpapers, with the same TextView requirement.
   */
  @NonNull
  public final TextView textHint;

  /**
   * Read from id tooltipWallpaper.
   */
  @NonNull
  public final TextView wallpaperTooltip;

  /**
   * Parameters keep the layout id names and each is stored into its renamed field, so the argument
   * order in bind must match this list exactly; swapping two arguments of the same type would
   * still compile but bind the wrong view.
   */
  private FragmentCustomizerTabBackgroundBinding(@NonNull ScrollView rootView,
      @NonNull ImageView colorPreview, @NonNull ConstraintLayout customizerLayout,
      @NonNull View dividerSolid, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull View hitbox3, @NonNull ImageView iconWallpaper, @NonNull EditText inputHexValue,
      @NonNull TextView labelBrightness, @NonNull TextView labelColor,
      @NonNull TextView labelOpacitySolid, @NonNull TextView labelSaturation,
      @NonNull TextView labelWallpaper, @NonNull ScrollView launcherItemsScrollView,
      @NonNull SeekBar seekbarBrightness, @NonNull View seekbarBrightnessBackground,
      @NonNull SeekBar seekbarColor, @NonNull SeekBar seekbarOpacitySolid,
      @NonNull View seekbarOpacitySolidBackground, @NonNull SeekBar seekbarSaturation,
      @NonNull View seekbarSaturationBackground, @NonNull TextView selectWallpaper,
      @NonNull TextView switchSolid, @NonNull TextView switchWallpapers,
      @NonNull TextView tooltipWallpaper) {
    this.rootView = rootView;
    this.colorPreview = colorPreview;
    this.contentRoot = customizerLayout;
    this.dividerSolid = dividerSolid;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.choosePhotoButton = hitbox3;
    this.wallpaperPreview = iconWallpaper;
    this.hexInput = inputHexValue;
    this.labelBrightness = labelBrightness;
    this.labelHue = labelColor;
    this.labelOpacity = labelOpacitySolid;
    this.labelSaturation = labelSaturation;
    this.textWallpaper = labelWallpaper;
    this.launcherItemsScrollView = launcherItemsScrollView;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarBrightnessBackground = seekbarBrightnessBackground;
    this.seekbarHue = seekbarColor;
    this.seekbarOpacity = seekbarOpacitySolid;
    this.seekbarOpacitySolidBackground = seekbarOpacitySolidBackground;
    this.seekbarSaturation = seekbarSaturation;
    this.seekbarSaturationBackground = seekbarSaturationBackground;
    this.wallpaperName = selectWallpaper;
    this.textTitle = switchSolid;
    this.textHint = switchWallpapers;
    this.wallpaperTooltip = tooltipWallpaper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizerTabBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizerTabBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customizer_tab_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizerTabBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it names the missing view; because
      // lookups stop at the first failure, only one missing id is ever reported.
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

      id = R.id.divider_solid;
      final View dividerSolid = ViewBindings.findChildViewById(rootView, id);
      if (dividerSolid == null) {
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

      id = R.id.hitbox3;
      final View hitbox3 = ViewBindings.findChildViewById(rootView, id);
      if (hitbox3 == null) {
        break missingId;
      }

      id = R.id.icon_wallpaper;
      final ImageView iconWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (iconWallpaper == null) {
        break missingId;
      }

      id = R.id.input_hex_value;
      final EditText inputHexValue = ViewBindings.findChildViewById(rootView, id);
      if (inputHexValue == null) {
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

      id = R.id.label_opacity_solid;
      final TextView labelOpacitySolid = ViewBindings.findChildViewById(rootView, id);
      if (labelOpacitySolid == null) {
        break missingId;
      }

      id = R.id.label_saturation;
      final TextView labelSaturation = ViewBindings.findChildViewById(rootView, id);
      if (labelSaturation == null) {
        break missingId;
      }

      id = R.id.label_wallpaper;
      final TextView labelWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (labelWallpaper == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches the root's
      // descendants, not the root itself; a root that is not a ScrollView throws
      // ClassCastException here, after the thirteen lookups above have passed.
      final ScrollView launcherItemsScrollView = (ScrollView) rootView;

      id = R.id.seekbar_brightness;
      final SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_brightness_background;
      final View seekbarBrightnessBackground = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightnessBackground == null) {
        break missingId;
      }

      id = R.id.seekbar_color;
      final SeekBar seekbarColor = ViewBindings.findChildViewById(rootView, id);
      if (seekbarColor == null) {
        break missingId;
      }

      id = R.id.seekbar_opacity_solid;
      final SeekBar seekbarOpacitySolid = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOpacitySolid == null) {
        break missingId;
      }

      id = R.id.seekbar_opacity_solid_background;
      final View seekbarOpacitySolidBackground = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOpacitySolidBackground == null) {
        break missingId;
      }

      id = R.id.seekbar_saturation;
      final SeekBar seekbarSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSaturation == null) {
        break missingId;
      }

      id = R.id.seekbar_saturation_background;
      final View seekbarSaturationBackground = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSaturationBackground == null) {
        break missingId;
      }

      id = R.id.select_wallpaper;
      final TextView selectWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (selectWallpaper == null) {
        break missingId;
      }

      id = R.id.switch_solid;
      final TextView switchSolid = ViewBindings.findChildViewById(rootView, id);
      if (switchSolid == null) {
        break missingId;
      }

      id = R.id.switch_wallpapers;
      final TextView switchWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (switchWallpapers == null) {
        break missingId;
      }

      id = R.id.tooltipWallpaper;
      final TextView tooltipWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tooltipWallpaper == null) {
        break missingId;
      }

      // The same root goes in twice, first as rootView and fifteenth as launcherItemsScrollView.
      return new FragmentCustomizerTabBackgroundBinding((ScrollView) rootView, colorPreview,
          customizerLayout, dividerSolid, guidelineEnd, guidelineStart, hitbox3, iconWallpaper,
          inputHexValue, labelBrightness, labelColor, labelOpacitySolid, labelSaturation,
          labelWallpaper, launcherItemsScrollView, seekbarBrightness, seekbarBrightnessBackground,
          seekbarColor, seekbarOpacitySolid, seekbarOpacitySolidBackground, seekbarSaturation,
          seekbarSaturationBackground, selectWallpaper, switchSolid, switchWallpapers,
          tooltipWallpaper);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // that number into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
