/*
 * Binds the activity_settings_styles_themes layout to typed fields: font rows, switches, text
 * items, guidelines and a toolbar. inflate creates the view tree and hands it to bind. bind looks
 * up 23 descendants by resource id in a fixed order and uses the root view itself, cast to
 * ConstraintLayout, for settingsStylesThemesLayout. A lookup that finds nothing aborts the whole
 * bind with an exception naming that id, so no partly filled binding is returned. All fields are
 * final and written once in the private constructor.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsStylesThemesBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root that also becomes settingsStylesThemesLayout, so
   * the two fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appListFontLabel;

  @NonNull
  public final TextView appListFontPreview;

  /**
   * Each font row is bound as three separate views: this container plus its label and preview
   * TextViews. Each has its own lookup, so bind fails if any one of the three is missing from the
   * layout.
   */
  @NonNull
  public final LinearLayout appListFontSetting;

  @NonNull
  public final TextView backgroundAndThemesItem;

  @NonNull
  public final TextView fontSetting;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final TextView homescreenFontLabel;

  @NonNull
  public final TextView homescreenFontPreview;

  @NonNull
  public final LinearLayout homescreenFontSetting;

  @NonNull
  public final TextView iconStylesAndPacksItem;

  @NonNull
  public final TextView notificationsFontLabel;

  @NonNull
  public final TextView notificationsFontPreview;

  @NonNull
  public final LinearLayout notificationsFontSetting;

  /**
   * Not searched for: it is the root, so it shares its instance with rootView and with what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout settingsStylesThemesLayout;

  @NonNull
  public final Switch showShortcutIconSwitch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView folderAnimationsLabel;

  @NonNull
  public final LinearLayout folderAnimationsRow;

  @NonNull
  public final Switch switchFolderAnimations;

  @NonNull
  public final TextView tvProFolderAnimations;

  /**
   * Takes 25 views in the exact order bind passes them. Many arguments share a type, so swapping
   * two TextView or LinearLayout arguments still compiles but binds the wrong view. The order here
   * and in the call must change together.
   */
  private ActivitySettingsStylesThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appListFontLabel, @NonNull TextView appListFontPreview,
      @NonNull LinearLayout appListFontSetting, @NonNull TextView backgroundAndThemesItem,
      @NonNull TextView fontSetting, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageButton helpButton,
      @NonNull TextView homescreenFontLabel, @NonNull TextView homescreenFontPreview,
      @NonNull LinearLayout homescreenFontSetting, @NonNull TextView iconStylesAndPacksItem,
      @NonNull TextView notificationsFontLabel, @NonNull TextView notificationsFontPreview,
      @NonNull LinearLayout notificationsFontSetting,
      @NonNull ConstraintLayout settingsStylesThemesLayout, @NonNull Switch showShortcutIconSwitch,
      @NonNull MaterialToolbar toolbar, @NonNull TextView folderAnimationsLabel,
      @NonNull LinearLayout folderAnimationsRow, @NonNull Switch switchFolderAnimations,
      @NonNull TextView tvProFolderAnimations) {
    this.rootView = rootView;
    this.appListFontLabel = appListFontLabel;
    this.appListFontPreview = appListFontPreview;
    this.appListFontSetting = appListFontSetting;
    this.backgroundAndThemesItem = backgroundAndThemesItem;
    this.fontSetting = fontSetting;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.helpButton = helpButton;
    this.homescreenFontLabel = homescreenFontLabel;
    this.homescreenFontPreview = homescreenFontPreview;
    this.homescreenFontSetting = homescreenFontSetting;
    this.iconStylesAndPacksItem = iconStylesAndPacksItem;
    this.notificationsFontLabel = notificationsFontLabel;
    this.notificationsFontPreview = notificationsFontPreview;
    this.notificationsFontSetting = notificationsFontSetting;
    this.settingsStylesThemesLayout = settingsStylesThemesLayout;
    this.showShortcutIconSwitch = showShortcutIconSwitch;
    this.toolbar = toolbar;
    this.folderAnimationsLabel = folderAnimationsLabel;
    this.folderAnimationsRow = folderAnimationsRow;
    this.switchFolderAnimations = switchFolderAnimations;
    this.tvProFolderAnimations = tvProFolderAnimations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view stored by the constructor, which is the same view the caller inflated or
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsStylesThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsStylesThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added with
    // addView after inflation, and bind runs on the tree whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_settings_styles_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsStylesThemesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each null check breaks out to the throw below and skips the constructor,
    // while id keeps the value of the lookup that failed. Each assignment from findChildViewById
    // is an unchecked generic cast. A view whose class does not match the field type throws
    // ClassCastException at that assignment instead of returning null.
    missingId: {
      id = R.id.appListFontLabel;
      TextView appListFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (appListFontLabel == null) {
        break missingId;
      }

      id = R.id.appListFontPreview;
      TextView appListFontPreview = ViewBindings.findChildViewById(rootView, id);
      if (appListFontPreview == null) {
        break missingId;
      }

      id = R.id.appListFontSetting;
      LinearLayout appListFontSetting = ViewBindings.findChildViewById(rootView, id);
      if (appListFontSetting == null) {
        break missingId;
      }

      id = R.id.backgroundAndThemesItem;
      TextView backgroundAndThemesItem = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAndThemesItem == null) {
        break missingId;
      }

      id = R.id.fontSetting;
      TextView fontSetting = ViewBindings.findChildViewById(rootView, id);
      if (fontSetting == null) {
        break missingId;
      }

      // Guidelines are required just like visible widgets, so removing one from the layout makes
      // bind throw even though it draws nothing.
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.homescreenFontLabel;
      TextView homescreenFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (homescreenFontLabel == null) {
        break missingId;
      }

      id = R.id.homescreenFontPreview;
      TextView homescreenFontPreview = ViewBindings.findChildViewById(rootView, id);
      if (homescreenFontPreview == null) {
        break missingId;
      }

      id = R.id.homescreenFontSetting;
      LinearLayout homescreenFontSetting = ViewBindings.findChildViewById(rootView, id);
      if (homescreenFontSetting == null) {
        break missingId;
      }

      id = R.id.iconStylesAndPacksItem;
      TextView iconStylesAndPacksItem = ViewBindings.findChildViewById(rootView, id);
      if (iconStylesAndPacksItem == null) {
        break missingId;
      }

      id = R.id.notificationsFontLabel;
      TextView notificationsFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFontLabel == null) {
        break missingId;
      }

      id = R.id.notificationsFontPreview;
      TextView notificationsFontPreview = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFontPreview == null) {
        break missingId;
      }

      id = R.id.notificationsFontSetting;
      LinearLayout notificationsFontSetting = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFontSetting == null) {
        break missingId;
      }

      // Neither a lookup nor an id update: the root is reused, so id still holds
      // notificationsFontSetting's value. This step cannot break, so that stale value is never
      // reported.
      ConstraintLayout settingsStylesThemesLayout = (ConstraintLayout) rootView;

      id = R.id.showShortcutIconSwitch;
      Switch showShortcutIconSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showShortcutIconSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The folder-animation lookups come last. If helpButton and switchFolderAnimations are both
      // absent, the break at helpButton fires first and only helpButton's name appears in the
      // message.
      id = R.id.folderAnimationsLabel;
      TextView folderAnimationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (folderAnimationsLabel == null) {
        break missingId;
      }

      id = R.id.folderAnimationsRow;
      LinearLayout folderAnimationsRow = ViewBindings.findChildViewById(rootView, id);
      if (folderAnimationsRow == null) {
        break missingId;
      }

      id = R.id.switchFolderAnimations;
      Switch switchFolderAnimations = ViewBindings.findChildViewById(rootView, id);
      if (switchFolderAnimations == null) {
        break missingId;
      }

      id = R.id.tvProFolderAnimations;
      TextView tvProFolderAnimations = ViewBindings.findChildViewById(rootView, id);
      if (tvProFolderAnimations == null) {
        break missingId;
      }

      // The first argument casts the root again. It is the same object already cast for
      // settingsStylesThemesLayout, so this cast cannot fail once that one has succeeded.
      return new ActivitySettingsStylesThemesBinding((ConstraintLayout) rootView, appListFontLabel,
          appListFontPreview, appListFontSetting, backgroundAndThemesItem, fontSetting,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, helpButton,
          homescreenFontLabel, homescreenFontPreview, homescreenFontSetting, iconStylesAndPacksItem,
          notificationsFontLabel, notificationsFontPreview, notificationsFontSetting,
          settingsStylesThemesLayout, showShortcutIconSwitch, toolbar, folderAnimationsLabel,
          folderAnimationsRow, switchFolderAnimations, tvProFolderAnimations);
    }
    // Runs only after a break. getResourceName turns the int id into its full name: a missing
    // toolbar, for example, yields a message ending in :id/toolbar after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
