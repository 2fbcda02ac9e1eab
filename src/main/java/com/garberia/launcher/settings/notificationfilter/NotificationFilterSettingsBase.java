package com.garberia.launcher.settings.notificationfilter;

import android.content.Context;
import app.notifications.settings.NotificationFilterComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;

public abstract class NotificationFilterSettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  /**
   * Registering the listener in the constructor means injection needs no separate call from
   * subclasses.
   */
  NotificationFilterSettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new c.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        NotificationFilterSettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag guards against a second injection if the callback fires again.
    if (!injected) {
      injected = true;
      ((NotificationFilterComponent) ((u7.c_2) u7.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsNotificationFilterActivity((SettingsNotificationFilterActivity) u7.UnsafeCasts.unsafeCast(this));
    }
  }
}
