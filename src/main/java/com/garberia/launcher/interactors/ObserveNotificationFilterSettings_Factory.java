/*
 * Supplies ObserveNotificationFilterSettings objects that take Prefs; get() fetches Prefs from the
 * held provider and passes it to newInstance(), which builds a new object per call.
 */
package com.garberia.launcher.interactors;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveNotificationFilterSettings_Factory implements Factory<ObserveNotificationFilterSettings> {
  private final Provider<Prefs> prefsProvider;

  public ObserveNotificationFilterSettings_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ObserveNotificationFilterSettings get() {
    return newInstance(prefsProvider.get());
  }

  /**
   * Creates a separate factory on each call and keeps no shared instance, unlike the factories for
   * dependency-free classes.
   */
  public static ObserveNotificationFilterSettings_Factory create(Provider<Prefs> prefsProvider) {
    return new ObserveNotificationFilterSettings_Factory(prefsProvider);
  }

  public static ObserveNotificationFilterSettings newInstance(Prefs prefs) {
    return new ObserveNotificationFilterSettings(prefs);
  }
}
