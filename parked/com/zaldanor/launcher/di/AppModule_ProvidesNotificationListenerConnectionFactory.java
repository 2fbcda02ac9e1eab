/*
 * Supplies NotificationListenerConnectionLiveData, which AppModule builds from Prefs. get()
 * resolves Prefs through prefsProvider and hands it with the module to the static method. That
 * method null-checks the live data object before returning it.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNotificationListenerConnectionFactory implements Factory<NotificationListenerConnectionLiveData> {
  private final AppModule module;

  /**
   * Holds Prefs as a Provider so no preferences are resolved until the first get().
   */
  private final Provider<Prefs> prefsProvider;

  public AppModule_ProvidesNotificationListenerConnectionFactory(AppModule module,
      Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationListenerConnectionLiveData get() {
    // The module is asked for a value on each call, so repeated gets on this factory alone may
    // yield distinct objects.
    return providesNotificationListenerConnection(module, prefsProvider.get());
  }

  public static AppModule_ProvidesNotificationListenerConnectionFactory create(AppModule module,
      Provider<Prefs> prefsProvider) {
    return new AppModule_ProvidesNotificationListenerConnectionFactory(module, prefsProvider);
  }

  /**
   * Static so the value can be provided without building the factory. A null result throws
   * NullPointerException with the message below.
   */
  public static NotificationListenerConnectionLiveData providesNotificationListenerConnection(
      AppModule instance, Prefs prefs) {
    return Preconditions.checkNotNull(instance.providesNotificationListenerConnection(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
