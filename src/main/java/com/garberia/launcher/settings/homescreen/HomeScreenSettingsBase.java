/*
 * Base activity for the home screen settings screen. It injects its fields through
 * HomeScreenComponent once, triggered when the context becomes available.
 */
package com.garberia.launcher.settings.homescreen;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.folder.HomeScreenComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HomeScreenSettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  HomeScreenSettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HomeScreenSettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so only the first call reaches the component. The
      // concrete class must be SettingsHomeScreenActivity for the cast that follows.
      injected = true;
      ((HomeScreenComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsHomeScreenActivity((SettingsHomeScreenActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
