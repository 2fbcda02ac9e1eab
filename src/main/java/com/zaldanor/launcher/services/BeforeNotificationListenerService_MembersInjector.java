/*
 * Fills three fields of an already existing BeforeNotificationListenerService instead of
 * constructing one. create wraps three providers. injectMembers pulls one value from each provider
 * and hands it to the matching static inject method, which assigns the field directly. Because the
 * fields are assigned from this class, they cannot be private and must be reachable from this
 * package. The static inject methods can also be called on their own to set just one field.
 */
package com.zaldanor.launcher.services;

import app.intents.ProviderHolder;
import app.launcher.notifications.NotificationFilter;
import com.zaldanor.launcher.notifications.NotificationEffects;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BeforeNotificationListenerService_MembersInjector implements MembersInjector<BeforeNotificationListenerService> {
  private final Provider<NotificationFilter> serviceModelProvider;

  // The field is named dispatchers but typed ProviderHolder, and its value goes into the
  // instance's dispatchers field.
  private final Provider<ProviderHolder> dispatchersProvider;

  private final Provider<NotificationEffects> notificationEffectsProvider;

  public BeforeNotificationListenerService_MembersInjector(
      Provider<NotificationFilter> serviceModelProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<NotificationEffects> notificationEffectsProvider) {
    this.serviceModelProvider = serviceModelProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.notificationEffectsProvider = notificationEffectsProvider;
  }

  // Each call returns a new injector, exposed only through the MembersInjector interface.
  public static MembersInjector<BeforeNotificationListenerService> create(
      Provider<NotificationFilter> serviceModelProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<NotificationEffects> notificationEffectsProvider) {
    return new BeforeNotificationListenerService_MembersInjector(serviceModelProvider, dispatchersProvider, notificationEffectsProvider);
  }

  // Each provider is called once per injectMembers call, in field order: serviceModel,
  // dispatchers, notificationEffects. If a provider throws, the
  // fields before it are already set and the later ones keep their old values.
  @Override
  public void injectMembers(BeforeNotificationListenerService instance) {
    injectServiceModel(instance, serviceModelProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
    injectNotificationEffects(instance, notificationEffectsProvider.get());
  }

  public static void injectServiceModel(BeforeNotificationListenerService instance,
      NotificationFilter serviceModel) {
    // This is a plain assignment with no null check, and it overwrites any earlier value, so
    // calling injectMembers a second time replaces all three fields.
    instance.serviceModel = serviceModel;
  }

  public static void injectDispatchers(BeforeNotificationListenerService instance,
      ProviderHolder dispatchers) {
    instance.dispatchers = dispatchers;
  }

  public static void injectNotificationEffects(BeforeNotificationListenerService instance,
      NotificationEffects notificationEffects) {
    instance.notificationEffects = notificationEffects;
  }
}
