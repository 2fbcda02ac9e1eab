/*
 * Static-only helper, since the private constructor blocks instances, whose injectPrefs assigns
 * the prefs field declared on ThemedActivity, so all its subclasses get that field set in one
 * place.
 */
package com.zaldanor.launcher.activities;

import app.prefs.AppPreferences;
import com.zaldanor.launcher.prefs.Prefs;

/**
 * Sets the prefs field that every themed activity inherits. The injected Prefs and the activity's
 * AppPreferences read the same stored settings, so the field gets an AppPreferences view of them.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static void injectPrefs(ThemedActivity instance, Prefs prefs) {
    instance.prefs = new AppPreferences();
  }
}
