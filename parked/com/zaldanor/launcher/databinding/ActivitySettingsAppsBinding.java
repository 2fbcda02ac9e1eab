/*
 * Gives typed access to the views of the activity_settings_apps layout: the toolbar, the resync
 * button, six switches, the section rows and their text labels. Either inflate overload builds the
 * view tree and passes its root to bind. bind resolves every required child by ID and throws,
 * naming the first one absent, before anything is constructed. A binding therefore exists only
 * with all fields filled, and those fields never change afterwards. The root view must be a
 * LinearLayoutCompat, since bind casts it.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ActivitySettingsAppsBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; it is the very object also stored in
   * settingsAppsLayout, because bind casts the same root for both.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton resyncButton;

  @NonNull
  public final LinearLayoutCompat settingsAppsHide;

  /**
   * Not looked up by ID: this is the root view itself, so code touching this field and code
   * touching getRoot act on one view.
   */
  @NonNull
  public final LinearLayoutCompat settingsAppsLayout;

  @NonNull
  public final Toolbar settingsAppsToolbar;

  @NonNull
  public final LinearLayoutCompat settingsFolderAppsAZ;

  @NonNull
  public final LinearLayoutCompat settingsHiddenAppSearch;

  /**
   * Each Switch field binds to a plain framework Switch; a view with the same ID but an unrelated
   * class makes bind fail with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final Switch switchAdvancedSearchEnabled;

  @NonNull
  public final Switch switchAppListScreen;

  @NonNull
  public final Switch switchAppSearchEnabled;

  @NonNull
  public final Switch switchFolderAppsOrder;

  @NonNull
  public final Switch switchHiddenAppSearch;

  @NonNull
  public final Switch switchTrackRecentApp;

  @NonNull
  public final AppCompatTextView tvFolderAppsAZLabel;

  @NonNull
  public final AppCompatTextView tvFolderAzPro;

  @NonNull
  public final AppCompatTextView tvHiddenAppSearchLabel;

  @NonNull
  public final AppCompatTextView tvProHiddenAppSearch;

  @NonNull
  public final AppCompatTextView tvProHiddenApps;

  /**
   * Private, so instances come only from bind once every argument has been checked non-null; each
   * reference is stored as given.
   */
  private ActivitySettingsAppsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton resyncButton, @NonNull LinearLayoutCompat settingsAppsHide,
      @NonNull LinearLayoutCompat settingsAppsLayout, @NonNull Toolbar settingsAppsToolbar,
      @NonNull LinearLayoutCompat settingsFolderAppsAZ,
      @NonNull LinearLayoutCompat settingsHiddenAppSearch,
      @NonNull Switch switchAdvancedSearchEnabled, @NonNull Switch switchAppListScreen,
      @NonNull Switch switchAppSearchEnabled, @NonNull Switch switchFolderAppsOrder,
      @NonNull Switch switchHiddenAppSearch, @NonNull Switch switchTrackRecentApp,
      @NonNull AppCompatTextView tvFolderAppsAZLabel, @NonNull AppCompatTextView tvFolderAzPro,
      @NonNull AppCompatTextView tvHiddenAppSearchLabel,
      @NonNull AppCompatTextView tvProHiddenAppSearch, @NonNull AppCompatTextView tvProHiddenApps) {
    this.rootView = rootView;
    this.resyncButton = resyncButton;
    this.settingsAppsHide = settingsAppsHide;
    this.settingsAppsLayout = settingsAppsLayout;
    this.settingsAppsToolbar = settingsAppsToolbar;
    this.settingsFolderAppsAZ = settingsFolderAppsAZ;
    this.settingsHiddenAppSearch = settingsHiddenAppSearch;
    this.switchAdvancedSearchEnabled = switchAdvancedSearchEnabled;
    this.switchAppListScreen = switchAppListScreen;
    this.switchAppSearchEnabled = switchAppSearchEnabled;
    this.switchFolderAppsOrder = switchFolderAppsOrder;
    this.switchHiddenAppSearch = switchHiddenAppSearch;
    this.switchTrackRecentApp = switchTrackRecentApp;
    this.tvFolderAppsAZLabel = tvFolderAppsAZLabel;
    this.tvFolderAzPro = tvFolderAzPro;
    this.tvHiddenAppSearchLabel = tvHiddenAppSearchLabel;
    this.tvProHiddenAppSearch = tvProHiddenAppSearch;
    this.tvProHiddenApps = tvProHiddenApps;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; the caller adds
   * it somewhere, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySettingsAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach: with attachToRoot true it would return the parent
    // rather than the layout root, and bind needs the layout root. The parent, when present, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_settings_apps, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, such as by setContentView with this layout;
   * ViewBindings.findChildViewById searches the children of rootView, so every ID must sit below
   * the root, not on it.
   */
  @NonNull
  public static ActivitySettingsAppsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so if several views are gone only the
    // earliest in this order is reported; once it is restored, the next one surfaces on the
    // following run.
    missingId: {
      id = R.id.resyncButton;
      ImageButton resyncButton = ViewBindings.findChildViewById(rootView, id);
      if (resyncButton == null) {
        break missingId;
      }

      id = R.id.settingsAppsHide;
      LinearLayoutCompat settingsAppsHide = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppsHide == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other type throws ClassCastException here,
      // after resyncButton and settingsAppsHide have already been found.
      LinearLayoutCompat settingsAppsLayout = (LinearLayoutCompat) rootView;

      id = R.id.settingsAppsToolbar;
      Toolbar settingsAppsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppsToolbar == null) {
        break missingId;
      }

      id = R.id.settingsFolderAppsAZ;
      LinearLayoutCompat settingsFolderAppsAZ = ViewBindings.findChildViewById(rootView, id);
      if (settingsFolderAppsAZ == null) {
        break missingId;
      }

      id = R.id.settingsHiddenAppSearch;
      LinearLayoutCompat settingsHiddenAppSearch = ViewBindings.findChildViewById(rootView, id);
      if (settingsHiddenAppSearch == null) {
        break missingId;
      }

      id = R.id.switchAdvancedSearchEnabled;
      Switch switchAdvancedSearchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvancedSearchEnabled == null) {
        break missingId;
      }

      id = R.id.switchAppListScreen;
      Switch switchAppListScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchAppListScreen == null) {
        break missingId;
      }

      id = R.id.switchAppSearchEnabled;
      Switch switchAppSearchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (switchAppSearchEnabled == null) {
        break missingId;
      }

      id = R.id.switchFolderAppsOrder;
      Switch switchFolderAppsOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchFolderAppsOrder == null) {
        break missingId;
      }

      id = R.id.switchHiddenAppSearch;
      Switch switchHiddenAppSearch = ViewBindings.findChildViewById(rootView, id);
      if (switchHiddenAppSearch == null) {
        break missingId;
      }

      id = R.id.switchTrackRecentApp;
      Switch switchTrackRecentApp = ViewBindings.findChildViewById(rootView, id);
      if (switchTrackRecentApp == null) {
        break missingId;
      }

      id = R.id.tvFolderAppsAZLabel;
      AppCompatTextView tvFolderAppsAZLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderAppsAZLabel == null) {
        break missingId;
      }

      id = R.id.tvFolderAzPro;
      AppCompatTextView tvFolderAzPro = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderAzPro == null) {
        break missingId;
      }

      id = R.id.tvHiddenAppSearchLabel;
      AppCompatTextView tvHiddenAppSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenAppSearchLabel == null) {
        break missingId;
      }

      id = R.id.tvProHiddenAppSearch;
      AppCompatTextView tvProHiddenAppSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvProHiddenAppSearch == null) {
        break missingId;
      }

      id = R.id.tvProHiddenApps;
      AppCompatTextView tvProHiddenApps = ViewBindings.findChildViewById(rootView, id);
      if (tvProHiddenApps == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found their view; rootView is cast again here for
      // the private rootView field.
      return new ActivitySettingsAppsBinding((LinearLayoutCompat) rootView, resyncButton,
          settingsAppsHide, settingsAppsLayout, settingsAppsToolbar, settingsFolderAppsAZ,
          settingsHiddenAppSearch, switchAdvancedSearchEnabled, switchAppListScreen,
          switchAppSearchEnabled, switchFolderAppsOrder, switchHiddenAppSearch,
          switchTrackRecentApp, tvFolderAppsAZLabel, tvFolderAzPro, tvHiddenAppSearchLabel,
          tvProHiddenAppSearch, tvProHiddenApps);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the
    // package:type/entry form, so a missing resync button gives a name ending in
    // ":id/resyncButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException carrying that resource name, so a crash report points at the
    // layout child that has to be restored or renamed back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
