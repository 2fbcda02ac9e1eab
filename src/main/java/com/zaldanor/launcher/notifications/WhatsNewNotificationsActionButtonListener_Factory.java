/*
 * Builds WhatsNewNotificationsActionButtonListener from Prefs: create stores a Prefs provider, and
 * each get() fetches a Prefs and passes it through newInstance to the listener constructor.
 */
package com.zaldanor.launcher.notifications;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WhatsNewNotificationsActionButtonListener_Factory implements Factory<WhatsNewNotificationsActionButtonListener> {
  private final Provider<Prefs> prefsProvider;

  public WhatsNewNotificationsActionButtonListener_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public WhatsNewNotificationsActionButtonListener get() {
    // A new listener is made on every call; whether listeners share one Prefs depends on the
    // provider.
    return newInstance(prefsProvider.get());
  }

  public static WhatsNewNotificationsActionButtonListener_Factory create(
      Provider<Prefs> prefsProvider) {
    return new WhatsNewNotificationsActionButtonListener_Factory(prefsProvider);
  }

  public static WhatsNewNotificationsActionButtonListener newInstance(Prefs prefs) {
    return new WhatsNewNotificationsActionButtonListener(prefs);
  }
}
