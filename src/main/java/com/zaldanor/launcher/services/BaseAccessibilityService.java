/*
 * Base for an accessibility service whose fields are injected through a Hilt service component
 * before the superclass's onCreate runs. The component manager is built on first use and serves
 * both generatedComponent() and injection.
 */
package com.zaldanor.launcher.services;

import android.accessibilityservice.AccessibilityService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseAccessibilityService
  extends AccessibilityService
  implements GeneratedComponentManagerHolder
{
  /**
   * volatile, so a thread that reads a non-null value also sees a fully built manager; the
   * double-checked lock in componentManager() depends on this.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injector call, so any later call to injectIfNecessary() does nothing.
   */
  private boolean injected = false;
  
  BaseAccessibilityService() {}
  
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
      ((BeforeAccessibilityService_GeneratedInjector)generatedComponent()).injectBeforeAccessibilityService(UnsafeCasts.<BeforeAccessibilityService>unsafeCast(this));
    }
  }
  
  @Override
  public void onCreate()
  {
    // Injection comes before super.onCreate(), so injected fields are set before anything the
    // superclass call reaches.
    injectIfNecessary();
    super.onCreate();
  }
}
