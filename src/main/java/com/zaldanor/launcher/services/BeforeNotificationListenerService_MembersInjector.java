package com.zaldanor.launcher.services;

import com.garberia.launcher.common.CoroutineContextProvider;
import com.garberia.launcher.interactors.ObserveNotificationFilterSettings;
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
  private final Provider<NotificationListenerServiceModel> serviceModelProvider;

  private final Provider<CoroutineContextProvider> dispatchersProvider;

  private final Provider<NotificationEffects> notificationEffectsProvider;

  private final Provider<ObserveNotificationFilterSettings> observeNotificationFilterSettingsProvider;

  public BeforeNotificationListenerService_MembersInjector(
      Provider<NotificationListenerServiceModel> serviceModelProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<NotificationEffects> notificationEffectsProvider,
      Provider<ObserveNotificationFilterSettings> observeNotificationFilterSettingsProvider) {
    this.serviceModelProvider = serviceModelProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.notificationEffectsProvider = notificationEffectsProvider;
    this.observeNotificationFilterSettingsProvider = observeNotificationFilterSettingsProvider;
  }

  public static MembersInjector<BeforeNotificationListenerService> create(
      Provider<NotificationListenerServiceModel> serviceModelProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<NotificationEffects> notificationEffectsProvider,
      Provider<ObserveNotificationFilterSettings> observeNotificationFilterSettingsProvider) {
    return new BeforeNotificationListenerService_MembersInjector(serviceModelProvider, dispatchersProvider, notificationEffectsProvider, observeNotificationFilterSettingsProvider);
  }

  // Each provider is called once per injectMembers call, in field order: serviceModel,
  // dispatchers, notificationEffects, observeNotificationFilterSettings. If a provider throws, the
  // fields before it are already set and the later ones keep their old values.
  @Override
  public void injectMembers(BeforeNotificationListenerService instance) {
    injectServiceModel(instance, serviceModelProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
    injectNotificationEffects(instance, notificationEffectsProvider.get());
    injectObserveNotificationFilterSettings(instance, observeNotificationFilterSettingsProvider.get());
  }

  // Each static inject method writes one field directly. The fields must stay non-private and
  // visible from this package, or these assignments stop compiling.
  public static void injectServiceModel(BeforeNotificationListenerService instance,
      NotificationListenerServiceModel serviceModel) {
    instance.serviceModel = serviceModel;
  }

  public static void injectDispatchers(BeforeNotificationListenerService instance,
      CoroutineContextProvider dispatchers) {
    instance.dispatchers = dispatchers;
  }

  public static void injectNotificationEffects(BeforeNotificationListenerService instance,
      NotificationEffects notificationEffects) {
    instance.notificationEffects = notificationEffects;
  }

  public static void injectObserveNotificationFilterSettings(
      BeforeNotificationListenerService instance,
      ObserveNotificationFilterSettings observeNotificationFilterSettings) {
    instance.observeNotificationFilterSettings = observeNotificationFilterSettings;
  }
}
