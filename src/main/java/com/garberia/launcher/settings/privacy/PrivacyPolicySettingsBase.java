package com.garberia.launcher.settings.privacy;

import android.content.Context;
import com.garberia.launcher.settings.OrientationAwareActivity;
import settings.privacy.PrivacyPolicyComponent;

public abstract class PrivacyPolicySettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  /**
   * The listener runs inject once a context becomes available.
   */
  PrivacyPolicySettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new c.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PrivacyPolicySettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes sure injection runs only once per instance.
    if (!injected) {
      injected = true;
      ((PrivacyPolicyComponent) ((u7.c_2) u7.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPrivacyPolicyActivity((PrivacyPolicyActivity) u7.UnsafeCasts.unsafeCast(this));
    }
  }
}
