/*
 * Base activity that injects the apps settings screen's dependencies once, through the
 * Hilt-generated AppsSettingsComponent, as soon as the activity's context becomes available.
 */
package com.garberia.launcher.settings.apps;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.settings.ui.AppsSettingsComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AppsSettingsBase extends OrientationAwareActivity {
  /**
   * The flag is set before the injection call, so any later call to inject returns at once.
   */
  private boolean injected = false;

  AppsSettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    // ComponentActivity signals during onCreate that the context is available, and this listener
    // then performs the injection.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        AppsSettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The cast to SettingsAppsActivity is checked at run time. The runtime object must be that
      // class and must implement GeneratedComponentManager, or a ClassCastException is thrown.
      injected = true;
      ((AppsSettingsComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsAppsActivity((SettingsAppsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
