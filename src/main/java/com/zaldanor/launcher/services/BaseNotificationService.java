package com.zaldanor.launcher.services;

import android.service.notification.NotificationListenerService;

import app.launcher.notifications.NotificationServiceEntryPoint;

import s7.ServiceComponentManager;

import u7.ComponentHolder;
import u7.ComponentManagers;

public abstract class BaseNotificationService
  extends NotificationListenerService
  implements ComponentHolder
{
  /**
   * volatile lets the unlocked first check in getComponentManager see a manager that is fully
   * built.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  
  BaseNotificationService() {}
  
  // Lazily created with double-checked locking
  public final ServiceComponentManager getComponentManager()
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
  public final Object getGeneratedComponent()
  {
    return getComponentManager().getGeneratedComponent();
  }
  
  protected ServiceComponentManager createComponentManager()
  {
    return new ServiceComponentManager(this);
  }
  
  protected void injectIfNecessary()
  {
    if (!this.injected)
    {
      // The flag is raised before inject, so a repeat call, even one reached during injection,
      // does nothing.
      this.injected = true;
      ((NotificationServiceEntryPoint)getGeneratedComponent()).inject((BeforeNotificationListenerService)ComponentManagers.unwrap(this));
    }
  }
  
  @Override
  public void onCreate()
  {
    // Must precede super.onCreate(), so injected fields are set before the listener service's own
    // create step.
    injectIfNecessary();
    super.onCreate();
  }
}
