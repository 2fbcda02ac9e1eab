/*
 * Provides FirebaseAnalytics to the dependency graph by resolving a Context through the held
 * provider, passing it to AppModule.Companion and failing fast on a null result.
 */
package com.zaldanor.launcher.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  /**
   * Not resolved in the constructor, so the Context is fetched lazily, once per get() call.
   */
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesFirebaseAnalyticsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesFirebaseAnalyticsFactory(contextProvider);
  }

  /**
   * Callable without a factory when a Context is already in hand.
   */
  public static FirebaseAnalytics providesFirebaseAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesFirebaseAnalytics(context));
  }
}
