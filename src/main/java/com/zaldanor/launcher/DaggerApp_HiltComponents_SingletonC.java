/*
 * Builds the launcher's object graph with Dagger and Hilt. One application-wide component creates
 * the long-lived services. Child components for retained activity state, activities, fragments,
 * views, view models and services hand out those services together with objects tied to their own
 * host. Each component turns a request into an object through a private SwitchingProvider, whose
 * integer id picks one constructor call in a switch. That provider is wrapped in DoubleCheck to
 * keep one instance for the component's life, in SingleCheck for a cached but unlocked instance,
 * or left bare so every get builds anew. Child builders must get their host object (and the
 * singleton builder its ApplicationContextModule) before build, and the inject methods then copy
 * dependencies into members of activities, fragments, views, services and the App.
 */
package com.zaldanor.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import app.actions.AppSearchDialogFragment;
import app.actions.AppSearchDialogFragment_MembersInjector;
import app.backup.AppLabelProvider;
import app.backup.AppsSettingsReader;
import app.backup.BackupExporter;
import app.backup.BackupRestorer;
import app.backup.ClearStoredWeather;
import app.backup.DateFormatController;
import app.backup.DateFormatter;
import app.backup.GetBackupVersion;
import app.backup.GetDateFormats;
import app.backup.GetNotificationFilterSettingsUseCase;
import app.backup.GetPrivacySettings;
import app.backup.GetSearchSettingsUseCase;
import app.backup.GetWidgetsSettingsLegacyPrefs;
import app.backup.HasStoredValueChecker;
import app.backup.NotificationModeChanger;
import app.backup.PrefsAppsSettingsSaver;
import app.backup.PrefsStateFlow;
import app.backup.UpdateGesturesSettings;
import app.backup.UpdateNotificationFilterSettingsUseCase;
import app.backup.UpdateNotificationFilterVisibilityUseCase;
import app.backup.UpdateWidgetsSettingsLegacyPrefs;
import app.backup2.ConfigBackupStore;
import app.customitems.IconPackManager;
import app.customitems.IconSettingsReader;
import app.customitems.IconSettingsRepository;
import app.customitems.IconSettingsWriter;
import app.customitems.InstalledAppsLoader;
import app.customitems.ResetCustomItemsUseCase;
import app.notifications.settings.NotificationFilterViewModel;
import app.onboarding2.HardwareDecoderCheck;
import app.onboarding2.OnboardingFlowViewModel;
import app.onboarding2.TreatmentResolver;
import app.render.support.SlowDisplayDetector;
import app.settings.FormFactor;
import app.settings.navigation.SettingsNavigator;
import app.shortcuts.ShortcutRepository;
import app.settings.widgets.WidgetSettingsViewModel;
import app.settings2.DataPresenceChecker;
import app.settings2.PrefsReset;
import app.settings2.PrivacyPolicyApplier;
import app.settings2.PrivacyPolicyLoader;
import app.settings3.HomeScreenViewModel;
import app.viewmodels.AppInfoRankingViewModel;
import app.viewmodels.AppInfoUpdateViewModel;
import app.viewmodels.AppListStateViewModel;
import app.viewmodels.LauncherViewModel;
import app.viewmodels.RestorePurchasesViewModel;
import backup.GetHomeScreenSettingsLegacyPrefs;
import backup.UpdateHomeScreenSettingsLegacyPrefs;
import com.garberia.launcher.settings.apps.AppsSettingsViewModel;
import com.garberia.launcher.settings.backuprestore.BackupRestoreSettingsViewModel;
import com.garberia.launcher.settings.gestures.GesturesSettingsViewModel;
import com.garberia.launcher.settings.homescreen.HomeScreenSettingsViewModel;
import com.garberia.launcher.settings.privacy.ClearRecentAppsViewModel;
import com.garberia.launcher.settings.search.SearchSettingsViewModel;
import deeplinks.DeepLinkHandler;
import di.DateAdapterModule;
import kotlin.Unit;
import kotlinx.serialization.json.JsonKt;
import notifications2.CategoryOverrideToggler;
import settings.privacy.PrivacyPolicyViewModel;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.service.notification.NotificationListenerService;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.backup.FolderSortType;
import app.backup.FolderSorter;
import app.backup.GetOnboardingStateUseCase;
import receivers.HomeIntentHandler;
import receivers.HomeIntentTracker;
import usecases.ObserveHomeScreenBitmapInputs;
import app.backup.ObserveFoldersUseCase;
import app.backup.UpdateOnboardingStateUseCase;
import app.backup.NetworkStatusMonitor;
import app.backup.ScreenOnObserver;
import app.backup.UpsertFolder;
import app.billing2.ProductPurchaser;
import app.billing2.PurchaseSyncManager;
import app.config.RemoteConfigObserver;
import app.home.RemoteConfigRepository;
import app.intents.ProviderHolder;
import app.launcher.AppLauncher;
import app.launcher.DefaultAppLauncher;
import app.launcher.notifications.NotificationFilter;
import app.managedprofile.ManagedProfileMonitor;
import app.migrations.AnalyticsConsentMigration;
import app.migrations.DeviceAdminDeactivationMigration;
import app.migrations.FontIndexCycleMigration;
import app.migrations.FontSelectionMigration;
import app.migrations.NotificationCategoryDefaultsMigration;
import app.migrations.RemoveProEnabledMigration;
import app.persistence.Migration;
import app.persistence.MigrationService;
import app.prefs.AppPreferences;
import app.purchase.PurchaseManager;
import app.purchase.PurchaseService;
import app.render.support.BitmapProcessor;
import app.render.support.DefaultLocaleProvider;
import app.render.support.IconsHelper;
import app.render.support.LocaleProvider;
import com.android.launcher3.pm.UserCache;
import com.garberia.launcher.AppInfoManager;
import com.garberia.launcher.AppInfoManagerImpl;
import com.garberia.launcher.FontProvider;
import com.garberia.launcher.NotificationsManager;
import com.garberia.launcher.NotificationsManagerImpl;
import com.garberia.launcher.billing.BillingManager;
import com.garberia.launcher.billing.RevenueCatBillingManager;
import com.garberia.launcher.billing.purchase.PurchaseValidator;
import com.garberia.launcher.billing.purchase.RevenueCatPurchaseValidator;
import com.garberia.launcher.billing.revenuecat.PurchasesApi;
import com.garberia.launcher.common.actions.SelectAppActivityResultContract;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.common.di.ClockModule_ProvidesClockFactory;
import com.garberia.launcher.common.gestures.sleep.SleepStrategy;
import com.garberia.launcher.common.utils.IsOnline;
import com.garberia.launcher.common.utils.PendingIntentCache;
import com.garberia.launcher.common.widgets.StatusBar;
import com.garberia.launcher.data.di.DataModule_Companion_ProvideAppInfoDao$data_releaseFactory;
import com.garberia.launcher.data.di.DataModule_Companion_ProvideCustomFontPath$data_releaseFactory;
import com.garberia.launcher.data.di.DataModule_Companion_ProvideNotificationInfoDao$data_releaseFactory;
import com.garberia.launcher.data.di.DataModule_Companion_ProvideScreenUnlockCountDateFormatter$data_releaseFactory;
import com.garberia.launcher.data.di.DataModule_Companion_ProvideScreenUnlockDao$data_releaseFactory;
import com.garberia.launcher.data.di.DatabaseModule_ProvideDb$data_releaseFactory;
import com.garberia.launcher.data.di.PreferencesModule_Companion_GetProvidesGsonFactory;
import com.garberia.launcher.data.di.PreferencesModule_Companion_ProvidesMigrationService$data_releaseFactory;
import com.garberia.launcher.data.di.WeatherModule_Companion_ProvidesRetrofitFactory;
import com.garberia.launcher.data.di.WeatherModule_Companion_ProvidesSharedPreferencesFactory;
import com.garberia.launcher.data.di.WeatherModule_Companion_ProvidesWeatherServiceFactory;
import com.garberia.launcher.data.weather.WeatherRepository;
import com.garberia.launcher.data.weather.network.weather.WeatherService;
import com.garberia.launcher.db.BeforeDb;
import com.garberia.launcher.db.dao.AppInfoDao;
import com.garberia.launcher.db.dao.NotificationInfoDao;
import com.garberia.launcher.db.dao.ScreenUnlockDao;
import com.garberia.launcher.di.CapabilitiesModule_ProvidesCanReadInstalledAppsFactory;
import com.garberia.launcher.di.ConcurrencyModule_ProvideCoroutineContextProviderFactory;
import com.garberia.launcher.di.DebugModule_ProvidesDeveloperMenu$app_releaseFactory;
import com.garberia.launcher.di.GesturesModule_ProvidesAdminReceiverFactory;
import com.garberia.launcher.di.GesturesModule_ProvidesAppSelectionActivityClassFactory;
import com.garberia.launcher.di.GesturesModule_ProvidesDevicePolicyManagerFactory;
import com.garberia.launcher.di.GesturesModule_ProvidesSleepStrategyFactory;
import com.garberia.launcher.di.LocationModule_ProvidesLocationManagerFactory;
import com.garberia.launcher.gestures.sleep.AccessibilitySleepStrategy;
import com.garberia.launcher.gestures.sleep.DeviceAdminSleepStrategy;
import com.garberia.launcher.interactors.ClearScreenUnlocksData;
import com.garberia.launcher.interactors.GetAppInfo;
import com.garberia.launcher.interactors.GetCurrentWeather;
import com.garberia.launcher.interactors.GetFonts;
import com.garberia.launcher.interactors.GetHomeScreenSettings;
import com.garberia.launcher.interactors.GetHomeScreenSettingsImpl;
import com.garberia.launcher.interactors.GetLatestDisplayDate;
import com.garberia.launcher.interactors.GetStylesThemesSettings;
import com.garberia.launcher.interactors.GetStylesThemesSettingsImpl;
import com.garberia.launcher.interactors.ObserveBatteryState;
import com.garberia.launcher.interactors.ObserveDateChanges;
import com.garberia.launcher.interactors.ObserveHomeScreenSettings;
import com.garberia.launcher.interactors.ObserveNetworkConnectivity;
import com.garberia.launcher.interactors.ObserveNotificationFilterSettings;
import com.garberia.launcher.interactors.ObserveNotificationServiceStatus;
import com.garberia.launcher.interactors.ObserveScreenUnlocks;
import com.garberia.launcher.interactors.ObserveScreenUnlocksData;
import com.garberia.launcher.interactors.RegisterScreenUnlockCounting;
import com.garberia.launcher.interactors.SaveCustomFont;
import com.garberia.launcher.interactors.SetFontSelection;
import com.garberia.launcher.interactors.SyncAllAppInfo;
import com.garberia.launcher.interactors.TrackAppLaunchForRecents;
import com.garberia.launcher.interactors.UpdateAppInfo;
import com.garberia.launcher.interactors.UpdateAppInfoImpl;
import com.garberia.launcher.interactors.UpdateHomeScreenSettings;
import com.garberia.launcher.interactors.UpdateHomeScreenSettingsImpl;
import com.garberia.launcher.interactors.UpdateNotificationFilterSettings;
import com.garberia.launcher.interactors.UpdateScreenCount;
import com.garberia.launcher.interactors.UpdateStylesThemesSettingsImpl;
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository;
import com.garberia.launcher.interactors.gestures.ObserveGestures;
import com.garberia.launcher.interactors.gestures.UpdateGesture;
import com.garberia.launcher.interactors.utils.AppsInstalledHelper;
import com.garberia.launcher.interactors.utils.AppsInstalledHelperImpl;
import com.garberia.launcher.location.LocationProvider;
import com.garberia.launcher.onboarding.OnboardingGuide;
import com.garberia.launcher.onboarding.OnboardingGuideImpl;
import com.garberia.launcher.onboarding.OnboardingGuideModule_ProvidesOnboardingGuideFactory;
import com.garberia.launcher.persistence.migrations.Migration0To1;
import com.garberia.launcher.persistence.migrations.Migration1To2;
import com.garberia.launcher.persistence.migrations.Migration2To3;
import com.garberia.launcher.persistence.migrations.Migration3to4;
import com.garberia.launcher.reporting.CrashlyticsTree;
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository;
import com.garberia.launcher.settings.jalnezo.JalneZoSettingsActivity;
import com.garberia.launcher.settings.jalnezo.SettingsJalneZoViewModel;
import com.garberia.launcher.settings.jalnezo.SettingsJalneZoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garberia.launcher.settings.gestures.SettingsGesturesActivity;
import com.garberia.launcher.settings.gestures.SettingsGesturesActivity_MembersInjector;
import com.garberia.launcher.settings.gestures.SettingsGesturesViewModel;
import com.garberia.launcher.settings.gestures.SettingsGesturesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garberia.launcher.settings.widgets.SettingsWidgetsActivity;
import com.garberia.launcher.settings.widgets.SettingsWidgetsActivity_MembersInjector;
import com.garberia.launcher.settings.apps.SettingsAppsActivity;
import com.garberia.launcher.settings.backuprestore.BackupRestoreSettingsActivity;
import com.garberia.launcher.settings.community.CommunityActivity;
import com.garberia.launcher.settings.notificationfilter.SettingsNotificationFilterActivity;
import com.garberia.launcher.settings.privacy.PrivacyPolicyActivity;
import com.garberia.launcher.settings.privacy.PrivacySettingsActivity;
import com.garberia.launcher.settings.search.SettingsAppsSearchActivity;
import com.garberia.launcher.settings.icons.IconStylesActivity;
import com.garberia.launcher.settings.icons.IconStylesViewModel;
import com.garberia.launcher.widget.ui.WidgetsFragment;
import com.garberia.launcher.widget.ui.WidgetsFragment_MembersInjector;
import com.garberia.launcher.widget.ui.WidgetsViewModel;
import com.garberia.launcher.widget.ui.WidgetsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.activities.BaseActivity_MembersInjector;
import com.zaldanor.launcher.activities.LauncherActivity;
import com.zaldanor.launcher.activities.LauncherActivity_MembersInjector;
import com.zaldanor.launcher.activities.LauncherAppsEditionActivity;
import com.zaldanor.launcher.activities.NotificationTurnOnFlowActivity;
import com.zaldanor.launcher.activities.NotificationsPrioritizedActivity;
import com.zaldanor.launcher.activities.ProSignUpActivity;
import com.zaldanor.launcher.activities.ProSignUpActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.apps.AppSelectionActivity;
import com.zaldanor.launcher.activities.settings.apps.AppSelectionViewModel;
import com.zaldanor.launcher.activities.settings.apps.AppSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderAddToActivity;
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderAddToActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderNewActivity;
import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity;
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeAppNumberFontSizeActivity;
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeAppNumberFontSizeActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenActivity;
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeVerticalSpacingActivity;
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenViewModel;
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterViewModel;
import com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.activities.settings.privacy.SettingsPrivacyActivity;
import com.zaldanor.launcher.activities.settings.privacy.SettingsPrivacyActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.styles.SettingsIconPacksActivity;
import com.zaldanor.launcher.activities.settings.styles.SettingsIconPacksActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesCustomizer;
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesCustomizer_MembersInjector;
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesThemesActivity;
import com.zaldanor.launcher.activities.settings.styles.SettingsThemesList;
import com.zaldanor.launcher.activities.settings.thanks.SettingsAboutActivity;
import com.zaldanor.launcher.activities.settings.thanks.SettingsThanksActivity;
import com.zaldanor.launcher.analytics.AppAnalyticsLogger;
import com.zaldanor.launcher.analytics.FirebaseAnalyticsLogger;
import com.zaldanor.launcher.di.AppModule_Companion_ProvideFirebaseRemoteConfigFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesActivityManagerFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesConnectivityManagerFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesFirebaseAnalyticsFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesFirestoreManagerFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesLauncherAppsFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesListenerServiceClassFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesNotificationBuilderFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesNotificationManagerFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesPackageManagerFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesPrefsFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesResourcesFactory;
import com.zaldanor.launcher.di.AppModule_Companion_ProvidesTimberTreeFactory;
import com.zaldanor.launcher.helpers.IconPackHelper;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;
import com.zaldanor.launcher.helpers.NotificationModeLiveData;
import com.zaldanor.launcher.helpers.RemoteConfigHelper;
import com.zaldanor.launcher.helpers.RemoteConfigHelperImpl;
import com.zaldanor.launcher.managers.FirestoreManager;
import com.zaldanor.launcher.notifications.NotificationEffects;
import com.zaldanor.launcher.notifications.SayThanksNotificationsActionButtonListener;
import com.zaldanor.launcher.notifications.WhatsNewNotificationsActionButtonListener;
import com.zaldanor.launcher.prefs.Prefs;
import com.zaldanor.launcher.receiver.ShortcutReceiver;
import com.zaldanor.launcher.services.AppChangeJobIntentService;
import com.zaldanor.launcher.services.AppChangeJobIntentService_MembersInjector;
import com.zaldanor.launcher.services.BeforeAccessibilityService;
import com.zaldanor.launcher.services.BeforeNotificationListenerService;
import com.zaldanor.launcher.services.BeforeNotificationListenerService_MembersInjector;
import com.zaldanor.launcher.services.di.ServiceModule_ProvidesAudioServiceFactory;
import com.zaldanor.launcher.services.di.ServiceModule_ProvidesVibratorServiceFactory;
import com.zaldanor.launcher.services.interactors.StoreNotification;
import com.zaldanor.launcher.shortcuts.InstallShortcutActivity;
import com.zaldanor.launcher.shortcuts.InstallShortcutActivity_MembersInjector;
import com.zaldanor.launcher.shortcuts.InstallShortcutJobService;
import com.zaldanor.launcher.shortcuts.InstallShortcutJobService_MembersInjector;
import com.zaldanor.launcher.shortcuts.adapter.ShortcutIntentParserOreo;
import com.zaldanor.launcher.shortcuts.adapter.ShortcutIntentParserPreOreo;
import com.zaldanor.launcher.shortcuts.adapter.StoreShortcutUseCaseAdapter;
import com.zaldanor.launcher.shortcuts.di.InstallShortcutActivityModule_ProvidesJobIntentServiceClassFactory;
import com.zaldanor.launcher.shortcuts.di.InstallShortcutJobServiceModule_Companion_ProvidesParseShortcutUseCase$app_releaseFactory;
import com.zaldanor.launcher.shortcuts.di.InstallShortcutJobServiceModule_Companion_ProvidesShortcutIconFactory;
import com.zaldanor.launcher.shortcuts.usecase.ShortcutIntentParser;
import com.zaldanor.launcher.shortcuts.usecase.StoreShortcutUseCase;
import com.zaldanor.launcher.util.IsOnlineImpl;
import com.zaldanor.launcher.viewmodel.AnalyticsViewModel;
import com.zaldanor.launcher.viewmodel.AnalyticsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.FirebasePresetWallpapersViewModel;
import com.zaldanor.launcher.viewmodel.FirebasePresetWallpapersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.FolderAddToActivityViewModel;
import com.zaldanor.launcher.viewmodel.FolderAddToActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.LauncherAppsEditionViewModel;
import com.zaldanor.launcher.viewmodel.LauncherAppsEditionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.NotificationTurnOnFlowViewModel;
import com.zaldanor.launcher.viewmodel.NotificationTurnOnFlowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.NotificationsFilterExceptionsViewModel;
import com.zaldanor.launcher.viewmodel.NotificationsFilterExceptionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.ProSignUpActivityViewModel;
import com.zaldanor.launcher.viewmodel.ProSignUpActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.SettingsAppsViewModel;
import com.zaldanor.launcher.viewmodel.SettingsAppsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.SettingsHideActivityViewModel;
import com.zaldanor.launcher.viewmodel.SettingsHideActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.SettingsHomeAppNumberFontSizeActivityViewModel;
import com.zaldanor.launcher.viewmodel.SettingsHomeAppNumberFontSizeActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.SettingsIconPacksViewModel;
import com.zaldanor.launcher.viewmodel.SettingsIconPacksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.SettingsStylesCustomizerViewModel;
import com.zaldanor.launcher.viewmodel.SettingsStylesCustomizerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.SettingsStylesThemesViewModel;
import com.zaldanor.launcher.viewmodel.SettingsStylesThemesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.viewmodel.SettingsViewModel;
import com.zaldanor.launcher.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldanor.launcher.views.AppSelectionView;
import com.zaldanor.launcher.views.AppSelectionView_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.revenuecat.purchases.Purchases;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import di.GsonModule;

import java.io.File;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Set;

import notifications2.CategoryOverrideFlow;
import notifications2.NotificationCategoryOverrides;
import notifications2.NotificationPrefsReader;

import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;


import timber.log.Timber;

import touch.GesturesListener;

import util.AppLaunchIdleTimer;

import weather.CachedWeatherRepository;
import weather.LocaleMapper;

/**
 * Entry point of the graph. The private constructor means the type is never instantiated. Callers
 * go through builder(), set the ApplicationContextModule, and call build() to get the singleton
 * component from which every other component in this class descends.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new, empty Builder on every call. The caller must supply an ApplicationContextModule
   * before build(), or build() throws instead of returning a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the singleton graph cannot create for itself. Everything else the
   * graph needs is built inside SingletonCImpl from that module's context or application, or comes
   * from static module functions.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. build() checks it, so a forgotten
     * setter shows up at build time rather than later as a null context.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on a null module, so a null is rejected at this
      // call rather than at build. Calling the setter twice keeps the last module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // the setter was never called. Each successful build() creates a separate SingletonCImpl
      // with its own cached instances, so two builds give two independent graphs with two Prefs,
      // two databases and so on.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the component that outlives configuration changes of one activity. It needs only the
   * SavedStateHandleHolder and borrows every other binding from the singleton it was created from.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * The holder is required. It stays null until savedStateHandleHolder(...) is called, and
     * build() refuses to proceed without it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null at once with NullPointerException. A later call replaces the earlier holder,
      // and build uses whichever was set last.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if no holder was given. The holder is passed to the
      // component's constructor, which hands it to initialize.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Creates one ActivityCImpl per activity. The retained component passed in is shared across
   * recreations of that activity, so activity-scoped bindings are fresh per activity instance
   * while retained and singleton bindings are not.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The host activity. It is set through activity(...) and later captured by the helpers that
     * need an Activity rather than the application context.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here with NullPointerException, before any component is built.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException when activity(...) was skipped. The activity later backs
      // SettingsNavigator, OnboardingGuideImpl and LocationProvider, all of which take it as a
      // constructor argument.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries all three ancestor components. The fragment component can then read singleton bindings
   * directly and reuse activity-level helpers such as settingsNavigator() and
   * selectAppActivityResultContract().
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments are rejected immediately. The last fragment set before build wins.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // The fragment must be set, or build throws IllegalStateException. The new FragmentCImpl
      // receives the same singleton, retained and activity components this builder was created
      // with.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Chains the full ancestry (singleton, retained, activity and fragment) for a view that lives
   * inside a fragment. The view itself is the only input it collects.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view throws NullPointerException here, not at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Requires the view. The resulting component only records its four ancestors.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Used for views attached straight to an activity. Unlike ViewWithFragmentCBuilder it has no
   * fragment parent, so it takes three ancestors instead of four.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null at once. A second call replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view(...) was not called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Needs two inputs per view model, its SavedStateHandle and its ViewModelLifecycle. The activity
   * component is not passed in, so anything a view model needs comes from the singleton or the
   * retained component, never from the activity itself.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are rejected here. The parameter is named handle but is stored unchanged in
      // savedStateHandle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Like the handle setter, rejects null and keeps the last value set.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both requirements are checked in this order, so a builder missing both reports the
      // SavedStateHandle first. The two values are then passed to ViewModelCImpl's constructor and
      // on to its initialize.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component directly under the singleton. Services have no activity or retained
   * ancestry, so they reach only singleton bindings and their own cached providers.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects a null service with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was not called before build.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds references to its ancestors and declares no injection methods or bindings of its own, so
   * building it only records the chain from singleton to fragment.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference, in the same form the other components use to pass their own ...Impl to child
     * builders and providers.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Injects the two fragment types that have members here. Singleton objects come from
   * singletonCImpl's cached providers. The navigator and the result contract are made through the
   * activity component, so they carry the host activity.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity. Fragments therefore see the same view model key set as their
     * activity, with a factory built over the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call creates a new builder for a view inside this fragment, carrying all four
     * ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Public entry point. The work is in the private ...2 variant, which returns the instance so
     * it can be chained, although the result is ignored here.
     */
    @Override
    public void injectAppSearchDialogFragment(AppSearchDialogFragment appSearchDialogFragment) {
      injectAppSearchDialogFragment2(appSearchDialogFragment);
    }

    @Override
    public void injectWidgetsFragment(WidgetsFragment widgetsFragment) {
      injectWidgetsFragment2(widgetsFragment);
    }

    /**
     * Fills seven members in a fixed order. Singleton-scoped providers return the same object on
     * each call. FolderSortType and ShortcutRepository are constructed fresh for this one fragment
     * around those shared objects.
     */
    @CanIgnoreReturnValue
    private AppSearchDialogFragment injectAppSearchDialogFragment2(
        AppSearchDialogFragment instance) {
      // The member named billingManager receives the PurchaseManager bound to
      // productPurchaserProvider, not the BillingManager binding that SettingsStylesThemesActivity
      // and several view models get.
      AppSearchDialogFragment_MembersInjector.injectBillingManager(instance, singletonCImpl.productPurchaserProvider.get());
      // FolderSortType is a new wrapper per injection around the shared AppInfoManager, so sort
      // decisions read the same manager the rest of the app uses.
      AppSearchDialogFragment_MembersInjector.injectGetFolderSortType(instance, new FolderSortType(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get()));
      AppSearchDialogFragment_MembersInjector.injectGetFonts(instance, singletonCImpl.getFontsProvider.get());
      // The appsInstalledHelper member gets the AppLauncher from defaultAppLauncherProvider.
      // LauncherActivity's member of the same name gets providesAppsInstalledHelper, a different
      // singleton.
      AppSearchDialogFragment_MembersInjector.injectAppsInstalledHelper(instance, singletonCImpl.defaultAppLauncherProvider.get());
      // appPreferences() first forces Prefs to exist and then returns a new AppPreferences, so
      // this fragment holds its own instance.
      AppSearchDialogFragment_MembersInjector.injectPrefs(instance, singletonCImpl.appPreferences());
      // ShortcutRepository combines the system LauncherApps service with the shared AppLauncher.
      // Both come from singleton caches, while the repository object itself is new for this
      // fragment.
      AppSearchDialogFragment_MembersInjector.injectLauncherAppShortcuts(instance, new ShortcutRepository(singletonCImpl.providesLauncherAppsProvider.get(), singletonCImpl.defaultAppLauncherProvider.get()));
      // IconsHelper is one cached instance for the whole application.
      AppSearchDialogFragment_MembersInjector.injectIconsHelper(instance, singletonCImpl.iconsHelperProvider.get());
      return instance;
    }

    /**
     * The navigator and result contract are built by the activity component at injection time, so
     * the navigator is bound to whichever activity hosts this fragment.
     */
    @CanIgnoreReturnValue
    private WidgetsFragment injectWidgetsFragment2(WidgetsFragment instance) {
      // settingsNavigator() builds a new navigator per call, so this fragment does not share one
      // with its activity.
      WidgetsFragment_MembersInjector.injectNavigator(instance, activityCImpl.settingsNavigator());
      WidgetsFragment_MembersInjector.injectSelectAppActivityResultContract(instance, activityCImpl.selectAppActivityResultContract());
      WidgetsFragment_MembersInjector.injectAppsInstalledHelper(instance, singletonCImpl.defaultAppLauncherProvider.get());
      return instance;
    }
  }

  /**
   * Exists to inject AppSelectionView. It keeps its ancestors but has no cached bindings of its
   * own.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectAppSelectionView(AppSelectionView appSelectionView) {
      injectAppSelectionView2(appSelectionView);
    }

    @CanIgnoreReturnValue
    private AppSelectionView injectAppSelectionView2(AppSelectionView instance) {
      // Only the preferences member is set. Each injection gets a new AppPreferences, created
      // after Prefs has been provided.
      AppSelectionView_MembersInjector.injectPrefs(instance, singletonCImpl.appPreferences());
      return instance;
    }
  }

  /**
   * Per-activity component. It holds three activity-scoped providers, the view model and
   * child-component factories, and one inject method per activity type. Helper methods such as
   * settingsNavigator() construct a new object per call and capture this component's activity.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Scoped to this activity component by DoubleCheck in initialize, so repeated gets within one
     * activity return one listener.
     */
    private Provider<SayThanksNotificationsActionButtonListener> sayThanksNotificationsActionButtonListenerProvider;

    private Provider<WhatsNewNotificationsActionButtonListener> whatsNewNotificationsActionButtonListenerProvider;

    /**
     * Cached per activity. It is built from an OnboardingGuideImpl that wraps the activity.
     */
    private Provider<OnboardingGuide> providesOnboardingGuideProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      // initialize runs after the three fields are stored, because the SwitchingProviders it
      // creates hold activityCImpl, which is this. Their cases then reach singleton state through
      // the stored singletonCImpl.
      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // Id 0 in this component's SwitchingProvider. The ids are local to ActivityCImpl and do not
      // clash with the ids in the other components' providers.
      this.sayThanksNotificationsActionButtonListenerProvider = DoubleCheck.provider(new SwitchingProvider<SayThanksNotificationsActionButtonListener>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.whatsNewNotificationsActionButtonListenerProvider = DoubleCheck.provider(new SwitchingProvider<WhatsNewNotificationsActionButtonListener>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      // Id 2 builds the guide through the module function. DoubleCheck keeps the first result for
      // the life of this activity component.
      this.providesOnboardingGuideProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingGuide>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Returns a new factory object on every call, pairing the key set with a fresh
      // ViewModelCBuilder over the retained component. Hilt's view model factory uses the key set
      // to decide which classes it builds itself.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns 40 class-name keys in the same order as the provider map. Some come from
      // key-module factories and others are string literals. A class missing from this set is not
      // handled by Hilt's factory even if the map has an entry for it. ImmutableSet.of drops
      // duplicates without an error.
      return ImmutableSet.<String>of(AnalyticsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AppSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FirebasePresetWallpapersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FolderAddToActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LauncherAppsEditionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "app.viewmodels.LauncherViewModel", NotificationTurnOnFlowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsFilterExceptionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProSignUpActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsAppsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsJalneZoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsGesturesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsHideActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsHomeAppNumberFontSizeActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsHomeScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsIconPacksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsNotificationFilterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsStylesCustomizerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsStylesThemesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "app.settings.widgets.WidgetSettingsViewModel", WidgetsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "app.viewmodels.RestorePurchasesViewModel", "app.viewmodels.AppInfoUpdateViewModel", "app.viewmodels.AppInfoRankingViewModel", "app.viewmodels.AppListStateViewModel", "com.garberia.launcher.settings.gestures.GesturesSettingsViewModel", "com.garberia.launcher.settings.search.SearchSettingsViewModel", "com.garberia.launcher.settings.apps.AppsSettingsViewModel", "app.settings3.HomeScreenViewModel", "com.garberia.launcher.settings.backuprestore.BackupRestoreSettingsViewModel", "com.garberia.launcher.settings.homescreen.HomeScreenSettingsViewModel", "app.notifications.settings.NotificationFilterViewModel", "com.garberia.launcher.settings.privacy.ClearRecentAppsViewModel", "settings.privacy.PrivacyPolicyViewModel", "app.settings3.SettingsViewModel", "notifications.NotificationsViewModel", "viewmodel.NotificationsListViewModel", "app.viewmodels.AppListViewModel", "com.garberia.launcher.settings.icons.IconStylesViewModel");
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Fresh builder per call. Each view model gets a builder bound to the retained component,
      // not to this activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Creates a new fragment builder carrying this activity component as the parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Creates a new view builder for views attached straight to this activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectAppSelectionActivity(AppSelectionActivity appSelectionActivity) {
      injectAppSelectionActivity2(appSelectionActivity);
    }

    @Override
    public void injectInstallShortcutActivity(InstallShortcutActivity installShortcutActivity) {
      injectInstallShortcutActivity2(installShortcutActivity);
    }

    @Override
    public void injectLauncherActivity(LauncherActivity launcherActivity) {
      // LauncherActivity has the longest injection of all the activities. Its order is in
      // injectLauncherActivity2.
      injectLauncherActivity2(launcherActivity);
    }

    @Override
    public void injectLauncherAppsEditionActivity(
        LauncherAppsEditionActivity launcherAppsEditionActivity) {
      injectLauncherAppsEditionActivity2(launcherAppsEditionActivity);
    }

    @Override
    public void injectNotificationTurnOnFlowActivity(
        NotificationTurnOnFlowActivity notificationTurnOnFlowActivity) {
      injectNotificationTurnOnFlowActivity2(notificationTurnOnFlowActivity);
    }

    @Override
    public void injectNotificationsPrioritizedActivity(
        NotificationsPrioritizedActivity notificationsPrioritizedActivity) {
      injectNotificationsPrioritizedActivity2(notificationsPrioritizedActivity);
    }

    @Override
    public void injectPrivacyPolicyActivity(PrivacyPolicyActivity privacyPolicyActivity) {
      injectPrivacyPolicyActivity2(privacyPolicyActivity);
    }

    @Override
    public void injectProSignUpActivity(ProSignUpActivity proSignUpActivity) {
      injectProSignUpActivity2(proSignUpActivity);
    }

    @Override
    public void injectSettingsAboutActivity(SettingsAboutActivity settingsAboutActivity) {
      injectSettingsAboutActivity2(settingsAboutActivity);
    }

    @Override
    public void injectSettingsAppsActivity(SettingsAppsActivity settingsAppsActivity) {
      injectSettingsAppsActivity2(settingsAppsActivity);
    }

    @Override
    public void injectJalneZoSettingsActivity(
        JalneZoSettingsActivity settingsJalneZoActivity) {
      injectSettingsJalneZoActivity2(settingsJalneZoActivity);
    }

    @Override
    public void injectSettingsFolderAddToActivity(
        SettingsFolderAddToActivity settingsFolderAddToActivity) {
      injectSettingsFolderAddToActivity2(settingsFolderAddToActivity);
    }

    @Override
    public void injectSettingsFolderNewActivity(SettingsFolderNewActivity settingsFolderNewActivity) {
      injectSettingsFolderNewActivity2(settingsFolderNewActivity);
    }

    @Override
    public void injectSettingsGesturesActivity(SettingsGesturesActivity settingsGesturesActivity) {
      injectSettingsGesturesActivity2(settingsGesturesActivity);
    }

    @Override
    public void injectSettingsHideActivity(SettingsHideActivity settingsHideActivity) {
      injectSettingsHideActivity2(settingsHideActivity);
    }

    @Override
    public void injectSettingsHomeAppNumberFontSizeActivity(
        SettingsHomeAppNumberFontSizeActivity settingsHomeAppNumberFontSizeActivity) {
      injectSettingsHomeAppNumberFontSizeActivity2(settingsHomeAppNumberFontSizeActivity);
    }

    @Override
    public void injectSettingsHomeScreenActivity(
        SettingsHomeScreenActivity settingsHomeScreenActivity) {
      injectSettingsHomeScreenActivity2(settingsHomeScreenActivity);
    }

    @Override
    public void injectSettingsIconPacksActivity(
        SettingsIconPacksActivity settingsIconPacksActivity) {
      injectSettingsIconPacksActivity2(settingsIconPacksActivity);
    }

    @Override
    public void injectSettingsNotificationFilterActivity(
        SettingsNotificationFilterActivity settingsNotificationFilterActivity) {
      injectSettingsNotificationFilterActivity2(settingsNotificationFilterActivity);
    }

    @Override
    public void injectSettingsPrivacyActivity(SettingsPrivacyActivity settingsPrivacyActivity) {
      injectSettingsPrivacyActivity2(settingsPrivacyActivity);
    }

    @Override
    public void injectSettingsStylesCustomizer(
        SettingsStylesCustomizer settingsStylesCustomizer) {
      injectSettingsStylesCustomizer2(settingsStylesCustomizer);
    }

    @Override
    public void injectSettingsStylesThemesActivity(
        SettingsStylesThemesActivity settingsStylesThemesActivity) {
      injectSettingsStylesThemesActivity2(settingsStylesThemesActivity);
    }

    @Override
    public void injectSettingsThemesList(SettingsThemesList settingsThemesList) {
      injectSettingsThemesList2(settingsThemesList);
    }

    @Override
    public void injectSettingsWidgetsActivity(SettingsWidgetsActivity settingsWidgetsActivity) {
      injectSettingsWidgetsActivity2(settingsWidgetsActivity);
    }

    /**
     * CommunityActivity has no members injected here, so the call returns without effect.
     */
    @Override
    public void injectCommunityActivity(CommunityActivity communityActivity) {
    }

    /**
     * IconStylesActivity likewise gets nothing set by this component.
     */
    @Override
    public void injectIconStylesActivity(IconStylesActivity iconStylesActivity) {
    }

    @Override
    public void injectSettingsThanksActivity(SettingsThanksActivity settingsThanksActivity) {
      // Sets only the BaseActivity prefs member. It uses the cached Prefs object rather than a new
      // AppPreferences.
      BaseActivity_MembersInjector.injectPrefs(settingsThanksActivity, singletonCImpl.providesPrefsProvider.get());
    }

    @Override
    public void injectBackupRestoreSettingsActivity(
        BackupRestoreSettingsActivity backupRestoreSettingsActivity) {
    }

    /**
     * Overload chosen by the parameter's static type. This one takes the
     * SettingsHomeScreenActivity from the other package and sets its navigator field directly. The
     * imported SettingsHomeScreenActivity is handled by injectSettingsHomeScreenActivity2.
     */
    @Override
    public void injectSettingsHomeScreenActivity(
        com.garberia.launcher.settings.homescreen.SettingsHomeScreenActivity settingsHomeScreenActivity) {
      settingsHomeScreenActivity.navigator = settingsNavigator();
    }

    @Override
    public void injectSettingsAppsSearchActivity(
        SettingsAppsSearchActivity settingsAppsSearchActivity) {
      // Assigns the public field directly, with a new navigator bound to this activity.
      settingsAppsSearchActivity.navigator = settingsNavigator();
    }

    @Override
    public void injectPrivacySettingsActivity(PrivacySettingsActivity privacySettingsActivity) {
      // As with the other settings screens, the navigator is the only member and is built per
      // injection.
      privacySettingsActivity.navigator = settingsNavigator();
    }

    @Override
    public void inject(SettingsHomeVerticalSpacingActivity instance) {
      // Sets the fields directly. AppInfoManager is fetched twice from the same cached provider,
      // so appInfoManager and the manager inside getFolderSortType are one instance.
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      instance.appInfoManager = singletonCImpl.bindsAppInfoManager$data_releaseProvider.get();
      instance.getFonts = singletonCImpl.getFontsProvider.get();
      // A new FolderSortType for this activity, wrapping that same shared manager.
      instance.getFolderSortType = new FolderSortType(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get());
    }

    @CanIgnoreReturnValue
    private AppSelectionActivity injectAppSelectionActivity2(AppSelectionActivity instance) {
      // AppSelectionActivity receives only the shared Prefs through the BaseActivity injector.
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InstallShortcutActivity injectInstallShortcutActivity2(InstallShortcutActivity instance) {
      // The member receives a Class object for the job intent service, obtained from a static
      // module function, not a service instance.
      InstallShortcutActivity_MembersInjector.injectInstallShortcutJobIntentService(instance, InstallShortcutActivityModule_ProvidesJobIntentServiceClassFactory.providesJobIntentServiceClass());
      return instance;
    }

    /**
     * Sets 22 members in sequence. Scoped objects come from singleton or activity caches. Timers,
     * detectors, intent handlers and the shortcut repository are new per injection.
     */
    @CanIgnoreReturnValue
    private LauncherActivity injectLauncherActivity2(LauncherActivity instance) {
      // BaseActivity's prefs member comes first, from the cached Prefs provider.
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      LauncherActivity_MembersInjector.injectAppInfoManager(instance, singletonCImpl.bindsAppInfoManager$data_releaseProvider.get());
      // Each get within this activity returns the activity-scoped listener. A recreated activity
      // gets a new ActivityCImpl and therefore a new listener.
      LauncherActivity_MembersInjector.injectSayThanksNotificationActionButtonListener(instance, sayThanksNotificationsActionButtonListenerProvider.get());
      LauncherActivity_MembersInjector.injectWhatsNewNotificationsActionButtonListener(instance, whatsNewNotificationsActionButtonListenerProvider.get());
      // As in the fragment, billingManager here is the PurchaseManager from
      // productPurchaserProvider.
      LauncherActivity_MembersInjector.injectBillingManager(instance, singletonCImpl.productPurchaserProvider.get());
      // Unlike the fragment's member, this one gets the AppsInstalledHelper binding, backed by
      // AppsInstalledHelperImpl.
      LauncherActivity_MembersInjector.injectAppsInstalledHelper(instance, singletonCImpl.providesAppsInstalledHelper$interactors_releaseProvider.get());
      // The developer menu comes from a static module function, called again on each injection.
      LauncherActivity_MembersInjector.injectDeveloperMenu(instance, DebugModule_ProvidesDeveloperMenu$app_releaseFactory.providesDeveloperMenu$app_release());
      // StatusBar is built with the application context, not the activity.
      LauncherActivity_MembersInjector.injectStatusBar(instance, statusBar());
      LauncherActivity_MembersInjector.injectGetFonts(instance, singletonCImpl.getFontsProvider.get());
      // devicePolicyManager() asks the module for the system service on each call. Nothing is
      // cached here.
      LauncherActivity_MembersInjector.injectDevicePolicyManager(instance, singletonCImpl.devicePolicyManager());
      // One SleepStrategy for the whole application. The module function builds it from the
      // accessibility and device-admin strategies when it is first requested.
      LauncherActivity_MembersInjector.injectSleepStrategy(instance, singletonCImpl.providesSleepStrategyProvider.get());
      // A new result contract per injection, carrying the app-selection activity class from the
      // gestures module.
      LauncherActivity_MembersInjector.injectSelectAppActivityResultContract(instance, selectAppActivityResultContract());
      // A fresh FolderSortType per injection around the shared AppInfoManager.
      LauncherActivity_MembersInjector.injectGetFolderSortType(instance, new FolderSortType(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get()));
      // A new idle timer per activity injection. AppListViewModel constructs its own, separate
      // timer.
      LauncherActivity_MembersInjector.injectAppLaunceIdleTimer(instance, new AppLaunchIdleTimer());
      // No DeepLinkHandler is contributed into the set.
      LauncherActivity_MembersInjector.injectDeepLinkHandlers(instance, ImmutableSet.<DeepLinkHandler>of());
      // Same construction as in AppSearchDialogFragment: a new repository over the shared
      // LauncherApps and AppLauncher.
      LauncherActivity_MembersInjector.injectLauncherAppShortcuts(instance, new ShortcutRepository(singletonCImpl.providesLauncherAppsProvider.get(), singletonCImpl.defaultAppLauncherProvider.get()));
      LauncherActivity_MembersInjector.injectIconsHelper(instance, singletonCImpl.iconsHelperProvider.get());
      // The detector takes the application context. LauncherViewModel constructs a second,
      // separate detector.
      LauncherActivity_MembersInjector.injectEinkDeviceDetector(instance, new SlowDisplayDetector(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      LauncherActivity_MembersInjector.injectObserveHomeScreenBitmapInputs(instance, new ObserveHomeScreenBitmapInputs());
      // HomeIntentHandler and HomeIntentTracker are plain no-argument objects, made anew for each
      // activity.
      LauncherActivity_MembersInjector.injectHomeIntentHandler(instance, new HomeIntentHandler());
      LauncherActivity_MembersInjector.injectHomeIntentTracker(instance, new HomeIntentTracker());
      // Shares the lazily created OnboardingFlowViewModel held by the singleton, the same object
      // LauncherViewModel receives.
      LauncherActivity_MembersInjector.injectFlowAOnboardingController(instance, singletonCImpl.onboardingFlowViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private LauncherAppsEditionActivity injectLauncherAppsEditionActivity2(
        LauncherAppsEditionActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationTurnOnFlowActivity injectNotificationTurnOnFlowActivity2(
        NotificationTurnOnFlowActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationsPrioritizedActivity injectNotificationsPrioritizedActivity2(
        NotificationsPrioritizedActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PrivacyPolicyActivity injectPrivacyPolicyActivity2(PrivacyPolicyActivity instance) {
      // Only the navigator is injected. No prefs member is set for this activity.
      instance.navigator = settingsNavigator();
      return instance;
    }

    /**
     * Billing, purchase sync, connectivity and analytics all come from singleton caches, so this
     * activity sees the same purchase state as the rest of the app.
     */
    @CanIgnoreReturnValue
    private ProSignUpActivity injectProSignUpActivity2(ProSignUpActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      ProSignUpActivity_MembersInjector.injectBillingManager(instance, singletonCImpl.productPurchaserProvider.get());
      // purchasesApi receives the PurchaseService from purchaseSyncManagerProvider.
      // SettingsAboutActivity's purchasesApi field gets the PurchasesApi class instead.
      ProSignUpActivity_MembersInjector.injectPurchasesApi(instance, singletonCImpl.purchaseSyncManagerProvider.get());
      // bindsIsOnlineProvider hands out the cached IsOnlineImpl built over the
      // ConnectivityManager.
      ProSignUpActivity_MembersInjector.injectIsOnline(instance, singletonCImpl.bindsIsOnlineProvider.get());
      ProSignUpActivity_MembersInjector.injectAnalyticsLogger(instance, singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsAboutActivity injectSettingsAboutActivity2(SettingsAboutActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      // Unlike ProSignUpActivity, this field gets the PurchasesApi singleton (id 19).
      instance.purchasesApi = singletonCImpl.purchasesApiProvider.get();
      // A new GesturesListener per injection, built with the application context.
      instance.gesturesListener = new GesturesListener(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsAppsActivity injectSettingsAppsActivity2(SettingsAppsActivity instance) {
      instance.navigator = settingsNavigator();
      return instance;
    }

    @CanIgnoreReturnValue
    private JalneZoSettingsActivity injectSettingsJalneZoActivity2(
        JalneZoSettingsActivity instance) {
      // Returns the instance untouched, because nothing is injected for this activity.
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsFolderAddToActivity injectSettingsFolderAddToActivity2(
        SettingsFolderAddToActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      // upsertFolder() builds a new UpsertFolder over a new AppPreferences on each call.
      SettingsFolderAddToActivity_MembersInjector.injectUpsertFolder(instance, upsertFolder());
      // The cached coroutine-context holder, shared with every other consumer in the app.
      SettingsFolderAddToActivity_MembersInjector.injectDispatchers(instance, singletonCImpl.provideCoroutineContextProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsFolderNewActivity injectSettingsFolderNewActivity2(
        SettingsFolderNewActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsGesturesActivity injectSettingsGesturesActivity2(
        SettingsGesturesActivity instance) {
      // This activity does not get the BaseActivity prefs member, unlike most activities here.
      SettingsGesturesActivity_MembersInjector.injectNavigator(instance, settingsNavigator());
      // Same application-wide SleepStrategy as LauncherActivity, so both screens act on one
      // strategy object.
      SettingsGesturesActivity_MembersInjector.injectSleepStrategy(instance, singletonCImpl.providesSleepStrategyProvider.get());
      SettingsGesturesActivity_MembersInjector.injectSelectAppActivityResultContract(instance, selectAppActivityResultContract());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsHideActivity injectSettingsHideActivity2(SettingsHideActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsHomeAppNumberFontSizeActivity injectSettingsHomeAppNumberFontSizeActivity2(
        SettingsHomeAppNumberFontSizeActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      // The manager here and the one inside getFolderSortType below come from the same cached
      // provider.
      SettingsHomeAppNumberFontSizeActivity_MembersInjector.injectAppInfoManager(instance, singletonCImpl.bindsAppInfoManager$data_releaseProvider.get());
      SettingsHomeAppNumberFontSizeActivity_MembersInjector.injectGetFonts(instance, singletonCImpl.getFontsProvider.get());
      SettingsHomeAppNumberFontSizeActivity_MembersInjector.injectGetFolderSortType(instance, new FolderSortType(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsHomeScreenActivity injectSettingsHomeScreenActivity2(
        SettingsHomeScreenActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsIconPacksActivity injectSettingsIconPacksActivity2(
        SettingsIconPacksActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      SettingsIconPacksActivity_MembersInjector.injectAppInfoManager(instance, singletonCImpl.bindsAppInfoManager$data_releaseProvider.get());
      // Cached coroutine context, the same object every consumer receives.
      SettingsIconPacksActivity_MembersInjector.injectDispatchers(instance, singletonCImpl.provideCoroutineContextProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsNotificationFilterActivity injectSettingsNotificationFilterActivity2(
        SettingsNotificationFilterActivity instance) {
      instance.navigator = settingsNavigator();
      // notificationListenerServiceClass gets a Class object cached by the singleton, not a
      // running service.
      instance.notificationListenerServiceClass = singletonCImpl.providesListenerServiceClassProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsPrivacyActivity injectSettingsPrivacyActivity2(SettingsPrivacyActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      SettingsPrivacyActivity_MembersInjector.injectAnalyticsLogger(instance, singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsStylesCustomizer injectSettingsStylesCustomizer2(
        SettingsStylesCustomizer instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      SettingsStylesCustomizer_MembersInjector.injectAppInfoManager(instance, singletonCImpl.bindsAppInfoManager$data_releaseProvider.get());
      // FirestoreManager is cached in the singleton (id 0), so every screen shares one manager.
      SettingsStylesCustomizer_MembersInjector.injectFirestoreManager(instance, singletonCImpl.providesFirestoreManagerProvider.get());
      SettingsStylesCustomizer_MembersInjector.injectGetFonts(instance, singletonCImpl.getFontsProvider.get());
      SettingsStylesCustomizer_MembersInjector.injectDispatchers(instance, singletonCImpl.provideCoroutineContextProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsStylesThemesActivity injectSettingsStylesThemesActivity2(
        SettingsStylesThemesActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      // billingManager here is the BillingManager binding backed by RevenueCatBillingManager,
      // unlike the PurchaseManager given to members of the same name elsewhere.
      instance.billingManager = singletonCImpl.bindsBillingManagerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsThemesList injectSettingsThemesList2(SettingsThemesList instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.providesPrefsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsWidgetsActivity injectSettingsWidgetsActivity2(SettingsWidgetsActivity instance) {
      // A new navigator and a new result contract per injection, as for the gestures settings
      // screen.
      SettingsWidgetsActivity_MembersInjector.injectNavigator(instance, settingsNavigator());
      SettingsWidgetsActivity_MembersInjector.injectSelectAppActivityResultContract(instance, selectAppActivityResultContract());
      return instance;
    }

    private OnboardingGuideImpl onboardingGuideImpl() {
      // A new guide per call, wrapping this activity. Only provider id 2 calls it, so in practice
      // one is made per activity component.
      return new OnboardingGuideImpl(activityCImpl.activity);
    }

    private SettingsNavigator settingsNavigator() {
      // A new navigator per call, bound to this activity, with a fresh GetPrivacySettings over new
      // AppPreferences.
      return new SettingsNavigator(activityCImpl.activity, new GetPrivacySettings(singletonCImpl.appPreferences()));
    }

    private SelectAppActivityResultContract selectAppActivityResultContract() {
      // The contract is parameterised by the app-selection activity class from a static module
      // function.
      return new SelectAppActivityResultContract(GesturesModule_ProvidesAppSelectionActivityClassFactory.providesAppSelectionActivityClass());
    }

    private LocationProvider locationProvider() {
      return new LocationProvider(activityCImpl.activity, singletonCImpl.locationManager());
    }

    private StatusBar statusBar() {
      // Uses the application context, so the StatusBar does not hold the activity.
      return new StatusBar(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private UpsertFolder upsertFolder() {
      // Combines the application context with a new AppPreferences, and is not cached.
      return new UpsertFolder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appPreferences());
    }

    /**
     * Maps ids 0 to 2 to constructor calls for activity-scoped objects. The ...Impl references let
     * each case reach singleton and activity bindings.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Each call of get() runs the case again. Caching comes only from the DoubleCheck wrappers
        // set up in initialize.
        switch (id) {
          case 0: // com.zaldanor.launcher.notifications.SayThanksNotificationsActionButtonListener 
          // Both notification action listeners take the shared Prefs.
          return (T) new SayThanksNotificationsActionButtonListener(singletonCImpl.providesPrefsProvider.get());

          case 1: // com.zaldanor.launcher.notifications.WhatsNewNotificationsActionButtonListener 
          return (T) new WhatsNewNotificationsActionButtonListener(singletonCImpl.providesPrefsProvider.get());

          case 2: // com.garberia.launcher.onboarding.OnboardingGuide 
          // OnboardingGuideImpl is passed through the module function, which returns the
          // OnboardingGuide interface.
          return (T) OnboardingGuideModule_ProvidesOnboardingGuideFactory.providesOnboardingGuide(activityCImpl.onboardingGuideImpl());

          // An id outside 0 to 2 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds one provider per view model class plus a few helpers scoped to this component. Helper
   * methods such as launchAppActionRepository() build a new object per call. DoubleCheck-wrapped
   * providers return one instance for the life of this component, so view models built from it
   * share them.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * A bare SwitchingProvider, so every get builds a new AnalyticsViewModel. The view model
     * providers in this component follow that pattern.
     */
    private Provider<AnalyticsViewModel> analyticsViewModelProvider;

    private Provider<AppSelectionViewModel> appSelectionViewModelProvider;

    private Provider<FirebasePresetWallpapersViewModel> firebasePresetWallpapersViewModelProvider;

    private Provider<FolderAddToActivityViewModel> folderAddToActivityViewModelProvider;

    private Provider<LauncherAppsEditionViewModel> launcherAppsEditionViewModelProvider;

    /**
     * Cached by DoubleCheck, so SettingsGesturesViewModel and LauncherViewModel built from this
     * component share one ObserveGestures.
     */
    private Provider<ObserveGestures> observeGesturesProvider;

    private Provider<LauncherViewModel> launcherViewModelProvider;

    private Provider<NotificationTurnOnFlowViewModel> notificationTurnOnFlowViewModelProvider;

    private Provider<NotificationsFilterExceptionsViewModel> notificationsFilterExceptionsViewModelProvider;

    private Provider<ProSignUpActivityViewModel> proSignUpActivityViewModelProvider;

    private Provider<SettingsAppsViewModel> settingsAppsViewModelProvider;

    private Provider<SettingsJalneZoViewModel> settingsJalneZoViewModelProvider;

    private Provider<UpdateGesture> updateGestureProvider;

    private Provider<SettingsGesturesViewModel> settingsGesturesViewModelProvider;

    private Provider<SettingsHideActivityViewModel> settingsHideActivityViewModelProvider;

    private Provider<SettingsHomeAppNumberFontSizeActivityViewModel> settingsHomeAppNumberFontSizeActivityViewModelProvider;

    /**
     * The implementation provider is bare. The bind$ field below wraps it with caching and is the
     * one the cases read.
     */
    private Provider<GetHomeScreenSettingsImpl> getHomeScreenSettingsImplProvider;

    /**
     * The interface binding for GetHomeScreenSettings, cached per component by DoubleCheck.
     */
    private Provider<GetHomeScreenSettings> bind$interactors_releaseProvider;

    private Provider<UpdateHomeScreenSettingsImpl> updateHomeScreenSettingsImplProvider;

    /**
     * The interface binding for UpdateHomeScreenSettings, cached by SingleCheck rather than
     * DoubleCheck.
     */
    private Provider<UpdateHomeScreenSettings> bind$interactors_releaseProvider2;

    private Provider<SettingsHomeScreenViewModel> settingsHomeScreenViewModelProvider;

    private Provider<SettingsIconPacksViewModel> settingsIconPacksViewModelProvider;

    private Provider<SettingsNotificationFilterViewModel> settingsNotificationFilterViewModelProvider;

    private Provider<SettingsStylesCustomizerViewModel> settingsStylesCustomizerViewModelProvider;

    private Provider<GetStylesThemesSettingsImpl> getStylesThemesSettingsImplProvider;

    private Provider<GetStylesThemesSettings> bind$interactors_releaseProvider3;

    private Provider<SettingsStylesThemesViewModel> settingsStylesThemesViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    /**
     * Holds WidgetSettingsViewModel despite the field's name. Its key in the map is
     * app.settings.widgets.WidgetSettingsViewModel.
     */
    private Provider<WidgetSettingsViewModel> settingsWidgetsViewModelProvider;

    private Provider<ObserveBatteryState> observeBatteryStateProvider;

    private Provider<WidgetsViewModel> widgetsViewModelProvider;

    private Provider<RestorePurchasesViewModel> restorePurchasesViewModelProvider;

    private Provider<AppInfoUpdateViewModel> appInfoUpdateViewModelProvider;

    private Provider<AppInfoRankingViewModel> appInfoRankingViewModelProvider;

    private Provider<AppListStateViewModel> appListStateViewModelProvider;

    private Provider<GesturesSettingsViewModel> gesturesSettingsViewModelProvider;

    private Provider<SearchSettingsViewModel> searchSettingsViewModelProvider;

    private Provider<AppsSettingsViewModel> appsSettingsViewModelProvider;

    private Provider<HomeScreenViewModel> homeScreenViewModelProvider;

    private Provider<BackupRestoreSettingsViewModel> backupRestoreSettingsViewModelProvider;

    private Provider<HomeScreenSettingsViewModel> homeScreenSettingsViewModelProvider;

    private Provider<NotificationFilterViewModel> notificationFilterViewModelProvider;

    private Provider<ClearRecentAppsViewModel> clearRecentAppsViewModelProvider;

    private Provider<PrivacyPolicyViewModel> privacyPolicyViewModelProvider;

    /**
     * Holds app.settings3.SettingsViewModel, distinct from SettingsViewModel in the imports, hence
     * the full name.
     */
    private Provider<app.settings3.SettingsViewModel> settingsHubViewModelProvider;
    private Provider<notifications.NotificationsViewModel> notificationsViewModelProvider;
    private Provider<viewmodel.NotificationsListViewModel> notificationsListViewModelProvider;
    private Provider<app.viewmodels.AppListViewModel> appListViewModelProvider;
    private Provider<IconStylesViewModel> iconStylesViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      // initialize runs after the parents are stored, because the providers capture viewModelCImpl
      // and reach singletonCImpl when get is called.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id passed here selects the switch case in get. Ids follow the view model order, with
      // each helper's id placed just after the first view model that needs it.
      this.analyticsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.appSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.firebasePresetWallpapersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.folderAddToActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.launcherAppsEditionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      // observeGesturesProvider is assigned before launcherViewModelProvider. Either order would
      // work, because case 5 reads the field only when get runs.
      this.observeGesturesProvider = DoubleCheck.provider(new SwitchingProvider<ObserveGestures>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6));
      this.launcherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.notificationTurnOnFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.notificationsFilterExceptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.proSignUpActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.settingsAppsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.settingsJalneZoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      // UpdateGesture is scoped to this component, so SettingsGesturesViewModel always receives
      // the same one from it.
      this.updateGestureProvider = DoubleCheck.provider(new SwitchingProvider<UpdateGesture>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13));
      this.settingsGesturesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.settingsHideActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.settingsHomeAppNumberFontSizeActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.getHomeScreenSettingsImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      // The DoubleCheck wraps the current value of getHomeScreenSettingsImplProvider, so that
      // field must be assigned on the line before. Reversing the two would wrap a null provider.
      this.bind$interactors_releaseProvider = DoubleCheck.provider((Provider) getHomeScreenSettingsImplProvider);
      this.updateHomeScreenSettingsImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      // SingleCheck caches the first UpdateHomeScreenSettingsImpl without locking. Two threads
      // calling get at the same moment may each build one, but afterwards a single instance is
      // returned.
      this.bind$interactors_releaseProvider2 = SingleCheck.provider((Provider) updateHomeScreenSettingsImplProvider);
      this.settingsHomeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.settingsIconPacksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.settingsNotificationFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.settingsStylesCustomizerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.getStylesThemesSettingsImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      // Same rule as for the home-screen getter: the implementation provider assigned just above
      // must exist before DoubleCheck wraps it.
      this.bind$interactors_releaseProvider3 = DoubleCheck.provider((Provider) getStylesThemesSettingsImplProvider);
      this.settingsStylesThemesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.settingsWidgetsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      // Battery observation is cached here, so WidgetsViewModel instances built from this
      // component share one observer.
      this.observeBatteryStateProvider = DoubleCheck.provider(new SwitchingProvider<ObserveBatteryState>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27));
      this.widgetsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.restorePurchasesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.appInfoUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.appInfoRankingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.appListStateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.gesturesSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.searchSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.appsSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.homeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.backupRestoreSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.homeScreenSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.notificationFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.clearRecentAppsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.privacyPolicyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.settingsHubViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.notificationsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.appListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.iconStylesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
    }

    /**
     * Builds a new immutable map of 40 class names to providers on each call. The builder's
     * expected size only presizes storage. build() throws IllegalArgumentException on a repeated
     * key, and the raw (Provider) casts let each typed provider stand in as a Provider<ViewModel>.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Each key must equal the view model's fully qualified class name, since lookups use that
      // string. The expected size, 36, is the number of entries. A new entry needs a matching key
      // in getViewModelKeys().
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(40).put("com.zaldanor.launcher.viewmodel.AnalyticsViewModel", ((Provider) analyticsViewModelProvider)).put("com.zaldanor.launcher.activities.settings.apps.AppSelectionViewModel", ((Provider) appSelectionViewModelProvider)).put("com.zaldanor.launcher.viewmodel.FirebasePresetWallpapersViewModel", ((Provider) firebasePresetWallpapersViewModelProvider)).put("com.zaldanor.launcher.viewmodel.FolderAddToActivityViewModel", ((Provider) folderAddToActivityViewModelProvider)).put("com.zaldanor.launcher.viewmodel.LauncherAppsEditionViewModel", ((Provider) launcherAppsEditionViewModelProvider)).put("app.viewmodels.LauncherViewModel", ((Provider) launcherViewModelProvider)).put("com.zaldanor.launcher.viewmodel.NotificationTurnOnFlowViewModel", ((Provider) notificationTurnOnFlowViewModelProvider)).put("com.zaldanor.launcher.viewmodel.NotificationsFilterExceptionsViewModel", ((Provider) notificationsFilterExceptionsViewModelProvider)).put("com.zaldanor.launcher.viewmodel.ProSignUpActivityViewModel", ((Provider) proSignUpActivityViewModelProvider)).put("com.zaldanor.launcher.viewmodel.SettingsAppsViewModel", ((Provider) settingsAppsViewModelProvider)).put("com.garberia.launcher.settings.jalnezo.SettingsJalneZoViewModel", ((Provider) settingsJalneZoViewModelProvider)).put("com.garberia.launcher.settings.gestures.SettingsGesturesViewModel", ((Provider) settingsGesturesViewModelProvider)).put("com.zaldanor.launcher.viewmodel.SettingsHideActivityViewModel", ((Provider) settingsHideActivityViewModelProvider)).put("com.zaldanor.launcher.viewmodel.SettingsHomeAppNumberFontSizeActivityViewModel", ((Provider) settingsHomeAppNumberFontSizeActivityViewModelProvider)).put("com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenViewModel", ((Provider) settingsHomeScreenViewModelProvider)).put("com.zaldanor.launcher.viewmodel.SettingsIconPacksViewModel", ((Provider) settingsIconPacksViewModelProvider)).put("com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterViewModel", ((Provider) settingsNotificationFilterViewModelProvider)).put("com.zaldanor.launcher.viewmodel.SettingsStylesCustomizerViewModel", ((Provider) settingsStylesCustomizerViewModelProvider)).put("com.zaldanor.launcher.viewmodel.SettingsStylesThemesViewModel", ((Provider) settingsStylesThemesViewModelProvider)).put("com.zaldanor.launcher.viewmodel.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("app.settings.widgets.WidgetSettingsViewModel", ((Provider) settingsWidgetsViewModelProvider)).put("com.garberia.launcher.widget.ui.WidgetsViewModel", ((Provider) widgetsViewModelProvider)).put("app.viewmodels.RestorePurchasesViewModel", ((Provider) restorePurchasesViewModelProvider)).put("app.viewmodels.AppInfoUpdateViewModel", ((Provider) appInfoUpdateViewModelProvider)).put("app.viewmodels.AppInfoRankingViewModel", ((Provider) appInfoRankingViewModelProvider)).put("app.viewmodels.AppListStateViewModel", ((Provider) appListStateViewModelProvider)).put("com.garberia.launcher.settings.gestures.GesturesSettingsViewModel", ((Provider) gesturesSettingsViewModelProvider)).put("com.garberia.launcher.settings.search.SearchSettingsViewModel", ((Provider) searchSettingsViewModelProvider)).put("com.garberia.launcher.settings.apps.AppsSettingsViewModel", ((Provider) appsSettingsViewModelProvider)).put("app.settings3.HomeScreenViewModel", ((Provider) homeScreenViewModelProvider)).put("com.garberia.launcher.settings.backuprestore.BackupRestoreSettingsViewModel", ((Provider) backupRestoreSettingsViewModelProvider)).put("com.garberia.launcher.settings.homescreen.HomeScreenSettingsViewModel", ((Provider) homeScreenSettingsViewModelProvider)).put("app.notifications.settings.NotificationFilterViewModel", ((Provider) notificationFilterViewModelProvider)).put("com.garberia.launcher.settings.privacy.ClearRecentAppsViewModel", ((Provider) clearRecentAppsViewModelProvider)).put("settings.privacy.PrivacyPolicyViewModel", ((Provider) privacyPolicyViewModelProvider)).put("app.settings3.SettingsViewModel", ((Provider) settingsHubViewModelProvider)).put("notifications.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("viewmodel.NotificationsListViewModel", ((Provider) notificationsListViewModelProvider)).put("app.viewmodels.AppListViewModel", ((Provider) appListViewModelProvider)).put("com.garberia.launcher.settings.icons.IconStylesViewModel", ((Provider) iconStylesViewModelProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so the assisted map is empty.
      return ImmutableMap.<String, Object>of();
    }

    private ObserveNotificationServiceStatus observeNotificationServiceStatus() {
      // A new instance per call. LauncherViewModel, SettingsNotificationFilterViewModel and
      // NotificationFilterViewModel each get their own, over the same singleton services.
      return new ObserveNotificationServiceStatus(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesActivityManagerProvider.get(), singletonCImpl.providesNotificationManagerProvider.get(), singletonCImpl.providesListenerServiceClassProvider.get(), singletonCImpl.notificationListenerConnectionLiveDataProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());
    }

    private LaunchAppActionRepository launchAppActionRepository() {
      // Reads the SharedPreferences from the weather module's factory. CachedWeatherRepository and
      // the backup exporter and restorer use the same source.
      return new LaunchAppActionRepository(singletonCImpl.sharedPreferences());
    }

    private ConfigBackupStore configBackupStore() {
      // A new Json configured with the date adapter module on every call. The lambda returns
      // Unit.INSTANCE because a Kotlin function type called from Java must still return Unit.
      // BackupRestoreSettingsViewModel calls this twice, so its exporter and restorer hold
      // separate stores.
      return new ConfigBackupStore(JsonKt.Json(Json.Default, builder -> {
        builder.setSerializersModule(DateAdapterModule.INSTANCE.provideDateAdapter());
        return Unit.INSTANCE;
      }), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private SaveCustomFont saveCustomFont() {
      // The font path File is wrapped in DoubleCheck.lazy, so it is not computed until
      // SaveCustomFont first asks for it.
      return new SaveCustomFont(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCoroutineContextProvider.get(), DoubleCheck.lazy(singletonCImpl.provideCustomFontPath$data_releaseProvider));
    }

    private SetFontSelection setFontSelection() {
      // Pairs the shared GetFonts with the shared Prefs. The use case itself is new each call.
      return new SetFontSelection(singletonCImpl.getFontsProvider.get(), singletonCImpl.providesPrefsProvider.get());
    }

    private ClearScreenUnlocksData clearScreenUnlocksData() {
      // The cached screen-unlock repository and coroutine context go into a use case that is built
      // fresh.
      return new ClearScreenUnlocksData(singletonCImpl.screenUnlocksRepositoryProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());
    }

    private ObserveScreenUnlocksData observeScreenUnlocksData() {
      return new ObserveScreenUnlocksData(singletonCImpl.screenUnlocksRepositoryProvider.get());
    }

    private UpdateNotificationFilterSettings updateNotificationFilterSettings() {
      // Built over the cached Prefs, new per call.
      return new UpdateNotificationFilterSettings(singletonCImpl.providesPrefsProvider.get());
    }

    private UpdateStylesThemesSettingsImpl updateStylesThemesSettingsImpl() {
      return new UpdateStylesThemesSettingsImpl(singletonCImpl.providesPrefsProvider.get());
    }

    private GetAppInfo getAppInfo() {
      // Wraps the shared AppInfoManager with the shared coroutine context.
      return new GetAppInfo(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());
    }

    private ClearStoredWeather clearStoredWeather() {
      // Goes through the cached WeatherRepository binding, so clearing affects the same repository
      // the widgets read.
      return new ClearStoredWeather(singletonCImpl.bindsWeatherRepositoryProvider.get());
    }

    private ObserveHomeScreenSettings observeHomeScreenSettings() {
      // Pairs the cached Prefs with a new LaunchAppActionRepository.
      return new ObserveHomeScreenSettings(singletonCImpl.providesPrefsProvider.get(), launchAppActionRepository());
    }

    private GetCurrentWeather getCurrentWeather() {
      // The clock comes from the module function on each call. The weather repository and the
      // connectivity check are singleton-cached.
      return new GetCurrentWeather(singletonCImpl.bindsWeatherRepositoryProvider.get(), singletonCImpl.bindsIsOnlineProvider.get(), ClockModule_ProvidesClockFactory.providesClock());
    }

    /**
     * Resolves view models and their scoped helpers by ids 0 to 41. The ids are independent of
     * those in the other SwitchingProvider classes.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Cases 0 to 45. View model cases build without caching, so each get yields a new view
       * model. The helper cases (6, 13, 17, 18, 23, 27) are reached through their DoubleCheck or
       * SingleCheck wrappers.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.zaldanor.launcher.viewmodel.AnalyticsViewModel 
          // Five singleton services. trackAppLaunchForRecents is shared with
          // AppsInstalledHelperImpl and DefaultAppLauncher.
          return (T) new AnalyticsViewModel(singletonCImpl.providesPrefsProvider.get(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.trackAppLaunchForRecentsProvider.get());

          case 1: // com.zaldanor.launcher.activities.settings.apps.AppSelectionViewModel 
          return (T) new AppSelectionViewModel(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 2: // com.zaldanor.launcher.viewmodel.FirebasePresetWallpapersViewModel 
          return (T) new FirebasePresetWallpapersViewModel(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.notificationListenerConnectionLiveDataProvider.get());

          case 3: // com.zaldanor.launcher.viewmodel.FolderAddToActivityViewModel 
          // FolderAddToActivityViewModel takes the same four shared services as several other list
          // view models.
          return (T) new FolderAddToActivityViewModel(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.notificationListenerConnectionLiveDataProvider.get());

          case 4: // com.zaldanor.launcher.viewmodel.LauncherAppsEditionViewModel 
          // Reads the RemoteConfigHelper binding backed by RemoteConfigHelperImpl (id 33), not the
          // RemoteConfigRepository of id 55.
          return (T) new LauncherAppsEditionViewModel(singletonCImpl.bindsRemoteConfigHelper$app_releaseProvider.get(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 5: // app.viewmodels.LauncherViewModel 
          // 28 positional arguments, whose order must match the constructor. The notification
          // builder is passed as the provider itself; since that binding is unscoped, each get the
          // view model makes returns a new builder. FormFactor is read again from resources here.
          return (T) new LauncherViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.formFactor(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.notificationListenerConnectionLiveDataProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), new SlowDisplayDetector(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.bindsNotificationsManager$data_releaseProvider.get(), singletonCImpl.providesAppsInstalledHelper$interactors_releaseProvider.get(), singletonCImpl.providesFirestoreManagerProvider.get(), singletonCImpl.pendingIntentCacheProvider.get(), singletonCImpl.appPreferences(), viewModelCImpl.observeNotificationServiceStatus(), singletonCImpl.syncAllAppInfoProvider.get(), singletonCImpl.userCacheProvider.get(), singletonCImpl.providesResourcesProvider.get(), singletonCImpl.providesNotificationBuilderProvider, viewModelCImpl.observeGesturesProvider.get(), singletonCImpl.providesNotificationManagerProvider.get(), CapabilitiesModule_ProvidesCanReadInstalledAppsFactory.providesCanReadInstalledApps(), viewModelCImpl.launchAppActionRepository(), new ObserveFoldersUseCase(singletonCImpl.appPreferences()), new FolderSorter(new UpsertFolder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appPreferences()), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get()), singletonCImpl.remoteConfigRepositoryProvider.get(), new GetPrivacySettings(singletonCImpl.appPreferences()), new TreatmentResolver(singletonCImpl.formFactor(), new HardwareDecoderCheck()), singletonCImpl.onboardingFlowViewModel(), singletonCImpl.productPurchaserProvider.get());

          case 6: // com.garberia.launcher.interactors.gestures.ObserveGestures 
          return (T) new ObserveGestures(singletonCImpl.providesPrefsProvider.get());

          case 7: // com.zaldanor.launcher.viewmodel.NotificationTurnOnFlowViewModel 
          return (T) new NotificationTurnOnFlowViewModel(singletonCImpl.notificationListenerConnectionLiveDataProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          case 8: // com.zaldanor.launcher.viewmodel.NotificationsFilterExceptionsViewModel 
          return (T) new NotificationsFilterExceptionsViewModel(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.notificationListenerConnectionLiveDataProvider.get());

          case 9: // com.zaldanor.launcher.viewmodel.ProSignUpActivityViewModel 
          // Billing here is the BillingManager binding, while the sign-up activity's member gets
          // the PurchaseManager.
          return (T) new ProSignUpActivityViewModel(singletonCImpl.bindsBillingManagerProvider.get(), singletonCImpl.providesPrefsProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          case 10: // com.zaldanor.launcher.viewmodel.SettingsAppsViewModel 
          return (T) new SettingsAppsViewModel(singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          case 11: // com.garberia.launcher.settings.jalnezo.SettingsJalneZoViewModel 
          // Builds fresh observe and clear use cases over the shared screen-unlock repository.
          return (T) new SettingsJalneZoViewModel(singletonCImpl.providesPrefsProvider.get(), viewModelCImpl.observeScreenUnlocksData(), viewModelCImpl.clearScreenUnlocksData());

          case 12: // com.garberia.launcher.settings.gestures.SettingsGesturesViewModel 
          // Reuses this component's ObserveGestures and UpdateGesture, both cached by DoubleCheck.
          return (T) new SettingsGesturesViewModel(viewModelCImpl.observeGesturesProvider.get(), viewModelCImpl.updateGestureProvider.get(), viewModelCImpl.launchAppActionRepository());

          case 13: // com.garberia.launcher.interactors.gestures.UpdateGesture 
          return (T) new UpdateGesture(singletonCImpl.providesPrefsProvider.get());

          case 14: // com.zaldanor.launcher.viewmodel.SettingsHideActivityViewModel 
          return (T) new SettingsHideActivityViewModel(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.notificationListenerConnectionLiveDataProvider.get());

          case 15: // com.zaldanor.launcher.viewmodel.SettingsHomeAppNumberFontSizeActivityViewModel 
          return (T) new SettingsHomeAppNumberFontSizeActivityViewModel(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.notificationListenerConnectionLiveDataProvider.get());

          case 16: // com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenViewModel 
          // Takes the get and update home-screen bindings (ids 17 and 18, cached) plus billing
          // from the BillingManager binding.
          return (T) new SettingsHomeScreenViewModel(viewModelCImpl.bind$interactors_releaseProvider.get(), singletonCImpl.bindsBillingManagerProvider.get(), singletonCImpl.providesPrefsProvider.get(), viewModelCImpl.bind$interactors_releaseProvider2.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          case 17: // com.garberia.launcher.interactors.GetHomeScreenSettingsImpl 
          // GetHomeScreenSettingsImpl and UpdateHomeScreenSettingsImpl each get their own new
          // LaunchAppActionRepository.
          return (T) new GetHomeScreenSettingsImpl(singletonCImpl.providesPrefsProvider.get(), viewModelCImpl.launchAppActionRepository());

          case 18: // com.garberia.launcher.interactors.UpdateHomeScreenSettingsImpl 
          return (T) new UpdateHomeScreenSettingsImpl(singletonCImpl.providesPrefsProvider.get(), viewModelCImpl.launchAppActionRepository());

          case 19: // com.zaldanor.launcher.viewmodel.SettingsIconPacksViewModel 
          // IconPackHelper is a new no-argument object per view model. IconsHelper is the shared
          // singleton.
          return (T) new SettingsIconPacksViewModel(singletonCImpl.providesPackageManagerProvider.get(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesAppsInstalledHelper$interactors_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), new IconPackHelper(), singletonCImpl.iconsHelperProvider.get(), singletonCImpl.providesPrefsProvider.get());

          case 20: // com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterViewModel 
          // Gets its own ObserveNotificationServiceStatus and a new
          // UpdateNotificationFilterSettings.
          return (T) new SettingsNotificationFilterViewModel(singletonCImpl.providesPrefsProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), viewModelCImpl.observeNotificationServiceStatus(), viewModelCImpl.updateNotificationFilterSettings());

          case 21: // com.zaldanor.launcher.viewmodel.SettingsStylesCustomizerViewModel 
          return (T) new SettingsStylesCustomizerViewModel(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.notificationListenerConnectionLiveDataProvider.get());

          case 22: // com.zaldanor.launcher.viewmodel.SettingsStylesThemesViewModel 
          // Nine arguments. The getter comes from the per-component cache, while the update,
          // save-font and set-font use cases are new per call.
          return (T) new SettingsStylesThemesViewModel(singletonCImpl.provideCoroutineContextProvider.get(), viewModelCImpl.bind$interactors_releaseProvider3.get(), singletonCImpl.getFontsProvider.get(), singletonCImpl.providesFirestoreManagerProvider.get(), viewModelCImpl.updateStylesThemesSettingsImpl(), viewModelCImpl.saveCustomFont(), viewModelCImpl.setFontSelection(), singletonCImpl.bindsBillingManagerProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          case 23: // com.garberia.launcher.interactors.GetStylesThemesSettingsImpl 
          return (T) new GetStylesThemesSettingsImpl(singletonCImpl.providesPrefsProvider.get());

          case 24: // com.zaldanor.launcher.viewmodel.SettingsViewModel 
          // notificationModeLiveData is one cached instance, also fed to NotificationFilter in the
          // service component.
          return (T) new SettingsViewModel(singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.providesPrefsProvider.get(), singletonCImpl.notificationModeLiveDataProvider.get(), singletonCImpl.purchasesApiProvider.get(), singletonCImpl.bindsBillingManagerProvider.get());

          case 25: // app.settings.widgets.WidgetSettingsViewModel 
          // Three separate GetDateFormats are made, for the direct argument, the controller and
          // the formatter, each over its own AppPreferences.
          return (T) new WidgetSettingsViewModel(viewModelCImpl.bind$interactors_releaseProvider.get(), viewModelCImpl.bind$interactors_releaseProvider2.get(), viewModelCImpl.clearStoredWeather(), new AppLabelProvider(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get()), new GetDateFormats(singletonCImpl.appPreferences()), new GetWidgetsSettingsLegacyPrefs(singletonCImpl.appPreferences()), new UpdateWidgetsSettingsLegacyPrefs(singletonCImpl.appPreferences()), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), new DateFormatController(new GetDateFormats(singletonCImpl.appPreferences()), singletonCImpl.appPreferences()), singletonCImpl.productPurchaserProvider.get(), new DateFormatter(new GetDateFormats(singletonCImpl.appPreferences())));

          case 26: // com.garberia.launcher.widget.ui.WidgetsViewModel 
          // Ten arguments mixing singleton caches (date changes, screen unlocks, fonts),
          // per-component caches (home-screen getter, battery) and new objects (weather,
          // repository, formatter).
          return (T) new WidgetsViewModel(singletonCImpl.observeDateChangesProvider.get(), viewModelCImpl.observeHomeScreenSettings(), viewModelCImpl.bind$interactors_releaseProvider.get(), viewModelCImpl.observeBatteryStateProvider.get(), singletonCImpl.observeScreenUnlocksProvider.get(), singletonCImpl.getFontsProvider.get(), viewModelCImpl.getCurrentWeather(), singletonCImpl.provideCoroutineContextProvider.get(), viewModelCImpl.launchAppActionRepository(), new DateFormatter(new GetDateFormats(singletonCImpl.appPreferences())));

          case 27: // com.garberia.launcher.interactors.ObserveBatteryState 
          return (T) new ObserveBatteryState(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 28: // app.viewmodels.RestorePurchasesViewModel 
          // purchasesProvider is the configured Purchases instance (id 51), shared with
          // ProductPurchaser and PurchaseSyncManager.
          return (T) new RestorePurchasesViewModel(singletonCImpl.productPurchaserProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.purchasesProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get());

          case 29: // app.viewmodels.AppInfoUpdateViewModel 
          return (T) new AppInfoUpdateViewModel(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 30: // app.viewmodels.AppInfoRankingViewModel 
          return (T) new AppInfoRankingViewModel(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.notificationListenerConnectionLiveDataProvider.get(), singletonCImpl.appPreferences());

          case 31: // app.viewmodels.AppListStateViewModel 
          return (T) new AppListStateViewModel(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.notificationListenerConnectionLiveDataProvider.get());

          case 32: // com.garberia.launcher.settings.gestures.GesturesSettingsViewModel 
          // Uses app.gestures.UpdateGesture, a different class from the UpdateGesture cached as id
          // 13. It is written with its full name to avoid clashing with the import.
          return (T) new GesturesSettingsViewModel(new PrefsStateFlow(singletonCImpl.appPreferences()), new app.gestures.UpdateGesture(singletonCImpl.appPreferences()), new UpdateGesturesSettings(singletonCImpl.appPreferences()), viewModelCImpl.launchAppActionRepository(), singletonCImpl.productPurchaserProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          case 33: // com.garberia.launcher.settings.search.SearchSettingsViewModel 
          // Purchase state comes from both the PurchaseManager and the PurchaseService singletons.
          return (T) new SearchSettingsViewModel(new GetSearchSettingsUseCase(singletonCImpl.appPreferences()), singletonCImpl.productPurchaserProvider.get(), singletonCImpl.purchaseSyncManagerProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          case 34: // com.garberia.launcher.settings.apps.AppsSettingsViewModel 
          // syncAllAppInfo is the application-wide sync use case, the same object
          // LauncherViewModel and LauncherAppsCallback get.
          return (T) new AppsSettingsViewModel(singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), new AppsSettingsReader(singletonCImpl.appPreferences()), new PrefsAppsSettingsSaver(singletonCImpl.appPreferences()), singletonCImpl.productPurchaserProvider.get(), singletonCImpl.purchaseSyncManagerProvider.get(), singletonCImpl.syncAllAppInfoProvider.get());

          case 35: // app.settings3.HomeScreenViewModel 
          // Only the cached home-screen getter of this component.
          return (T) new HomeScreenViewModel(viewModelCImpl.bind$interactors_releaseProvider.get());

          case 36: // com.garberia.launcher.settings.backuprestore.BackupRestoreSettingsViewModel 
          // The exporter and restorer each receive a new ConfigBackupStore with its own Json. Both
          // read the shared AppInfoManager and the weather module's SharedPreferences.
          return (T) new BackupRestoreSettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.productPurchaserProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), new BackupExporter(viewModelCImpl.configBackupStore(), singletonCImpl.appPreferences(), singletonCImpl.sharedPreferences(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), new IconSettingsReader(singletonCImpl.appPreferences()), singletonCImpl.providesPackageManagerProvider.get()), new BackupRestorer(viewModelCImpl.configBackupStore(), singletonCImpl.appPreferences(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.sharedPreferences()), new GetBackupVersion(), new HasStoredValueChecker(singletonCImpl.appPreferences()));

          case 37: // com.garberia.launcher.settings.homescreen.HomeScreenSettingsViewModel 
          return (T) new HomeScreenSettingsViewModel(viewModelCImpl.bind$interactors_releaseProvider.get(), new GetHomeScreenSettingsLegacyPrefs(singletonCImpl.appPreferences()), viewModelCImpl.bind$interactors_releaseProvider2.get(), new UpdateHomeScreenSettingsLegacyPrefs(singletonCImpl.appPreferences()), singletonCImpl.productPurchaserProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          case 38: // app.notifications.settings.NotificationFilterViewModel 
          // NotificationModeChanger is nested inside the visibility use case. Each use case gets
          // its own AppPreferences.
          return (T) new NotificationFilterViewModel(singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), viewModelCImpl.observeNotificationServiceStatus(), new GetNotificationFilterSettingsUseCase(singletonCImpl.appPreferences(), singletonCImpl.remoteConfigRepositoryProvider.get(), new NotificationPrefsReader(singletonCImpl.appPreferences())), new UpdateNotificationFilterSettingsUseCase(singletonCImpl.appPreferences()), new UpdateNotificationFilterVisibilityUseCase(singletonCImpl.appPreferences(), new NotificationModeChanger(singletonCImpl.appPreferences(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get())), new CategoryOverrideToggler(singletonCImpl.appPreferences()));

          case 39: // com.garberia.launcher.settings.privacy.ClearRecentAppsViewModel 
          return (T) new ClearRecentAppsViewModel(new PrefsReset(singletonCImpl.appPreferences()), new DataPresenceChecker(singletonCImpl.appPreferences()), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          case 40: // settings.privacy.PrivacyPolicyViewModel 
          // FirebaseCrashlytics.getInstance() is the library's shared instance, fetched directly
          // rather than through a provider.
          return (T) new PrivacyPolicyViewModel(new PrivacyPolicyApplier(singletonCImpl.appPreferences(), singletonCImpl.providesFirebaseAnalyticsProvider.get(), FirebaseCrashlytics.getInstance()), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), new PrivacyPolicyLoader(singletonCImpl.appPreferences()));

          case 41: // app.settings3.SettingsViewModel 
          // appVersionName() queries the package manager on each construction and throws
          // IllegalStateException if the package lookup fails.
          return (T) new app.settings3.SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), new GetPrivacySettings(singletonCImpl.appPreferences()), singletonCImpl.purchaseSyncManagerProvider.get(), singletonCImpl.productPurchaserProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get(), singletonCImpl.appVersionName());

          case 42: // notifications.NotificationsViewModel 
          return (T) new notifications.NotificationsViewModel(singletonCImpl.appPreferences(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          case 43: // viewmodel.NotificationsListViewModel 
          // Only the shared NotificationsManager, which is cached in the singleton.
          return (T) new viewmodel.NotificationsListViewModel(singletonCImpl.bindsNotificationsManager$data_releaseProvider.get());

          case 44: // app.viewmodels.AppListViewModel 
          // A new AppLaunchIdleTimer per view model, separate from the one injected into
          // LauncherActivity.
          return (T) new app.viewmodels.AppListViewModel(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.appPreferences(), new AppLaunchIdleTimer());

          case 45: // com.garberia.launcher.settings.icons.IconStylesViewModel 
          // IconSettingsRepository gets its own IconSettingsReader, separate from the reader
          // passed first. InstalledAppsLoader and IconPackManager share the singleton AppLauncher,
          // AppInfoManager and PackageManager.
          return (T) new IconStylesViewModel(new IconSettingsReader(singletonCImpl.appPreferences()), new IconSettingsRepository(singletonCImpl.appPreferences(), new IconSettingsReader(singletonCImpl.appPreferences())), new IconSettingsWriter(singletonCImpl.appPreferences()), new InstalledAppsLoader(singletonCImpl.defaultAppLauncherProvider.get(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesPackageManagerProvider.get(), singletonCImpl.provideCoroutineContextProvider.get()), new IconPackManager(singletonCImpl.providesPackageManagerProvider.get(), singletonCImpl.defaultAppLauncherProvider.get(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.appPreferences(), new IconPackHelper(), singletonCImpl.iconsHelperProvider.get(), singletonCImpl.provideCoroutineContextProvider.get()), new ResetCustomItemsUseCase(singletonCImpl.appPreferences(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get()), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          // An unknown id throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Survives configuration changes of one activity and parents the activity and view model
   * components. Its only own binding is the retained lifecycle.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached per retained component, so every activity and view model below it sees one lifecycle
     * object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The holder is forwarded to initialize, which only sets up the lifecycle provider.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the first lifecycle the only one for this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new ActivityCBuilder each call. Every recreated activity gets its own ActivityCImpl
      // under this shared retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Every call returns the same lifecycle object for this component, through the DoubleCheck
      // wrapper.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 exists in this component's switch.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's module function. Any other id falls to the
          // AssertionError.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One component per service instance. The notification objects form a chain: NotificationEffects
   * needs the NotificationFilter, which needs StoreNotification. Each is cached here, so the
   * listener service and its effects share one filter.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * StoreNotification is cached so the filter and any later user share one store.
     */
    private Provider<StoreNotification> storeNotificationProvider;

    /**
     * Named for a service model but typed and built as NotificationFilter (id 0).
     */
    private Provider<NotificationFilter> notificationListenerServiceModelProvider;

    private Provider<AudioManager> providesAudioServiceProvider;

    private Provider<Vibrator> providesVibratorServiceProvider;

    private Provider<NotificationEffects> notificationEffectsProvider;

    /**
     * SingleCheck caching: the icon drawable is loaded once per service component, except when
     * first calls race.
     */
    private Provider<Drawable> providesShortcutIconProvider;

    private Provider<ShortcutIntentParser> providesParseShortcutUseCase$app_releaseProvider;

    private Provider<StoreShortcutUseCaseAdapter> storeShortcutUseCaseAdapterProvider;

    private Provider<StoreShortcutUseCase> providesStoreShortcutUseCase$app_releaseProvider;

    /**
     * initialize runs once the singleton is stored. The service argument is forwarded to it.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


      initialize(serviceParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Service serviceParam) {
      // Ids here are out of numeric order, which is fine. Each case reads the provider fields only
      // when get runs, by which time all are assigned.
      this.storeNotificationProvider = DoubleCheck.provider(new SwitchingProvider<StoreNotification>(singletonCImpl, serviceCImpl, 1));
      this.notificationListenerServiceModelProvider = DoubleCheck.provider(new SwitchingProvider<NotificationFilter>(singletonCImpl, serviceCImpl, 0));
      this.providesAudioServiceProvider = DoubleCheck.provider(new SwitchingProvider<AudioManager>(singletonCImpl, serviceCImpl, 3));
      this.providesVibratorServiceProvider = DoubleCheck.provider(new SwitchingProvider<Vibrator>(singletonCImpl, serviceCImpl, 4));
      // NotificationEffects is cached and holds the same NotificationFilter that the listener
      // service receives.
      this.notificationEffectsProvider = DoubleCheck.provider(new SwitchingProvider<NotificationEffects>(singletonCImpl, serviceCImpl, 2));
      this.providesShortcutIconProvider = SingleCheck.provider(new SwitchingProvider<Drawable>(singletonCImpl, serviceCImpl, 6));
      this.providesParseShortcutUseCase$app_releaseProvider = SingleCheck.provider(new SwitchingProvider<ShortcutIntentParser>(singletonCImpl, serviceCImpl, 5));
      // Bare provider for the adapter. It is used only through the SingleCheck wrapper on the next
      // line.
      this.storeShortcutUseCaseAdapterProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, 7);
      // Wraps the adapter provider assigned on the line above, which must already exist when this
      // runs.
      this.providesStoreShortcutUseCase$app_releaseProvider = SingleCheck.provider((Provider) storeShortcutUseCaseAdapterProvider);
    }

    @Override
    public void injectInstallShortcutJobService(
        InstallShortcutJobService installShortcutJobService) {
      injectInstallShortcutJobService2(installShortcutJobService);
    }

    @Override
    public void injectBeforeNotificationListenerService(
        BeforeNotificationListenerService beforeNotificationListenerService) {
      injectBeforeNotificationListenerService2(beforeNotificationListenerService);
    }

    @Override
    public void injectAppChangeJobIntentService(
        AppChangeJobIntentService appChangeJobIntentService) {
      // Injected inline without a ...2 helper. The notificationPicturesHelper member receives the
      // singleton IconsHelper.
      AppChangeJobIntentService_MembersInjector.injectAppInfoManager(appChangeJobIntentService, singletonCImpl.bindsAppInfoManager$data_releaseProvider.get());
      AppChangeJobIntentService_MembersInjector.injectNotificationPicturesHelper(appChangeJobIntentService, singletonCImpl.iconsHelperProvider.get());
      AppChangeJobIntentService_MembersInjector.injectCoroutineContextProvider(appChangeJobIntentService, singletonCImpl.provideCoroutineContextProvider.get());
    }

    /**
     * BeforeAccessibilityService has no members injected here.
     */
    @Override
    public void injectBeforeAccessibilityService(
        BeforeAccessibilityService beforeAccessibilityService) {
    }

    @CanIgnoreReturnValue
    private InstallShortcutJobService injectInstallShortcutJobService2(
        InstallShortcutJobService instance) {
      // The service gets the application context, not the service itself.
      InstallShortcutJobService_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      // The parser is chosen once per service component and cached by SingleCheck.
      InstallShortcutJobService_MembersInjector.injectShortcutIntentParser(instance, providesParseShortcutUseCase$app_releaseProvider.get());
      // Served through the StoreShortcutUseCase binding, which wraps StoreShortcutUseCaseAdapter.
      InstallShortcutJobService_MembersInjector.injectStoreShortcutUseCase(instance, providesStoreShortcutUseCase$app_releaseProvider.get());
      InstallShortcutJobService_MembersInjector.injectDispatchers(instance, singletonCImpl.provideCoroutineContextProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BeforeNotificationListenerService injectBeforeNotificationListenerService2(
        BeforeNotificationListenerService instance) {
      // serviceModel is the cached NotificationFilter. NotificationEffects, injected two lines
      // later, holds the same instance.
      BeforeNotificationListenerService_MembersInjector.injectServiceModel(instance, notificationListenerServiceModelProvider.get());
      BeforeNotificationListenerService_MembersInjector.injectDispatchers(instance, singletonCImpl.provideCoroutineContextProvider.get());
      BeforeNotificationListenerService_MembersInjector.injectNotificationEffects(instance, notificationEffectsProvider.get());
      return instance;
    }

    private ObserveNotificationFilterSettings observeNotificationFilterSettings() {
      // A new observer per call over the cached Prefs. It is built when the NotificationFilter is
      // created.
      return new ObserveNotificationFilterSettings(singletonCImpl.providesPrefsProvider.get());
    }

    private ShortcutIntentParserOreo shortcutIntentParserOreo() {
      // The Oreo parser gets LauncherApps, PackageManager and the service-scoped shortcut icon.
      return new ShortcutIntentParserOreo(singletonCImpl.providesLauncherAppsProvider.get(), singletonCImpl.providesPackageManagerProvider.get(), providesShortcutIconProvider.get());
    }

    private ShortcutIntentParserPreOreo shortcutIntentParserPreOreo() {
      // The pre-Oreo parser needs only Resources.
      return new ShortcutIntentParserPreOreo(singletonCImpl.providesResourcesProvider.get());
    }

    /**
     * Maps ids 0 to 7 to service-level objects. Caching depends on the wrapper each field was
     * given in initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.zaldanor.launcher.services.NotificationListenerServiceModel 
          // Eleven arguments. The last is a NotificationCategoryOverrides built from a new
          // CategoryOverrideFlow and a NotificationPrefsReader.
          return (T) new NotificationFilter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), serviceCImpl.storeNotificationProvider.get(), singletonCImpl.providesNotificationManagerProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.bindsRemoteConfigHelper$app_releaseProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.notificationModeLiveDataProvider.get(), singletonCImpl.notificationListenerConnectionLiveDataProvider.get(), serviceCImpl.observeNotificationFilterSettings(), new NotificationCategoryOverrides(new CategoryOverrideFlow(singletonCImpl.appPreferences(), new NotificationPrefsReader(singletonCImpl.appPreferences()))));

          case 1: // com.zaldanor.launcher.services.interactors.StoreNotification 
          // StoreNotification shares the pending intent cache and NotificationsManager with the
          // rest of the app, so stored notifications are visible to the list view models.
          return (T) new StoreNotification(singletonCImpl.provideCoroutineContextProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.iconsHelperProvider.get(), singletonCImpl.pendingIntentCacheProvider.get(), singletonCImpl.bindsNotificationsManager$data_releaseProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get());

          case 2: // com.zaldanor.launcher.notifications.NotificationEffects 
          // Needs the NotificationFilter built in case 0. The field is read at get time through
          // the service component.
          return (T) new NotificationEffects(serviceCImpl.providesAudioServiceProvider.get(), serviceCImpl.providesVibratorServiceProvider.get(), singletonCImpl.providesNotificationManagerProvider.get(), serviceCImpl.notificationListenerServiceModelProvider.get());

          case 3: // android.media.AudioManager 
          // AudioManager and Vibrator come from module functions using the application context.
          return (T) ServiceModule_ProvidesAudioServiceFactory.providesAudioService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // android.os.Vibrator 
          return (T) ServiceModule_ProvidesVibratorServiceFactory.providesVibratorService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.zaldanor.launcher.shortcuts.usecase.ShortcutIntentParser 
          // Both the Oreo and pre-Oreo parsers are constructed and handed to the module function,
          // which returns the ShortcutIntentParser used.
          return (T) InstallShortcutJobServiceModule_Companion_ProvidesParseShortcutUseCase$app_releaseFactory.providesParseShortcutUseCase$app_release(serviceCImpl.shortcutIntentParserOreo(), serviceCImpl.shortcutIntentParserPreOreo());

          case 6: // android.graphics.drawable.Drawable 
          // The fallback icon Drawable is made from the singleton Resources.
          return (T) InstallShortcutJobServiceModule_Companion_ProvidesShortcutIconFactory.providesShortcutIcon(singletonCImpl.providesResourcesProvider.get());

          case 7: // com.zaldanor.launcher.shortcuts.adapter.StoreShortcutUseCaseAdapter 
          // The adapter stores shortcuts through the shared AppInfoManager and IconsHelper.
          return (T) new StoreShortcutUseCaseAdapter(singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.iconsHelperProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The root component. It creates the application-wide objects once, keeps them in
   * DoubleCheck-cached providers, and offers them to every child component through the fields
   * below.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * The only externally supplied input. Every context, application and resource lookup goes
     * through it.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to every SwitchingProvider so the cases reach the other fields of this component.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<CrashlyticsTree> crashlyticsTreeProvider;

    private Provider<DefaultLocaleProvider> localeProviderImplProvider;

    private Provider<LocaleProvider> bindLocaleProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    private Provider<WeatherService> providesWeatherServiceProvider;

    private Provider<PendingIntentCache> pendingIntentCacheProvider;

    private Provider<NotificationsManagerImpl> notificationsManagerImplProvider;

    private Provider<NotificationsManager> bindsNotificationsManager$data_releaseProvider;

    private Provider<RemoteConfigHelperImpl> remoteConfigHelperImplProvider;

    private Provider<BillingManager> bindsBillingManagerProvider;

    private Provider<RevenueCatPurchaseValidator> revenueCatPurchaseValidatorProvider;

    private Provider<PurchaseValidator> bindsPurchaseValidator$billing_releaseProvider;

    private Provider<BitmapProcessor> bitmapperProvider;

    private Provider<AppsInstalledHelperImpl> appsInstalledHelperImplProvider;

    private Provider<UpdateAppInfoImpl> updateAppInfoImplProvider;

    private Provider<PurchasesApi> purchasesApiProvider;

    /**
     * Typed as ProviderHolder and cached. It is injected wherever a dispatchers or
     * coroutine-context argument appears, so every consumer shares one holder.
     */
    private Provider<ProviderHolder> provideCoroutineContextProvider;

    private Provider<ObserveDateChanges> observeDateChangesProvider;

    private Provider<TrackAppLaunchForRecents> trackAppLaunchForRecentsProvider;

    private Provider<ScreenUnlocksRepository> screenUnlocksRepositoryProvider;

    private Provider<ObserveScreenUnlocks> observeScreenUnlocksProvider;

    private Provider<GetFonts> getFontsProvider;

    private Provider<NotificationInfoDao> provideNotificationInfoDao$data_releaseProvider;

    private Provider<CachedWeatherRepository> weatherRepositoryImplProvider;

    private Provider<IsOnlineImpl> isOnlineImplProvider;

    private Provider<UpdateScreenCount> updateScreenCountProvider;

    private Provider<ScreenUnlockDao> provideScreenUnlockDao$data_releaseProvider;

    private Provider<DateTimeFormatter> provideScreenUnlockCountDateFormatter$data_releaseProvider;

    private Provider<BeforeDb> provideDb$data_releaseProvider;

    private Provider<FirestoreManager> providesFirestoreManagerProvider;

    /**
     * Cached Prefs. appPreferences() calls it before creating each AppPreferences.
     */
    private Provider<Prefs> providesPrefsProvider;

    /**
     * The analytics binding most classes receive, backed by AppAnalyticsLogger.
     */
    private Provider<AnalyticsLogger> providesAnalyticsLogger$app_releaseProvider;

    private Provider<FirebaseAnalytics> providesFirebaseAnalyticsProvider;

    private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

    /**
     * The Firebase-backed logger, placed into the set that AppAnalyticsLogger receives.
     */
    private Provider<AnalyticsLogger> providesFirebaseAnalyticsLogger$app_releaseProvider;

    private Provider<AppAnalyticsLogger> appAnalyticsLoggerProvider;

    private Provider<AppInfoDao> provideAppInfoDao$data_releaseProvider;

    private Provider<AppInfoManagerImpl> appInfoManagerImplProvider;

    private Provider<AppInfoManager> bindsAppInfoManager$data_releaseProvider;

    private Provider<LauncherApps> providesLauncherAppsProvider;

    private Provider<UserCache> userCacheProvider;

    private Provider<PackageManager> providesPackageManagerProvider;

    private Provider<IconsHelper> iconsHelperProvider;

    private Provider<SyncAllAppInfo> syncAllAppInfoProvider;

    private Provider<AppsInstalledHelper> providesAppsInstalledHelper$interactors_releaseProvider;

    private Provider<UpdateAppInfo> providesUpdateAppInfo$interactors_releaseProvider;

    private Provider<LauncherAppsCallback> launcherAppsCallbackProvider;

    private Provider<ConnectivityManager> providesConnectivityManagerProvider;

    private Provider<IsOnline> bindsIsOnlineProvider;

    private Provider<RegisterScreenUnlockCounting> registerScreenUnlockCountingProvider;

    private Provider<SleepStrategy> providesSleepStrategyProvider;

    private Provider<RevenueCatBillingManager> revenueCatBillingManagerProvider;

    private Provider<File> provideCustomFontPath$data_releaseProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    private Provider<RemoteConfigHelper> bindsRemoteConfigHelper$app_releaseProvider;

    private Provider<ActivityManager> providesActivityManagerProvider;

    private Provider<NotificationManager> providesNotificationManagerProvider;

    /**
     * Caches a Class object for the notification listener service, not an instance.
     */
    private Provider<Class<? extends NotificationListenerService>> providesListenerServiceClassProvider;

    private Provider<Resources> providesResourcesProvider;

    private Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider;

    /**
     * Left bare in initialize, so each get creates a new NotificationCompat.Builder.
     */
    private Provider<NotificationCompat.Builder> providesNotificationBuilderProvider;

    private Provider<NotificationModeLiveData> notificationModeLiveDataProvider;

    private Provider<WeatherRepository> bindsWeatherRepositoryProvider;

    private Provider<Purchases> purchasesProvider;

    /**
     * PurchaseManager backed by ProductPurchaser (id 52). It is what members named billingManager
     * usually get.
     */
    private Provider<PurchaseManager> productPurchaserProvider;

    private Provider<AppLauncher> defaultAppLauncherProvider;

    private Provider<PurchaseService> purchaseSyncManagerProvider;

    /**
     * app.config.RemoteConfigHelper backed by RemoteConfigRepository (id 55), distinct from the
     * other RemoteConfigHelper import.
     */
    private Provider<app.config.RemoteConfigHelper> remoteConfigRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // All providers are created in initialize immediately after the module is stored. No object
      // is built until something calls get.
      initialize(applicationContextModuleParam);

    }

    private Migration0To1 migration0To1() {
      // The first three migrations take the shared AppInfoManager and a Gson from the module
      // function.
      return new Migration0To1(bindsAppInfoManager$data_releaseProvider.get(), PreferencesModule_Companion_GetProvidesGsonFactory.getProvidesGson());
    }

    private Migration1To2 migration1To2() {
      return new Migration1To2(bindsAppInfoManager$data_releaseProvider.get(), PreferencesModule_Companion_GetProvidesGsonFactory.getProvidesGson());
    }

    private Migration2To3 migration2To3() {
      return new Migration2To3(bindsAppInfoManager$data_releaseProvider.get(), PreferencesModule_Companion_GetProvidesGsonFactory.getProvidesGson());
    }

    private Migration3to4 migration3to4() {
      // Unlike the first three, this migration works with Prefs and the coroutine context.
      return new Migration3to4(providesPrefsProvider.get(), bindsAppInfoManager$data_releaseProvider.get(), provideCoroutineContextProvider.get());
    }

    private DeviceAdminDeactivationMigration migration6To7() {
      // The method name gives its step. It wraps the device policy manager and the admin receiver
      // component.
      return new DeviceAdminDeactivationMigration(devicePolicyManager(), providesAdminReceiver());
    }

    private DevicePolicyManager devicePolicyManager() {
      // Not cached: each call asks the module for the DevicePolicyManager.
      return GesturesModule_ProvidesDevicePolicyManagerFactory.providesDevicePolicyManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ComponentName providesAdminReceiver() {
      // Not cached: each call asks the module for the admin receiver ComponentName.
      return GesturesModule_ProvidesAdminReceiverFactory.providesAdminReceiver(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Assigns every singleton provider. Order matters only where a wrapper captures another field:
     * each bare ...Impl provider must be assigned before the DoubleCheck or SingleCheck that wraps
     * it. Other links between providers are read inside get, so their order does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Bare, so each get builds a new CrashlyticsTree. The Timber tree module receives this
      // provider itself.
      this.crashlyticsTreeProvider = new SwitchingProvider<>(singletonCImpl, 22);
      this.localeProviderImplProvider = new SwitchingProvider<>(singletonCImpl, 48);
      // Must follow the previous line, because SingleCheck wraps the field's current value.
      this.bindLocaleProvider = SingleCheck.provider((Provider) localeProviderImplProvider);
      this.providesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 47));
      this.providesWeatherServiceProvider = DoubleCheck.provider(new SwitchingProvider<WeatherService>(singletonCImpl, 46));
      this.pendingIntentCacheProvider = DoubleCheck.provider(new SwitchingProvider<PendingIntentCache>(singletonCImpl, 38));
      this.notificationsManagerImplProvider = new SwitchingProvider<>(singletonCImpl, 36);
      // Depends on notificationsManagerImplProvider having been assigned on the line before.
      this.bindsNotificationsManager$data_releaseProvider = DoubleCheck.provider((Provider) notificationsManagerImplProvider);
      this.remoteConfigHelperImplProvider = new SwitchingProvider<>(singletonCImpl, 33);
      this.revenueCatPurchaseValidatorProvider = new SwitchingProvider<>(singletonCImpl, 30);
      // Wraps the validator provider assigned just above. Both billing classes read the cached
      // binding.
      this.bindsPurchaseValidator$billing_releaseProvider = DoubleCheck.provider((Provider) revenueCatPurchaseValidatorProvider);
      this.bitmapperProvider = DoubleCheck.provider(new SwitchingProvider<BitmapProcessor>(singletonCImpl, 16));
      this.appsInstalledHelperImplProvider = new SwitchingProvider<>(singletonCImpl, 13);
      this.updateAppInfoImplProvider = new SwitchingProvider<>(singletonCImpl, 18);
      this.purchasesApiProvider = DoubleCheck.provider(new SwitchingProvider<PurchasesApi>(singletonCImpl, 19));
      // The coroutine-context holder, created once on first use.
      this.provideCoroutineContextProvider = DoubleCheck.provider(new SwitchingProvider<ProviderHolder>(singletonCImpl, 6));
      this.observeDateChangesProvider = DoubleCheck.provider(new SwitchingProvider<ObserveDateChanges>(singletonCImpl, 49));
      this.trackAppLaunchForRecentsProvider = DoubleCheck.provider(new SwitchingProvider<TrackAppLaunchForRecents>(singletonCImpl, 15));
      this.screenUnlocksRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScreenUnlocksRepository>(singletonCImpl, 25));
      this.observeScreenUnlocksProvider = DoubleCheck.provider(new SwitchingProvider<ObserveScreenUnlocks>(singletonCImpl, 50));
      this.getFontsProvider = DoubleCheck.provider(new SwitchingProvider<GetFonts>(singletonCImpl, 31));
      this.provideNotificationInfoDao$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<NotificationInfoDao>(singletonCImpl, 37));
      this.weatherRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 45);
      this.isOnlineImplProvider = new SwitchingProvider<>(singletonCImpl, 21);
      this.updateScreenCountProvider = DoubleCheck.provider(new SwitchingProvider<UpdateScreenCount>(singletonCImpl, 24));
      this.provideScreenUnlockDao$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<ScreenUnlockDao>(singletonCImpl, 26));
      this.provideScreenUnlockCountDateFormatter$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DateTimeFormatter>(singletonCImpl, 27));
      // The database is opened once on first get. All three DAO providers read from it.
      this.provideDb$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<BeforeDb>(singletonCImpl, 4));
      this.providesFirestoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirestoreManager>(singletonCImpl, 0));
      // One Prefs per graph. Building it is the first step of every appPreferences() call.
      this.providesPrefsProvider = DoubleCheck.provider(new SwitchingProvider<Prefs>(singletonCImpl, 1));
      this.providesFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 8));
      this.firebaseAnalyticsLoggerProvider = new SwitchingProvider<>(singletonCImpl, 7);
      // Wraps the Firebase logger provider assigned just above.
      this.providesFirebaseAnalyticsLogger$app_releaseProvider = DoubleCheck.provider((Provider) firebaseAnalyticsLoggerProvider);
      this.appAnalyticsLoggerProvider = new SwitchingProvider<>(singletonCImpl, 5);
      // Wraps the AppAnalyticsLogger provider assigned just above. This is the logger most classes
      // receive.
      this.providesAnalyticsLogger$app_releaseProvider = DoubleCheck.provider((Provider) appAnalyticsLoggerProvider);
      this.provideAppInfoDao$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<AppInfoDao>(singletonCImpl, 3));
      this.appInfoManagerImplProvider = new SwitchingProvider<>(singletonCImpl, 2);
      // Wraps appInfoManagerImplProvider. Every class that asks for AppInfoManager gets this one
      // cached instance.
      this.bindsAppInfoManager$data_releaseProvider = DoubleCheck.provider((Provider) appInfoManagerImplProvider);
      this.providesLauncherAppsProvider = DoubleCheck.provider(new SwitchingProvider<LauncherApps>(singletonCImpl, 9));
      this.userCacheProvider = DoubleCheck.provider(new SwitchingProvider<UserCache>(singletonCImpl, 11));
      this.providesPackageManagerProvider = DoubleCheck.provider(new SwitchingProvider<PackageManager>(singletonCImpl, 12));
      this.iconsHelperProvider = DoubleCheck.provider(new SwitchingProvider<IconsHelper>(singletonCImpl, 14));
      this.syncAllAppInfoProvider = DoubleCheck.provider(new SwitchingProvider<SyncAllAppInfo>(singletonCImpl, 17));
      // AppsInstalledHelperImpl is only reachable through this cached interface binding, so the
      // activity and the view models all receive the same instance.
      this.providesAppsInstalledHelper$interactors_releaseProvider = DoubleCheck.provider((Provider) appsInstalledHelperImplProvider);
      // Wraps updateAppInfoImplProvider, assigned earlier in this method, for SyncAllAppInfo to
      // use.
      this.providesUpdateAppInfo$interactors_releaseProvider = DoubleCheck.provider((Provider) updateAppInfoImplProvider);
      // LauncherAppsCallback is cached, so the App registers a single callback object.
      this.launcherAppsCallbackProvider = DoubleCheck.provider(new SwitchingProvider<LauncherAppsCallback>(singletonCImpl, 10));
      this.providesConnectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityManager>(singletonCImpl, 20));
      // Wraps isOnlineImplProvider, assigned earlier in this method.
      this.bindsIsOnlineProvider = DoubleCheck.provider((Provider) isOnlineImplProvider);
      this.registerScreenUnlockCountingProvider = DoubleCheck.provider(new SwitchingProvider<RegisterScreenUnlockCounting>(singletonCImpl, 23));
      this.providesSleepStrategyProvider = DoubleCheck.provider(new SwitchingProvider<SleepStrategy>(singletonCImpl, 28));
      this.revenueCatBillingManagerProvider = new SwitchingProvider<>(singletonCImpl, 29);
      // Wraps revenueCatBillingManagerProvider, assigned just above.
      this.bindsBillingManagerProvider = DoubleCheck.provider((Provider) revenueCatBillingManagerProvider);
      this.provideCustomFontPath$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<File>(singletonCImpl, 32));
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(singletonCImpl, 34));
      // Wraps remoteConfigHelperImplProvider, which was assigned near the start of this method.
      this.bindsRemoteConfigHelper$app_releaseProvider = DoubleCheck.provider((Provider) remoteConfigHelperImplProvider);
      this.providesActivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityManager>(singletonCImpl, 39));
      this.providesNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationManager>(singletonCImpl, 40));
      this.providesListenerServiceClassProvider = DoubleCheck.provider(new SwitchingProvider<Class<? extends NotificationListenerService>>(singletonCImpl, 41));
      this.providesResourcesProvider = DoubleCheck.provider(new SwitchingProvider<Resources>(singletonCImpl, 42));
      this.notificationListenerConnectionLiveDataProvider = DoubleCheck.provider(new SwitchingProvider<NotificationListenerConnectionLiveData>(singletonCImpl, 35));
      // Deliberately bare in the sense of the code: no wrapper, so every get returns a new
      // builder.
      this.providesNotificationBuilderProvider = new SwitchingProvider<>(singletonCImpl, 43);
      this.notificationModeLiveDataProvider = DoubleCheck.provider(new SwitchingProvider<NotificationModeLiveData>(singletonCImpl, 44));
      // Wraps weatherRepositoryImplProvider, so CachedWeatherRepository is built once.
      this.bindsWeatherRepositoryProvider = DoubleCheck.provider((Provider) weatherRepositoryImplProvider);
      this.purchasesProvider = DoubleCheck.provider(new SwitchingProvider<Purchases>(singletonCImpl, 51));
      // Ids 51 to 55 sit at the end of the switch. Their cases are written out of numeric order.
      this.productPurchaserProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseManager>(singletonCImpl, 52));
      this.defaultAppLauncherProvider = DoubleCheck.provider(new SwitchingProvider<AppLauncher>(singletonCImpl, 53));
      this.purchaseSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseService>(singletonCImpl, 54));
      this.remoteConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.config.RemoteConfigHelper>(singletonCImpl, 55));
    }

    @Override
    public void injectApp(App app) {
      // Delegates to injectApp2, which returns the App for chaining.
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No value is contributed to this Hilt option, so the set is empty.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call starts a new retained component builder. One retained component is built per
      // activity's retained scope.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new service builder per call. Each service gets its own ServiceCImpl.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets 18 members on the App. Most come from singleton caches, but the migration service,
     * Timber forest, network observer and a few plain objects are built here during injection.
     */
    @CanIgnoreReturnValue
    private App injectApp2(App instance) {
      App_MembersInjector.injectFirestoreManager(instance, providesFirestoreManagerProvider.get());
      // The App gets an AppPreferences, not the Prefs object. Making it forces Prefs to be
      // provided first.
      App_MembersInjector.injectPrefs(instance, appPreferences());
      App_MembersInjector.injectAppShortCutBroadCastReceiver(instance, new ShortcutReceiver());
      // migrationService() builds the migration store now, constructing all ten migrations during
      // App injection.
      App_MembersInjector.injectMigrationService(instance, migrationService());
      App_MembersInjector.injectLauncherApps(instance, providesLauncherAppsProvider.get());
      // The same cached LauncherAppsCallback that the singleton keeps, built with eleven shared
      // services.
      App_MembersInjector.injectLauncherAppsCallback(instance, launcherAppsCallbackProvider.get());
      // appsInstalledHelper gets the AppLauncher. installedAppsHelper, set last, gets the
      // AppsInstalledHelper binding; the two are distinct singletons.
      App_MembersInjector.injectAppsInstalledHelper(instance, defaultAppLauncherProvider.get());
      App_MembersInjector.injectPurchasesApi(instance, purchaseSyncManagerProvider.get());
      // The forest is a one-element set holding the tree from providesTimberTree().
      App_MembersInjector.injectForest(instance, setOfTree());
      App_MembersInjector.injectFirebaseAnalytics(instance, providesFirebaseAnalyticsProvider.get());
      App_MembersInjector.injectDispatchers(instance, provideCoroutineContextProvider.get());
      // observeNetworkConnectivity() builds a new observer, not cached.
      App_MembersInjector.injectObserveNetworkConnectivity(instance, observeNetworkConnectivity());
      App_MembersInjector.injectRegisterScreenUnlockCounting(instance, registerScreenUnlockCountingProvider.get());
      App_MembersInjector.injectAnalyticsLogger(instance, providesAnalyticsLogger$app_releaseProvider.get());
      // This member receives app.config.RemoteConfigHelper, backed by RemoteConfigRepository (id
      // 55), not the RemoteConfigHelperImpl binding.
      App_MembersInjector.injectRemoteConfigHelper(instance, remoteConfigRepositoryProvider.get());
      App_MembersInjector.injectRemoteConfigObserver(instance, new RemoteConfigObserver());
      // The library's shared Crashlytics instance, fetched directly.
      App_MembersInjector.injectFirebaseCrashlytics(instance, FirebaseCrashlytics.getInstance());
      // The AppsInstalledHelper binding, the same instance LauncherActivity and several view
      // models receive.
      App_MembersInjector.injectInstalledAppsHelper(instance, providesAppsInstalledHelper$interactors_releaseProvider.get());
      return instance;
    }

    /**
     * The version name the manifest gives the package (the settings hub puts it in shared links).
     */
    private FormFactor formFactor() {
      // Reads the boolean resource isTablet through the current resources. True yields
      // FormFactor.Tablet.INSTANCE, false yields FormFactor.Phone.INSTANCE. Nothing is cached, so
      // each call reads the resource again.
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getResources().getBoolean(R.bool.isTablet) ? FormFactor.Tablet.INSTANCE : FormFactor.Phone.INSTANCE;
    }

    private String appVersionName() {
      try {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        // Looks up this app's own package with flags 0 and returns versionName, which can be null
        // if the manifest omits it.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
        // The own-package lookup is not expected to fail. If it does, the checked exception is
        // rethrown as IllegalStateException.
        throw new IllegalStateException(e);
      }
    }

    private ObserveNetworkConnectivity observeNetworkConnectivity() {
      // A new observer per call, combining the cached ConnectivityManager, IsOnline binding and
      // coroutine context.
      return new ObserveNetworkConnectivity(providesConnectivityManagerProvider.get(), bindsIsOnlineProvider.get(), provideCoroutineContextProvider.get());
    }

    /**
     * AppPreferences reads the store that Prefs.initialize sets up when Prefs is first provided.
     */
    private AppPreferences appPreferences() {
      // The returned Prefs is discarded. The call matters only because it makes sure Prefs has
      // been provided before the next line.
      providesPrefsProvider.get();
      // A fresh AppPreferences on every call. Callers that receive it do not share an instance.
      return new AppPreferences();
    }

    /**
     * One flow-A state for the home activity and its view model, so a step the activity takes shows on screen.
     */
    private OnboardingFlowViewModel onboardingFlowViewModel;

    OnboardingFlowViewModel onboardingFlowViewModel() {
      // Lazily created on first call and reused afterwards. The null check is not synchronized.
      if (onboardingFlowViewModel == null) {
        // Its two use cases each get their own AppPreferences.
        onboardingFlowViewModel = new OnboardingFlowViewModel(new GetOnboardingStateUseCase(appPreferences()), new UpdateOnboardingStateUseCase(appPreferences()));
      }
      return onboardingFlowViewModel;
    }


    /**
     * Migrations are passed as an ImmutableSet, which keeps insertion order. The set therefore
     * iterates from 0To1 through 9To10, as listed in setOfMigrationOfSharedPreferences().
     */
    private MigrationService migrationService() {
      // Passes the Application, not just the context, together with the ordered migration set to
      // the module function that builds the store.
      return GsonModule.Companion.createMigratingStore(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), setOfMigrationOfSharedPreferences());
    }

    private SharedPreferences sharedPreferences() {
      // Not cached here. Each call goes to the weather module's factory with the application
      // context.
      return WeatherModule_Companion_ProvidesSharedPreferencesFactory.providesSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private Timber.Tree providesTimberTree() {
      // The tree factory receives the bare provider, so each get it makes builds a new
      // CrashlyticsTree.
      return AppModule_Companion_ProvidesTimberTreeFactory.providesTimberTree(crashlyticsTreeProvider);
    }

    private LocaleMapper localeMapper() {
      // A new mapper over the SingleCheck-cached locale provider.
      return new LocaleMapper(bindLocaleProvider.get());
    }

    private Set<AnalyticsLogger> setOfAnalyticsLogger() {
      // Exactly one logger in the set. AppAnalyticsLogger (id 5) receives this set.
      return ImmutableSet.<AnalyticsLogger>of(providesFirebaseAnalyticsLogger$app_releaseProvider.get());
    }

    private Set<Timber.Tree> setOfTree() {
      // One tree, built when the set is created during App injection.
      return ImmutableSet.<Timber.Tree>of(providesTimberTree());
    }

    /**
     * Ten migrations. The object returned by migration6To7() is the seventh element.
     */
    private Set<Migration<SharedPreferences>> setOfMigrationOfSharedPreferences() {
      // Order here is the iteration order the migration service receives. A new migration belongs
      // after the 9-to-10 step so that the existing steps keep their sequence.
      return ImmutableSet.<Migration<SharedPreferences>>of(migration0To1(), migration1To2(), migration2To3(), migration3to4(), new RemoveProEnabledMigration(), new FontSelectionMigration(), migration6To7(), new FontIndexCycleMigration(), new NotificationCategoryDefaultsMigration(), new AnalyticsConsentMigration());
    }

    private LocationManager locationManager() {
      // Module-provided LocationManager, fetched anew on each call.
      return LocationModule_ProvidesLocationManagerFactory.providesLocationManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private DeviceAdminSleepStrategy deviceAdminSleepStrategy() {
      // Built with a fresh DevicePolicyManager and admin receiver on each call.
      return new DeviceAdminSleepStrategy(devicePolicyManager(), providesAdminReceiver());
    }

    private AccessibilitySleepStrategy accessibilitySleepStrategy() {
      // Uses the application context. It is built only when the sleep strategy is first created.
      return new AccessibilitySleepStrategy(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Maps ids 0 to 55 to the constructions for singleton bindings. Which of them are cached
     * depends on the wrapper each field was given in initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases appear in numeric order until 51. After that 53, 55, 54 and 52 follow, which is
        // harmless because a switch matches by value.
        switch (id) {
          case 0: // com.zaldanor.launcher.managers.FirestoreManager 
          // FirestoreManager comes from a module function with the application context.
          return (T) AppModule_Companion_ProvidesFirestoreManagerFactory.providesFirestoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.zaldanor.launcher.prefs.Prefs 
          // Builds Prefs through the module function. Only the DoubleCheck around id 1 stops this
          // from running more than once.
          return (T) AppModule_Companion_ProvidesPrefsFactory.providesPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.garberia.launcher.AppInfoManagerImpl 
          // Needs the DAO, the analytics logger and the coroutine context. They are fetched here,
          // so building the manager also opens the database.
          return (T) new AppInfoManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAppInfoDao$data_releaseProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 3: // com.garberia.launcher.db.dao.AppInfoDao 
          // Reads the cached database (id 4), so both DAOs share one database instance.
          return (T) DataModule_Companion_ProvideAppInfoDao$data_releaseFactory.provideAppInfoDao$data_release(singletonCImpl.provideDb$data_releaseProvider.get());

          case 4: // com.garberia.launcher.db.BeforeDb 
          return (T) DatabaseModule_ProvideDb$data_releaseFactory.provideDb$data_release(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.zaldanor.launcher.analytics.AppAnalyticsLogger 
          // Receives the logger set from setOfAnalyticsLogger(), built when this case runs.
          return (T) new AppAnalyticsLogger(singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.setOfAnalyticsLogger());

          case 6: // com.garberia.launcher.common.CoroutineContextProvider 
          return (T) ConcurrencyModule_ProvideCoroutineContextProviderFactory.provideCoroutineContextProvider();

          case 7: // com.zaldanor.launcher.analytics.FirebaseAnalyticsLogger 
          // Combines FirebaseAnalytics with Prefs.
          return (T) new FirebaseAnalyticsLogger(singletonCImpl.providesFirebaseAnalyticsProvider.get(), singletonCImpl.providesPrefsProvider.get());

          case 8: // com.google.firebase.analytics.FirebaseAnalytics 
          return (T) AppModule_Companion_ProvidesFirebaseAnalyticsFactory.providesFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // android.content.pm.LauncherApps 
          return (T) AppModule_Companion_ProvidesLauncherAppsFactory.providesLauncherApps(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.zaldanor.launcher.LauncherAppsCallback 
          // Eleven shared services. Building the callback triggers construction of the app info
          // manager, the helpers and the sync use case if they do not exist yet.
          return (T) new LauncherAppsCallback(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userCacheProvider.get(), singletonCImpl.providesLauncherAppsProvider.get(), singletonCImpl.providesPackageManagerProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesAppsInstalledHelper$interactors_releaseProvider.get(), singletonCImpl.iconsHelperProvider.get(), singletonCImpl.syncAllAppInfoProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.bitmapperProvider.get());

          case 11: // com.android.launcher3.pm.UserCache 
          // UserCache takes only the application context. It is cached so all consumers share it.
          return (T) new UserCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // android.content.pm.PackageManager 
          return (T) AppModule_Companion_ProvidesPackageManagerFactory.providesPackageManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.garberia.launcher.interactors.utils.AppsInstalledHelperImpl 
          // Ten arguments in constructor order. It shares trackAppLaunchForRecents and the bitmap
          // processor with DefaultAppLauncher.
          return (T) new AppsInstalledHelperImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.iconsHelperProvider.get(), singletonCImpl.userCacheProvider.get(), singletonCImpl.providesLauncherAppsProvider.get(), singletonCImpl.providesPackageManagerProvider.get(), singletonCImpl.trackAppLaunchForRecentsProvider.get(), singletonCImpl.providesPrefsProvider.get(), singletonCImpl.bitmapperProvider.get(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 14: // com.garberia.launcher.common.utils.IconsHelper 
          return (T) new IconsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.garberia.launcher.interactors.TrackAppLaunchForRecents 
          return (T) new TrackAppLaunchForRecents(singletonCImpl.providesPrefsProvider.get(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 16: // com.garberia.launcher.common.utils.Bitmapper 
          // The Bitmapper comment names another type, but the object built is a BitmapProcessor
          // with no arguments.
          return (T) new BitmapProcessor();

          case 17: // com.garberia.launcher.interactors.SyncAllAppInfo 
          // Depends on the UpdateAppInfo binding, so building the sync use case also builds
          // UpdateAppInfoImpl.
          return (T) new SyncAllAppInfo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesPackageManagerProvider.get(), singletonCImpl.providesLauncherAppsProvider.get(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesAppsInstalledHelper$interactors_releaseProvider.get(), singletonCImpl.iconsHelperProvider.get(), singletonCImpl.providesUpdateAppInfo$interactors_releaseProvider.get(), singletonCImpl.bitmapperProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 18: // com.garberia.launcher.interactors.UpdateAppInfoImpl 
          return (T) new UpdateAppInfoImpl(singletonCImpl.providesPackageManagerProvider.get(), singletonCImpl.iconsHelperProvider.get(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.providesLauncherAppsProvider.get(), singletonCImpl.bitmapperProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 19: // com.garberia.launcher.billing.revenuecat.PurchasesApi 
          // observeNetworkConnectivity() is called afresh here, so PurchasesApi holds its own
          // observer.
          return (T) new PurchasesApi(singletonCImpl.observeNetworkConnectivity(), singletonCImpl.providesPrefsProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 20: // android.net.ConnectivityManager 
          return (T) AppModule_Companion_ProvidesConnectivityManagerFactory.providesConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.zaldanor.launcher.util.IsOnlineImpl 
          return (T) new IsOnlineImpl(singletonCImpl.providesConnectivityManagerProvider.get());

          case 22: // com.garberia.launcher.reporting.CrashlyticsTree 
          return (T) new CrashlyticsTree(singletonCImpl.providesPrefsProvider.get());

          case 23: // com.garberia.launcher.interactors.RegisterScreenUnlockCounting 
          return (T) new RegisterScreenUnlockCounting(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.updateScreenCountProvider.get(), singletonCImpl.providesPrefsProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 24: // com.garberia.launcher.interactors.UpdateScreenCount 
          // GetLatestDisplayDate is a new plain object. The repository and the coroutine context
          // are cached.
          return (T) new UpdateScreenCount(new GetLatestDisplayDate(), singletonCImpl.screenUnlocksRepositoryProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 25: // com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository 
          // The repository takes the DAO and the date formatter, both cached.
          return (T) new ScreenUnlocksRepository(singletonCImpl.provideScreenUnlockDao$data_releaseProvider.get(), singletonCImpl.provideScreenUnlockCountDateFormatter$data_releaseProvider.get());

          case 26: // com.garberia.launcher.db.dao.ScreenUnlockDao 
          return (T) DataModule_Companion_ProvideScreenUnlockDao$data_releaseFactory.provideScreenUnlockDao$data_release(singletonCImpl.provideDb$data_releaseProvider.get());

          case 27: // java.time.format.DateTimeFormatter 
          return (T) DataModule_Companion_ProvideScreenUnlockCountDateFormatter$data_releaseFactory.provideScreenUnlockCountDateFormatter$data_release();

          case 28: // com.garberia.launcher.common.gestures.sleep.SleepStrategy 
          // The module function receives both the accessibility and the device-admin strategies,
          // built just for this call.
          return (T) GesturesModule_ProvidesSleepStrategyFactory.providesSleepStrategy(singletonCImpl.accessibilitySleepStrategy(), singletonCImpl.deviceAdminSleepStrategy());

          case 29: // com.garberia.launcher.billing.RevenueCatBillingManager 
          // Shares the validator and PurchasesApi with the rest of billing.
          return (T) new RevenueCatBillingManager(singletonCImpl.bindsPurchaseValidator$billing_releaseProvider.get(), singletonCImpl.purchasesApiProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 30: // com.garberia.launcher.billing.purchase.RevenueCatPurchaseValidator 
          return (T) new RevenueCatPurchaseValidator(singletonCImpl.purchasesApiProvider.get(), singletonCImpl.providesPrefsProvider.get());

          case 31: // com.garberia.launcher.interactors.GetFonts 
          // The font path is passed lazily, so it is resolved only when GetFonts needs it.
          return (T) new GetFonts(DoubleCheck.lazy(singletonCImpl.provideCustomFontPath$data_releaseProvider), singletonCImpl.providesPrefsProvider.get());

          case 32: // java.io.File 
          // FontProvider is a new object passed with the context to compute the font path.
          return (T) DataModule_Companion_ProvideCustomFontPath$data_releaseFactory.provideCustomFontPath$data_release(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new FontProvider());

          case 33: // com.zaldanor.launcher.helpers.RemoteConfigHelperImpl 
          return (T) new RemoteConfigHelperImpl(singletonCImpl.provideFirebaseRemoteConfigProvider.get());

          case 34: // com.google.firebase.remoteconfig.FirebaseRemoteConfig 
          return (T) AppModule_Companion_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig();

          case 35: // com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData 
          return (T) new NotificationListenerConnectionLiveData(singletonCImpl.providesPrefsProvider.get());

          case 36: // com.garberia.launcher.NotificationsManagerImpl 
          // Uses the NotificationInfoDao, pending intent cache and IconsHelper, all cached.
          return (T) new NotificationsManagerImpl(singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.provideNotificationInfoDao$data_releaseProvider.get(), singletonCImpl.pendingIntentCacheProvider.get(), singletonCImpl.iconsHelperProvider.get());

          case 37: // com.garberia.launcher.db.dao.NotificationInfoDao 
          return (T) DataModule_Companion_ProvideNotificationInfoDao$data_releaseFactory.provideNotificationInfoDao$data_release(singletonCImpl.provideDb$data_releaseProvider.get());

          case 38: // com.garberia.launcher.common.utils.PendingIntentCache 
          // One PendingIntentCache, shared by LauncherViewModel, StoreNotification and
          // NotificationsManagerImpl.
          return (T) new PendingIntentCache();

          case 39: // android.app.ActivityManager 
          return (T) AppModule_Companion_ProvidesActivityManagerFactory.providesActivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 40: // android.app.NotificationManager 
          return (T) AppModule_Companion_ProvidesNotificationManagerFactory.providesNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 41: // java.lang.Class<? extends android.service.notification.NotificationListenerService> 
          return (T) AppModule_Companion_ProvidesListenerServiceClassFactory.providesListenerServiceClass();

          case 42: // android.content.res.Resources 
          return (T) AppModule_Companion_ProvidesResourcesFactory.providesResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 43: // androidx.core.app.NotificationCompat.Builder 
          return (T) AppModule_Companion_ProvidesNotificationBuilderFactory.providesNotificationBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 44: // com.zaldanor.launcher.helpers.NotificationModeLiveData 
          return (T) new NotificationModeLiveData(singletonCImpl.providesPrefsProvider.get());

          case 45: // com.garberia.launcher.data.weather.WeatherRepositoryImpl 
          // Shares the weather module's SharedPreferences with LaunchAppActionRepository and
          // backup. It uses Json.Default rather than the date-adapter Json.
          return (T) new CachedWeatherRepository(singletonCImpl.providesWeatherServiceProvider.get(), singletonCImpl.localeMapper(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.sharedPreferences(), ClockModule_ProvidesClockFactory.providesClock(), Json.Default);

          case 46: // com.garberia.launcher.data.weather.network.weather.WeatherService 
          return (T) WeatherModule_Companion_ProvidesWeatherServiceFactory.providesWeatherService(singletonCImpl.providesRetrofitProvider.get());

          case 47: // retrofit2.Retrofit 
          // The Retrofit instance is cached (id 47) and then used to create the weather service.
          return (T) WeatherModule_Companion_ProvidesRetrofitFactory.providesRetrofit();

          case 48: // com.garberia.launcher.common.utils.LocaleProviderImpl 
          return (T) new DefaultLocaleProvider();

          case 49: // com.garberia.launcher.interactors.ObserveDateChanges 
          return (T) new ObserveDateChanges(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 50: // com.garberia.launcher.interactors.ObserveScreenUnlocks 
          return (T) new ObserveScreenUnlocks(singletonCImpl.screenUnlocksRepositoryProvider.get(), singletonCImpl.provideCoroutineContextProvider.get(), singletonCImpl.observeDateChangesProvider.get());

          case 51: // com.revenuecat.purchases.Purchases 
          // Configures the Purchases library once through PurchaseService's configurator.
          // DoubleCheck keeps that result for the life of the singleton.
          return (T) PurchaseService.PurchasesConfigurator.configure(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 53: // app.launcher.DefaultAppLauncher 
          // Ten arguments. It shares trackAppLaunchForRecents and the bitmap processor with
          // AppsInstalledHelperImpl, but takes AppPreferences where that class takes Prefs.
          return (T) new DefaultAppLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.iconsHelperProvider.get(), singletonCImpl.userCacheProvider.get(), singletonCImpl.providesLauncherAppsProvider.get(), singletonCImpl.providesPackageManagerProvider.get(), singletonCImpl.trackAppLaunchForRecentsProvider.get(), singletonCImpl.appPreferences(), singletonCImpl.bitmapperProvider.get(), singletonCImpl.bindsAppInfoManager$data_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          case 55: // app.home.RemoteConfigRepository 
          return (T) new RemoteConfigRepository(singletonCImpl.provideFirebaseRemoteConfigProvider.get());

          case 54: // app.billing2.PurchaseSyncManager 
          // The last argument is a lambda that returns true on every call. ScreenOnObserver and
          // NetworkStatusMonitor are new objects here.
          return (T) new PurchaseSyncManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appPreferences(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.purchasesProvider.get(), new ScreenOnObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)), new NetworkStatusMonitor(singletonCImpl.providesConnectivityManagerProvider.get(), singletonCImpl.bindsIsOnlineProvider.get(), singletonCImpl.provideCoroutineContextProvider.get()), singletonCImpl.provideCoroutineContextProvider.get(), () -> true);

          case 52: // app.billing2.ProductPurchaser 
          // Uses the same validator and Purchases instance as the other billing classes.
          return (T) new ProductPurchaser(singletonCImpl.bindsPurchaseValidator$billing_releaseProvider.get(), singletonCImpl.purchasesProvider.get(), singletonCImpl.providesAnalyticsLogger$app_releaseProvider.get(), singletonCImpl.provideCoroutineContextProvider.get());

          // Any id outside the cases above throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
