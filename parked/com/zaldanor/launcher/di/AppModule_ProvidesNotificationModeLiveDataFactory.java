/*
 * Supplies NotificationModeLiveData, built by AppModule from Prefs. get() resolves Prefs, then the
 * static method asks the module for the live data and refuses a null result.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.helpers.NotificationModeLiveData;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNotificationModeLiveDataFactory implements Factory<NotificationModeLiveData> {
  private final AppModule module;

  /**
   * Resolved only inside get(), so creating this factory does not touch preferences.
   */
  private final Provider<Prefs> prefsProvider;

  public AppModule_ProvidesNotificationModeLiveDataFactory(AppModule module,
      Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationModeLiveData get() {
    // No caching here: every call resolves Prefs and invokes the module again.
    return providesNotificationModeLiveData(module, prefsProvider.get());
  }

  public static AppModule_ProvidesNotificationModeLiveDataFactory create(AppModule module,
      Provider<Prefs> prefsProvider) {
    return new AppModule_ProvidesNotificationModeLiveDataFactory(module, prefsProvider);
  }

  /**
   * A null from the module throws NullPointerException with this message rather than letting null
   * reach observers.
   */
  public static NotificationModeLiveData providesNotificationModeLiveData(AppModule instance,
      Prefs prefs) {
    return Preconditions.checkNotNull(instance.providesNotificationModeLiveData(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
