/*
 * Base activity for the gestures settings screen. It injects its fields once through the generated
 * component as soon as the context becomes available.
 */
package com.garberia.launcher.settings.gestures;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.garberia.launcher.settings.OrientationAwareActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GesturesSettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  GesturesSettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        GesturesSettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The generated component is cast to the activity's own
      // SettingsGesturesActivity_GeneratedInjector interface rather than to a named component. The
      // object itself must be a SettingsGesturesActivity.
      injected = true;
      ((SettingsGesturesActivity_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsGesturesActivity((SettingsGesturesActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
