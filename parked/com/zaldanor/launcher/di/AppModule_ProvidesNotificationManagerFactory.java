/*
 * Supplies a NotificationManager by calling the module's providesNotificationManager with a
 * Context pulled fresh from the context provider on every get call.
 */
package com.zaldanor.launcher.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesNotificationManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // The context is fetched at call time, not when the factory is built, so each call sees
    // whatever the provider currently yields.
    return providesNotificationManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesNotificationManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager providesNotificationManager(AppModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so no null manager reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationManager(context));
  }
}
