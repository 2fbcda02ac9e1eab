/*
 * Builds AppsInstalledHelper objects for Dagger: the factory keeps a Provider of
 * NotificationPicturesHelper, and get() asks that provider for a helper and hands it to the
 * constructor through newInstance.
 */
package com.zaldanor.launcher.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
               "unchecked",
               "rawtypes"
               })
public final class AppsInstalledHelper_Factory implements Factory<AppsInstalledHelper> {
  private final Provider<NotificationPicturesHelper> notificationPicturesHelperProvider;

  public AppsInstalledHelper_Factory(
      Provider<NotificationPicturesHelper> notificationPicturesHelperProvider) {
    this.notificationPicturesHelperProvider=notificationPicturesHelperProvider;
  }

  @Override
  public AppsInstalledHelper get() {
    // The provider is called on every get(), so each request yields a new AppsInstalledHelper;
    // whether the helper argument is shared between them depends on the provider.
    return newInstance(notificationPicturesHelperProvider.get());
  }

  public static AppsInstalledHelper_Factory create(
      Provider<NotificationPicturesHelper> notificationPicturesHelperProvider) {
    return new AppsInstalledHelper_Factory(notificationPicturesHelperProvider);
  }

  public static AppsInstalledHelper newInstance(NotificationPicturesHelper notificationPicturesHelper) {
    return new AppsInstalledHelper(notificationPicturesHelper);
  }
}
