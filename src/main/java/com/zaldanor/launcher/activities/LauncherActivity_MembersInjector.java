/*
 * Copies twenty-two dependencies into a LauncherActivity that already exists, one field per
 * provider. create or the constructor captures the providers in a fixed order, and injectMembers
 * later pulls one value from each and hands it to a static setter that writes the matching field.
 * The prefs field is filled through BaseActivity_MembersInjector and the other twenty-one through
 * setters in this class. Nothing is fetched until injectMembers runs, and each run fetches again,
 * so repeated injection overwrites every field.
 */
package com.zaldanor.launcher.activities;

import android.app.admin.DevicePolicyManager;
import app.backup.FolderSortType;
import app.onboarding2.OnboardingFlowViewModel;
import app.purchase.PurchaseManager;
import app.render.support.IconsHelper;
import app.render.support.SlowDisplayDetector;
import app.shortcuts.ShortcutRepository;
import com.garberia.launcher.AppInfoManager;
import com.garberia.launcher.common.DeveloperMenu;
import com.garberia.launcher.common.actions.SelectAppActivityResultContract;
import com.garberia.launcher.common.gestures.sleep.SleepStrategy;
import com.garberia.launcher.common.widgets.StatusBar;
import com.garberia.launcher.interactors.GetFonts;
import com.garberia.launcher.interactors.utils.AppsInstalledHelper;
import com.zaldanor.launcher.notifications.SayThanksNotificationsActionButtonListener;
import com.zaldanor.launcher.notifications.WhatsNewNotificationsActionButtonListener;
import com.zaldanor.launcher.prefs.Prefs;
import deeplinks.DeepLinkHandler;
import java.util.Set;
import receivers.HomeIntentHandler;
import receivers.HomeIntentTracker;
import usecases.ObserveHomeScreenBitmapInputs;
import util.AppLaunchIdleTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  /**
   * Feeds the base-class prefs setter rather than a setter of this class, and is the first
   * constructor parameter.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<SayThanksNotificationsActionButtonListener> sayThanksNotificationActionButtonListenerProvider;

  private final Provider<WhatsNewNotificationsActionButtonListener> whatsNewNotificationsActionButtonListenerProvider;

  /**
   * Named for billing but typed PurchaseManager; it fills the activity's billingManager field.
   */
  private final Provider<PurchaseManager> billingManagerProvider;

  private final Provider<AppsInstalledHelper> appsInstalledHelperProvider;

  private final Provider<DeveloperMenu> developerMenuProvider;

  private final Provider<StatusBar> statusBarProvider;

  private final Provider<GetFonts> getFontsProvider;

  /**
   * DevicePolicyManager is an Android system service type; whatever instance this provider returns
   * is stored as it is.
   */
  private final Provider<DevicePolicyManager> devicePolicyManagerProvider;

  private final Provider<SleepStrategy> sleepStrategyProvider;

  private final Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider;

  /**
   * Supplies a FolderSortType value even though the field and setter carry a get prefix; nothing
   * is called on it here.
   */
  private final Provider<FolderSortType> getFolderSortTypeProvider;

  private final Provider<ObserveHomeScreenBitmapInputs> observeHomeScreenBitmapInputsProvider;

  /**
   * The spelling appLaunce is shared by this field, the parameter, the setter and the activity's
   * field, so renaming one means renaming all of them.
   */
  private final Provider<AppLaunchIdleTimer> appLaunceIdleTimerProvider;

  /**
   * Provides the handlers as one Set from a single get(), and that set object is what the activity
   * receives.
   */
  private final Provider<Set<DeepLinkHandler>> deepLinkHandlersProvider;

  /**
   * Typed ShortcutRepository; it fills the launcherAppShortcuts field.
   */
  private final Provider<ShortcutRepository> launcherAppShortcutsProvider;

  private final Provider<HomeIntentHandler> homeIntentHandlerProvider;

  private final Provider<HomeIntentTracker> homeIntentTrackerProvider;

  private final Provider<IconsHelper> iconsHelperProvider;

  /**
   * Typed SlowDisplayDetector; it fills the einkDeviceDetector field.
   */
  private final Provider<SlowDisplayDetector> einkDeviceDetectorProvider;

  /**
   * Typed OnboardingFlowViewModel; it fills the flowAOnboardingController field.
   */
  private final Provider<OnboardingFlowViewModel> flowAOnboardingControllerProvider;

  /**
   * Only stores the providers and calls no get(), so building the injector creates none of the
   * dependencies. Parameters are positional, but every provider type here differs, so swapping two
   * of them fails to compile instead of wiring the wrong dependency.
   */
  public LauncherActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<SayThanksNotificationsActionButtonListener> sayThanksNotificationActionButtonListenerProvider,
      Provider<WhatsNewNotificationsActionButtonListener> whatsNewNotificationsActionButtonListenerProvider,
      Provider<PurchaseManager> billingManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<DeveloperMenu> developerMenuProvider,
      Provider<StatusBar> statusBarProvider,
      Provider<GetFonts> getFontsProvider,
      Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<SleepStrategy> sleepStrategyProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider,
      Provider<FolderSortType> getFolderSortTypeProvider,
      Provider<ObserveHomeScreenBitmapInputs> observeHomeScreenBitmapInputsProvider,
      Provider<AppLaunchIdleTimer> appLaunceIdleTimerProvider,
      Provider<Set<DeepLinkHandler>> deepLinkHandlersProvider,
      Provider<ShortcutRepository> launcherAppShortcutsProvider,
      Provider<HomeIntentHandler> homeIntentHandlerProvider,
      Provider<HomeIntentTracker> homeIntentTrackerProvider,
      Provider<IconsHelper> iconsHelperProvider,
      Provider<SlowDisplayDetector> einkDeviceDetectorProvider,
      Provider<OnboardingFlowViewModel> flowAOnboardingControllerProvider) {
    this.prefsProvider = prefsProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.sayThanksNotificationActionButtonListenerProvider = sayThanksNotificationActionButtonListenerProvider;
    this.whatsNewNotificationsActionButtonListenerProvider = whatsNewNotificationsActionButtonListenerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.appsInstalledHelperProvider = appsInstalledHelperProvider;
    this.developerMenuProvider = developerMenuProvider;
    this.statusBarProvider = statusBarProvider;
    this.getFontsProvider = getFontsProvider;
    this.devicePolicyManagerProvider = devicePolicyManagerProvider;
    this.sleepStrategyProvider = sleepStrategyProvider;
    this.selectAppActivityResultContractProvider = selectAppActivityResultContractProvider;
    this.getFolderSortTypeProvider = getFolderSortTypeProvider;
    this.observeHomeScreenBitmapInputsProvider = observeHomeScreenBitmapInputsProvider;
    this.appLaunceIdleTimerProvider = appLaunceIdleTimerProvider;
    this.deepLinkHandlersProvider = deepLinkHandlersProvider;
    this.launcherAppShortcutsProvider = launcherAppShortcutsProvider;
    this.homeIntentHandlerProvider = homeIntentHandlerProvider;
    this.homeIntentTrackerProvider = homeIntentTrackerProvider;
    this.iconsHelperProvider = iconsHelperProvider;
    this.einkDeviceDetectorProvider = einkDeviceDetectorProvider;
    this.flowAOnboardingControllerProvider = flowAOnboardingControllerProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface and forwards
   * its twenty-two arguments unchanged to the constructor.
   */
  public static MembersInjector<LauncherActivity> create(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<SayThanksNotificationsActionButtonListener> sayThanksNotificationActionButtonListenerProvider,
      Provider<WhatsNewNotificationsActionButtonListener> whatsNewNotificationsActionButtonListenerProvider,
      Provider<PurchaseManager> billingManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<DeveloperMenu> developerMenuProvider,
      Provider<StatusBar> statusBarProvider,
      Provider<GetFonts> getFontsProvider,
      Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<SleepStrategy> sleepStrategyProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider,
      Provider<FolderSortType> getFolderSortTypeProvider,
      Provider<ObserveHomeScreenBitmapInputs> observeHomeScreenBitmapInputsProvider,
      Provider<AppLaunchIdleTimer> appLaunceIdleTimerProvider,
      Provider<Set<DeepLinkHandler>> deepLinkHandlersProvider,
      Provider<ShortcutRepository> launcherAppShortcutsProvider,
      Provider<HomeIntentHandler> homeIntentHandlerProvider,
      Provider<HomeIntentTracker> homeIntentTrackerProvider,
      Provider<IconsHelper> iconsHelperProvider,
      Provider<SlowDisplayDetector> einkDeviceDetectorProvider,
      Provider<OnboardingFlowViewModel> flowAOnboardingControllerProvider) {
    // Argument order mirrors the constructor; adding a dependency means adding it to the fields,
    // constructor, this call and injectMembers together.
    return new LauncherActivity_MembersInjector(prefsProvider, appInfoManagerProvider, sayThanksNotificationActionButtonListenerProvider, whatsNewNotificationsActionButtonListenerProvider, billingManagerProvider, appsInstalledHelperProvider, developerMenuProvider, statusBarProvider, getFontsProvider, devicePolicyManagerProvider, sleepStrategyProvider, selectAppActivityResultContractProvider, getFolderSortTypeProvider, observeHomeScreenBitmapInputsProvider, appLaunceIdleTimerProvider, deepLinkHandlersProvider, launcherAppShortcutsProvider, homeIntentHandlerProvider, homeIntentTrackerProvider, iconsHelperProvider, einkDeviceDetectorProvider, flowAOnboardingControllerProvider);
  }

  /**
   * Fills one activity that is already built: each provider's get() is called exactly once per
   * call, and its result goes straight into the field with no null check. Calling it twice on the
   * same instance calls every get() again and overwrites all twenty-two fields, so whether the
   * activity keeps the same objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(LauncherActivity instance) {
    // The prefs field is declared on the themed base, so its setter lives in that class's injector
    // and is called first, before the LauncherActivity fields.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // From here on each line pairs a provider with the setter of the same name; an exception from
    // any get() stops injection and leaves the fields after it unset.
    injectAppInfoManager(instance, appInfoManagerProvider.get());
    injectSayThanksNotificationActionButtonListener(instance, sayThanksNotificationActionButtonListenerProvider.get());
    injectWhatsNewNotificationsActionButtonListener(instance, whatsNewNotificationsActionButtonListenerProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectAppsInstalledHelper(instance, appsInstalledHelperProvider.get());
    injectDeveloperMenu(instance, developerMenuProvider.get());
    injectStatusBar(instance, statusBarProvider.get());
    injectGetFonts(instance, getFontsProvider.get());
    injectDevicePolicyManager(instance, devicePolicyManagerProvider.get());
    injectSleepStrategy(instance, sleepStrategyProvider.get());
    injectSelectAppActivityResultContract(instance, selectAppActivityResultContractProvider.get());
    injectGetFolderSortType(instance, getFolderSortTypeProvider.get());
    injectObserveHomeScreenBitmapInputs(instance, observeHomeScreenBitmapInputsProvider.get());
    injectAppLaunceIdleTimer(instance, appLaunceIdleTimerProvider.get());
    // The whole handler set arrives through one get(), so handlers are not resolved one at a time
    // here.
    injectDeepLinkHandlers(instance, deepLinkHandlersProvider.get());
    injectLauncherAppShortcuts(instance, launcherAppShortcutsProvider.get());
    injectHomeIntentHandler(instance, homeIntentHandlerProvider.get());
    injectHomeIntentTracker(instance, homeIntentTrackerProvider.get());
    injectIconsHelper(instance, iconsHelperProvider.get());
    injectEinkDeviceDetector(instance, einkDeviceDetectorProvider.get());
    // Last assignment; once it returns, every field listed above has been written for this
    // instance.
    injectFlowAOnboardingController(instance, flowAOnboardingControllerProvider.get());
  }

  /**
   * Each setter is a single field write with no check, so a null from the provider is stored as
   * null. It reaches the field from this package, so making the activity's field private would
   * stop this class compiling. Being static, it can set one field without building the injector
   * with all twenty-two providers.
   */
  public static void injectAppInfoManager(LauncherActivity instance, AppInfoManager appInfoManager) {
    instance.appInfoManager = appInfoManager;
  }

  public static void injectSayThanksNotificationActionButtonListener(LauncherActivity instance, SayThanksNotificationsActionButtonListener sayThanksNotificationActionButtonListener) {
    instance.sayThanksNotificationActionButtonListener = sayThanksNotificationActionButtonListener;
  }

  public static void injectWhatsNewNotificationsActionButtonListener(LauncherActivity instance, WhatsNewNotificationsActionButtonListener whatsNewNotificationsActionButtonListener) {
    instance.whatsNewNotificationsActionButtonListener = whatsNewNotificationsActionButtonListener;
  }

  /**
   * Stores a PurchaseManager into the field named billingManager; the setter's name follows the
   * field, not the type.
   */
  public static void injectBillingManager(LauncherActivity instance, PurchaseManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectAppsInstalledHelper(LauncherActivity instance, AppsInstalledHelper appsInstalledHelper) {
    instance.appsInstalledHelper = appsInstalledHelper;
  }

  public static void injectDeveloperMenu(LauncherActivity instance, DeveloperMenu developerMenu) {
    instance.developerMenu = developerMenu;
  }

  public static void injectStatusBar(LauncherActivity instance, StatusBar statusBar) {
    instance.statusBar = statusBar;
  }

  public static void injectGetFonts(LauncherActivity instance, GetFonts getFonts) {
    instance.getFonts = getFonts;
  }

  /**
   * Stores the DevicePolicyManager it is given without touching it.
   */
  public static void injectDevicePolicyManager(LauncherActivity instance, DevicePolicyManager devicePolicyManager) {
    instance.devicePolicyManager = devicePolicyManager;
  }

  public static void injectSleepStrategy(LauncherActivity instance, SleepStrategy sleepStrategy) {
    instance.sleepStrategy = sleepStrategy;
  }

  public static void injectSelectAppActivityResultContract(LauncherActivity instance, SelectAppActivityResultContract selectAppActivityResultContract) {
    instance.selectAppActivityResultContract = selectAppActivityResultContract;
  }

  /**
   * The get prefix belongs to the field's name; the value written is a FolderSortType.
   */
  public static void injectGetFolderSortType(LauncherActivity instance, FolderSortType getFolderSortType) {
    instance.getFolderSortType = getFolderSortType;
  }

  public static void injectObserveHomeScreenBitmapInputs(LauncherActivity instance, ObserveHomeScreenBitmapInputs observeHomeScreenBitmapInputs) {
    instance.observeHomeScreenBitmapInputs = observeHomeScreenBitmapInputs;
  }

  /**
   * Keeps the appLaunce spelling so that it matches the activity's field of that name.
   */
  public static void injectAppLaunceIdleTimer(LauncherActivity instance, AppLaunchIdleTimer appLaunceIdleTimer) {
    instance.appLaunceIdleTimer = appLaunceIdleTimer;
  }

  /**
   * Assigns the Set reference itself, so later changes to that same set object show through the
   * activity's field.
   */
  public static void injectDeepLinkHandlers(LauncherActivity instance, Set<DeepLinkHandler> deepLinkHandlers) {
    instance.deepLinkHandlers = deepLinkHandlers;
  }

  /**
   * Writes a ShortcutRepository into launcherAppShortcuts.
   */
  public static void injectLauncherAppShortcuts(LauncherActivity instance, ShortcutRepository launcherAppShortcuts) {
    instance.launcherAppShortcuts = launcherAppShortcuts;
  }

  public static void injectHomeIntentHandler(LauncherActivity instance, HomeIntentHandler homeIntentHandler) {
    instance.homeIntentHandler = homeIntentHandler;
  }

  public static void injectHomeIntentTracker(LauncherActivity instance, HomeIntentTracker homeIntentTracker) {
    instance.homeIntentTracker = homeIntentTracker;
  }

  public static void injectIconsHelper(LauncherActivity instance, IconsHelper iconsHelper) {
    instance.iconsHelper = iconsHelper;
  }

  /**
   * Writes a SlowDisplayDetector into einkDeviceDetector.
   */
  public static void injectEinkDeviceDetector(LauncherActivity instance, SlowDisplayDetector einkDeviceDetector) {
    instance.einkDeviceDetector = einkDeviceDetector;
  }

  /**
   * Writes an OnboardingFlowViewModel into flowAOnboardingController, taken from its provider at
   * injection time like every other field.
   */
  public static void injectFlowAOnboardingController(LauncherActivity instance, OnboardingFlowViewModel flowAOnboardingController) {
    instance.flowAOnboardingController = flowAOnboardingController;
  }
}
