/*
 * Base activity for the community screen. When the context becomes available, it asks the
 * generated CommunityComponent to inject a CommunityActivity, and it does so only once.
 */
package com.garberia.launcher.settings.community;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.community.CommunityComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CommunitySettingsBase extends OrientationAwareActivity {
  private boolean injected = false;

  CommunitySettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    // The listener is registered from the constructor, so it is in place before ComponentActivity
    // dispatches the context-available event in onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        CommunitySettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Marking the flag first stops a second call from reaching the component.
      injected = true;
      ((CommunityComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCommunityActivity((CommunityActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
