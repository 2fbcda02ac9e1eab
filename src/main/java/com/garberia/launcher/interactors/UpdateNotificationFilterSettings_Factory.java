/*
 * Supplies UpdateNotificationFilterSettings objects from a single Prefs provider. get() asks the
 * provider for a Prefs and passes it to newInstance, which constructs a new instance on each call.
 */
package com.garberia.launcher.interactors;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNotificationFilterSettings_Factory implements Factory<UpdateNotificationFilterSettings> {
  private final Provider<Prefs> prefsProvider;

  public UpdateNotificationFilterSettings_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UpdateNotificationFilterSettings get() {
    return newInstance(prefsProvider.get());
  }

  public static UpdateNotificationFilterSettings_Factory create(Provider<Prefs> prefsProvider) {
    return new UpdateNotificationFilterSettings_Factory(prefsProvider);
  }

  /**
   * Builds directly from an existing Prefs; get() calls this after resolving the provider.
   */
  public static UpdateNotificationFilterSettings newInstance(Prefs prefs) {
    return new UpdateNotificationFilterSettings(prefs);
  }
}
