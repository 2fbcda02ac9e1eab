/*
 * Base for a notification listener service whose fields are injected through a Hilt service
 * component before the superclass's onCreate runs. The component manager is built on first use and
 * serves both generatedComponent() and injection.
 */
package com.zaldanor.launcher.services;

import android.service.notification.NotificationListenerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseNotificationService
  extends NotificationListenerService
  implements GeneratedComponentManagerHolder
{
  /**
   * volatile, so a thread that reads a non-null value also sees a fully built manager; the
   * double-checked lock in componentManager() depends on this.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injector call, so repeated calls to injectIfNecessary() inject only once.
   */
  private boolean injected = false;
  
  BaseNotificationService() {}
  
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
  
  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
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
      ((BeforeNotificationListenerService_GeneratedInjector)generatedComponent()).injectBeforeNotificationListenerService(UnsafeCasts.<BeforeNotificationListenerService>unsafeCast(this));
    }
  }
  
  @Override
  public void onCreate()
  {
    // Injection comes first, so injected fields are ready before super.onCreate() runs.
    injectIfNecessary();
    super.onCreate();
  }
}
