/*
 * Provides a NotificationCompat.Builder that AppModule.Companion creates from a Context, which
 * get() fetches through the stored provider; a null result is rejected.
 */
package com.zaldanor.launcher.di;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesNotificationBuilderFactory implements Factory<NotificationCompat.Builder> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesNotificationBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationCompat.Builder get() {
    // Each call runs the module method again, since this factory stores no Builder between calls.
    return providesNotificationBuilder(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesNotificationBuilderFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesNotificationBuilderFactory(contextProvider);
  }

  /**
   * Static route for callers that already hold a Context; a null from the module becomes a
   * NullPointerException.
   */
  public static NotificationCompat.Builder providesNotificationBuilder(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesNotificationBuilder(context));
  }
}
