/*
 * Fills three fields of an AppChangeJobIntentService for Dagger after the service object exists:
 * the constructor keeps one provider per field, and injectMembers takes a value from each and
 * assigns it through a matching static method. Those static methods write the fields directly, so
 * the fields must stay non-final and visible within this package.
 */
package com.zaldanor.launcher.services;

import app.intents.ProviderHolder;
import app.render.support.IconsHelper;
import com.garberia.launcher.AppInfoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
               "unchecked",
               "rawtypes"
               })
public final class AppChangeJobIntentService_MembersInjector implements MembersInjector<AppChangeJobIntentService> {
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<IconsHelper> notificationPicturesHelperProvider;

  private final Provider<ProviderHolder> coroutineContextProvider;

  public AppChangeJobIntentService_MembersInjector(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<IconsHelper> notificationPicturesHelperProvider,
      Provider<ProviderHolder> coroutineContextProvider) {
    this.appInfoManagerProvider=appInfoManagerProvider;
    this.notificationPicturesHelperProvider=notificationPicturesHelperProvider;
    this.coroutineContextProvider=coroutineContextProvider;
  }

  public static MembersInjector<AppChangeJobIntentService> create(
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<IconsHelper> notificationPicturesHelperProvider,
      Provider<ProviderHolder> coroutineContextProvider) {
    return new AppChangeJobIntentService_MembersInjector(appInfoManagerProvider, notificationPicturesHelperProvider, coroutineContextProvider);
  }

  // Assigns in a fixed order, AppInfoManager first; each call pulls from the providers again, so
  // injecting the same instance twice replaces all three fields.
  @Override
  public void injectMembers(AppChangeJobIntentService instance) {
    injectAppInfoManager(instance, appInfoManagerProvider.get());
    injectNotificationPicturesHelper(instance, notificationPicturesHelperProvider.get());
    injectCoroutineContextProvider(instance, coroutineContextProvider.get());
  }

  // The static setters let other code set a single field from an already resolved value without
  // going through the providers.
  public static void injectAppInfoManager(AppChangeJobIntentService instance,
      AppInfoManager appInfoManager) {
    instance.appInfoManager = appInfoManager;
  }

  public static void injectNotificationPicturesHelper(AppChangeJobIntentService instance,
      IconsHelper notificationPicturesHelper) {
    instance.notificationPicturesHelper = notificationPicturesHelper;
  }

  public static void injectCoroutineContextProvider(AppChangeJobIntentService instance,
      ProviderHolder coroutineContextProvider) {
    instance.coroutineContextProvider = coroutineContextProvider;
  }
}
