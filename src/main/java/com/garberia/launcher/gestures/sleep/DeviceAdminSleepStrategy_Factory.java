/*
 * Supplies DeviceAdminSleepStrategy objects to Dagger from two providers: a DevicePolicyManager
 * and the ComponentName of the admin receiver. get() resolves both and hands them to
 * newInstance(), which calls the constructor, while create() only stores the providers.
 */
package com.garberia.launcher.gestures.sleep;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAdminSleepStrategy_Factory implements Factory<DeviceAdminSleepStrategy> {
  private final Provider<DevicePolicyManager> devicePolicyManagerProvider;

  private final Provider<ComponentName> adminReceiverProvider;

  public DeviceAdminSleepStrategy_Factory(
      Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<ComponentName> adminReceiverProvider) {
    this.devicePolicyManagerProvider = devicePolicyManagerProvider;
    this.adminReceiverProvider = adminReceiverProvider;
  }

  @Override
  public DeviceAdminSleepStrategy get() {
    // Providers are read left to right, policy manager first, and a new strategy is built on every
    // call.
    return newInstance(devicePolicyManagerProvider.get(), adminReceiverProvider.get());
  }

  public static DeviceAdminSleepStrategy_Factory create(
      Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<ComponentName> adminReceiverProvider) {
    return new DeviceAdminSleepStrategy_Factory(devicePolicyManagerProvider, adminReceiverProvider);
  }

  /**
   * Lets callers construct directly, without providers, when both dependencies already exist.
   */
  public static DeviceAdminSleepStrategy newInstance(DevicePolicyManager devicePolicyManager,
      ComponentName adminReceiver) {
    return new DeviceAdminSleepStrategy(devicePolicyManager, adminReceiver);
  }
}
