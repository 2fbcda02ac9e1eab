/*
 * Builds NotificationEffects from four providers: AudioManager, Vibrator, NotificationManager and
 * a NotificationFilter. create, or the constructor, stores the providers, and each get() fetches
 * one value from each, in constructor order, and hands them to newInstance. newInstance calls the
 * constructor directly and can be used without providers. The factory holds no
 * NotificationEffects, so every get() yields a new one.
 */
package com.zaldanor.launcher.notifications;

import android.app.NotificationManager;
import android.media.AudioManager;
import android.os.Vibrator;

import app.launcher.notifications.NotificationFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationEffects_Factory implements Factory<NotificationEffects> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<Vibrator> vibratorServiceProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  // The field is named serviceModelProvider but typed NotificationFilter; its value becomes the
  // fourth constructor argument, serviceModel.
  private final Provider<NotificationFilter> serviceModelProvider;

  public NotificationEffects_Factory(Provider<AudioManager> audioManagerProvider,
      Provider<Vibrator> vibratorServiceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationFilter> serviceModelProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.vibratorServiceProvider = vibratorServiceProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.serviceModelProvider = serviceModelProvider;
  }

  @Override
  public NotificationEffects get() {
    // Providers are called left to right; if one throws, the values fetched before it are dropped
    // and no NotificationEffects is built.
    return newInstance(audioManagerProvider.get(), vibratorServiceProvider.get(), notificationManagerProvider.get(), serviceModelProvider.get());
  }

  public static NotificationEffects_Factory create(Provider<AudioManager> audioManagerProvider,
      Provider<Vibrator> vibratorServiceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationFilter> serviceModelProvider) {
    return new NotificationEffects_Factory(audioManagerProvider, vibratorServiceProvider, notificationManagerProvider, serviceModelProvider);
  }

  public static NotificationEffects newInstance(AudioManager audioManager, Vibrator vibratorService,
      NotificationManager notificationManager, NotificationFilter serviceModel) {
    return new NotificationEffects(audioManager, vibratorService, notificationManager, serviceModel);
  }
}
