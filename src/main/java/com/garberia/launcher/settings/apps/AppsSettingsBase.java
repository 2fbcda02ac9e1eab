package com.garberia.launcher.settings.apps;

import android.content.Context;
import app.settings.ui.AppsSettingsComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;

public abstract class AppsSettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it is in place before any context becomes
   * available.
   */
  AppsSettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new c.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        AppsSettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes injection run once even if the listener fires again or inject is called
    // directly.
    if (!injected) {
      injected = true;
      ((AppsSettingsComponent) ((u7.c_2) u7.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsAppsActivity((SettingsAppsActivity) u7.UnsafeCasts.unsafeCast(this));
    }
  }
}
