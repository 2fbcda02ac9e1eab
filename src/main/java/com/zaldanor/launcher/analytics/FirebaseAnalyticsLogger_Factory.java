/*
 * Supplies FirebaseAnalyticsLogger objects to dependency injection, built from a FirebaseAnalytics
 * provider and a Prefs provider. Nothing is cached: get fetches both values on every call and
 * routes them through newInstance, which can also be used directly when the two values are already
 * at hand.
 */
package com.zaldanor.launcher.analytics;

import com.zaldanor.launcher.prefs.Prefs;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsLogger_Factory implements Factory<FirebaseAnalyticsLogger> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Prefs> prefsProvider;

  public FirebaseAnalyticsLogger_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Prefs> prefsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FirebaseAnalyticsLogger get() {
    return newInstance(firebaseAnalyticsProvider.get(), prefsProvider.get());
  }

  public static FirebaseAnalyticsLogger_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Prefs> prefsProvider) {
    return new FirebaseAnalyticsLogger_Factory(firebaseAnalyticsProvider, prefsProvider);
  }

  /**
   * Bypasses the providers entirely; the arguments go to the constructor unchanged.
   */
  public static FirebaseAnalyticsLogger newInstance(FirebaseAnalytics firebaseAnalytics,
      Prefs prefs) {
    return new FirebaseAnalyticsLogger(firebaseAnalytics, prefs);
  }
}
