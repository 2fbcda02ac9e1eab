package com.zaldanor.launcher.activities;

import android.app.admin.DevicePolicyManager;

import com.garberia.launcher.AppInfoManager;
import com.garberia.launcher.billing.BillingManager;
import com.garberia.launcher.common.DeveloperMenu;
import com.garberia.launcher.common.actions.SelectAppActivityResultContract;
import com.garberia.launcher.common.gestures.sleep.SleepStrategy;
import com.garberia.launcher.common.widgets.StatusBar;
import com.garberia.launcher.interactors.GetFonts;
import com.garberia.launcher.interactors.utils.AppsInstalledHelper;
import com.garberia.launcher.onboarding.OnboardingGuide;
import com.zaldanor.launcher.notifications.SayThanksNotificationsActionButtonListener;
import com.zaldanor.launcher.notifications.WhatsNewNotificationsActionButtonListener;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns LauncherActivity's injected fields from one provider per dependency; the field order
 * matches the constructor and create() arguments.
 */
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  /**
   * Holds a provider, not an instance, so each injectMembers call asks it afresh and the
   * provider's scope decides whether instances are shared.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<SayThanksNotificationsActionButtonListener> sayThanksNotificationActionButtonListenerProvider;

  private final Provider<WhatsNewNotificationsActionButtonListener> whatsNewNotificationsActionButtonListenerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<AppsInstalledHelper> appsInstalledHelperProvider;

  private final Provider<DeveloperMenu> developerMenuProvider;

  private final Provider<StatusBar> statusBarProvider;

  private final Provider<OnboardingGuide> onboardingGuideProvider;

  private final Provider<GetFonts> getFontsProvider;

  private final Provider<DevicePolicyManager> devicePolicyManagerProvider;

  private final Provider<SleepStrategy> sleepStrategyProvider;

  private final Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider;

  /**
   * Argument order must match create() and the field assignments; swapping two providers of the
   * same type would compile but inject the wrong object.
   */
  public LauncherActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<SayThanksNotificationsActionButtonListener> sayThanksNotificationActionButtonListenerProvider,
      Provider<WhatsNewNotificationsActionButtonListener> whatsNewNotificationsActionButtonListenerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<DeveloperMenu> developerMenuProvider, Provider<StatusBar> statusBarProvider,
      Provider<OnboardingGuide> onboardingGuideProvider, Provider<GetFonts> getFontsProvider,
      Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<SleepStrategy> sleepStrategyProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider) {
    this.prefsProvider = prefsProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.sayThanksNotificationActionButtonListenerProvider = sayThanksNotificationActionButtonListenerProvider;
    this.whatsNewNotificationsActionButtonListenerProvider = whatsNewNotificationsActionButtonListenerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.appsInstalledHelperProvider = appsInstalledHelperProvider;
    this.developerMenuProvider = developerMenuProvider;
    this.statusBarProvider = statusBarProvider;
    this.onboardingGuideProvider = onboardingGuideProvider;
    this.getFontsProvider = getFontsProvider;
    this.devicePolicyManagerProvider = devicePolicyManagerProvider;
    this.sleepStrategyProvider = sleepStrategyProvider;
    this.selectAppActivityResultContractProvider = selectAppActivityResultContractProvider;
  }

  /**
   * Static factory the component calls; it only forwards every provider, in the same order, to the
   * constructor.
   */
  public static MembersInjector<LauncherActivity> create(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<SayThanksNotificationsActionButtonListener> sayThanksNotificationActionButtonListenerProvider,
      Provider<WhatsNewNotificationsActionButtonListener> whatsNewNotificationsActionButtonListenerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<AppsInstalledHelper> appsInstalledHelperProvider,
      Provider<DeveloperMenu> developerMenuProvider, Provider<StatusBar> statusBarProvider,
      Provider<OnboardingGuide> onboardingGuideProvider, Provider<GetFonts> getFontsProvider,
      Provider<DevicePolicyManager> devicePolicyManagerProvider,
      Provider<SleepStrategy> sleepStrategyProvider,
      Provider<SelectAppActivityResultContract> selectAppActivityResultContractProvider) {
    return new LauncherActivity_MembersInjector(prefsProvider, appInfoManagerProvider, sayThanksNotificationActionButtonListenerProvider, whatsNewNotificationsActionButtonListenerProvider, billingManagerProvider, appsInstalledHelperProvider, developerMenuProvider, statusBarProvider, onboardingGuideProvider, getFontsProvider, devicePolicyManagerProvider, sleepStrategyProvider, selectAppActivityResultContractProvider);
  }

  /**
   * Fields are set directly rather than through a constructor because the platform creates the
   * activity, so this must run before any injected field is read.
   */
  @Override
  public void injectMembers(LauncherActivity instance) {
    // The prefs field is declared on BaseActivity, so its setter lives in that class's injector
    // and is called first, before the LauncherActivity fields.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // Each get() runs here, at injection time, so a provider that throws stops injection and
    // leaves the later fields unset.
    injectAppInfoManager(instance, appInfoManagerProvider.get());
    injectSayThanksNotificationActionButtonListener(instance, sayThanksNotificationActionButtonListenerProvider.get());
    injectWhatsNewNotificationsActionButtonListener(instance, whatsNewNotificationsActionButtonListenerProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectAppsInstalledHelper(instance, appsInstalledHelperProvider.get());
    injectDeveloperMenu(instance, developerMenuProvider.get());
    injectStatusBar(instance, statusBarProvider.get());
    injectOnboardingGuide(instance, onboardingGuideProvider.get());
    injectGetFonts(instance, getFontsProvider.get());
    // DevicePolicyManager is a platform service, supplied through a provider like the app's own
    // classes.
    injectDevicePolicyManager(instance, devicePolicyManagerProvider.get());
    injectSleepStrategy(instance, sleepStrategyProvider.get());
    injectSelectAppActivityResultContract(instance, selectAppActivityResultContractProvider.get());
  }

  /**
   * Static setters let other injectors or tests set one field without building the whole injector;
   * they write the value as given, null included.
   */
  public static void injectAppInfoManager(LauncherActivity instance, AppInfoManager appInfoManager) {
    instance.appInfoManager = appInfoManager;
  }

  public static void injectSayThanksNotificationActionButtonListener(
      LauncherActivity instance,
      SayThanksNotificationsActionButtonListener sayThanksNotificationActionButtonListener) {
    instance.sayThanksNotificationActionButtonListener = sayThanksNotificationActionButtonListener;
  }

  public static void injectWhatsNewNotificationsActionButtonListener(
      LauncherActivity instance,
      WhatsNewNotificationsActionButtonListener whatsNewNotificationsActionButtonListener) {
    instance.whatsNewNotificationsActionButtonListener = whatsNewNotificationsActionButtonListener;
  }

  public static void injectBillingManager(LauncherActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectAppsInstalledHelper(LauncherActivity instance,
      AppsInstalledHelper appsInstalledHelper) {
    instance.appsInstalledHelper = appsInstalledHelper;
  }

  public static void injectDeveloperMenu(LauncherActivity instance, DeveloperMenu developerMenu) {
    instance.developerMenu = developerMenu;
  }

  public static void injectStatusBar(LauncherActivity instance, StatusBar statusBar) {
    instance.statusBar = statusBar;
  }

  public static void injectOnboardingGuide(LauncherActivity instance,
      OnboardingGuide onboardingGuide) {
    instance.onboardingGuide = onboardingGuide;
  }

  public static void injectGetFonts(LauncherActivity instance, GetFonts getFonts) {
    instance.getFonts = getFonts;
  }

  public static void injectDevicePolicyManager(LauncherActivity instance,
      DevicePolicyManager devicePolicyManager) {
    instance.devicePolicyManager = devicePolicyManager;
  }

  public static void injectSleepStrategy(LauncherActivity instance, SleepStrategy sleepStrategy) {
    instance.sleepStrategy = sleepStrategy;
  }

  /**
   * Setting this field is a plain assignment; any registration of the contract with the activity
   * happens elsewhere.
   */
  public static void injectSelectAppActivityResultContract(LauncherActivity instance,
      SelectAppActivityResultContract selectAppActivityResultContract) {
    instance.selectAppActivityResultContract = selectAppActivityResultContract;
  }
}
