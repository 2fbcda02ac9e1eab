/*
 * Fills the dependency fields of an existing App object from javax.inject providers, as a dagger
 * MembersInjector. The constructor, or the static create method that forwards to it, captures
 * eighteen providers. injectMembers then calls get on each provider in a fixed order and hands the
 * result to a matching public static setter that writes one App field. The setters can also be
 * called directly to set a single field. No state is kept beyond the providers, so one injector
 * can fill any number of App objects.
 */
package com.zaldanor.launcher;

import android.content.pm.LauncherApps;

import app.config.RemoteConfigHelper;
import app.config.RemoteConfigObserver;
import app.intents.ProviderHolder;
import app.launcher.AppLauncher;
import com.garberia.launcher.interactors.utils.AppsInstalledHelper;
import app.persistence.MigrationService;
import app.prefs.AppPreferences;
import app.purchase.PurchaseService;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.interactors.ObserveNetworkConnectivity;
import com.garberia.launcher.interactors.RegisterScreenUnlockCounting;
import com.zaldanor.launcher.managers.FirestoreManager;
import com.zaldanor.launcher.receiver.ShortcutReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Holds exactly one provider per injected App field and nothing else, so an injector can be shared
 * across App instances.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Its value is written to App.appStartHelper, not to a field named after FirestoreManager; see
   * injectFirestoreManager.
   */
  private final Provider<FirestoreManager> firestoreManagerProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ShortcutReceiver> appShortCutBroadCastReceiverProvider;

  private final Provider<MigrationService> migrationServiceProvider;

  private final Provider<LauncherApps> launcherAppsProvider;

  /**
   * Supplies the object stored in App.launcherAppsCallback; the LauncherApps object itself comes
   * separately from launcherAppsProvider.
   */
  private final Provider<LauncherAppsCallback> launcherAppsCallbackProvider;

  /**
   * Typed as a provider of AppLauncher despite its name; its value lands in
   * App.appsInstalledHelper, while the AppsInstalledHelper type comes from
   * installedAppsHelperProvider.
   */
  private final Provider<AppLauncher> appsInstalledHelperProvider;

  private final Provider<PurchaseService> purchasesApiProvider;

  /**
   * Supplies the whole Set of Timber trees as a single value, assigned to App.forest as one
   * reference.
   */
  private final Provider<Set<Timber.Tree>> forestProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  /**
   * Its value is written to App.remoteAppHelper by injectObserveNetworkConnectivity.
   */
  private final Provider<ObserveNetworkConnectivity> observeNetworkConnectivityProvider;

  private final Provider<RegisterScreenUnlockCounting> registerScreenUnlockCountingProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<RemoteConfigObserver> remoteConfigObserverProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private final Provider<AppsInstalledHelper> installedAppsHelperProvider;

  /**
   * Only stores the providers and never calls get, so nothing is resolved until injectMembers
   * runs. Every parameter has a distinct Provider type, so swapping two arguments fails to compile
   * instead of wiring the wrong object.
   */
  public App_MembersInjector(Provider<FirestoreManager> firestoreManagerProvider,
      Provider<AppPreferences> prefsProvider, Provider<ShortcutReceiver> appShortCutBroadCastReceiverProvider,
      Provider<MigrationService> migrationServiceProvider,
      Provider<LauncherApps> launcherAppsProvider,
      Provider<LauncherAppsCallback> launcherAppsCallbackProvider,
      Provider<AppLauncher> appsInstalledHelperProvider,
      Provider<PurchaseService> purchasesApiProvider, Provider<Set<Timber.Tree>> forestProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<ObserveNetworkConnectivity> observeNetworkConnectivityProvider,
      Provider<RegisterScreenUnlockCounting> registerScreenUnlockCountingProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<RemoteConfigObserver> remoteConfigObserverProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<AppsInstalledHelper> installedAppsHelperProvider) {
    this.firestoreManagerProvider = firestoreManagerProvider;
    this.prefsProvider = prefsProvider;
    this.appShortCutBroadCastReceiverProvider = appShortCutBroadCastReceiverProvider;
    this.migrationServiceProvider = migrationServiceProvider;
    this.launcherAppsProvider = launcherAppsProvider;
    this.launcherAppsCallbackProvider = launcherAppsCallbackProvider;
    this.appsInstalledHelperProvider = appsInstalledHelperProvider;
    this.purchasesApiProvider = purchasesApiProvider;
    this.forestProvider = forestProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.observeNetworkConnectivityProvider = observeNetworkConnectivityProvider;
    this.registerScreenUnlockCountingProvider = registerScreenUnlockCountingProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.remoteConfigObserverProvider = remoteConfigObserverProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.installedAppsHelperProvider = installedAppsHelperProvider;
  }

  /**
   * Forwards its eighteen providers, in the same order, to the constructor and returns the result
   * typed as MembersInjector<App>, so callers depend only on the interface.
   */
  public static MembersInjector<App> create(
      Provider<FirestoreManager> firestoreManagerProvider, Provider<AppPreferences> prefsProvider,
      Provider<ShortcutReceiver> appShortCutBroadCastReceiverProvider,
      Provider<MigrationService> migrationServiceProvider,
      Provider<LauncherApps> launcherAppsProvider,
      Provider<LauncherAppsCallback> launcherAppsCallbackProvider,
      Provider<AppLauncher> appsInstalledHelperProvider,
      Provider<PurchaseService> purchasesApiProvider, Provider<Set<Timber.Tree>> forestProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<ObserveNetworkConnectivity> observeNetworkConnectivityProvider,
      Provider<RegisterScreenUnlockCounting> registerScreenUnlockCountingProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<RemoteConfigObserver> remoteConfigObserverProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<AppsInstalledHelper> installedAppsHelperProvider) {
    return new App_MembersInjector(firestoreManagerProvider, prefsProvider, appShortCutBroadCastReceiverProvider, migrationServiceProvider, launcherAppsProvider, launcherAppsCallbackProvider, appsInstalledHelperProvider, purchasesApiProvider, forestProvider, firebaseAnalyticsProvider, dispatchersProvider, observeNetworkConnectivityProvider, registerScreenUnlockCountingProvider, analyticsLoggerProvider, remoteConfigHelperProvider, remoteConfigObserverProvider, firebaseCrashlyticsProvider, installedAppsHelperProvider);
  }

  /**
   * Calls each provider at injection time, so every App gets whatever get returns at that moment.
   * Steps run top to bottom, with get evaluated before its setter. If any get or setter throws,
   * the fields set before it stay set and the later ones keep their previous values. A null
   * instance fails with NullPointerException at the first setter, after
   * firestoreManagerProvider.get has already run.
   */
  @Override
  public void injectMembers(App instance) {
    injectFirestoreManager(instance, firestoreManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAppShortCutBroadCastReceiver(instance, appShortCutBroadCastReceiverProvider.get());
    injectMigrationService(instance, migrationServiceProvider.get());
    injectLauncherApps(instance, launcherAppsProvider.get());
    injectLauncherAppsCallback(instance, launcherAppsCallbackProvider.get());
    injectAppsInstalledHelper(instance, appsInstalledHelperProvider.get());
    injectPurchasesApi(instance, purchasesApiProvider.get());
    injectForest(instance, forestProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
    injectObserveNetworkConnectivity(instance, observeNetworkConnectivityProvider.get());
    injectRegisterScreenUnlockCounting(instance, registerScreenUnlockCountingProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectRemoteConfigObserver(instance, remoteConfigObserverProvider.get());
    injectFirebaseCrashlytics(instance, firebaseCrashlyticsProvider.get());
    injectInstalledAppsHelper(instance, installedAppsHelperProvider.get());
  }

  /**
   * Stores the FirestoreManager in App.appStartHelper, so code reading that field receives this
   * object.
   */
  public static void injectFirestoreManager(App instance, FirestoreManager firestoreManager) {
    instance.appStartHelper = firestoreManager;
  }

  public static void injectPrefs(App instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectAppShortCutBroadCastReceiver(App instance,
      ShortcutReceiver appShortCutBroadCastReceiver) {
    instance.appShortCutBroadCastReceiver = appShortCutBroadCastReceiver;
  }

  public static void injectMigrationService(App instance, MigrationService migrationService) {
    instance.migrationService = migrationService;
  }

  public static void injectLauncherApps(App instance, LauncherApps launcherApps) {
    instance.launcherApps = launcherApps;
  }

  public static void injectLauncherAppsCallback(App instance,
      LauncherAppsCallback launcherAppsCallback) {
    instance.launcherAppsCallback = launcherAppsCallback;
  }

  /**
   * Stores an AppLauncher in App.appsInstalledHelper. The AppsInstalledHelper type goes to the
   * separate App.installedAppsHelper field through injectInstalledAppsHelper.
   */
  public static void injectAppsInstalledHelper(App instance, AppLauncher appsInstalledHelper) {
    instance.appsInstalledHelper = appsInstalledHelper;
  }

  public static void injectPurchasesApi(App instance, PurchaseService purchasesApi) {
    instance.purchasesApi = purchasesApi;
  }

  /**
   * Assigns the set reference as given; the setter itself neither copies the set nor checks it for
   * emptiness.
   */
  public static void injectForest(App instance, Set<Timber.Tree> forest) {
    instance.forest = forest;
  }

  public static void injectFirebaseAnalytics(App instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectDispatchers(App instance, ProviderHolder dispatchers) {
    instance.dispatchers = dispatchers;
  }

  /**
   * Keeps the ObserveNetworkConnectivity object in App.remoteAppHelper; no App field carries the
   * type's own name.
   */
  public static void injectObserveNetworkConnectivity(App instance,
      ObserveNetworkConnectivity observeNetworkConnectivity) {
    instance.remoteAppHelper = observeNetworkConnectivity;
  }

  public static void injectRegisterScreenUnlockCounting(App instance,
      RegisterScreenUnlockCounting registerScreenUnlockCounting) {
    instance.registerScreenUnlockCounting = registerScreenUnlockCounting;
  }

  public static void injectAnalyticsLogger(App instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectRemoteConfigHelper(App instance, RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectRemoteConfigObserver(App instance,
      RemoteConfigObserver remoteConfigObserver) {
    instance.remoteConfigObserver = remoteConfigObserver;
  }

  public static void injectFirebaseCrashlytics(App instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }

  /**
   * Like every setter here, this is a plain assignment with no null check. Passing null leaves
   * App.installedAppsHelper null, and a second call replaces the earlier value.
   */
  public static void injectInstalledAppsHelper(App instance, AppsInstalledHelper installedAppsHelper) {
    instance.installedAppsHelper = installedAppsHelper;
  }
}
