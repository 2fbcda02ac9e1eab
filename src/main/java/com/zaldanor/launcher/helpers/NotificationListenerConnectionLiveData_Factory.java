/*
 * Builds NotificationListenerConnectionLiveData from Prefs: create wraps a Prefs provider, and
 * each get() fetches one Prefs and passes it to newInstance, which calls the constructor.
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
public final class NotificationListenerConnectionLiveData_Factory implements Factory<NotificationListenerConnectionLiveData> {
  private final Provider<Prefs> prefsProvider;

  public NotificationListenerConnectionLiveData_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationListenerConnectionLiveData get() {
    // The provider is asked again on every get(), so whether two instances share a Prefs depends
    // on that provider's scope.
    return newInstance(prefsProvider.get());
  }

  public static NotificationListenerConnectionLiveData_Factory create(
      Provider<Prefs> prefsProvider) {
    return new NotificationListenerConnectionLiveData_Factory(prefsProvider);
  }

  public static NotificationListenerConnectionLiveData newInstance(Prefs prefs) {
    return new NotificationListenerConnectionLiveData(prefs);
  }
}
