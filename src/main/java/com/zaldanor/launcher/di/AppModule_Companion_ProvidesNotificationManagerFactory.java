/*
 * Supplies a NotificationManager to the dependency graph. get() resolves a Context from the held
 * provider, AppModule.Companion turns it into the manager, and a null result is rejected.
 */
package com.zaldanor.launcher.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesNotificationManagerFactory implements Factory<NotificationManager> {
  /**
   * Held as a provider rather than a Context, so the lookup happens on each get() call.
   */
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesNotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return providesNotificationManager(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesNotificationManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesNotificationManagerFactory(contextProvider);
  }

  /**
   * Throws NullPointerException on a null module result.
   */
  public static NotificationManager providesNotificationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesNotificationManager(context));
  }
}
