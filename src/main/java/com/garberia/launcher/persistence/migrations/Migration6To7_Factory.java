/*
 * Produces Migration6To7 objects from a DevicePolicyManager and a ComponentName, each taken from
 * its provider when get() runs rather than when the factory is created. create() and the public
 * constructor both just store the two providers, and newInstance passes the values straight to the
 * migration's constructor.
 */
package com.garberia.launcher.persistence.migrations;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Migration6To7_Factory implements Factory<Migration6To7> {
  private final Provider<DevicePolicyManager> devicePolicyManagerProvider;

  /**
   * Supplies the ComponentName passed as the migration's adminReceiver argument.
   */
  private final Provider<ComponentName> adminReceiverProvider;

  public Migration6To7_Factory(Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<ComponentName> adminReceiverProvider) {
    this.devicePolicyManagerProvider = devicePolicyManagerProvider;
    this.adminReceiverProvider = adminReceiverProvider;
  }

  @Override
  public Migration6To7 get() {
    // Fetches the DevicePolicyManager first, then the ComponentName; each call builds a new
    // migration.
    return newInstance(devicePolicyManagerProvider.get(), adminReceiverProvider.get());
  }

  public static Migration6To7_Factory create(Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<ComponentName> adminReceiverProvider) {
    return new Migration6To7_Factory(devicePolicyManagerProvider, adminReceiverProvider);
  }

  public static Migration6To7 newInstance(DevicePolicyManager devicePolicyManager,
      ComponentName adminReceiver) {
    return new Migration6To7(devicePolicyManager, adminReceiver);
  }
}
