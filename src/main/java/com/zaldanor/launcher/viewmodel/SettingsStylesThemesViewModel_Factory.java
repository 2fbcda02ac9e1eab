/*
 * Supplies SettingsStylesThemesViewModel instances to Dagger from nine injected Providers. These
 * cover the dispatcher holder, several settings and font classes, FirestoreManager, BillingManager
 * and AnalyticsLogger. The providers are captured when the factory is made, and get resolves all
 * nine at call time. It then passes them to newInstance, which calls the ViewModel constructor, so
 * every get yields a new ViewModel. Unlike the four-provider settings factories here, the
 * ProviderHolder value comes first in the argument list.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.billing.BillingManager;
import app.intents.ProviderHolder;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.interactors.GetFonts;
import com.garberia.launcher.interactors.GetStylesThemesSettings;
import com.garberia.launcher.interactors.SaveCustomFont;
import com.garberia.launcher.interactors.SetFontSelection;
import com.garberia.launcher.interactors.UpdateStylesThemesSettings;
import com.zaldanor.launcher.managers.FirestoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStylesThemesViewModel_Factory implements Factory<SettingsStylesThemesViewModel> {
  /**
   * All nine fields are final Providers that are read only in get, so each dependency is obtained
   * fresh for every ViewModel request.
   */
  private final Provider<ProviderHolder> dispatchersProvider;

  private final Provider<GetStylesThemesSettings> getStylesThemesSettingsProvider;

  private final Provider<GetFonts> getFontsProvider;

  private final Provider<FirestoreManager> firestoreManagerProvider;

  private final Provider<UpdateStylesThemesSettings> updateStylesThemesSettingsProvider;

  private final Provider<SaveCustomFont> saveCustomFontProvider;

  private final Provider<SetFontSelection> setFontSelectionProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Only assigns the nine providers and calls none of them, so no Firestore, billing or font
   * object is created while the factory is built. The parameter order matches create, newInstance
   * and the ViewModel constructor.
   */
  public SettingsStylesThemesViewModel_Factory(Provider<ProviderHolder> dispatchersProvider,
      Provider<GetStylesThemesSettings> getStylesThemesSettingsProvider,
      Provider<GetFonts> getFontsProvider, Provider<FirestoreManager> firestoreManagerProvider,
      Provider<UpdateStylesThemesSettings> updateStylesThemesSettingsProvider,
      Provider<SaveCustomFont> saveCustomFontProvider,
      Provider<SetFontSelection> setFontSelectionProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getStylesThemesSettingsProvider = getStylesThemesSettingsProvider;
    this.getFontsProvider = getFontsProvider;
    this.firestoreManagerProvider = firestoreManagerProvider;
    this.updateStylesThemesSettingsProvider = updateStylesThemesSettingsProvider;
    this.saveCustomFontProvider = saveCustomFontProvider;
    this.setFontSelectionProvider = setFontSelectionProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public SettingsStylesThemesViewModel get() {
    // Resolves the providers in order: dispatchers, getStylesThemesSettings, getFonts,
    // firestoreManager, updateStylesThemesSettings, saveCustomFont, setFontSelection,
    // billingManager, analyticsLogger. Arguments are evaluated left to right, so if, for example,
    // firestoreManagerProvider throws, the last five providers are never called and no ViewModel
    // is created. Each of the nine parameters has a distinct type, so a swapped argument fails to
    // compile.
    return newInstance(dispatchersProvider.get(), getStylesThemesSettingsProvider.get(), getFontsProvider.get(), firestoreManagerProvider.get(), updateStylesThemesSettingsProvider.get(), saveCustomFontProvider.get(), setFontSelectionProvider.get(), billingManagerProvider.get(), analyticsLoggerProvider.get());
  }

  public static SettingsStylesThemesViewModel_Factory create(
      Provider<ProviderHolder> dispatchersProvider,
      Provider<GetStylesThemesSettings> getStylesThemesSettingsProvider,
      Provider<GetFonts> getFontsProvider, Provider<FirestoreManager> firestoreManagerProvider,
      Provider<UpdateStylesThemesSettings> updateStylesThemesSettingsProvider,
      Provider<SaveCustomFont> saveCustomFontProvider,
      Provider<SetFontSelection> setFontSelectionProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // Static counterpart of the constructor. It takes the same nine providers in the same order
    // and resolves none of them.
    return new SettingsStylesThemesViewModel_Factory(dispatchersProvider, getStylesThemesSettingsProvider, getFontsProvider, firestoreManagerProvider, updateStylesThemesSettingsProvider, saveCustomFontProvider, setFontSelectionProvider, billingManagerProvider, analyticsLoggerProvider);
  }

  /**
   * Builds the ViewModel from nine values that are already resolved, so callers or tests with real
   * instances need no Providers. get delegates here, so a change to the ViewModel constructor is
   * mirrored in this method.
   */
  public static SettingsStylesThemesViewModel newInstance(ProviderHolder dispatchers,
      GetStylesThemesSettings getStylesThemesSettings, GetFonts getFonts,
      FirestoreManager firestoreManager, UpdateStylesThemesSettings updateStylesThemesSettings,
      SaveCustomFont saveCustomFont, SetFontSelection setFontSelection,
      BillingManager billingManager, AnalyticsLogger analyticsLogger) {
    return new SettingsStylesThemesViewModel(dispatchers, getStylesThemesSettings, getFonts, firestoreManager, updateStylesThemesSettings, saveCustomFont, setFontSelection, billingManager, analyticsLogger);
  }
}
