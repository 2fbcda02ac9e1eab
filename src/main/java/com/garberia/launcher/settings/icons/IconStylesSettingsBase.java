/*
 * Base activity for the icon styles screen. As soon as the activity's context becomes available,
 * it asks IconStylesComponent to inject an IconStylesActivity, and it does so only once.
 */
package com.garberia.launcher.settings.icons;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.icons.IconStylesComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;

public abstract class IconStylesSettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  IconStylesSettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        IconStylesSettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Flipped first, so a repeated call does nothing. The following cast fails with a
    // ClassCastException unless the object is an IconStylesActivity.
    if (!injected) {
      injected = true;
      ((IconStylesComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectIconStylesActivity((IconStylesActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
