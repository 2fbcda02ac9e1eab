/*
 * Base activity for the JalneZo settings screen. It hands itself once to JalneZoComponent for
 * field injection when its context becomes available.
 */
package com.garberia.launcher.settings.jalnezo;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.jalnezo.JalneZoComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class JalneZoSettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  /**
   * Because the constructor is package-private, only classes in this package can extend this base,
   * and each of them registers the listener on creation.
   */
  JalneZoSettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        JalneZoSettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((JalneZoComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectJalneZoSettingsActivity((JalneZoSettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
