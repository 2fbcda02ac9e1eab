/*
 * Base activity for the privacy policy screen. When its context becomes available, it requests a
 * one-time injection of a PrivacyPolicyActivity from PrivacyPolicyComponent.
 */
package com.garberia.launcher.settings.privacy;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.garberia.launcher.settings.OrientationAwareActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import settings.privacy.PrivacyPolicyComponent;

public abstract class PrivacyPolicySettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  PrivacyPolicySettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    // If a listener is added after the context is already available, ComponentActivity invokes it
    // right away. The inject guard covers either timing.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PrivacyPolicySettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PrivacyPolicyComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPrivacyPolicyActivity((PrivacyPolicyActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
