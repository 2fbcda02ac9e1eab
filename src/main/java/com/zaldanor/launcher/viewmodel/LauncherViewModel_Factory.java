/*
 * Builds LauncherViewModel objects for injection from 28 Provider handles given to the constructor
 * or to create. Each get() asks every provider but one for its current instance and passes them
 * all, in a fixed order, to newInstance, which calls the LauncherViewModel constructor. The
 * NotificationCompat.Builder provider is handed on unresolved, so the view model decides when to
 * obtain a builder. Nothing is cached here: every get() produces a fresh view model, and whether
 * its dependencies are shared depends on how each provider was bound.
 */
package com.zaldanor.launcher.viewmodel;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import androidx.core.app.NotificationCompat;

import app.backup.FolderSorter;
import app.backup.GetPrivacySettings;
import app.backup.ObserveFoldersUseCase;
import app.config.RemoteConfigHelper;
import app.intents.ProviderHolder;
import app.onboarding2.OnboardingFlowViewModel;
import app.onboarding2.TreatmentResolver;
import app.prefs.AppPreferences;
import app.purchase.PurchaseManager;
import app.render.support.SlowDisplayDetector;
import app.settings.FormFactor;
import app.viewmodels.LauncherViewModel;
import com.android.launcher3.pm.UserCache;
import com.garberia.launcher.AppInfoManager;
import com.garberia.launcher.NotificationsManager;
import com.garberia.launcher.capabilities.CanReadInstalledApps;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.common.utils.PendingIntentCache;
import com.garberia.launcher.interactors.ObserveNotificationServiceStatus;
import com.garberia.launcher.interactors.SyncAllAppInfo;
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository;
import com.garberia.launcher.interactors.gestures.ObserveGestures;
import com.garberia.launcher.interactors.utils.AppsInstalledHelper;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;
import com.zaldanor.launcher.managers.FirestoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so this object can itself be
 * injected wherever a Provider<LauncherViewModel> is expected.
 */
public final class LauncherViewModel_Factory implements Factory<LauncherViewModel> {
  /**
   * Each field holds a provider rather than an object, so making the factory builds nothing;
   * instances are requested only inside get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<FormFactor> formFactorProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider;

  /**
   * Dagger matches this field by its type, Provider<ProviderHolder>, and not by its name; the same
   * holds for every field here, so renaming one leaves the wiring unchanged.
   */
  private final Provider<ProviderHolder> dispatchersProvider;

  /**
   * The SlowDisplayDetector from this provider fills the sixth constructor slot of
   * LauncherViewModel; moving it to another slot would not compile, because no other slot has that
   * type.
   */
  private final Provider<SlowDisplayDetector> einkDeviceDetectorProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<AppsInstalledHelper> appsInstalledHelperProvider;

  private final Provider<FirestoreManager> firestoreManagerProvider;

  private final Provider<PendingIntentCache> pendingIntentCacheProvider;

  /**
   * Bound by AppPreferences, while ProSignUpActivityViewModel_Factory's field of the same name
   * uses Prefs, so the shared name does not mean a shared binding.
   */
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ObserveNotificationServiceStatus> observeNotificationServiceStatusProvider;

  private final Provider<SyncAllAppInfo> syncAllAppInfoProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * This is the only provider that get() does not call. It is passed as it is, so
   * LauncherViewModel receives the handle and may call get() on it any number of times after
   * construction.
   */
  private final Provider<NotificationCompat.Builder> notificationBuilderProvider;

  private final Provider<ObserveGestures> observeGesturesProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<CanReadInstalledApps> canReadInstalledAppsProvider;

  private final Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider;

  private final Provider<ObserveFoldersUseCase> observeFoldersProvider;

  private final Provider<FolderSorter> sortFolderAppsProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<GetPrivacySettings> getPrivacySettingsProvider;

  private final Provider<TreatmentResolver> flowAEligibilityResolverProvider;

  private final Provider<OnboardingFlowViewModel> flowAOnboardingControllerProvider;

  /**
   * This is last in every argument list, and the constructor, create and newInstance must keep the
   * same order because arguments are matched by position.
   */
  private final Provider<PurchaseManager> hasProStatusProvider;

  /**
   * Only stores the 28 handles and checks none for null; a null handle that get() calls would
   * throw a NullPointerException on the first get(), not here.
   */
  public LauncherViewModel_Factory(Provider<Context> contextProvider,
      Provider<FormFactor> formFactorProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<SlowDisplayDetector> einkDeviceDetectorProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<FirestoreManager> firestoreManagerProvider,
      Provider<PendingIntentCache> pendingIntentCacheProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<ObserveNotificationServiceStatus> observeNotificationServiceStatusProvider,
      Provider<SyncAllAppInfo> syncAllAppInfoProvider,
      Provider<UserCache> userCacheProvider,
      Provider<Resources> resourcesProvider,
      Provider<NotificationCompat.Builder> notificationBuilderProvider,
      Provider<ObserveGestures> observeGesturesProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<CanReadInstalledApps> canReadInstalledAppsProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider,
      Provider<ObserveFoldersUseCase> observeFoldersProvider,
      Provider<FolderSorter> sortFolderAppsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetPrivacySettings> getPrivacySettingsProvider,
      Provider<TreatmentResolver> flowAEligibilityResolverProvider,
      Provider<OnboardingFlowViewModel> flowAOnboardingControllerProvider,
      Provider<PurchaseManager> hasProStatusProvider) {
    // The order of these assignments has no effect, but each parameter must go into the field of
    // the same type, or later get() calls would feed the wrong provider.
    this.contextProvider = contextProvider;
    this.formFactorProvider = formFactorProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.notificationListenerConnectionLiveDataProvider = notificationListenerConnectionLiveDataProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.einkDeviceDetectorProvider = einkDeviceDetectorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.appsInstalledHelperProvider = appsInstalledHelperProvider;
    this.firestoreManagerProvider = firestoreManagerProvider;
    this.pendingIntentCacheProvider = pendingIntentCacheProvider;
    this.prefsProvider = prefsProvider;
    this.observeNotificationServiceStatusProvider = observeNotificationServiceStatusProvider;
    this.syncAllAppInfoProvider = syncAllAppInfoProvider;
    this.userCacheProvider = userCacheProvider;
    this.resourcesProvider = resourcesProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
    this.observeGesturesProvider = observeGesturesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.canReadInstalledAppsProvider = canReadInstalledAppsProvider;
    this.launchAppActionRepositoryProvider = launchAppActionRepositoryProvider;
    this.observeFoldersProvider = observeFoldersProvider;
    this.sortFolderAppsProvider = sortFolderAppsProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.getPrivacySettingsProvider = getPrivacySettingsProvider;
    this.flowAEligibilityResolverProvider = flowAEligibilityResolverProvider;
    this.flowAOnboardingControllerProvider = flowAOnboardingControllerProvider;
    this.hasProStatusProvider = hasProStatusProvider;
  }

  /**
   * Runs each time a LauncherViewModel is requested. Java evaluates the arguments left to right,
   * so providers run from contextProvider through hasProStatusProvider; if one throws, the later
   * ones are never asked and no view model is created.
   */
  @Override
  public LauncherViewModel get() {
    // Position 17 passes notificationBuilderProvider itself, not its get(), to match the Provider
    // parameter of newInstance; two get() calls therefore give two separate LauncherViewModel
    // objects that hold the same builder handle.
    return newInstance(contextProvider.get(), formFactorProvider.get(), appInfoManagerProvider.get(), notificationListenerConnectionLiveDataProvider.get(), dispatchersProvider.get(), einkDeviceDetectorProvider.get(), analyticsLoggerProvider.get(), notificationsManagerProvider.get(), appsInstalledHelperProvider.get(), firestoreManagerProvider.get(), pendingIntentCacheProvider.get(), prefsProvider.get(), observeNotificationServiceStatusProvider.get(), syncAllAppInfoProvider.get(), userCacheProvider.get(), resourcesProvider.get(), notificationBuilderProvider, observeGesturesProvider.get(), notificationManagerProvider.get(), canReadInstalledAppsProvider.get(), launchAppActionRepositoryProvider.get(), observeFoldersProvider.get(), sortFolderAppsProvider.get(), remoteConfigHelperProvider.get(), getPrivacySettingsProvider.get(), flowAEligibilityResolverProvider.get(), flowAOnboardingControllerProvider.get(), hasProStatusProvider.get());
  }

  /**
   * Static entry point that wraps the same 28 handles in a new factory, with no checks or caching
   * beyond what the constructor does.
   */
  public static LauncherViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FormFactor> formFactorProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<SlowDisplayDetector> einkDeviceDetectorProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<FirestoreManager> firestoreManagerProvider,
      Provider<PendingIntentCache> pendingIntentCacheProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<ObserveNotificationServiceStatus> observeNotificationServiceStatusProvider,
      Provider<SyncAllAppInfo> syncAllAppInfoProvider,
      Provider<UserCache> userCacheProvider,
      Provider<Resources> resourcesProvider,
      Provider<NotificationCompat.Builder> notificationBuilderProvider,
      Provider<ObserveGestures> observeGesturesProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<CanReadInstalledApps> canReadInstalledAppsProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider,
      Provider<ObserveFoldersUseCase> observeFoldersProvider,
      Provider<FolderSorter> sortFolderAppsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetPrivacySettings> getPrivacySettingsProvider,
      Provider<TreatmentResolver> flowAEligibilityResolverProvider,
      Provider<OnboardingFlowViewModel> flowAOnboardingControllerProvider,
      Provider<PurchaseManager> hasProStatusProvider) {
    // All 28 Provider types differ, so a handle placed in the wrong slot fails to compile instead
    // of wiring the wrong dependency.
    return new LauncherViewModel_Factory(contextProvider, formFactorProvider, appInfoManagerProvider, notificationListenerConnectionLiveDataProvider, dispatchersProvider, einkDeviceDetectorProvider, analyticsLoggerProvider, notificationsManagerProvider, appsInstalledHelperProvider, firestoreManagerProvider, pendingIntentCacheProvider, prefsProvider, observeNotificationServiceStatusProvider, syncAllAppInfoProvider, userCacheProvider, resourcesProvider, notificationBuilderProvider, observeGesturesProvider, notificationManagerProvider, canReadInstalledAppsProvider, launchAppActionRepositoryProvider, observeFoldersProvider, sortFolderAppsProvider, remoteConfigHelperProvider, getPrivacySettingsProvider, flowAEligibilityResolverProvider, flowAOnboardingControllerProvider, hasProStatusProvider);
  }

  /**
   * Builds the view model directly from instances the caller already holds and skips the
   * providers; even so, the seventeenth parameter must still be a Provider of builders and not a
   * builder.
   */
  public static LauncherViewModel newInstance(Context context,
      FormFactor formFactor,
      AppInfoManager appInfoManager,
      NotificationListenerConnectionLiveData notificationListenerConnectionLiveData,
      ProviderHolder dispatchers,
      SlowDisplayDetector einkDeviceDetector,
      AnalyticsLogger analyticsLogger,
      NotificationsManager notificationsManager,
      AppsInstalledHelper appsInstalledHelper,
      FirestoreManager firestoreManager,
      PendingIntentCache pendingIntentCache,
      AppPreferences prefs,
      ObserveNotificationServiceStatus observeNotificationServiceStatus,
      SyncAllAppInfo syncAllAppInfo,
      UserCache userCache,
      Resources resources,
      Provider<NotificationCompat.Builder> notificationBuilderProvider,
      ObserveGestures observeGestures,
      NotificationManager notificationManager,
      CanReadInstalledApps canReadInstalledApps,
      LaunchAppActionRepository launchAppActionRepository,
      ObserveFoldersUseCase observeFolders,
      FolderSorter sortFolderApps,
      RemoteConfigHelper remoteConfigHelper,
      GetPrivacySettings getPrivacySettings,
      TreatmentResolver flowAEligibilityResolver,
      OnboardingFlowViewModel flowAOnboardingController,
      PurchaseManager hasProStatus) {
    // Forwards all 28 arguments unchanged and in the same order to the LauncherViewModel
    // constructor; their types are all distinct, so a swap here is caught at compile time.
    return new LauncherViewModel(context, formFactor, appInfoManager, notificationListenerConnectionLiveData, dispatchers, einkDeviceDetector, analyticsLogger, notificationsManager, appsInstalledHelper, firestoreManager, pendingIntentCache, prefs, observeNotificationServiceStatus, syncAllAppInfo, userCache, resources, notificationBuilderProvider, observeGestures, notificationManager, canReadInstalledApps, launchAppActionRepository, observeFolders, sortFolderApps, remoteConfigHelper, getPrivacySettings, flowAEligibilityResolver, flowAOnboardingController, hasProStatus);
  }
}
