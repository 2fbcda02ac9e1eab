/*
 * Wraps the inflated widget-settings layout in one object that exposes each named child view as a
 * final field, so callers reach those views without repeated lookups. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing view tree to bind, and both
 * paths end in bind. bind looks up every required child by resource ID and calls the private
 * constructor only after all of them are found. If any child is absent it throws instead of
 * returning a partly filled binding, so no field of a returned instance is null. The root
 * CoordinatorLayout is held twice, as rootView and as widgetSettingsLayout.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.PushDownModal;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so each
 * keeps pointing at the same view object for as long as the binding lives.
 */
public final class ActivitySettingsWidgetsBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to CoordinatorLayout, and it is what getRoot
   * returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * There are two Switch fields per widget kind, one ending in EnabledToggle and one in
   * TargetAppOverrideToggle, for battery, date, screen unlocks, time and weather. bind looks up
   * and checks each switch on its own.
   */
  @NonNull
  public final Switch batteryWidgetEnabledToggle;

  @NonNull
  public final Switch batteryWidgetTargetAppOverrideToggle;

  @NonNull
  public final TextView coordinatesLabel;

  @NonNull
  public final Switch dateWidgetEnabledToggle;

  @NonNull
  public final Switch dateWidgetTargetAppOverrideToggle;

  /**
   * Guidelines are ConstraintLayout helper views that draw nothing; other views are positioned
   * against them.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The edit text and its TextInputLayout are separate views with separate fields. The typed text
   * is read from the edit text, not from the layout.
   */
  @NonNull
  public final TextInputEditText latitudeEditText;

  @NonNull
  public final TextInputLayout latitudeInput;

  @NonNull
  public final TextInputEditText longitudeEditText;

  @NonNull
  public final TextInputLayout longitudeInput;

  @NonNull
  public final PushDownModal pushDownModal;

  @NonNull
  public final View pushdownCTABlocker;

  @NonNull
  public final Switch screenUnlocksWidgetEnabledToggle;

  @NonNull
  public final Switch screenUnlocksWidgetTargetAppOverrideToggle;

  @NonNull
  public final MaterialButton temperatureUnitsImperial;

  @NonNull
  public final TextView temperatureUnitsLabel;

  @NonNull
  public final MaterialButton temperatureUnitsMetric;

  /**
   * The toggle group and the two temperature MaterialButtons above are bound as independent
   * references, and bind checks each one for presence separately.
   */
  @NonNull
  public final MaterialButtonToggleGroup temperatureUnitsToggleGroup;

  @NonNull
  public final Switch timeWidgetEnabledToggle;

  @NonNull
  public final Switch timeWidgetTargetAppOverrideToggle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Setting a ConstraintLayout Group's visibility applies it to the views the group references, so
   * one call shows or hides that whole set.
   */
  @NonNull
  public final Group weatherDetailsGroup;

  /**
   * A Barrier takes its position from the views it references and moves when they change size.
   */
  @NonNull
  public final Barrier weatherWidgetBarrier;

  @NonNull
  public final Switch weatherWidgetEnabledToggle;

  @NonNull
  public final Switch weatherWidgetTargetAppOverrideToggle;

  @NonNull
  public final TextView weatherWidgetToggleSubtext;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object as
   * rootView and the value of getRoot.
   */
  @NonNull
  public final CoordinatorLayout widgetSettingsLayout;

  @NonNull
  public final NestedScrollView widgetsSettingScroll;

  private ActivitySettingsWidgetsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Switch batteryWidgetEnabledToggle,
      @NonNull Switch batteryWidgetTargetAppOverrideToggle, @NonNull TextView coordinatesLabel,
      @NonNull Switch dateWidgetEnabledToggle, @NonNull Switch dateWidgetTargetAppOverrideToggle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextInputEditText latitudeEditText, @NonNull TextInputLayout latitudeInput,
      @NonNull TextInputEditText longitudeEditText, @NonNull TextInputLayout longitudeInput,
      @NonNull PushDownModal pushDownModal, @NonNull View pushdownCTABlocker,
      @NonNull Switch screenUnlocksWidgetEnabledToggle,
      @NonNull Switch screenUnlocksWidgetTargetAppOverrideToggle,
      @NonNull MaterialButton temperatureUnitsImperial, @NonNull TextView temperatureUnitsLabel,
      @NonNull MaterialButton temperatureUnitsMetric,
      @NonNull MaterialButtonToggleGroup temperatureUnitsToggleGroup,
      @NonNull Switch timeWidgetEnabledToggle, @NonNull Switch timeWidgetTargetAppOverrideToggle,
      @NonNull MaterialToolbar toolbar, @NonNull Group weatherDetailsGroup,
      @NonNull Barrier weatherWidgetBarrier, @NonNull Switch weatherWidgetEnabledToggle,
      @NonNull Switch weatherWidgetTargetAppOverrideToggle,
      @NonNull TextView weatherWidgetToggleSubtext, @NonNull CoordinatorLayout widgetSettingsLayout,
      @NonNull NestedScrollView widgetsSettingScroll) {
    this.rootView = rootView;
    this.batteryWidgetEnabledToggle = batteryWidgetEnabledToggle;
    this.batteryWidgetTargetAppOverrideToggle = batteryWidgetTargetAppOverrideToggle;
    this.coordinatesLabel = coordinatesLabel;
    this.dateWidgetEnabledToggle = dateWidgetEnabledToggle;
    this.dateWidgetTargetAppOverrideToggle = dateWidgetTargetAppOverrideToggle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.latitudeEditText = latitudeEditText;
    this.latitudeInput = latitudeInput;
    this.longitudeEditText = longitudeEditText;
    this.longitudeInput = longitudeInput;
    this.pushDownModal = pushDownModal;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.screenUnlocksWidgetEnabledToggle = screenUnlocksWidgetEnabledToggle;
    this.screenUnlocksWidgetTargetAppOverrideToggle = screenUnlocksWidgetTargetAppOverrideToggle;
    this.temperatureUnitsImperial = temperatureUnitsImperial;
    this.temperatureUnitsLabel = temperatureUnitsLabel;
    this.temperatureUnitsMetric = temperatureUnitsMetric;
    this.temperatureUnitsToggleGroup = temperatureUnitsToggleGroup;
    this.timeWidgetEnabledToggle = timeWidgetEnabledToggle;
    this.timeWidgetTargetAppOverrideToggle = timeWidgetTargetAppOverrideToggle;
    this.toolbar = toolbar;
    this.weatherDetailsGroup = weatherDetailsGroup;
    this.weatherWidgetBarrier = weatherWidgetBarrier;
    this.weatherWidgetEnabledToggle = weatherWidgetEnabledToggle;
    this.weatherWidgetTargetAppOverrideToggle = weatherWidgetTargetAppOverrideToggle;
    this.weatherWidgetToggleSubtext = weatherWidgetToggleSubtext;
    this.widgetSettingsLayout = widgetSettingsLayout;
    this.widgetsSettingScroll = widgetsSettingScroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // No inflation or lookup happens here; it returns the root stored at construction.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and stays
    // detached. The caller must attach getRoot itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true, so the inflater uses
    // parent only to build layout parameters for the root. The actual add happens on the next
    // lines instead.
    View root = inflater.inflate(R.layout.activity_settings_widgets, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a child is missing and bind throws, the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsWidgetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code after it. Only
    // the final return leaves the block normally, so reaching the code past the block always means
    // a child was missing.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // Every break follows such an assignment, which also makes id definitely assigned where the
      // error message is built.
      id = R.id.batteryWidgetEnabledToggle;
      // findChildViewById searches the root's descendants but not the root itself. The result is
      // cast to the declared type on assignment, so a view with this ID but a different class
      // throws ClassCastException instead of being reported as missing.
      Switch batteryWidgetEnabledToggle = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first absent view, so only that one ID appears
      // in the error even when several are missing.
      if (batteryWidgetEnabledToggle == null) {
        break missingId;
      }

      id = R.id.batteryWidgetTargetAppOverrideToggle;
      Switch batteryWidgetTargetAppOverrideToggle = ViewBindings.findChildViewById(rootView, id);
      if (batteryWidgetTargetAppOverrideToggle == null) {
        break missingId;
      }

      id = R.id.coordinates_label;
      TextView coordinatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesLabel == null) {
        break missingId;
      }

      id = R.id.dateWidgetEnabledToggle;
      Switch dateWidgetEnabledToggle = ViewBindings.findChildViewById(rootView, id);
      if (dateWidgetEnabledToggle == null) {
        break missingId;
      }

      id = R.id.dateWidgetTargetAppOverrideToggle;
      Switch dateWidgetTargetAppOverrideToggle = ViewBindings.findChildViewById(rootView, id);
      if (dateWidgetTargetAppOverrideToggle == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.latitude_edit_text;
      TextInputEditText latitudeEditText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeEditText == null) {
        break missingId;
      }

      id = R.id.latitude_input;
      TextInputLayout latitudeInput = ViewBindings.findChildViewById(rootView, id);
      if (latitudeInput == null) {
        break missingId;
      }

      id = R.id.longitude_edit_text;
      TextInputEditText longitudeEditText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeEditText == null) {
        break missingId;
      }

      id = R.id.longitude_input;
      TextInputLayout longitudeInput = ViewBindings.findChildViewById(rootView, id);
      if (longitudeInput == null) {
        break missingId;
      }

      id = R.id.push_down_modal;
      PushDownModal pushDownModal = ViewBindings.findChildViewById(rootView, id);
      if (pushDownModal == null) {
        break missingId;
      }

      id = R.id.pushdown_CTA_blocker;
      View pushdownCTABlocker = ViewBindings.findChildViewById(rootView, id);
      if (pushdownCTABlocker == null) {
        break missingId;
      }

      id = R.id.screenUnlocksWidgetEnabledToggle;
      Switch screenUnlocksWidgetEnabledToggle = ViewBindings.findChildViewById(rootView, id);
      if (screenUnlocksWidgetEnabledToggle == null) {
        break missingId;
      }

      id = R.id.screenUnlocksWidgetTargetAppOverrideToggle;
      Switch screenUnlocksWidgetTargetAppOverrideToggle = ViewBindings.findChildViewById(rootView, id);
      if (screenUnlocksWidgetTargetAppOverrideToggle == null) {
        break missingId;
      }

      id = R.id.temperature_units_imperial;
      MaterialButton temperatureUnitsImperial = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitsImperial == null) {
        break missingId;
      }

      id = R.id.temperature_units_label;
      TextView temperatureUnitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitsLabel == null) {
        break missingId;
      }

      id = R.id.temperature_units_metric;
      MaterialButton temperatureUnitsMetric = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitsMetric == null) {
        break missingId;
      }

      id = R.id.temperature_units_toggle_group;
      MaterialButtonToggleGroup temperatureUnitsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitsToggleGroup == null) {
        break missingId;
      }

      id = R.id.timeWidgetEnabledToggle;
      Switch timeWidgetEnabledToggle = ViewBindings.findChildViewById(rootView, id);
      if (timeWidgetEnabledToggle == null) {
        break missingId;
      }

      id = R.id.timeWidgetTargetAppOverrideToggle;
      Switch timeWidgetTargetAppOverrideToggle = ViewBindings.findChildViewById(rootView, id);
      if (timeWidgetTargetAppOverrideToggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weather_details_group;
      Group weatherDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsGroup == null) {
        break missingId;
      }

      id = R.id.weather_widget_barrier;
      Barrier weatherWidgetBarrier = ViewBindings.findChildViewById(rootView, id);
      if (weatherWidgetBarrier == null) {
        break missingId;
      }

      id = R.id.weatherWidgetEnabledToggle;
      Switch weatherWidgetEnabledToggle = ViewBindings.findChildViewById(rootView, id);
      if (weatherWidgetEnabledToggle == null) {
        break missingId;
      }

      id = R.id.weatherWidgetTargetAppOverrideToggle;
      Switch weatherWidgetTargetAppOverrideToggle = ViewBindings.findChildViewById(rootView, id);
      if (weatherWidgetTargetAppOverrideToggle == null) {
        break missingId;
      }

      id = R.id.weatherWidgetToggleSubtext;
      TextView weatherWidgetToggleSubtext = ViewBindings.findChildViewById(rootView, id);
      if (weatherWidgetToggleSubtext == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById skips the root. A
      // root that is not a CoordinatorLayout throws ClassCastException here, and only after every
      // earlier lookup has passed.
      CoordinatorLayout widgetSettingsLayout = (CoordinatorLayout) rootView;

      id = R.id.widgetsSettingScroll;
      NestedScrollView widgetsSettingScroll = ViewBindings.findChildViewById(rootView, id);
      if (widgetsSettingScroll == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for rootView, so
      // rootView and widgetSettingsLayout are the same object.
      return new ActivitySettingsWidgetsBinding((CoordinatorLayout) rootView,
          batteryWidgetEnabledToggle, batteryWidgetTargetAppOverrideToggle, coordinatesLabel,
          dateWidgetEnabledToggle, dateWidgetTargetAppOverrideToggle, guidelineEnd, guidelineStart,
          latitudeEditText, latitudeInput, longitudeEditText, longitudeInput, pushDownModal,
          pushdownCTABlocker, screenUnlocksWidgetEnabledToggle,
          screenUnlocksWidgetTargetAppOverrideToggle, temperatureUnitsImperial,
          temperatureUnitsLabel, temperatureUnitsMetric, temperatureUnitsToggleGroup,
          timeWidgetEnabledToggle, timeWidgetTargetAppOverrideToggle, toolbar, weatherDetailsGroup,
          weatherWidgetBarrier, weatherWidgetEnabledToggle, weatherWidgetTargetAppOverrideToggle,
          weatherWidgetToggleSubtext, widgetSettingsLayout, widgetsSettingScroll);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, using the
    // resources of the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null for a missing view; it throws NullPointerException with the resource
    // name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
