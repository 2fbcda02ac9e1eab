/*
 * Holds one provider. Each get takes a store from it and passes it to newInstance, so every call
 * yields a new view model.
 */
package viewmodel;

import com.garberia.launcher.NotificationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationsListViewModel, whose only dependency is the notifications store.
 */
public final class NotificationsListViewModel_Factory implements Factory<NotificationsListViewModel> {
  private final Provider<NotificationsManager> notificationsManagerProvider;

  public NotificationsListViewModel_Factory(Provider<NotificationsManager> notificationsManagerProvider) {
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  @Override
  public NotificationsListViewModel get() {
    return newInstance(notificationsManagerProvider.get());
  }

  /**
   * Static path that wraps a provider in a new factory.
   */
  public static NotificationsListViewModel_Factory create(
      Provider<NotificationsManager> notificationsManagerProvider) {
    return new NotificationsListViewModel_Factory(notificationsManagerProvider);
  }

  /**
   * Builds directly from a store value, with no provider.
   */
  public static NotificationsListViewModel newInstance(NotificationsManager notificationsManager) {
    return new NotificationsListViewModel(notificationsManager);
  }
}
