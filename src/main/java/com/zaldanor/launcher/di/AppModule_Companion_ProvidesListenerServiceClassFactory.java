/*
 * Supplies a Class object for a NotificationListenerService subtype, taken from
 * AppModule.Companion, so consumers get the class without naming it. The factory has no inputs, so
 * a single lazily built instance is shared.
 */
package com.zaldanor.launcher.di;

import android.service.notification.NotificationListenerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesListenerServiceClassFactory implements Factory<Class<? extends NotificationListenerService>> {
  @Override
  public Class<? extends NotificationListenerService> get() {
    return providesListenerServiceClass();
  }

  public static AppModule_Companion_ProvidesListenerServiceClassFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Class<? extends NotificationListenerService> providesListenerServiceClass() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesListenerServiceClass());
  }

  /**
   * Initialized only when create() first touches it, and JVM class initialization runs that
   * construction exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvidesListenerServiceClassFactory INSTANCE = new AppModule_Companion_ProvidesListenerServiceClassFactory();
  }
}
