/*
 * Sets an InstallShortcutActivity's installShortcutJobIntentService field to a JobIntentService
 * class from a provider; injectMembers resolves the provider and delegates to the static setter,
 * which can also be called with a class directly.
 */
package com.zaldanor.launcher.shortcuts;

import androidx.core.app.JobIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallShortcutActivity_MembersInjector implements MembersInjector<InstallShortcutActivity> {
  private final Provider<Class<? extends JobIntentService>> installShortcutJobIntentServiceProvider;

  public InstallShortcutActivity_MembersInjector(
      Provider<Class<? extends JobIntentService>> installShortcutJobIntentServiceProvider) {
    this.installShortcutJobIntentServiceProvider = installShortcutJobIntentServiceProvider;
  }

  public static MembersInjector<InstallShortcutActivity> create(
      Provider<Class<? extends JobIntentService>> installShortcutJobIntentServiceProvider) {
    return new InstallShortcutActivity_MembersInjector(installShortcutJobIntentServiceProvider);
  }

  @Override
  public void injectMembers(InstallShortcutActivity instance) {
    // The provider is queried on each injection, with no caching here.
    injectInstallShortcutJobIntentService(instance, installShortcutJobIntentServiceProvider.get());
  }

  public static void injectInstallShortcutJobIntentService(InstallShortcutActivity instance,
      Class<? extends JobIntentService> installShortcutJobIntentService) {
    // Assigning from this class requires the field to be non-private.
    instance.installShortcutJobIntentService = installShortcutJobIntentService;
  }
}
