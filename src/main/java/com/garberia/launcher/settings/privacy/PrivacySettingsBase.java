/*
 * Base activity for the privacy settings screen. It injects its fields once, through
 * PrivacyComponent, as soon as the activity's context becomes available.
 */
package com.garberia.launcher.settings.privacy;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.garberia.launcher.settings.OrientationAwareActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import settings.privacy.PrivacyComponent;

public abstract class PrivacySettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  PrivacySettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PrivacySettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is checked and set before injecting, so one injection happens per activity object.
    // The runtime class must be PrivacySettingsActivity for the cast to succeed.
    if (!injected) {
      injected = true;
      ((PrivacyComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPrivacySettingsActivity((PrivacySettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
