/*
 * Builds NotificationModeLiveData from Prefs: create wraps a Prefs provider, and each get()
 * fetches a Prefs and passes it through newInstance to the constructor.
 */
package com.zaldanor.launcher.helpers;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationModeLiveData_Factory implements Factory<NotificationModeLiveData> {
  private final Provider<Prefs> prefsProvider;

  public NotificationModeLiveData_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationModeLiveData get() {
    // Every get() builds a new object; only the Prefs may be shared, depending on the provider.
    return newInstance(prefsProvider.get());
  }

  public static NotificationModeLiveData_Factory create(Provider<Prefs> prefsProvider) {
    return new NotificationModeLiveData_Factory(prefsProvider);
  }

  public static NotificationModeLiveData newInstance(Prefs prefs) {
    return new NotificationModeLiveData(prefs);
  }
}
