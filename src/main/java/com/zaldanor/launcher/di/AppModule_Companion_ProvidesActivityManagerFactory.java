/*
 * Supplies an ActivityManager to the dependency graph. get() pulls a Context from the stored
 * provider, hands it to AppModule.Companion and checks the result for null.
 */
package com.zaldanor.launcher.di;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesActivityManagerFactory implements Factory<ActivityManager> {
  /**
   * Queried again on every get() call, so each call uses whatever Context the provider returns at
   * that moment.
   */
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesActivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManager get() {
    return providesActivityManager(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesActivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesActivityManagerFactory(contextProvider);
  }

  /**
   * A null result from the module raises NullPointerException.
   */
  public static ActivityManager providesActivityManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesActivityManager(context));
  }
}
