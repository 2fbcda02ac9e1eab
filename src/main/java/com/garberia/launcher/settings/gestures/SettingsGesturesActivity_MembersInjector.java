/*
 * Sets three fields of a SettingsGesturesActivity from providers: the navigation handler, the
 * sleep strategy and the app-selection result contract. The constructor or create stores four
 * providers. injectMembers then reads three of them in a fixed order and writes each value through
 * a static setter that assigns the field directly. Each static setter can also be called alone to
 * set a single field.
 */
package com.garberia.launcher.settings.gestures;

import app.selection.AppSelectionContract;
import com.garberia.launcher.common.gestures.sleep.SleepStrategy;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import navigation.NavigationHandler;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields once Hilt injects the activity; the settings base has no
 * prefs field, so the prefs provider is not read.
 */
public final class SettingsGesturesActivity_MembersInjector implements MembersInjector<SettingsGesturesActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<NavigationHandler> navigatorProvider;

  private final Provider<SleepStrategy> sleepStrategyProvider;

  private final Provider<AppSelectionContract> selectAppActivityResultContractProvider;

  /**
   * All four providers are stored whether or not injectMembers reads them.
   */
  public SettingsGesturesActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<SleepStrategy> sleepStrategyProvider,
      Provider<AppSelectionContract> selectAppActivityResultContractProvider) {
    this.prefsProvider = prefsProvider;
    this.navigatorProvider = navigatorProvider;
    this.sleepStrategyProvider = sleepStrategyProvider;
    this.selectAppActivityResultContractProvider = selectAppActivityResultContractProvider;
  }

  public static MembersInjector<SettingsGesturesActivity> create(Provider<Prefs> prefsProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<SleepStrategy> sleepStrategyProvider,
      Provider<AppSelectionContract> selectAppActivityResultContractProvider) {
    return new SettingsGesturesActivity_MembersInjector(prefsProvider, navigatorProvider, sleepStrategyProvider, selectAppActivityResultContractProvider);
  }

  @Override
  public void injectMembers(SettingsGesturesActivity instance) {
    // Fields are set navigator, then sleep strategy, then contract; each provider's get runs just
    // before its assignment, so if a later get throws, the earlier fields stay set and the rest
    // stay unchanged.
    injectNavigator(instance, navigatorProvider.get());
    injectSleepStrategy(instance, sleepStrategyProvider.get());
    injectSelectAppActivityResultContract(instance, selectAppActivityResultContractProvider.get());
  }

  public static void injectNavigator(SettingsGesturesActivity instance,
      NavigationHandler navigator) {
    // Assigns the field directly, so the field must not be private to the activity; no null check
    // is made.
    instance.navigator = navigator;
  }

  public static void injectSleepStrategy(SettingsGesturesActivity instance,
      SleepStrategy sleepStrategy) {
    // Plain assignment; a second call replaces the earlier strategy.
    instance.sleepStrategy = sleepStrategy;
  }

  public static void injectSelectAppActivityResultContract(SettingsGesturesActivity instance,
      AppSelectionContract selectAppActivityResultContract) {
    // Plain assignment of the contract instance, with nothing registered or checked here.
    instance.selectAppActivityResultContract = selectAppActivityResultContract;
  }
}
