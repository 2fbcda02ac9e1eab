/*
 * Creates RegisterScreenUnlockCounting objects from five providers: Context, AnalyticsLogger,
 * UpdateScreenCount, Prefs and a ProviderHolder. The constructor and create just keep the
 * providers. Each get() call asks every provider for a value and forwards the values to
 * newInstance, which calls the constructor, so each call returns a separate instance. Whatever
 * stands behind the UpdateScreenCount provider is resolved inside this get() call.
 */
package com.garberia.launcher.interactors;

import android.content.Context;

import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterScreenUnlockCounting_Factory implements Factory<RegisterScreenUnlockCounting> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<UpdateScreenCount> updateScreenCountProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  public RegisterScreenUnlockCounting_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<UpdateScreenCount> updateScreenCountProvider, Provider<Prefs> prefsProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.updateScreenCountProvider = updateScreenCountProvider;
    this.prefsProvider = prefsProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RegisterScreenUnlockCounting get() {
    // The five values are fetched in parameter order, left to right. A provider with side effects,
    // or one that throws, runs before any later provider is touched, and a throw means no instance
    // is built.
    return newInstance(contextProvider.get(), analyticsLoggerProvider.get(), updateScreenCountProvider.get(), prefsProvider.get(), dispatchersProvider.get());
  }

  public static RegisterScreenUnlockCounting_Factory create(
      Provider<Context> contextProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<UpdateScreenCount> updateScreenCountProvider, Provider<Prefs> prefsProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new RegisterScreenUnlockCounting_Factory(contextProvider, analyticsLoggerProvider, updateScreenCountProvider, prefsProvider, dispatchersProvider);
  }

  /**
   * Parameter order mirrors the provider order in get(). Adding a dependency means changing the
   * fields, the constructor, create, get() and this method together.
   */
  public static RegisterScreenUnlockCounting newInstance(Context context,
      AnalyticsLogger analyticsLogger, UpdateScreenCount updateScreenCount, Prefs prefs,
      ProviderHolder dispatchers) {
    return new RegisterScreenUnlockCounting(context, analyticsLogger, updateScreenCount, prefs, dispatchers);
  }
}
