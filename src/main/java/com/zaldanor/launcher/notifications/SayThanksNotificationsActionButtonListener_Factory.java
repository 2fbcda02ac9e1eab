/*
 * Builds SayThanksNotificationsActionButtonListener from Prefs: create stores a Prefs provider,
 * and each get() fetches a Prefs and passes it through newInstance to the listener constructor.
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
public final class SayThanksNotificationsActionButtonListener_Factory implements Factory<SayThanksNotificationsActionButtonListener> {
  private final Provider<Prefs> prefsProvider;

  public SayThanksNotificationsActionButtonListener_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SayThanksNotificationsActionButtonListener get() {
    // Every call creates a new listener; the Prefs it receives may be shared, depending on the
    // provider's scope.
    return newInstance(prefsProvider.get());
  }

  public static SayThanksNotificationsActionButtonListener_Factory create(
      Provider<Prefs> prefsProvider) {
    return new SayThanksNotificationsActionButtonListener_Factory(prefsProvider);
  }

  public static SayThanksNotificationsActionButtonListener newInstance(Prefs prefs) {
    return new SayThanksNotificationsActionButtonListener(prefs);
  }
}
