package com.garberia.launcher.settings.gestures;

import android.app.admin.DevicePolicyManager;

import com.garberia.launcher.common.actions.SelectAppActivityResultContract;
import com.garberia.launcher.common.gestures.sleep.SleepStrategy;
import com.zaldanor.launcher.activities.BaseActivity_MembersInjector;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields, including the inherited prefs field, once Hilt injects the
 * activity.
 */
public final class SettingsGesturesActivity_MembersInjector implements MembersInjector<SettingsGesturesActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<DevicePolicyManager> devicePolicyManagerProvider;

  private final Provider<SleepStrategy> sleepStrategyProvider;

  private final Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider;

  /**
   * Each provider is stored unresolved and only read inside injectMembers, so every injection
   * draws its own instances.
   */
  public SettingsGesturesActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<SleepStrategy> sleepStrategyProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider) {
    this.prefsProvider = prefsProvider;
    this.devicePolicyManagerProvider = devicePolicyManagerProvider;
    this.sleepStrategyProvider = sleepStrategyProvider;
    this.selectAppActivityResultContractProvider = selectAppActivityResultContractProvider;
  }

  public static MembersInjector<SettingsGesturesActivity> create(Provider<Prefs> prefsProvider,
      Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<SleepStrategy> sleepStrategyProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider) {
    return new SettingsGesturesActivity_MembersInjector(prefsProvider, devicePolicyManagerProvider, sleepStrategyProvider, selectAppActivityResultContractProvider);
  }

  @Override
  public void injectMembers(SettingsGesturesActivity instance) {
    // Prefs belongs to the base activity, so the base injector sets it; dropping this leaves the
    // inherited field unset.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // The remaining fields are written directly, so they must stay non-private and visible to this
    // package.
    injectDevicePolicyManager(instance, devicePolicyManagerProvider.get());
    injectSleepStrategy(instance, sleepStrategyProvider.get());
    injectSelectAppActivityResultContract(instance, selectAppActivityResultContractProvider.get());
  }

  /**
   * Static setters let other injectors or tests set single fields without a full injector
   * instance.
   */
  public static void injectDevicePolicyManager(SettingsGesturesActivity instance,
      DevicePolicyManager devicePolicyManager) {
    instance.devicePolicyManager = devicePolicyManager;
  }

  public static void injectSleepStrategy(SettingsGesturesActivity instance,
      SleepStrategy sleepStrategy) {
    instance.sleepStrategy = sleepStrategy;
  }

  public static void injectSelectAppActivityResultContract(SettingsGesturesActivity instance,
      SelectAppActivityResultContract selectAppActivityResultContract) {
    instance.selectAppActivityResultContract = selectAppActivityResultContract;
  }
}
