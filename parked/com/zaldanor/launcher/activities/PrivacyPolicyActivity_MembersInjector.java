package com.zaldanor.launcher.activities;

import com.zaldanor.launcher.prefs.Prefs;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PrivacyPolicyActivity's fields: prefs from the BaseActivity injector, then the analytics
 * instance.
 */
public final class PrivacyPolicyActivity_MembersInjector implements MembersInjector<PrivacyPolicyActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public PrivacyPolicyActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PrivacyPolicyActivity> create(Provider<Prefs> prefsProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new PrivacyPolicyActivity_MembersInjector(prefsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyActivity instance) {
    // The inherited prefs field is set first, then the activity's own field; each provider is
    // asked once per call.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PrivacyPolicyActivity instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
