/*
 * Builds and holds the object graph for the whole launcher and injects fields into the App, its
 * activities and its two services. A caller runs builder(), passes the Application and calls
 * build(). build() constructs an AppModule, and initialize then assigns all provider fields in
 * dependency order. Injecting the App installs a DispatchingAndroidInjector whose class-keyed map
 * leads to one small factory per activity or service type. Each factory creates a per-object
 * subcomponent whose inject method fills that object's fields from the outer component's
 * providers. Most services are memoized, so everything injected from one component shares them,
 * while view models and remote config helpers are built anew on each request.
 */
package com.zaldanor.launcher.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.zaldanor.launcher.App;
import com.zaldanor.launcher.App_MembersInjector;
import com.zaldanor.launcher.activities.LauncherActivity;
import com.zaldanor.launcher.activities.LauncherActivity_MembersInjector;
import com.zaldanor.launcher.activities.LauncherAppsEditionActivity;
import com.zaldanor.launcher.activities.LauncherAppsEditionActivity_MembersInjector;
import com.zaldanor.launcher.activities.NotificationTurnOnFlowActivity;
import com.zaldanor.launcher.activities.NotificationTurnOnFlowActivity_MembersInjector;
import com.zaldanor.launcher.activities.NotificationsPrioritizedActivity;
import com.zaldanor.launcher.activities.NotificationsPrioritizedActivity_MembersInjector;
import com.zaldanor.launcher.activities.PrivacyPolicyActivity;
import com.zaldanor.launcher.activities.PrivacyPolicyActivity_MembersInjector;
import com.zaldanor.launcher.activities.ProSignUpActivity;
import com.zaldanor.launcher.activities.settings.SettingsActivity;
import com.zaldanor.launcher.activities.settings.SettingsActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.apps.SettingsAppsActivity;
import com.zaldanor.launcher.activities.settings.apps.SettingsAppsActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderAddToActivity;
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderAddToActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.apps.SettingsFoldersActivity;
import com.zaldanor.launcher.activities.settings.apps.SettingsFoldersActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.apps.SettingsHiddenAppsActivity;
import com.zaldanor.launcher.activities.settings.apps.SettingsHiddenAppsActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity;
import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeAppNumberFontSizeActivity;
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeAppNumberFontSizeActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterActivity;
import com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.privacy.SettingsPrivacyActivity;
import com.zaldanor.launcher.activities.settings.privacy.SettingsPrivacyActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.styles.SettingsIconPacksActivity;
import com.zaldanor.launcher.activities.settings.styles.SettingsIconPacksActivity_MembersInjector;
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesCustomizer;
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesCustomizer_MembersInjector;
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesThemesActivity;
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesThemesActivity_MembersInjector;
import com.zaldanor.launcher.db.BeforeDb;
import com.zaldanor.launcher.db.dao.AppInfoDao;
import com.zaldanor.launcher.db.dao.NotificationInfoDao;
import com.zaldanor.launcher.helpers.AnalyticsHelper;
import com.zaldanor.launcher.helpers.AppsInstalledHelper;
import com.zaldanor.launcher.helpers.AppsInstalledHelper_Factory;
import com.zaldanor.launcher.helpers.CoroutineContextProvider;
import com.zaldanor.launcher.helpers.IconPackHelper;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;
import com.zaldanor.launcher.helpers.NotificationModeLiveData;
import com.zaldanor.launcher.helpers.NotificationPicturesHelper;
import com.zaldanor.launcher.helpers.NotificationPicturesHelper_Factory;
import com.zaldanor.launcher.helpers.PendingIntentCache;
import com.zaldanor.launcher.helpers.RemoteConfigHelper;
import com.zaldanor.launcher.managers.AppInfoManager;
import com.zaldanor.launcher.managers.AppInfoManager_Factory;
import com.zaldanor.launcher.managers.FirestoreManager;
import com.zaldanor.launcher.managers.NotificationsManager;
import com.zaldanor.launcher.managers.NotificationsManager_Factory;
import com.zaldanor.launcher.prefs.Prefs;
import com.zaldanor.launcher.services.AppChangeJobIntentService;
import com.zaldanor.launcher.services.AppChangeJobIntentService_MembersInjector;
import com.zaldanor.launcher.services.BeforeNotificationListenerService;
import com.zaldanor.launcher.services.BeforeNotificationListenerService_MembersInjector;
import com.zaldanor.launcher.services.NotificationListenerViewModel;
import com.zaldanor.launcher.viewmodel.FolderAddToActivityViewModel;
import com.zaldanor.launcher.viewmodel.FolderAddToActivityViewModel_Factory;
import com.zaldanor.launcher.viewmodel.LauncherAppsEditionViewModel;
import com.zaldanor.launcher.viewmodel.LauncherAppsEditionViewModel_Factory;
import com.zaldanor.launcher.viewmodel.LauncherViewModel;
import com.zaldanor.launcher.viewmodel.LauncherViewModel_Factory;
import com.zaldanor.launcher.viewmodel.NotificationTurnOnFlowViewModel;
import com.zaldanor.launcher.viewmodel.NotificationTurnOnFlowViewModel_Factory;
import com.zaldanor.launcher.viewmodel.NotificationsFilterExceptionsViewModel;
import com.zaldanor.launcher.viewmodel.NotificationsFilterExceptionsViewModel_Factory;
import com.zaldanor.launcher.viewmodel.SettingsHideActivityViewModel;
import com.zaldanor.launcher.viewmodel.SettingsHideActivityViewModel_Factory;
import com.zaldanor.launcher.viewmodel.SettingsViewModel;
import com.zaldanor.launcher.viewmodel.SettingsViewModel_Factory;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw and unchecked casts are needed where providers of specific subcomponent factory types go
 * into a map whose values are declared as Provider<AndroidInjector.Factory<?>>. The generic types
 * cannot express that match, so the warnings are silenced for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // This field and the next nineteen each hold a provider that hands out a new subcomponent
  // factory for one activity or service type. They are assigned first in initialize because they
  // need no other provider. Only getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads them,
  // and it keys each one by its target class.
  private Provider<ActivitiesModule_ContributeLauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeLauncherAppsEditionActivity.LauncherAppsEditionActivitySubcomponent.Factory> launcherAppsEditionActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeNotificationTurnOnFlowActivity.NotificationTurnOnFlowActivitySubcomponent.Factory> notificationTurnOnFlowActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeNotificationsPrioritizedActivity.NotificationsPrioritizedActivitySubcomponent.Factory> notificationsPrioritizedActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSettingsHomeAppNumberFontSizeActivity.SettingsHomeAppNumberFontSizeActivitySubcomponent.Factory> settingsHomeAppNumberFontSizeActivitySubcomponentFactoryProvider;

  // The styles customizer goes through the same mechanism as the activities, keyed by
  // SettingsStylesCustomizer.class.
  private Provider<ActivitiesModule_ContributeSettingsStylesCustomizer.SettingsStylesCustomizerSubcomponent.Factory> settingsStylesCustomizerSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSettingsStylesThemesActivity.SettingsStylesThemesActivitySubcomponent.Factory> settingsStylesThemesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeFolderAddToActivity.SettingsFolderAddToActivitySubcomponent.Factory> settingsFolderAddToActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSettingsPrivacyActivity.SettingsPrivacyActivitySubcomponent.Factory> settingsPrivacyActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSettingsHideActivity.SettingsHideActivitySubcomponent.Factory> settingsHideActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSettingsFoldersActivity.SettingsFoldersActivitySubcomponent.Factory> settingsFoldersActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSettingsHiddenAppsActivity.SettingsHiddenAppsActivitySubcomponent.Factory> settingsHiddenAppsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSettingsNotificationFilterActivity.SettingsNotificationFilterActivitySubcomponent.Factory> settingsNotificationFilterActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Factory> privacyPolicyActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeIconPacksActivity.SettingsIconPacksActivitySubcomponent.Factory> settingsIconPacksActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeProSignUpActivity.ProSignUpActivitySubcomponent.Factory> proSignUpActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSettingsAppsActivity.SettingsAppsActivitySubcomponent.Factory> settingsAppsActivitySubcomponentFactoryProvider;

  // The last two factory providers serve services rather than activities. They sit in the same
  // class-keyed map, so one dispatcher covers both kinds.
  private Provider<ServiceBuildersModule_ContributeBeforeNotificationListenerService.BeforeNotificationListenerServiceSubcomponent.Factory> beforeNotificationListenerServiceSubcomponentFactoryProvider;

  private Provider<ServiceBuildersModule_ContributeAppChangeJobIntentService.AppChangeJobIntentServiceSubcomponent.Factory> appChangeJobIntentServiceSubcomponentFactoryProvider;

  // Memoized FirestoreManager, built from the module alone. The same instance goes to the App,
  // LauncherViewModel, the styles customizer, the themes activity and the notification listener
  // service.
  private Provider<FirestoreManager> providesFirestoreManagerProvider;

  // Always returns the exact Application passed to the builder. Prefs, the database, the analytics
  // helper and the icon pack helper are all derived from it.
  private Provider<Application> applicationProvider;

  // Memoized Prefs built from the Application. It is the most widely shared dependency: the
  // analytics helper, both live data providers, two view models and many activities read it.
  private Provider<Prefs> providesPrefsProvider;

  // Memoized database. Both DAO providers take this provider, so both DAOs come from one database
  // instance per component.
  private Provider<BeforeDb> provideDbProvider;

  // Memoized AppInfoDao. AppInfoManager is its only consumer in this graph.
  private Provider<AppInfoDao> provideAppInfoDaoProvider;

  // Not wrapped in DoubleCheck, so each get asks the module again instead of returning a
  // remembered helper. AppInfoManager, LauncherViewModel and LauncherAppsEditionViewModel each
  // obtain their own result through it.
  private Provider<RemoteConfigHelper> provideRemoteConfigHelperProvider;

  // Memoized coroutine context source, shared by both managers, several view models and both
  // services.
  private Provider<CoroutineContextProvider> provideCoroutineContextProvider;

  // Memoized AppInfoManager built from the app DAO, the remote config helper and the coroutine
  // context provider. Most activities and both services receive this same instance.
  private Provider<AppInfoManager> appInfoManagerProvider;

  // Memoized AnalyticsHelper built from the Application and Prefs.
  private Provider<AnalyticsHelper> providesAnalyticsHelperProvider;

  // Memoized notification listener connection live data built from Prefs. Five view models and the
  // notification listener view model observe the same object.
  private Provider<NotificationListenerConnectionLiveData> providesNotificationListenerConnectionProvider;

  // Unscoped: every get constructs a new view model. It is reached through the view model map
  // rather than injected directly.
  private Provider<NotificationsFilterExceptionsViewModel> notificationsFilterExceptionsViewModelProvider;

  // Memoized NotificationInfoDao, taken from the same database as the app DAO.
  private Provider<NotificationInfoDao> provideNotificationInfoDaoProvider;

  // Memoized PendingIntentCache. NotificationsManager, LauncherViewModel and the notification
  // listener view model all receive this one cache, so entries stored by one are visible to the
  // others.
  private Provider<PendingIntentCache> providesPendingIntentCacheProvider;

  // Memoized NotificationsManager, combining the notification DAO, the shared PendingIntentCache
  // and the coroutine context provider.
  private Provider<NotificationsManager> notificationsManagerProvider;

  // Memoized NotificationPicturesHelper with no dependencies. It feeds AppsInstalledHelper, the
  // icon packs activity, the app change service and the notification listener view model.
  private Provider<NotificationPicturesHelper> notificationPicturesHelperProvider;

  // Memoized AppsInstalledHelper. LauncherViewModel is its only consumer here.
  private Provider<AppsInstalledHelper> appsInstalledHelperProvider;

  // Unscoped LauncherViewModel provider: each get builds a new view model from ten shared
  // dependencies.
  private Provider<LauncherViewModel> launcherViewModelProvider;

  // Unscoped, like the other view model providers below: each get yields a fresh instance.
  private Provider<LauncherAppsEditionViewModel> launcherAppsEditionViewModelProvider;

  // Memoized NotificationModeLiveData built from Prefs. SettingsViewModel and the notification
  // listener view model share it.
  private Provider<NotificationModeLiveData> providesNotificationModeLiveDataProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<NotificationTurnOnFlowViewModel> notificationTurnOnFlowViewModelProvider;

  private Provider<FolderAddToActivityViewModel> folderAddToActivityViewModelProvider;

  private Provider<SettingsHideActivityViewModel> settingsHideActivityViewModelProvider;

  // Provides a map from view model class to that class's unscoped provider. Looking up the map
  // builds nothing; a view model is created only when a provider in it is called.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Memoized ViewMoldelsFactory wrapping the view model map. Every activity that takes a
  // viewModelFactory receives this same object.
  private Provider<ViewMoldelsFactory> viewMoldelsFactoryProvider;

  // Memoized IconPackHelper built from the Application. It is injected only into
  // SettingsIconPacksActivity.
  private Provider<IconPackHelper> providesIconPackHelperProvider;

  // Kept so the inner subcomponents can call provideRemoteConfigHelper on the module directly.
  // This happens when SettingsActivity is injected and when the notification listener view model
  // is built.
  private final AppModule appModule;

  // Private, so Builder.build is the only way in, and it has already checked that an Application
  // was supplied.
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    // Stored for those later direct module calls; initialize itself works from the parameters.
    this.appModule = appModuleParam;
    initialize(appModuleParam, applicationParam);
  }

  // Each builder produces an independent component, with its own set of memoized singletons, when
  // build() is called.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new immutable map from each of the 20 activity and service classes to its
  // subcomponent factory provider. The builder is sized for those 20 entries. Each value is cast
  // raw to widen its specific factory type to the shared wildcard type. Guava's builder throws
  // from build() if the same class is put twice, so a duplicated entry fails at App injection
  // rather than at lookup. The order of the puts does not affect lookups.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(20).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(LauncherAppsEditionActivity.class, (Provider) launcherAppsEditionActivitySubcomponentFactoryProvider).put(NotificationTurnOnFlowActivity.class, (Provider) notificationTurnOnFlowActivitySubcomponentFactoryProvider).put(NotificationsPrioritizedActivity.class, (Provider) notificationsPrioritizedActivitySubcomponentFactoryProvider).put(SettingsHomeAppNumberFontSizeActivity.class, (Provider) settingsHomeAppNumberFontSizeActivitySubcomponentFactoryProvider).put(SettingsStylesCustomizer.class, (Provider) settingsStylesCustomizerSubcomponentFactoryProvider).put(SettingsStylesThemesActivity.class, (Provider) settingsStylesThemesActivitySubcomponentFactoryProvider).put(SettingsFolderAddToActivity.class, (Provider) settingsFolderAddToActivitySubcomponentFactoryProvider).put(SettingsPrivacyActivity.class, (Provider) settingsPrivacyActivitySubcomponentFactoryProvider).put(SettingsHideActivity.class, (Provider) settingsHideActivitySubcomponentFactoryProvider).put(SettingsFoldersActivity.class, (Provider) settingsFoldersActivitySubcomponentFactoryProvider).put(SettingsHiddenAppsActivity.class, (Provider) settingsHiddenAppsActivitySubcomponentFactoryProvider).put(SettingsNotificationFilterActivity.class, (Provider) settingsNotificationFilterActivitySubcomponentFactoryProvider).put(PrivacyPolicyActivity.class, (Provider) privacyPolicyActivitySubcomponentFactoryProvider).put(SettingsIconPacksActivity.class, (Provider) settingsIconPacksActivitySubcomponentFactoryProvider).put(ProSignUpActivity.class, (Provider) proSignUpActivitySubcomponentFactoryProvider).put(SettingsAppsActivity.class, (Provider) settingsAppsActivitySubcomponentFactoryProvider).put(BeforeNotificationListenerService.class, (Provider) beforeNotificationListenerServiceSubcomponentFactoryProvider).put(AppChangeJobIntentService.class, (Provider) appChangeJobIntentServiceSubcomponentFactoryProvider).build();
  }

  // Combines the class map with an empty string-keyed map into a new DispatchingAndroidInjector on
  // every call. To inject, the dispatcher looks up the object's runtime class. For a
  // LauncherActivity it finds LauncherActivity.class, gets a new
  // LauncherActivitySubcomponentFactory, calls create with the activity, and then calls inject on
  // the result.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The empty second map means no target can be found by class name. Any class missing from the
    // class map cannot be injected through this dispatcher.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Each create call captures the provider objects it is handed at that moment. A provider field
  // read before its own assignment line would therefore be captured as null and fail only on a
  // later get. For example, 358 assigns applicationProvider before 359 passes it to the Prefs
  // factory. Any reordering must keep every field below the fields it reads.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // The factory providers are anonymous classes with no caching. Each get returns a brand-new,
    // stateless factory, which costs nothing because factories hold no fields.
    this.launcherActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeLauncherActivity.LauncherActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeLauncherActivity.LauncherActivitySubcomponent.Factory get(
          ) {
        // The new factory is an inner class, so it can read this component's providers through
        // DaggerAppComponent.this.
        return new LauncherActivitySubcomponentFactory();
      }
    };
    this.settingsActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory get(
          ) {
        return new SettingsActivitySubcomponentFactory();
      }
    };
    this.launcherAppsEditionActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeLauncherAppsEditionActivity.LauncherAppsEditionActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeLauncherAppsEditionActivity.LauncherAppsEditionActivitySubcomponent.Factory get(
          ) {
        return new LauncherAppsEditionActivitySubcomponentFactory();
      }
    };
    this.notificationTurnOnFlowActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeNotificationTurnOnFlowActivity.NotificationTurnOnFlowActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeNotificationTurnOnFlowActivity.NotificationTurnOnFlowActivitySubcomponent.Factory get(
          ) {
        return new NotificationTurnOnFlowActivitySubcomponentFactory();
      }
    };
    this.notificationsPrioritizedActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeNotificationsPrioritizedActivity.NotificationsPrioritizedActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeNotificationsPrioritizedActivity.NotificationsPrioritizedActivitySubcomponent.Factory get(
          ) {
        return new NotificationsPrioritizedActivitySubcomponentFactory();
      }
    };
    this.settingsHomeAppNumberFontSizeActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSettingsHomeAppNumberFontSizeActivity.SettingsHomeAppNumberFontSizeActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSettingsHomeAppNumberFontSizeActivity.SettingsHomeAppNumberFontSizeActivitySubcomponent.Factory get(
          ) {
        return new SettingsHomeAppNumberFontSizeActivitySubcomponentFactory();
      }
    };
    // The customizer uses the same pattern as the activity factories around it.
    this.settingsStylesCustomizerSubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSettingsStylesCustomizer.SettingsStylesCustomizerSubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSettingsStylesCustomizer.SettingsStylesCustomizerSubcomponent.Factory get(
          ) {
        return new SettingsStylesCustomizerSubcomponentFactory();
      }
    };
    this.settingsStylesThemesActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSettingsStylesThemesActivity.SettingsStylesThemesActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSettingsStylesThemesActivity.SettingsStylesThemesActivitySubcomponent.Factory get(
          ) {
        return new SettingsStylesThemesActivitySubcomponentFactory();
      }
    };
    this.settingsFolderAddToActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeFolderAddToActivity.SettingsFolderAddToActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeFolderAddToActivity.SettingsFolderAddToActivitySubcomponent.Factory get(
          ) {
        return new SettingsFolderAddToActivitySubcomponentFactory();
      }
    };
    this.settingsPrivacyActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSettingsPrivacyActivity.SettingsPrivacyActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSettingsPrivacyActivity.SettingsPrivacyActivitySubcomponent.Factory get(
          ) {
        return new SettingsPrivacyActivitySubcomponentFactory();
      }
    };
    this.settingsHideActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSettingsHideActivity.SettingsHideActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSettingsHideActivity.SettingsHideActivitySubcomponent.Factory get(
          ) {
        return new SettingsHideActivitySubcomponentFactory();
      }
    };
    this.settingsFoldersActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSettingsFoldersActivity.SettingsFoldersActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSettingsFoldersActivity.SettingsFoldersActivitySubcomponent.Factory get(
          ) {
        return new SettingsFoldersActivitySubcomponentFactory();
      }
    };
    this.settingsHiddenAppsActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSettingsHiddenAppsActivity.SettingsHiddenAppsActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSettingsHiddenAppsActivity.SettingsHiddenAppsActivitySubcomponent.Factory get(
          ) {
        return new SettingsHiddenAppsActivitySubcomponentFactory();
      }
    };
    this.settingsNotificationFilterActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSettingsNotificationFilterActivity.SettingsNotificationFilterActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSettingsNotificationFilterActivity.SettingsNotificationFilterActivitySubcomponent.Factory get(
          ) {
        return new SettingsNotificationFilterActivitySubcomponentFactory();
      }
    };
    this.privacyPolicyActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Factory get(
          ) {
        return new PrivacyPolicyActivitySubcomponentFactory();
      }
    };
    this.settingsIconPacksActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeIconPacksActivity.SettingsIconPacksActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeIconPacksActivity.SettingsIconPacksActivitySubcomponent.Factory get(
          ) {
        return new SettingsIconPacksActivitySubcomponentFactory();
      }
    };
    this.proSignUpActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeProSignUpActivity.ProSignUpActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeProSignUpActivity.ProSignUpActivitySubcomponent.Factory get(
          ) {
        return new ProSignUpActivitySubcomponentFactory();
      }
    };
    this.settingsAppsActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSettingsAppsActivity.SettingsAppsActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSettingsAppsActivity.SettingsAppsActivitySubcomponent.Factory get(
          ) {
        return new SettingsAppsActivitySubcomponentFactory();
      }
    };
    // Both service factory providers follow the same pattern as the activity ones and need no
    // dependencies either.
    this.beforeNotificationListenerServiceSubcomponentFactoryProvider = new Provider<ServiceBuildersModule_ContributeBeforeNotificationListenerService.BeforeNotificationListenerServiceSubcomponent.Factory>() {
      @Override
      public ServiceBuildersModule_ContributeBeforeNotificationListenerService.BeforeNotificationListenerServiceSubcomponent.Factory get(
          ) {
        return new BeforeNotificationListenerServiceSubcomponentFactory();
      }
    };
    this.appChangeJobIntentServiceSubcomponentFactoryProvider = new Provider<ServiceBuildersModule_ContributeAppChangeJobIntentService.AppChangeJobIntentServiceSubcomponent.Factory>() {
      @Override
      public ServiceBuildersModule_ContributeAppChangeJobIntentService.AppChangeJobIntentServiceSubcomponent.Factory get(
          ) {
        return new AppChangeJobIntentServiceSubcomponentFactory();
      }
    };
    // DoubleCheck makes the first get create the FirestoreManager and every later get return that
    // same object. It needs only the module, so it can come before applicationProvider.
    this.providesFirestoreManagerProvider = DoubleCheck.provider(AppModule_ProvidesFirestoreManagerFactory.create(appModuleParam));
    // Must be assigned before 359, 360, 365 and 390, which all take it as a dependency.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Prefs is memoized, so each of its many consumers captures this one provider and receives the
    // same Prefs.
    this.providesPrefsProvider = DoubleCheck.provider(AppModule_ProvidesPrefsFactory.create(appModuleParam, applicationProvider));
    // The database is memoized here; no DAO may be created from it before this line.
    this.provideDbProvider = DoubleCheck.provider(AppModule_ProvideDbFactory.create(appModuleParam, applicationProvider));
    // Depends on provideDbProvider from the line above. Because that provider is memoized, this
    // DAO comes from the single database.
    this.provideAppInfoDaoProvider = DoubleCheck.provider(AppModule_ProvideAppInfoDaoFactory.create(appModuleParam, provideDbProvider));
    // Left without DoubleCheck, so the helper is not remembered between requests.
    this.provideRemoteConfigHelperProvider = AppModule_ProvideRemoteConfigHelperFactory.create(appModuleParam);
    // Must precede 364, the first consumer of the coroutine context provider.
    this.provideCoroutineContextProvider = DoubleCheck.provider(AppModule_ProvideCoroutineContextProviderFactory.create(appModuleParam));
    // All three of its inputs are assigned above, so none is captured as null.
    this.appInfoManagerProvider = DoubleCheck.provider(AppInfoManager_Factory.create(provideAppInfoDaoProvider, provideRemoteConfigHelperProvider, provideCoroutineContextProvider));
    // Needs both the Application and Prefs, assigned on 358 and 359.
    this.providesAnalyticsHelperProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsHelperFactory.create(appModuleParam, applicationProvider, providesPrefsProvider));
    // Built from Prefs; several view models below capture it, so it must come before them.
    this.providesNotificationListenerConnectionProvider = DoubleCheck.provider(AppModule_ProvidesNotificationListenerConnectionFactory.create(appModuleParam, providesPrefsProvider));
    // Unscoped view model: the map hands out a new NotificationsFilterExceptionsViewModel on each
    // request.
    this.notificationsFilterExceptionsViewModelProvider = NotificationsFilterExceptionsViewModel_Factory.create(appInfoManagerProvider, providesAnalyticsHelperProvider, provideCoroutineContextProvider, providesNotificationListenerConnectionProvider);
    // Second DAO from the same database provider as 361.
    this.provideNotificationInfoDaoProvider = DoubleCheck.provider(AppModule_ProvideNotificationInfoDaoFactory.create(appModuleParam, provideDbProvider));
    // The shared cache must exist before NotificationsManager and LauncherViewModel capture it.
    this.providesPendingIntentCacheProvider = DoubleCheck.provider(AppModule_ProvidesPendingIntentCacheFactory.create(appModuleParam));
    // The cache and coroutine provider here are the same memoized instances given to every other
    // consumer.
    this.notificationsManagerProvider = DoubleCheck.provider(NotificationsManager_Factory.create(provideNotificationInfoDaoProvider, providesPendingIntentCacheProvider, provideCoroutineContextProvider));
    // The factory takes no arguments because the helper needs no dependencies.
    this.notificationPicturesHelperProvider = DoubleCheck.provider(NotificationPicturesHelper_Factory.create());
    // Reads the pictures helper provider assigned on the line above.
    this.appsInstalledHelperProvider = DoubleCheck.provider(AppsInstalledHelper_Factory.create(notificationPicturesHelperProvider));
    // Takes ten providers, and every one is assigned earlier: notifications manager 370, app info
    // manager 364, installed helper 372, Firestore 357, remote config 362, pending intents 369,
    // prefs 359, analytics 365, connection 366, coroutines 363. Adding a dependency assigned
    // further down would break that.
    this.launcherViewModelProvider = LauncherViewModel_Factory.create(notificationsManagerProvider, appInfoManagerProvider, appsInstalledHelperProvider, providesFirestoreManagerProvider, provideRemoteConfigHelperProvider, providesPendingIntentCacheProvider, providesPrefsProvider, providesAnalyticsHelperProvider, providesNotificationListenerConnectionProvider, provideCoroutineContextProvider);
    this.launcherAppsEditionViewModelProvider = LauncherAppsEditionViewModel_Factory.create(appInfoManagerProvider, provideRemoteConfigHelperProvider, providesAnalyticsHelperProvider, provideCoroutineContextProvider);
    // Placed before 376 because SettingsViewModel needs it.
    this.providesNotificationModeLiveDataProvider = DoubleCheck.provider(AppModule_ProvidesNotificationModeLiveDataFactory.create(appModuleParam, providesPrefsProvider));
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(providesPrefsProvider, providesNotificationModeLiveDataProvider, providesAnalyticsHelperProvider);
    // Needs only the connection live data and analytics, both already assigned.
    this.notificationTurnOnFlowViewModelProvider = NotificationTurnOnFlowViewModel_Factory.create(providesNotificationListenerConnectionProvider, providesAnalyticsHelperProvider);
    this.folderAddToActivityViewModelProvider = FolderAddToActivityViewModel_Factory.create(appInfoManagerProvider, provideCoroutineContextProvider, providesNotificationListenerConnectionProvider);
    // Shares the same four dependency kinds as the filter exceptions view model but is a separate
    // class with its own map entry.
    this.settingsHideActivityViewModelProvider = SettingsHideActivityViewModel_Factory.create(appInfoManagerProvider, providesAnalyticsHelperProvider, provideCoroutineContextProvider, providesNotificationListenerConnectionProvider);
    // Sized for the seven view model classes that follow. Each value is an unscoped provider, so
    // the map is built once while the view models it leads to are new each time.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
        .put(NotificationsFilterExceptionsViewModel.class, notificationsFilterExceptionsViewModelProvider)
        .put(LauncherViewModel.class, launcherViewModelProvider)
        .put(LauncherAppsEditionViewModel.class, launcherAppsEditionViewModelProvider)
        .put(SettingsViewModel.class, settingsViewModelProvider)
        .put(NotificationTurnOnFlowViewModel.class, notificationTurnOnFlowViewModelProvider)
        .put(FolderAddToActivityViewModel.class, folderAddToActivityViewModelProvider)
        .put(SettingsHideActivityViewModel.class, settingsHideActivityViewModelProvider)
        .build();
    // Memoized, and it holds the map provider rather than built view models. One factory instance
    // can serve every activity for the component's whole life.
    this.viewMoldelsFactoryProvider = DoubleCheck.provider(ViewMoldelsFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Independent of every other provider except the Application, so its position after the view
    // models has no effect.
    this.providesIconPackHelperProvider = DoubleCheck.provider(AppModule_ProvidesIconPackHelperFactory.create(appModuleParam, applicationProvider));
  }

  // The App object hands itself in here. Its injector field is filled by this call, and nothing
  // else in this component reaches the per-activity and per-service factories.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Builds a fresh dispatcher and class map on each call and sets three App fields. Firestore and
  // Prefs are the memoized instances, so a repeat call on the same component gives the App the
  // same two objects. The instance is returned for chaining.
  private App injectApp(App instance) {
    // The dispatcher is the only route from the App to the subcomponent factories, so it is
    // installed first.
    App_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    App_MembersInjector.injectFirestoreManager(instance, providesFirestoreManagerProvider.get());
    // The member injector method is called injectBPrefs.
    App_MembersInjector.injectBPrefs(instance, providesPrefsProvider.get());
    return instance;
  }

  // This factory and the ones below are non-static inner classes, so their subcomponents can read
  // the outer component's providers.
  private final class LauncherActivitySubcomponentFactory implements ActivitiesModule_ContributeLauncherActivity.LauncherActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeLauncherActivity.LauncherActivitySubcomponent create(LauncherActivity activity) {
      // A null activity throws a NullPointerException here, before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      // One new subcomponent per create call, which here means one per injection.
      return new LauncherActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsActivitySubcomponentFactory implements ActivitiesModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class LauncherAppsEditionActivitySubcomponentFactory implements ActivitiesModule_ContributeLauncherAppsEditionActivity.LauncherAppsEditionActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeLauncherAppsEditionActivity.LauncherAppsEditionActivitySubcomponent create(
        LauncherAppsEditionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LauncherAppsEditionActivitySubcomponentImpl(activity);
    }
  }

  private final class NotificationTurnOnFlowActivitySubcomponentFactory implements ActivitiesModule_ContributeNotificationTurnOnFlowActivity.NotificationTurnOnFlowActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeNotificationTurnOnFlowActivity.NotificationTurnOnFlowActivitySubcomponent create(
        NotificationTurnOnFlowActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationTurnOnFlowActivitySubcomponentImpl(activity);
    }
  }

  private final class NotificationsPrioritizedActivitySubcomponentFactory implements ActivitiesModule_ContributeNotificationsPrioritizedActivity.NotificationsPrioritizedActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeNotificationsPrioritizedActivity.NotificationsPrioritizedActivitySubcomponent create(
        NotificationsPrioritizedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationsPrioritizedActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsHomeAppNumberFontSizeActivitySubcomponentFactory implements ActivitiesModule_ContributeSettingsHomeAppNumberFontSizeActivity.SettingsHomeAppNumberFontSizeActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSettingsHomeAppNumberFontSizeActivity.SettingsHomeAppNumberFontSizeActivitySubcomponent create(
        SettingsHomeAppNumberFontSizeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsHomeAppNumberFontSizeActivitySubcomponentImpl(activity);
    }
  }

  // Same shape as the activity factories, with the customizer as the non-null target.
  private final class SettingsStylesCustomizerSubcomponentFactory implements ActivitiesModule_ContributeSettingsStylesCustomizer.SettingsStylesCustomizerSubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSettingsStylesCustomizer.SettingsStylesCustomizerSubcomponent create(
        SettingsStylesCustomizer customizer) {
      Preconditions.checkNotNull(customizer);
      return new SettingsStylesCustomizerSubcomponentImpl(customizer);
    }
  }

  private final class SettingsStylesThemesActivitySubcomponentFactory implements ActivitiesModule_ContributeSettingsStylesThemesActivity.SettingsStylesThemesActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSettingsStylesThemesActivity.SettingsStylesThemesActivitySubcomponent create(
        SettingsStylesThemesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsStylesThemesActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsFolderAddToActivitySubcomponentFactory implements ActivitiesModule_ContributeFolderAddToActivity.SettingsFolderAddToActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeFolderAddToActivity.SettingsFolderAddToActivitySubcomponent create(
        SettingsFolderAddToActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsFolderAddToActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsPrivacyActivitySubcomponentFactory implements ActivitiesModule_ContributeSettingsPrivacyActivity.SettingsPrivacyActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSettingsPrivacyActivity.SettingsPrivacyActivitySubcomponent create(
        SettingsPrivacyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsPrivacyActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsHideActivitySubcomponentFactory implements ActivitiesModule_ContributeSettingsHideActivity.SettingsHideActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSettingsHideActivity.SettingsHideActivitySubcomponent create(
        SettingsHideActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsHideActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsFoldersActivitySubcomponentFactory implements ActivitiesModule_ContributeSettingsFoldersActivity.SettingsFoldersActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSettingsFoldersActivity.SettingsFoldersActivitySubcomponent create(
        SettingsFoldersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsFoldersActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsHiddenAppsActivitySubcomponentFactory implements ActivitiesModule_ContributeSettingsHiddenAppsActivity.SettingsHiddenAppsActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSettingsHiddenAppsActivity.SettingsHiddenAppsActivitySubcomponent create(
        SettingsHiddenAppsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsHiddenAppsActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsNotificationFilterActivitySubcomponentFactory implements ActivitiesModule_ContributeSettingsNotificationFilterActivity.SettingsNotificationFilterActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSettingsNotificationFilterActivity.SettingsNotificationFilterActivitySubcomponent create(
        SettingsNotificationFilterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsNotificationFilterActivitySubcomponentImpl(activity);
    }
  }

  private final class PrivacyPolicyActivitySubcomponentFactory implements ActivitiesModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent create(
        PrivacyPolicyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrivacyPolicyActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsIconPacksActivitySubcomponentFactory implements ActivitiesModule_ContributeIconPacksActivity.SettingsIconPacksActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeIconPacksActivity.SettingsIconPacksActivitySubcomponent create(
        SettingsIconPacksActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsIconPacksActivitySubcomponentImpl(activity);
    }
  }

  private final class ProSignUpActivitySubcomponentFactory implements ActivitiesModule_ContributeProSignUpActivity.ProSignUpActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeProSignUpActivity.ProSignUpActivitySubcomponent create(
        ProSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProSignUpActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsAppsActivitySubcomponentFactory implements ActivitiesModule_ContributeSettingsAppsActivity.SettingsAppsActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSettingsAppsActivity.SettingsAppsActivitySubcomponent create(
        SettingsAppsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsAppsActivitySubcomponentImpl(activity);
    }
  }

  // The two service factories mirror the activity ones: reject null, then build a new
  // subcomponent.
  private final class BeforeNotificationListenerServiceSubcomponentFactory implements ServiceBuildersModule_ContributeBeforeNotificationListenerService.BeforeNotificationListenerServiceSubcomponent.Factory {
    @Override
    public ServiceBuildersModule_ContributeBeforeNotificationListenerService.BeforeNotificationListenerServiceSubcomponent create(
        BeforeNotificationListenerService service) {
      Preconditions.checkNotNull(service);
      return new BeforeNotificationListenerServiceSubcomponentImpl(service);
    }
  }

  private final class AppChangeJobIntentServiceSubcomponentFactory implements ServiceBuildersModule_ContributeAppChangeJobIntentService.AppChangeJobIntentServiceSubcomponent.Factory {
    @Override
    public ServiceBuildersModule_ContributeAppChangeJobIntentService.AppChangeJobIntentServiceSubcomponent create(
        AppChangeJobIntentService service) {
      Preconditions.checkNotNull(service);
      return new AppChangeJobIntentServiceSubcomponentImpl(service);
    }
  }

  // Per-activity subcomponent with no state of its own. Inject fills three fields from the outer
  // component's memoized providers.
  private final class LauncherActivitySubcomponentImpl implements ActivitiesModule_ContributeLauncherActivity.LauncherActivitySubcomponent {
    /**
     * Nothing from the activity is kept, so the subcomponent holds no reference to it after
     * construction.
     */
    private LauncherActivitySubcomponentImpl(LauncherActivity activity) {
    }

    /**
     * On the first LauncherActivity injection, 589 creates ViewMoldelsFactory and wraps the view
     * model map without building any view model. 591 then creates AppInfoManager, which in turn
     * creates the database and the app DAO if nothing has yet. Later injections reuse all of
     * these. The instance is returned for chaining.
     */
    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      LauncherActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewMoldelsFactoryProvider.get());
      LauncherActivity_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providesPrefsProvider.get());
      LauncherActivity_MembersInjector.injectAppInfoManager(instance, DaggerAppComponent.this.appInfoManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }
  }

  // Gives SettingsActivity four fields, one of which is not taken from a memoized provider.
  private final class SettingsActivitySubcomponentImpl implements ActivitiesModule_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity activity) {
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewMoldelsFactoryProvider.get());
      // Calls the module method directly instead of going through
      // provideRemoteConfigHelperProvider. As with that unscoped provider, each injection asks the
      // module again.
      SettingsActivity_MembersInjector.injectRemoteConfigHelper(instance, AppModule_ProvideRemoteConfigHelperFactory.provideRemoteConfigHelper(DaggerAppComponent.this.appModule));
      SettingsActivity_MembersInjector.injectAppInfoManager(instance, DaggerAppComponent.this.appInfoManagerProvider.get());
      SettingsActivity_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providesPrefsProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }
  }

  // Gives the apps edition activity Prefs and the shared view model factory. Its
  // LauncherAppsEditionViewModel comes later through that factory.
  private final class LauncherAppsEditionActivitySubcomponentImpl implements ActivitiesModule_ContributeLauncherAppsEditionActivity.LauncherAppsEditionActivitySubcomponent {
    private LauncherAppsEditionActivitySubcomponentImpl(LauncherAppsEditionActivity activity) {
    }

    private LauncherAppsEditionActivity injectLauncherAppsEditionActivity(
        LauncherAppsEditionActivity instance) {
      LauncherAppsEditionActivity_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providesPrefsProvider.get());
      LauncherAppsEditionActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewMoldelsFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LauncherAppsEditionActivity activity) {
      injectLauncherAppsEditionActivity(activity);
    }
  }

  // Gives the activity only the view model factory. Its NotificationTurnOnFlowViewModel is reached
  // through the map entry added on 380.
  private final class NotificationTurnOnFlowActivitySubcomponentImpl implements ActivitiesModule_ContributeNotificationTurnOnFlowActivity.NotificationTurnOnFlowActivitySubcomponent {
    private NotificationTurnOnFlowActivitySubcomponentImpl(NotificationTurnOnFlowActivity activity) {
    }

    private NotificationTurnOnFlowActivity injectNotificationTurnOnFlowActivity(
        NotificationTurnOnFlowActivity instance) {
      NotificationTurnOnFlowActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewMoldelsFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationTurnOnFlowActivity activity) {
      injectNotificationTurnOnFlowActivity(activity);
    }
  }

  // Receives Prefs and the shared view model factory.
  private final class NotificationsPrioritizedActivitySubcomponentImpl implements ActivitiesModule_ContributeNotificationsPrioritizedActivity.NotificationsPrioritizedActivitySubcomponent {
    private NotificationsPrioritizedActivitySubcomponentImpl(
        NotificationsPrioritizedActivity activity) {
    }

    private NotificationsPrioritizedActivity injectNotificationsPrioritizedActivity(
        NotificationsPrioritizedActivity instance) {
      NotificationsPrioritizedActivity_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providesPrefsProvider.get());
      NotificationsPrioritizedActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewMoldelsFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationsPrioritizedActivity activity) {
      injectNotificationsPrioritizedActivity(activity);
    }
  }

  // The font size activity receives only the shared AppInfoManager.
  private final class SettingsHomeAppNumberFontSizeActivitySubcomponentImpl implements ActivitiesModule_ContributeSettingsHomeAppNumberFontSizeActivity.SettingsHomeAppNumberFontSizeActivitySubcomponent {
    private SettingsHomeAppNumberFontSizeActivitySubcomponentImpl(
        SettingsHomeAppNumberFontSizeActivity activity) {
    }

    private SettingsHomeAppNumberFontSizeActivity injectSettingsHomeAppNumberFontSizeActivity(
        SettingsHomeAppNumberFontSizeActivity instance) {
      SettingsHomeAppNumberFontSizeActivity_MembersInjector.injectAppInfoManager(instance, DaggerAppComponent.this.appInfoManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsHomeAppNumberFontSizeActivity activity) {
      injectSettingsHomeAppNumberFontSizeActivity(activity);
    }
  }

  // The customizer gets three singletons: AppInfoManager, FirestoreManager and Prefs.
  private final class SettingsStylesCustomizerSubcomponentImpl implements ActivitiesModule_ContributeSettingsStylesCustomizer.SettingsStylesCustomizerSubcomponent {
    private SettingsStylesCustomizerSubcomponentImpl(SettingsStylesCustomizer customizer) {
    }

    private SettingsStylesCustomizer injectSettingsStylesCustomizer(
        SettingsStylesCustomizer instance) {
      SettingsStylesCustomizer_MembersInjector.injectAppInfoManager(instance, DaggerAppComponent.this.appInfoManagerProvider.get());
      SettingsStylesCustomizer_MembersInjector.injectFirestoreManager(instance, DaggerAppComponent.this.providesFirestoreManagerProvider.get());
      SettingsStylesCustomizer_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providesPrefsProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsStylesCustomizer customizer) {
      injectSettingsStylesCustomizer(customizer);
    }
  }

  // The themes activity receives only the shared FirestoreManager.
  private final class SettingsStylesThemesActivitySubcomponentImpl implements ActivitiesModule_ContributeSettingsStylesThemesActivity.SettingsStylesThemesActivitySubcomponent {
    private SettingsStylesThemesActivitySubcomponentImpl(SettingsStylesThemesActivity activity) {
    }

    private SettingsStylesThemesActivity injectSettingsStylesThemesActivity(
        SettingsStylesThemesActivity instance) {
      SettingsStylesThemesActivity_MembersInjector.injectFirestoreManager(instance, DaggerAppComponent.this.providesFirestoreManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsStylesThemesActivity activity) {
      injectSettingsStylesThemesActivity(activity);
    }
  }

  // Receives Prefs and the view model factory, from which FolderAddToActivityViewModel can be
  // obtained.
  private final class SettingsFolderAddToActivitySubcomponentImpl implements ActivitiesModule_ContributeFolderAddToActivity.SettingsFolderAddToActivitySubcomponent {
    private SettingsFolderAddToActivitySubcomponentImpl(SettingsFolderAddToActivity activity) {
    }

    private SettingsFolderAddToActivity injectSettingsFolderAddToActivity(
        SettingsFolderAddToActivity instance) {
      SettingsFolderAddToActivity_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providesPrefsProvider.get());
      SettingsFolderAddToActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewMoldelsFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFolderAddToActivity activity) {
      injectSettingsFolderAddToActivity(activity);
    }
  }

  // The privacy settings activity receives only the shared AnalyticsHelper.
  private final class SettingsPrivacyActivitySubcomponentImpl implements ActivitiesModule_ContributeSettingsPrivacyActivity.SettingsPrivacyActivitySubcomponent {
    private SettingsPrivacyActivitySubcomponentImpl(SettingsPrivacyActivity activity) {
    }

    private SettingsPrivacyActivity injectSettingsPrivacyActivity(
        SettingsPrivacyActivity instance) {
      SettingsPrivacyActivity_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.providesAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsPrivacyActivity activity) {
      injectSettingsPrivacyActivity(activity);
    }
  }

  // Receives Prefs and the view model factory, from which SettingsHideActivityViewModel can be
  // obtained.
  private final class SettingsHideActivitySubcomponentImpl implements ActivitiesModule_ContributeSettingsHideActivity.SettingsHideActivitySubcomponent {
    private SettingsHideActivitySubcomponentImpl(SettingsHideActivity activity) {
    }

    private SettingsHideActivity injectSettingsHideActivity(SettingsHideActivity instance) {
      SettingsHideActivity_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providesPrefsProvider.get());
      SettingsHideActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewMoldelsFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsHideActivity activity) {
      injectSettingsHideActivity(activity);
    }
  }

  // Receives only the shared AppInfoManager.
  private final class SettingsFoldersActivitySubcomponentImpl implements ActivitiesModule_ContributeSettingsFoldersActivity.SettingsFoldersActivitySubcomponent {
    private SettingsFoldersActivitySubcomponentImpl(SettingsFoldersActivity activity) {
    }

    private SettingsFoldersActivity injectSettingsFoldersActivity(
        SettingsFoldersActivity instance) {
      SettingsFoldersActivity_MembersInjector.injectAppInfoManager(instance, DaggerAppComponent.this.appInfoManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFoldersActivity activity) {
      injectSettingsFoldersActivity(activity);
    }
  }

  // Receives only the shared AppInfoManager, the same instance the folders activity gets.
  private final class SettingsHiddenAppsActivitySubcomponentImpl implements ActivitiesModule_ContributeSettingsHiddenAppsActivity.SettingsHiddenAppsActivitySubcomponent {
    private SettingsHiddenAppsActivitySubcomponentImpl(SettingsHiddenAppsActivity activity) {
    }

    private SettingsHiddenAppsActivity injectSettingsHiddenAppsActivity(
        SettingsHiddenAppsActivity instance) {
      SettingsHiddenAppsActivity_MembersInjector.injectAppInfoManager(instance, DaggerAppComponent.this.appInfoManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsHiddenAppsActivity activity) {
      injectSettingsHiddenAppsActivity(activity);
    }
  }

  // Receives only the view model factory, from which NotificationsFilterExceptionsViewModel can be
  // obtained.
  private final class SettingsNotificationFilterActivitySubcomponentImpl implements ActivitiesModule_ContributeSettingsNotificationFilterActivity.SettingsNotificationFilterActivitySubcomponent {
    private SettingsNotificationFilterActivitySubcomponentImpl(
        SettingsNotificationFilterActivity activity) {
    }

    private SettingsNotificationFilterActivity injectSettingsNotificationFilterActivity(
        SettingsNotificationFilterActivity instance) {
      SettingsNotificationFilterActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewMoldelsFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsNotificationFilterActivity activity) {
      injectSettingsNotificationFilterActivity(activity);
    }
  }

  // Receives Prefs and the shared view model factory.
  private final class PrivacyPolicyActivitySubcomponentImpl implements ActivitiesModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent {
    private PrivacyPolicyActivitySubcomponentImpl(PrivacyPolicyActivity activity) {
    }

    private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity instance) {
      PrivacyPolicyActivity_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providesPrefsProvider.get());
      PrivacyPolicyActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewMoldelsFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PrivacyPolicyActivity activity) {
      injectPrivacyPolicyActivity(activity);
    }
  }

  // Receives four shared objects. It is the one injection target that receives the IconPackHelper.
  private final class SettingsIconPacksActivitySubcomponentImpl implements ActivitiesModule_ContributeIconPacksActivity.SettingsIconPacksActivitySubcomponent {
    private SettingsIconPacksActivitySubcomponentImpl(SettingsIconPacksActivity activity) {
    }

    private SettingsIconPacksActivity injectSettingsIconPacksActivity(
        SettingsIconPacksActivity instance) {
      SettingsIconPacksActivity_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providesPrefsProvider.get());
      SettingsIconPacksActivity_MembersInjector.injectAppInfoManager(instance, DaggerAppComponent.this.appInfoManagerProvider.get());
      SettingsIconPacksActivity_MembersInjector.injectNotificationPicturesHelper(instance, DaggerAppComponent.this.notificationPicturesHelperProvider.get());
      // The first injection of this activity triggers creation of the memoized IconPackHelper from
      // the Application.
      SettingsIconPacksActivity_MembersInjector.injectIconPackHelper(instance, DaggerAppComponent.this.providesIconPackHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsIconPacksActivity activity) {
      injectSettingsIconPacksActivity(activity);
    }
  }

  // Registered in the dispatcher map like the others, but its inject sets no members on the
  // activity.
  private final class ProSignUpActivitySubcomponentImpl implements ActivitiesModule_ContributeProSignUpActivity.ProSignUpActivitySubcomponent {
    private ProSignUpActivitySubcomponentImpl(ProSignUpActivity activity) {
    }

    @Override
    public void inject(ProSignUpActivity activity) {
    }
  }

  // Receives the shared AnalyticsHelper and Prefs.
  private final class SettingsAppsActivitySubcomponentImpl implements ActivitiesModule_ContributeSettingsAppsActivity.SettingsAppsActivitySubcomponent {
    private SettingsAppsActivitySubcomponentImpl(SettingsAppsActivity activity) {
    }

    private SettingsAppsActivity injectSettingsAppsActivity(SettingsAppsActivity instance) {
      SettingsAppsActivity_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.providesAnalyticsHelperProvider.get());
      SettingsAppsActivity_MembersInjector.injectPrefs(instance, DaggerAppComponent.this.providesPrefsProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsAppsActivity activity) {
      injectSettingsAppsActivity(activity);
    }
  }

  // The notification listener service's subcomponent builds a dedicated view model for the service
  // and fills two more fields.
  private final class BeforeNotificationListenerServiceSubcomponentImpl implements ServiceBuildersModule_ContributeBeforeNotificationListenerService.BeforeNotificationListenerServiceSubcomponent {
    private BeforeNotificationListenerServiceSubcomponentImpl(
        BeforeNotificationListenerService service) {
    }

    /**
     * Builds a new NotificationListenerViewModel on every injection, bypassing the view model map
     * and ViewMoldelsFactory. The arguments follow the constructor's parameter order:
     * notifications manager, app info manager, pictures helper, remote config helper, pending
     * intent cache, analytics helper, mode live data, connection live data. All but the remote
     * config helper are memoized, so the view model shares them with the rest of the app.
     */
    private NotificationListenerViewModel getNotificationListenerViewModel() {
      // The remote config helper comes from a direct module call, the same route SettingsActivity
      // uses.
      return new NotificationListenerViewModel(DaggerAppComponent.this.notificationsManagerProvider.get(), DaggerAppComponent.this.appInfoManagerProvider.get(), DaggerAppComponent.this.notificationPicturesHelperProvider.get(), AppModule_ProvideRemoteConfigHelperFactory.provideRemoteConfigHelper(DaggerAppComponent.this.appModule), DaggerAppComponent.this.providesPendingIntentCacheProvider.get(), DaggerAppComponent.this.providesAnalyticsHelperProvider.get(), DaggerAppComponent.this.providesNotificationModeLiveDataProvider.get(), DaggerAppComponent.this.providesNotificationListenerConnectionProvider.get());
    }

    private BeforeNotificationListenerService injectBeforeNotificationListenerService(
        BeforeNotificationListenerService instance) {
      // The view model is built, and any of its singletons not yet created are created, before the
      // other two service fields are set.
      BeforeNotificationListenerService_MembersInjector.injectViewModel(instance, getNotificationListenerViewModel());
      BeforeNotificationListenerService_MembersInjector.injectCoroutineContextProvider(instance, DaggerAppComponent.this.provideCoroutineContextProvider.get());
      BeforeNotificationListenerService_MembersInjector.injectFirestoreManager(instance, DaggerAppComponent.this.providesFirestoreManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(BeforeNotificationListenerService service) {
      injectBeforeNotificationListenerService(service);
    }
  }

  // The app change service subcomponent fills three shared objects and has no view model.
  private final class AppChangeJobIntentServiceSubcomponentImpl implements ServiceBuildersModule_ContributeAppChangeJobIntentService.AppChangeJobIntentServiceSubcomponent {
    private AppChangeJobIntentServiceSubcomponentImpl(AppChangeJobIntentService service) {
    }

    private AppChangeJobIntentService injectAppChangeJobIntentService(
        AppChangeJobIntentService instance) {
      // This AppInfoManager is the same instance held by the activities, so changes the service
      // makes through it go through the shared manager.
      AppChangeJobIntentService_MembersInjector.injectAppInfoManager(instance, DaggerAppComponent.this.appInfoManagerProvider.get());
      AppChangeJobIntentService_MembersInjector.injectNotificationPicturesHelper(instance, DaggerAppComponent.this.notificationPicturesHelperProvider.get());
      AppChangeJobIntentService_MembersInjector.injectCoroutineContextProvider(instance, DaggerAppComponent.this.provideCoroutineContextProvider.get());
      return instance;
    }

    @Override
    public void inject(AppChangeJobIntentService service) {
      injectAppChangeJobIntentService(service);
    }
  }

  // Collects the single required input, the Application, before the component can exist.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called; build() checks it.
     */
    private Application application;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // A null argument throws a NullPointerException here, at the call site, instead of later
      // inside initialize. It returns this so calls can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws an IllegalStateException naming Application if application() was never called, so
      // no component is built without a Context source.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The module is created here with no arguments, so the builder needs nothing besides the
      // Application. Each build gets its own module and its own singletons.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }
}
