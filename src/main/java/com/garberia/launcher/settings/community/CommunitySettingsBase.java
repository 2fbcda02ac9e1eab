package com.garberia.launcher.settings.community;

import android.content.Context;
import app.community.CommunityComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;

public abstract class CommunitySettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  /**
   * Registration in the constructor makes injection happen when the context becomes available.
   */
  CommunitySettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new c.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        CommunitySettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Injection runs once per instance, and any later calls are ignored.
    if (!injected) {
      injected = true;
      ((CommunityComponent) ((u7.c_2) u7.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCommunityActivity((CommunityActivity) u7.UnsafeCasts.unsafeCast(this));
    }
  }
}
