/*
 * Holds one provider per view-model dependency and builds a new NotificationFilterViewModel each
 * time get runs, pulling a value from every provider. create only wraps the providers, while
 * newInstance takes ready dependencies and bypasses the providers. The six dependencies reach the
 * constructor in one fixed order, so the parameter lists of the constructor, create and
 * newInstance must change together with the view model's.
 */
package app.notifications.settings;

import app.backup.GetNotificationFilterSettingsUseCase;
import app.backup.UpdateNotificationFilterSettingsUseCase;
import app.backup.UpdateNotificationFilterVisibilityUseCase;
import com.garberia.launcher.common.analytics.AnalyticsLogger;
import com.garberia.launcher.interactors.ObserveNotificationServiceStatus;
import notifications2.CategoryOverrideToggler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationFilterViewModel, the filter settings screen's view model.
 */
public final class NotificationFilterViewModel_Factory implements Factory<NotificationFilterViewModel> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get is called.
   */
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;
  private final Provider<ObserveNotificationServiceStatus> observeNotificationServiceStatusProvider;
  private final Provider<GetNotificationFilterSettingsUseCase> getNotificationFilterSettingsProvider;
  private final Provider<UpdateNotificationFilterSettingsUseCase> updateNotificationFilterSettingsProvider;
  private final Provider<UpdateNotificationFilterVisibilityUseCase> updateNotificationFilterVisibilityProvider;
  private final Provider<CategoryOverrideToggler> toggleCategoryOverrideProvider;

  public NotificationFilterViewModel_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ObserveNotificationServiceStatus> observeNotificationServiceStatusProvider,
      Provider<GetNotificationFilterSettingsUseCase> getNotificationFilterSettingsProvider,
      Provider<UpdateNotificationFilterSettingsUseCase> updateNotificationFilterSettingsProvider,
      Provider<UpdateNotificationFilterVisibilityUseCase> updateNotificationFilterVisibilityProvider,
      Provider<CategoryOverrideToggler> toggleCategoryOverrideProvider) {
    // Each provider is stored as given; none is checked for null or called here.
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.observeNotificationServiceStatusProvider = observeNotificationServiceStatusProvider;
    this.getNotificationFilterSettingsProvider = getNotificationFilterSettingsProvider;
    this.updateNotificationFilterSettingsProvider = updateNotificationFilterSettingsProvider;
    this.updateNotificationFilterVisibilityProvider = updateNotificationFilterVisibilityProvider;
    this.toggleCategoryOverrideProvider = toggleCategoryOverrideProvider;
  }

  /**
   * Each call builds a separate view model; whether its dependencies are shared depends on each
   * provider's scope.
   */
  @Override
  public NotificationFilterViewModel get() {
    // Arguments follow the view model constructor's order: analytics, service status, get
    // settings, update settings, update visibility, toggler. The two update use cases cannot be
    // swapped by mistake, since their types differ.
    return newInstance(analyticsLoggerProvider.get(), observeNotificationServiceStatusProvider.get(), getNotificationFilterSettingsProvider.get(), updateNotificationFilterSettingsProvider.get(), updateNotificationFilterVisibilityProvider.get(), toggleCategoryOverrideProvider.get());
  }

  /**
   * Static entry point that returns a new factory without calling any provider.
   */
  public static NotificationFilterViewModel_Factory create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ObserveNotificationServiceStatus> observeNotificationServiceStatusProvider,
      Provider<GetNotificationFilterSettingsUseCase> getNotificationFilterSettingsProvider,
      Provider<UpdateNotificationFilterSettingsUseCase> updateNotificationFilterSettingsProvider,
      Provider<UpdateNotificationFilterVisibilityUseCase> updateNotificationFilterVisibilityProvider,
      Provider<CategoryOverrideToggler> toggleCategoryOverrideProvider) {
    return new NotificationFilterViewModel_Factory(analyticsLoggerProvider, observeNotificationServiceStatusProvider, getNotificationFilterSettingsProvider, updateNotificationFilterSettingsProvider, updateNotificationFilterVisibilityProvider, toggleCategoryOverrideProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds; get delegates here
   * after resolving its providers.
   */
  public static NotificationFilterViewModel newInstance(AnalyticsLogger analyticsLogger,
      ObserveNotificationServiceStatus observeNotificationServiceStatus,
      GetNotificationFilterSettingsUseCase getNotificationFilterSettings,
      UpdateNotificationFilterSettingsUseCase updateNotificationFilterSettings,
      UpdateNotificationFilterVisibilityUseCase updateNotificationFilterVisibility,
      CategoryOverrideToggler toggleCategoryOverride) {
    return new NotificationFilterViewModel(analyticsLogger, observeNotificationServiceStatus, getNotificationFilterSettings, updateNotificationFilterSettings, updateNotificationFilterVisibility, toggleCategoryOverride);
  }
}
