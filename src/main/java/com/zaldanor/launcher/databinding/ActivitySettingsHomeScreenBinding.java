/*
 * Provides typed, non-null access to the views of the activity_settings_home_screen layout. A
 * LayoutInflater call produces the view tree, and bind then walks a fixed list of ids beneath the
 * root, stopping at the first one absent. Only when every lookup succeeds does the private
 * constructor store the views in final public fields. The class holds no mutable state: a binding
 * is a set of references into one view tree. A second bind on the same tree returns a new object
 * pointing at the same views.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.PushDownModal;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Binds R.layout.activity_settings_home_screen; all 35 child views are required, and the root must
 * be a ConstraintLayout.
 */
public final class ActivitySettingsHomeScreenBinding implements ViewBinding {
  /**
   * getRoot returns this; unlike the other fields it is private and typed as the root's class,
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alignmentSetting;

  @NonNull
  public final Switch autoRotateScreenToggle;

  @NonNull
  public final TextView chooseHomescreenAppsSetting;

  @NonNull
  public final Switch fillScreenToggle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final NestedScrollView homeScreenSettingScroll;

  @NonNull
  public final LinearLayout homescreenTextSizeSetting;

  @NonNull
  public final MaterialButton horizontalAlignCenter;

  @NonNull
  public final MaterialButton horizontalAlignLeft;

  @NonNull
  public final MaterialButton horizontalAlignRight;

  @NonNull
  public final MaterialButtonToggleGroup horizontalAlignmentToggleGroup;

  @NonNull
  public final PushDownModal pushDownModal;

  @NonNull
  public final View pushdownCTABlocker;

  @NonNull
  public final TextView settingPaidPremiumPro;

  @NonNull
  public final Switch showHomeScreenAnimationToggle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View view12;

  @NonNull
  public final View view14;

  @NonNull
  public final TextView widgetsTitle;

  /**
   * The 15 fields from here on follow widgetsTitle instead of joining the alphabetical order of
   * the first 20; the constructor parameters, the assignments and the lookups in bind all keep
   * this same order.
   */
  @NonNull
  public final View appNumberFontSizeRow;

  @NonNull
  public final View backButton;

  @NonNull
  public final MaterialButtonToggleGroup displaySettingGroup;

  @NonNull
  public final TextView folderAppScalingPaidPremiumPro;

  @NonNull
  public final View folderAppScalingRow;

  @NonNull
  public final LinearLayout horizontalAlignmentContainer;

  @NonNull
  public final View iconSizeContainer;

  @NonNull
  public final ImageView iconSizeImage;

  @NonNull
  public final TextView iconSizeProLabel;

  @NonNull
  public final TextView iconSizeValue;

  @NonNull
  public final Switch legacyFolderAppLayoutToggle;

  @NonNull
  public final View resetRow;

  @NonNull
  public final TextView verticalSettingPaidPremiumPro;

  @NonNull
  public final View verticalSpacingRow;

  @NonNull
  public final View widgetsButton;

  /**
   * Parameter order must match the argument list in bind; many neighbours share a type (View,
   * TextView, Switch, MaterialButton), so a mismatched order still compiles and binds the wrong
   * views.
   */
  private ActivitySettingsHomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alignmentSetting, @NonNull Switch autoRotateScreenToggle,
      @NonNull TextView chooseHomescreenAppsSetting, @NonNull Switch fillScreenToggle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull NestedScrollView homeScreenSettingScroll,
      @NonNull LinearLayout homescreenTextSizeSetting,
      @NonNull MaterialButton horizontalAlignCenter, @NonNull MaterialButton horizontalAlignLeft,
      @NonNull MaterialButton horizontalAlignRight,
      @NonNull MaterialButtonToggleGroup horizontalAlignmentToggleGroup,
      @NonNull PushDownModal pushDownModal, @NonNull View pushdownCTABlocker,
      @NonNull TextView settingPaidPremiumPro, @NonNull Switch showHomeScreenAnimationToggle,
      @NonNull MaterialToolbar toolbar, @NonNull View view12, @NonNull View view14,
      @NonNull TextView widgetsTitle, @NonNull View appNumberFontSizeRow, @NonNull View backButton, @NonNull MaterialButtonToggleGroup displaySettingGroup, @NonNull TextView folderAppScalingPaidPremiumPro, @NonNull View folderAppScalingRow, @NonNull LinearLayout horizontalAlignmentContainer, @NonNull View iconSizeContainer, @NonNull ImageView iconSizeImage, @NonNull TextView iconSizeProLabel, @NonNull TextView iconSizeValue, @NonNull Switch legacyFolderAppLayoutToggle, @NonNull View resetRow, @NonNull TextView verticalSettingPaidPremiumPro, @NonNull View verticalSpacingRow, @NonNull View widgetsButton) {
    // Plain reference assignments; bind, the only caller, has already checked every argument for
    // null.
    this.rootView = rootView;
    this.alignmentSetting = alignmentSetting;
    this.autoRotateScreenToggle = autoRotateScreenToggle;
    this.chooseHomescreenAppsSetting = chooseHomescreenAppsSetting;
    this.fillScreenToggle = fillScreenToggle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.homeScreenSettingScroll = homeScreenSettingScroll;
    this.homescreenTextSizeSetting = homescreenTextSizeSetting;
    this.horizontalAlignCenter = horizontalAlignCenter;
    this.horizontalAlignLeft = horizontalAlignLeft;
    this.horizontalAlignRight = horizontalAlignRight;
    this.horizontalAlignmentToggleGroup = horizontalAlignmentToggleGroup;
    this.pushDownModal = pushDownModal;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.settingPaidPremiumPro = settingPaidPremiumPro;
    this.showHomeScreenAnimationToggle = showHomeScreenAnimationToggle;
    this.toolbar = toolbar;
    this.view12 = view12;
    this.view14 = view14;
    this.widgetsTitle = widgetsTitle;
    this.appNumberFontSizeRow = appNumberFontSizeRow;
    this.backButton = backButton;
    this.displaySettingGroup = displaySettingGroup;
    this.folderAppScalingPaidPremiumPro = folderAppScalingPaidPremiumPro;
    this.folderAppScalingRow = folderAppScalingRow;
    this.horizontalAlignmentContainer = horizontalAlignmentContainer;
    this.iconSizeContainer = iconSizeContainer;
    this.iconSizeImage = iconSizeImage;
    this.iconSizeProLabel = iconSizeProLabel;
    this.iconSizeValue = iconSizeValue;
    this.legacyFolderAppLayoutToggle = legacyFolderAppLayoutToggle;
    this.resetRow = resetRow;
    this.verticalSettingPaidPremiumPro = verticalSettingPaidPremiumPro;
    this.verticalSpacingRow = verticalSpacingRow;
    // The fields are final, so a binding keeps pointing at these views for its whole life, even if
    // they are later removed from the tree.
    this.widgetsButton = widgetsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received and cast; no lookup happens here.
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are dropped; use the three-argument form to give
   * it layout params from a container.
   */
  @NonNull
  public static ActivitySettingsHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating into the parent would return
    // the parent rather than this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.activity_settings_home_screen, parent, false);
    // A true flag requires a non-null parent, which receives the root through addView with the
    // layout params just produced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only descendants of rootView, so the root's own id is never matched. Each found view
   * is cast to its field type at assignment, so a layout that uses another class under one of
   * these ids fails with ClassCastException rather than with the missing-id exception.
   */
  @NonNull
  public static ActivitySettingsHomeScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // With 35 ids checked in sequence, a layout lacking both toolbar and widgetsButton reports
      // only toolbar, the earlier one; widgetsButton is reported on a later bind once toolbar
      // exists.
      id = R.id.alignmentSetting;
      TextView alignmentSetting = ViewBindings.findChildViewById(rootView, id);
      if (alignmentSetting == null) {
        break missingId;
      }

      id = R.id.autoRotateScreenToggle;
      Switch autoRotateScreenToggle = ViewBindings.findChildViewById(rootView, id);
      if (autoRotateScreenToggle == null) {
        break missingId;
      }

      id = R.id.chooseHomescreenAppsSetting;
      TextView chooseHomescreenAppsSetting = ViewBindings.findChildViewById(rootView, id);
      if (chooseHomescreenAppsSetting == null) {
        break missingId;
      }

      id = R.id.fillScreenToggle;
      Switch fillScreenToggle = ViewBindings.findChildViewById(rootView, id);
      if (fillScreenToggle == null) {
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

      id = R.id.homeScreenSettingScroll;
      NestedScrollView homeScreenSettingScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenSettingScroll == null) {
        break missingId;
      }

      id = R.id.homescreenTextSizeSetting;
      LinearLayout homescreenTextSizeSetting = ViewBindings.findChildViewById(rootView, id);
      if (homescreenTextSizeSetting == null) {
        break missingId;
      }

      // Field and id names differ here: the id horizontal_align_center_button fills
      // horizontalAlignCenter, and the left, right and toggle-group ids below are likewise
      // snake_case, so searching the layout by field name will not find them.
      id = R.id.horizontal_align_center_button;
      MaterialButton horizontalAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAlignCenter == null) {
        break missingId;
      }

      id = R.id.horizontal_align_left_button;
      MaterialButton horizontalAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAlignLeft == null) {
        break missingId;
      }

      id = R.id.horizontal_align_right_button;
      MaterialButton horizontalAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAlignRight == null) {
        break missingId;
      }

      id = R.id.horizontal_alignment_toggle_group;
      MaterialButtonToggleGroup horizontalAlignmentToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAlignmentToggleGroup == null) {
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

      id = R.id.settingPaidPremiumPro;
      TextView settingPaidPremiumPro = ViewBindings.findChildViewById(rootView, id);
      if (settingPaidPremiumPro == null) {
        break missingId;
      }

      id = R.id.showHomeScreenAnimationToggle;
      Switch showHomeScreenAnimationToggle = ViewBindings.findChildViewById(rootView, id);
      if (showHomeScreenAnimationToggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Another snake_case id: widgets_title fills widgetsTitle.
      id = R.id.widgets_title;
      TextView widgetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetsTitle == null) {
        break missingId;
      }

      // The later 15 lookups follow the same early-exit rule, so a failure among them is reached
      // only after all 20 earlier ids were found.
      id = R.id.appNumberFontSizeRow;
      View appNumberFontSizeRow = ViewBindings.findChildViewById(rootView, id);
      if (appNumberFontSizeRow == null) {
        break missingId;
      }

      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.displaySettingGroup;
      MaterialButtonToggleGroup displaySettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (displaySettingGroup == null) {
        break missingId;
      }

      id = R.id.folderAppScalingPaidPremiumPro;
      TextView folderAppScalingPaidPremiumPro = ViewBindings.findChildViewById(rootView, id);
      if (folderAppScalingPaidPremiumPro == null) {
        break missingId;
      }

      id = R.id.folderAppScalingRow;
      View folderAppScalingRow = ViewBindings.findChildViewById(rootView, id);
      if (folderAppScalingRow == null) {
        break missingId;
      }

      id = R.id.horizontalAlignmentContainer;
      LinearLayout horizontalAlignmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAlignmentContainer == null) {
        break missingId;
      }

      id = R.id.iconSizeContainer;
      View iconSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconSizeContainer == null) {
        break missingId;
      }

      id = R.id.iconSizeImage;
      ImageView iconSizeImage = ViewBindings.findChildViewById(rootView, id);
      if (iconSizeImage == null) {
        break missingId;
      }

      id = R.id.iconSizeProLabel;
      TextView iconSizeProLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconSizeProLabel == null) {
        break missingId;
      }

      id = R.id.iconSizeValue;
      TextView iconSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (iconSizeValue == null) {
        break missingId;
      }

      id = R.id.legacyFolderAppLayoutToggle;
      Switch legacyFolderAppLayoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (legacyFolderAppLayoutToggle == null) {
        break missingId;
      }

      id = R.id.resetRow;
      View resetRow = ViewBindings.findChildViewById(rootView, id);
      if (resetRow == null) {
        break missingId;
      }

      id = R.id.verticalSettingPaidPremiumPro;
      TextView verticalSettingPaidPremiumPro = ViewBindings.findChildViewById(rootView, id);
      if (verticalSettingPaidPremiumPro == null) {
        break missingId;
      }

      id = R.id.verticalSpacingRow;
      View verticalSpacingRow = ViewBindings.findChildViewById(rootView, id);
      if (verticalSpacingRow == null) {
        break missingId;
      }

      id = R.id.widgetsButton;
      View widgetsButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetsButton == null) {
        break missingId;
      }

      // The root cast comes after every lookup: if the root is not a ConstraintLayout, all
      // missing-id checks have already passed and ClassCastException is thrown here instead.
      return new ActivitySettingsHomeScreenBinding((ConstraintLayout) rootView, alignmentSetting,
          autoRotateScreenToggle, chooseHomescreenAppsSetting, fillScreenToggle, guidelineEnd,
          guidelineStart, homeScreenSettingScroll, homescreenTextSizeSetting, horizontalAlignCenter,
          horizontalAlignLeft, horizontalAlignRight, horizontalAlignmentToggleGroup, pushDownModal,
          pushdownCTABlocker, settingPaidPremiumPro, showHomeScreenAnimationToggle, toolbar, view12,
          view14, widgetsTitle, appNumberFontSizeRow, backButton, displaySettingGroup, folderAppScalingPaidPremiumPro, folderAppScalingRow, horizontalAlignmentContainer, iconSizeContainer, iconSizeImage, iconSizeProLabel, iconSizeValue, legacyFolderAppLayoutToggle, resetRow, verticalSettingPaidPremiumPro, verticalSpacingRow, widgetsButton);
    }
    // getResourceName gives the package:type/entry form, so a missing resetRow produces a message
    // ending in id/resetRow; this call itself throws Resources.NotFoundException if the id is
    // unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches callers as an unchecked exception from bind or from either inflate
    // overload; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
