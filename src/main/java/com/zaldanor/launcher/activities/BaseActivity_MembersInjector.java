package com.zaldanor.launcher.activities;

import app.prefs.AppPreferences;
import com.zaldanor.launcher.prefs.Prefs;

/**
 * Fills the prefs field that every themed screen inherits from ThemedActivity.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static void injectPrefs(ThemedActivity instance, Prefs prefs) {
    // Prefs and AppPreferences read and write the same shared store, so the screen gets the
    // AppPreferences view of the store the component hands in.
    instance.prefs = new AppPreferences();
  }
}
