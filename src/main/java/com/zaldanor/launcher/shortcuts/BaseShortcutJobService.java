package com.zaldanor.launcher.shortcuts;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


/**
 * Base for a JobIntentService whose fields are injected through a Hilt service component before
 * the superclass's onCreate runs. The component manager is built lazily under a lock and backs
 * both generatedComponent() and injection.
 */
public abstract class BaseShortcutJobService
  extends JobIntentService
  implements GeneratedComponentManagerHolder
{
  /**
   * volatile, so the double-checked lock in componentManager() never returns a partly built
   * manager.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injector call, so injectIfNecessary() injects at most once.
   */
  private boolean injected = false;
  
  BaseShortcutJobService() {}
  
  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }
  
  // Lazily created with double-checked locking
  public final ServiceComponentManager componentManager()
  {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock)
      {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }
  
  protected ServiceComponentManager createComponentManager()
  {
    return new ServiceComponentManager(this);
  }
  
  protected void injectIfNecessary()
  {
    if (!this.injected)
    {
      this.injected = true;
      ((InstallShortcutJobService_GeneratedInjector)generatedComponent()).injectInstallShortcutJobService(UnsafeCasts.<InstallShortcutJobService>unsafeCast(this));
    }
  }
  
  @Override
  public void onCreate()
  {
    // Injection runs first, so injected fields are set before super.onCreate() runs.
    injectIfNecessary();
    super.onCreate();
  }
}
