/*
 * Holds direct references to the views of the view_settings layout, so callers can reach each
 * settings row, logo and divider without doing their own lookups. Either inflate overload builds
 * the view tree and passes its root to bind. Callers that already have an inflated tree can call
 * bind directly. bind finds every required child by ID and only then calls the private
 * constructor, so each public field is non-null for the life of the binding. If the layout lacks
 * any listed ID, bind throws instead of returning a partly filled binding.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.settings.SettingsItemView;

public final class ViewSettingsBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the incoming view to LinearLayout,
   * so any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsItemView aboutItem;

  @NonNull
  public final SettingsItemView appSetting;

  @NonNull
  public final SettingsItemView beforeLauncher;

  @NonNull
  public final ImageView beforeLogo;

  @NonNull
  public final SettingsItemView defaultSetting;

  /**
   * Filled from the view with ID digital_health_item, not from an ID matching the field name, so
   * renaming either the field or that layout ID means updating the lookup in bind.
   */
  @NonNull
  public final SettingsItemView jalneZoItem;

  @NonNull
  public final SettingsItemView gesturesItem;

  @NonNull
  public final ConstraintLayout goProItem;

  @NonNull
  public final SettingsItemView homeScreenSetting;

  @NonNull
  public final SettingsItemView intoPlayStore;

  @NonNull
  public final SettingsItemView newFeatures;

  @NonNull
  public final SettingsItemView notificationsItem;

  @NonNull
  public final SettingsItemView privacyItem;

  @NonNull
  public final SettingsItemView reopenLauncherItem;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout settingsItemsList;

  @NonNull
  public final TextView settingsProCopyLeft;

  @NonNull
  public final TextView settingsProCopyRight;

  @NonNull
  public final View settingsProHitbox;

  @NonNull
  public final SettingsItemView settingsSystemItem;

  @NonNull
  public final SettingsItemView shareApp;

  @NonNull
  public final SettingsItemView stylesThemesItem;

  @NonNull
  public final ImageView twitterLogo;

  @NonNull
  public final LinearLayout twitterLogoLayout;

  @NonNull
  public final View viewPlayStore;

  @NonNull
  public final View vwInterested;

  @NonNull
  public final View vwShare;

  @NonNull
  public final SettingsItemView widgetsItem;

  @NonNull
  public final SettingsItemView yourProFeatures;

  @NonNull
  public final View yourProFeaturesDivider;

  @NonNull
  public final ImageView youtubeLogo;

  @NonNull
  public final LinearLayout youtubeLogoLayout;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter; the constructor stores them without any checks of its own.
   */
  private ViewSettingsBinding(@NonNull LinearLayout rootView, @NonNull SettingsItemView aboutItem,
      @NonNull SettingsItemView appSetting, @NonNull SettingsItemView beforeLauncher,
      @NonNull ImageView beforeLogo, @NonNull SettingsItemView defaultSetting,
      @NonNull SettingsItemView jalneZoItem, @NonNull SettingsItemView gesturesItem,
      @NonNull ConstraintLayout goProItem, @NonNull SettingsItemView homeScreenSetting,
      @NonNull SettingsItemView intoPlayStore, @NonNull SettingsItemView newFeatures,
      @NonNull SettingsItemView notificationsItem, @NonNull SettingsItemView privacyItem,
      @NonNull SettingsItemView reopenLauncherItem, @NonNull LinearLayout settingsItemsList,
      @NonNull TextView settingsProCopyLeft, @NonNull TextView settingsProCopyRight,
      @NonNull View settingsProHitbox, @NonNull SettingsItemView settingsSystemItem,
      @NonNull SettingsItemView shareApp, @NonNull SettingsItemView stylesThemesItem,
      @NonNull ImageView twitterLogo, @NonNull LinearLayout twitterLogoLayout,
      @NonNull View viewPlayStore, @NonNull View vwInterested, @NonNull View vwShare,
      @NonNull SettingsItemView widgetsItem, @NonNull SettingsItemView yourProFeatures,
      @NonNull View yourProFeaturesDivider, @NonNull ImageView youtubeLogo,
      @NonNull LinearLayout youtubeLogoLayout) {
    this.rootView = rootView;
    this.aboutItem = aboutItem;
    this.appSetting = appSetting;
    this.beforeLauncher = beforeLauncher;
    this.beforeLogo = beforeLogo;
    this.defaultSetting = defaultSetting;
    this.jalneZoItem = jalneZoItem;
    this.gesturesItem = gesturesItem;
    this.goProItem = goProItem;
    this.homeScreenSetting = homeScreenSetting;
    this.intoPlayStore = intoPlayStore;
    this.newFeatures = newFeatures;
    this.notificationsItem = notificationsItem;
    this.privacyItem = privacyItem;
    this.reopenLauncherItem = reopenLauncherItem;
    this.settingsItemsList = settingsItemsList;
    this.settingsProCopyLeft = settingsProCopyLeft;
    this.settingsProCopyRight = settingsProCopyRight;
    this.settingsProHitbox = settingsProHitbox;
    this.settingsSystemItem = settingsSystemItem;
    this.shareApp = shareApp;
    this.stylesThemesItem = stylesThemesItem;
    this.twitterLogo = twitterLogo;
    this.twitterLogoLayout = twitterLogoLayout;
    this.viewPlayStore = viewPlayStore;
    this.vwInterested = vwInterested;
    this.vwShare = vwShare;
    this.widgetsItem = widgetsItem;
    this.yourProFeatures = yourProFeatures;
    this.yourProFeaturesDivider = yourProFeaturesDivider;
    this.youtubeLogo = youtubeLogo;
    this.youtubeLogoLayout = youtubeLogoLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied and the view stays
    // detached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while keeping it detached. If attached here, inflate would return parent instead
    // of the layout root, and bind would then look in the wrong tree.
    View root = inflater.inflate(R.layout.view_settings, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and stops at the first absent one. It works on
   * any tree whose root is a LinearLayout, whether that tree came from inflate or was inflated
   * elsewhere.
   */
  @NonNull
  public static ViewSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break out of this block, it still names the
    // missing view. For example, if aboutItem and appSetting resolve but beforeLauncher does not,
    // the exception reports beforeLauncher's resource name and later IDs are never checked.
    missingId: {
      id = R.id.aboutItem;
      // findChildViewById returns null rather than throwing when no match exists below rootView,
      // and the null check turns that into a break.
      SettingsItemView aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.appSetting;
      SettingsItemView appSetting = ViewBindings.findChildViewById(rootView, id);
      if (appSetting == null) {
        break missingId;
      }

      id = R.id.beforeLauncher;
      SettingsItemView beforeLauncher = ViewBindings.findChildViewById(rootView, id);
      if (beforeLauncher == null) {
        break missingId;
      }

      id = R.id.beforeLogo;
      ImageView beforeLogo = ViewBindings.findChildViewById(rootView, id);
      if (beforeLogo == null) {
        break missingId;
      }

      id = R.id.defaultSetting;
      SettingsItemView defaultSetting = ViewBindings.findChildViewById(rootView, id);
      if (defaultSetting == null) {
        break missingId;
      }

      // The lookup uses digital_health_item while the local and the field are named jalneZoItem;
      // on failure the message shows the ID name, not the field name.
      id = R.id.digital_health_item;
      SettingsItemView jalneZoItem = ViewBindings.findChildViewById(rootView, id);
      if (jalneZoItem == null) {
        break missingId;
      }

      id = R.id.gestures_item;
      SettingsItemView gesturesItem = ViewBindings.findChildViewById(rootView, id);
      if (gesturesItem == null) {
        break missingId;
      }

      id = R.id.goProItem;
      ConstraintLayout goProItem = ViewBindings.findChildViewById(rootView, id);
      if (goProItem == null) {
        break missingId;
      }

      id = R.id.homeScreenSetting;
      SettingsItemView homeScreenSetting = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenSetting == null) {
        break missingId;
      }

      id = R.id.intoPlayStore;
      SettingsItemView intoPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (intoPlayStore == null) {
        break missingId;
      }

      id = R.id.newFeatures;
      SettingsItemView newFeatures = ViewBindings.findChildViewById(rootView, id);
      if (newFeatures == null) {
        break missingId;
      }

      id = R.id.notificationsItem;
      SettingsItemView notificationsItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationsItem == null) {
        break missingId;
      }

      id = R.id.privacyItem;
      SettingsItemView privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }

      id = R.id.reopen_launcher_item;
      SettingsItemView reopenLauncherItem = ViewBindings.findChildViewById(rootView, id);
      if (reopenLauncherItem == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than a lookup, so it can never trigger the missing-ID
      // path; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout settingsItemsList = (LinearLayout) rootView;

      id = R.id.settingsProCopyLeft;
      TextView settingsProCopyLeft = ViewBindings.findChildViewById(rootView, id);
      if (settingsProCopyLeft == null) {
        break missingId;
      }

      id = R.id.settingsProCopyRight;
      TextView settingsProCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (settingsProCopyRight == null) {
        break missingId;
      }

      id = R.id.settingsProHitbox;
      View settingsProHitbox = ViewBindings.findChildViewById(rootView, id);
      if (settingsProHitbox == null) {
        break missingId;
      }

      id = R.id.settingsSystemItem;
      SettingsItemView settingsSystemItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsSystemItem == null) {
        break missingId;
      }

      id = R.id.shareApp;
      SettingsItemView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.stylesThemesItem;
      SettingsItemView stylesThemesItem = ViewBindings.findChildViewById(rootView, id);
      if (stylesThemesItem == null) {
        break missingId;
      }

      id = R.id.twitterLogo;
      ImageView twitterLogo = ViewBindings.findChildViewById(rootView, id);
      if (twitterLogo == null) {
        break missingId;
      }

      id = R.id.twitterLogoLayout;
      LinearLayout twitterLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterLogoLayout == null) {
        break missingId;
      }

      id = R.id.viewPlayStore;
      View viewPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayStore == null) {
        break missingId;
      }

      id = R.id.vwInterested;
      View vwInterested = ViewBindings.findChildViewById(rootView, id);
      if (vwInterested == null) {
        break missingId;
      }

      id = R.id.vwShare;
      View vwShare = ViewBindings.findChildViewById(rootView, id);
      if (vwShare == null) {
        break missingId;
      }

      id = R.id.widgets_item;
      SettingsItemView widgetsItem = ViewBindings.findChildViewById(rootView, id);
      if (widgetsItem == null) {
        break missingId;
      }

      id = R.id.yourProFeatures;
      SettingsItemView yourProFeatures = ViewBindings.findChildViewById(rootView, id);
      if (yourProFeatures == null) {
        break missingId;
      }

      id = R.id.yourProFeaturesDivider;
      View yourProFeaturesDivider = ViewBindings.findChildViewById(rootView, id);
      if (yourProFeaturesDivider == null) {
        break missingId;
      }

      id = R.id.youtubeLogo;
      ImageView youtubeLogo = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLogo == null) {
        break missingId;
      }

      id = R.id.youtubeLogoLayout;
      LinearLayout youtubeLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLogoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments must follow the
      // constructor's parameter order, because many parameters share a type and a swapped pair
      // would still compile.
      return new ViewSettingsBinding((LinearLayout) rootView, aboutItem, appSetting, beforeLauncher,
          beforeLogo, defaultSetting, jalneZoItem, gesturesItem, goProItem, homeScreenSetting,
          intoPlayStore, newFeatures, notificationsItem, privacyItem, reopenLauncherItem,
          settingsItemsList, settingsProCopyLeft, settingsProCopyRight, settingsProHitbox,
          settingsSystemItem, shareApp, stylesThemesItem, twitterLogo, twitterLogoLayout,
          viewPlayStore, vwInterested, vwShare, widgetsItem, yourProFeatures, yourProFeaturesDivider,
          youtubeLogo, youtubeLogoLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; this
    // runs only after a break, so id is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a layout that lacks a required view fail at
    // bind time rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
