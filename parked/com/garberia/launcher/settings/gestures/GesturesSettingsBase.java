package com.garberia.launcher.settings.gestures;

import android.content.Context;
import app.gestures.GesturesComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;

public abstract class GesturesSettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  /**
   * The listener registered here triggers inject once a context exists.
   */
  GesturesSettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new c.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        GesturesSettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes repeated context callbacks harmless.
    if (!injected) {
      injected = true;
      ((GesturesComponent) ((u7.c_2) u7.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsGesturesActivity((SettingsGesturesActivity) u7.UnsafeCasts.unsafeCast(this));
    }
  }
}
