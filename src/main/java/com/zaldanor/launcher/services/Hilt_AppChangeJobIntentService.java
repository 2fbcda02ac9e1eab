/*
 * Base JobIntentService that lazily builds one ServiceComponentManager per instance and casts its
 * component to the injector interface to fill the subclass's fields. Injection happens in
 * onCreate, and a flag makes repeated inject calls harmless.
 */
package com.zaldanor.launcher.services;

import androidx.core.app.JobIntentService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppChangeJobIntentService extends JobIntentService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AppChangeJobIntentService() {
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the second check
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of the component manager that
   * manages the component.
   */
  protected ServiceComponentManager createComponentManager(
      ) {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppChangeJobIntentService_GeneratedInjector) generatedComponent()).injectAppChangeJobIntentService(UnsafeCasts.<AppChangeJobIntentService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before JobIntentService.onCreate, so fields are set first.
    inject();
    super.onCreate();
  }
}
