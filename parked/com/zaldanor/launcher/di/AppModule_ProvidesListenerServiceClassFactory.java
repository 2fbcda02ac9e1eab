/*
 * Supplies the NotificationListenerService subclass chosen by the module as a Class object. It
 * needs no input beyond the module.
 */
package com.zaldanor.launcher.di;

import android.service.notification.NotificationListenerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesListenerServiceClassFactory implements Factory<Class<? extends NotificationListenerService>> {
  private final AppModule module;

  public AppModule_ProvidesListenerServiceClassFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends NotificationListenerService> get() {
    // Each call asks the module again rather than keeping the first result.
    return providesListenerServiceClass(module);
  }

  public static AppModule_ProvidesListenerServiceClassFactory create(AppModule module) {
    return new AppModule_ProvidesListenerServiceClassFactory(module);
  }

  public static Class<? extends NotificationListenerService> providesListenerServiceClass(
      AppModule instance) {
    // A null from the module makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.providesListenerServiceClass());
  }
}
