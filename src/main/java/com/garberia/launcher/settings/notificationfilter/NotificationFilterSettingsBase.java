/*
 * Base activity for the notification filter settings screen. Once its context becomes available,
 * it injects its fields through NotificationFilterComponent, and it does so only a single time.
 */
package com.garberia.launcher.settings.notificationfilter;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.notifications.settings.NotificationFilterComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NotificationFilterSettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  NotificationFilterSettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        NotificationFilterSettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Setting the flag before the call means later calls from the listener or from subclass code
      // return without injecting again. The object must be a SettingsNotificationFilterActivity.
      injected = true;
      ((NotificationFilterComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsNotificationFilterActivity((SettingsNotificationFilterActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
