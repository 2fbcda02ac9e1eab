/*
 * Supplies an ActivityManager to the injection graph by calling the module's
 * providesActivityManager with a Context taken from the context provider on each get call.
 */
package com.zaldanor.launcher.di;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesActivityManagerFactory implements Factory<ActivityManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesActivityManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManager get() {
    // Nothing is cached: each call reads the provider again and calls the module again.
    return providesActivityManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesActivityManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesActivityManagerFactory(module, contextProvider);
  }

  public static ActivityManager providesActivityManager(AppModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // manager.
    return Preconditions.checkNotNullFromProvides(instance.providesActivityManager(context));
  }
}
