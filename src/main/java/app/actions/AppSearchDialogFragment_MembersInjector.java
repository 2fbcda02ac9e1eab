/*
 * Dagger members injector for AppSearchDialogFragment. It keeps one provider per injected field.
 * On injectMembers it asks each provider for a value and writes it straight into the fragment's
 * field. Each static inject method sets one field, so it can also be called alone. These direct
 * writes need the fields to be non-private and in the same package.
 */
package app.actions;

import app.backup.FolderSortType;
import app.launcher.AppLauncher;
import app.prefs.AppPreferences;
import app.purchase.PurchaseManager;
import app.render.support.IconsHelper;
import app.shortcuts.ShortcutRepository;
import com.garberia.launcher.interactors.GetFonts;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AppSearchDialogFragment's injected fields from providers.
 */
public final class AppSearchDialogFragment_MembersInjector implements MembersInjector<AppSearchDialogFragment> {
  /**
   * Providers are kept instead of values, so no dependency is obtained until injectMembers runs,
   * and each run asks every provider again.
   */
  private final Provider<PurchaseManager> billingManagerProvider;
  private final Provider<FolderSortType> getFolderSortTypeProvider;
  private final Provider<GetFonts> getFontsProvider;
  private final Provider<AppLauncher> appsInstalledHelperProvider;
  private final Provider<AppPreferences> prefsProvider;
  private final Provider<ShortcutRepository> launcherAppShortcutsProvider;
  private final Provider<IconsHelper> iconsHelperProvider;

  /**
   * Only stores the seven providers; nothing is fetched here.
   */
  public AppSearchDialogFragment_MembersInjector(Provider<PurchaseManager> billingManagerProvider,
      Provider<FolderSortType> getFolderSortTypeProvider,
      Provider<GetFonts> getFontsProvider,
      Provider<AppLauncher> appsInstalledHelperProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<ShortcutRepository> launcherAppShortcutsProvider,
      Provider<IconsHelper> iconsHelperProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.getFolderSortTypeProvider = getFolderSortTypeProvider;
    this.getFontsProvider = getFontsProvider;
    this.appsInstalledHelperProvider = appsInstalledHelperProvider;
    this.prefsProvider = prefsProvider;
    this.launcherAppShortcutsProvider = launcherAppShortcutsProvider;
    this.iconsHelperProvider = iconsHelperProvider;
  }

  /**
   * Factory the component calls; it forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<AppSearchDialogFragment> create(Provider<PurchaseManager> billingManagerProvider,
      Provider<FolderSortType> getFolderSortTypeProvider,
      Provider<GetFonts> getFontsProvider,
      Provider<AppLauncher> appsInstalledHelperProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<ShortcutRepository> launcherAppShortcutsProvider,
      Provider<IconsHelper> iconsHelperProvider) {
    return new AppSearchDialogFragment_MembersInjector(billingManagerProvider, getFolderSortTypeProvider, getFontsProvider, appsInstalledHelperProvider, prefsProvider, launcherAppShortcutsProvider, iconsHelperProvider);
  }

  @Override
  public void injectMembers(AppSearchDialogFragment instance) {
    // Fields are set in this fixed order, one provider call each. If a provider throws, the fields
    // after it stay unset.
    injectBillingManager(instance, billingManagerProvider.get());
    injectGetFolderSortType(instance, getFolderSortTypeProvider.get());
    injectGetFonts(instance, getFontsProvider.get());
    injectAppsInstalledHelper(instance, appsInstalledHelperProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectLauncherAppShortcuts(instance, launcherAppShortcutsProvider.get());
    injectIconsHelper(instance, iconsHelperProvider.get());
  }

  /**
   * A plain field write: whatever the provider returned, null included, is stored with no check
   * here.
   */
  public static void injectBillingManager(AppSearchDialogFragment instance, PurchaseManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectGetFolderSortType(AppSearchDialogFragment instance, FolderSortType getFolderSortType) {
    instance.getFolderSortType = getFolderSortType;
  }

  public static void injectGetFonts(AppSearchDialogFragment instance, GetFonts getFonts) {
    instance.getFonts = getFonts;
  }

  public static void injectAppsInstalledHelper(AppSearchDialogFragment instance, AppLauncher appsInstalledHelper) {
    instance.appsInstalledHelper = appsInstalledHelper;
  }

  public static void injectPrefs(AppSearchDialogFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectLauncherAppShortcuts(AppSearchDialogFragment instance, ShortcutRepository launcherAppShortcuts) {
    instance.launcherAppShortcuts = launcherAppShortcuts;
  }

  public static void injectIconsHelper(AppSearchDialogFragment instance, IconsHelper iconsHelper) {
    instance.iconsHelper = iconsHelper;
  }
}
