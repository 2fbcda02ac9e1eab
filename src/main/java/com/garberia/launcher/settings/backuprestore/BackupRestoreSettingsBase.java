/*
 * Base activity for the backup and restore settings screen. It hands itself to
 * BackupRestoreComponent for field injection the first time the activity's context becomes
 * available.
 */
package com.garberia.launcher.settings.backuprestore;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.settings.composables.BackupRestoreComponent;
import com.garberia.launcher.settings.OrientationAwareActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BackupRestoreSettingsBase extends OrientationAwareActivity {
  /**
   * Guards against injecting twice. It is flipped before the component call, so a repeated call
   * from the listener or from a subclass does nothing.
   */
  private boolean injected = false;

  BackupRestoreSettingsBase() {
    _registerInjector();
  }

  private void _registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BackupRestoreSettingsBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The run-time cast requires the concrete activity to be BackupRestoreSettingsActivity; any
      // other subclass would fail with a ClassCastException.
      injected = true;
      ((BackupRestoreComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBackupRestoreSettingsActivity((BackupRestoreSettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
