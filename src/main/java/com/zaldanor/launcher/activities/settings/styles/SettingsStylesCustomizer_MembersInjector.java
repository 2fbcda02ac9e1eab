/*
 * Fills five fields of a SettingsStylesCustomizer from providers held in fields: an AppPreferences
 * into prefs, then an AppInfoManager, a FirestoreManager, a GetFonts and a ProviderHolder. Unlike
 * the two activity injectors, it writes prefs directly on the instance rather than through
 * BaseActivity_MembersInjector, and that value is typed AppPreferences instead of Prefs. create
 * and the constructor take the providers in the same order that injectMembers uses them.
 */
package com.zaldanor.launcher.activities.settings.styles;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.garberia.launcher.interactors.GetFonts;
import com.zaldanor.launcher.managers.FirestoreManager;
import app.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsStylesCustomizer_MembersInjector implements MembersInjector<SettingsStylesCustomizer> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<FirestoreManager> firestoreManagerProvider;

  private final Provider<GetFonts> getFontsProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  /**
   * Stores the five providers without calling them, so no dependency is obtained until
   * injectMembers runs.
   */
  public SettingsStylesCustomizer_MembersInjector(Provider<AppPreferences> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<FirestoreManager> firestoreManagerProvider, Provider<GetFonts> getFontsProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.prefsProvider = prefsProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.firestoreManagerProvider = firestoreManagerProvider;
    this.getFontsProvider = getFontsProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static MembersInjector<SettingsStylesCustomizer> create(Provider<AppPreferences> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<FirestoreManager> firestoreManagerProvider, Provider<GetFonts> getFontsProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new SettingsStylesCustomizer_MembersInjector(prefsProvider, appInfoManagerProvider, firestoreManagerProvider, getFontsProvider, dispatchersProvider);
  }

  /**
   * The inherited prefs go in first, then this class's four fields in
   * declaration order. A provider that fails stops the fields after it from being set.
   */
  @Override
  public void injectMembers(SettingsStylesCustomizer instance) {
    // Direct assignment, so prefs must be a field this package can reach, and this class offers no
    // static setter for it.
    instance.prefs = prefsProvider.get();
    injectAppInfoManager(instance, appInfoManagerProvider.get());
    injectFirestoreManager(instance, firestoreManagerProvider.get());
    injectGetFonts(instance, getFontsProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
  }

  /**
   * These setters only assign; they keep no reference to the injector and accept a value from any
   * source.
   */
  public static void injectAppInfoManager(SettingsStylesCustomizer instance,
      AppInfoManager appInfoManager) {
    instance.appInfoManager = appInfoManager;
  }

  public static void injectFirestoreManager(SettingsStylesCustomizer instance,
      FirestoreManager firestoreManager) {
    instance.firestoreManager = firestoreManager;
  }

  public static void injectGetFonts(SettingsStylesCustomizer instance, GetFonts getFonts) {
    instance.getFonts = getFonts;
  }

  public static void injectDispatchers(SettingsStylesCustomizer instance,
      ProviderHolder dispatchers) {
    instance.dispatchers = dispatchers;
  }
}
