package com.garberia.launcher.settings.homescreen;

import android.content.Context;
import app.folder.HomeScreenComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;

public abstract class HomeScreenSettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  /**
   * The injector is registered in the constructor so it runs when a context becomes available.
   */
  HomeScreenSettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new c.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HomeScreenSettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag stops a second injection on the same activity.
    if (!injected) {
      injected = true;
      ((HomeScreenComponent) ((u7.c_2) u7.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsHomeScreenActivity((SettingsHomeScreenActivity) u7.UnsafeCasts.unsafeCast(this));
    }
  }
}
