/*
 * Base for an activity that is injected through Hilt once it reports a context available, and that
 * ties a saved-state holder to its own lifetime. The constructor registers the context listener.
 * onCreate fetches the holder from the lazily built component manager, and onDestroy clears it.
 * The default ViewModel factory is wrapped so view models can be created through the Hilt
 * component.
 */
package com.zaldanor.launcher.shortcuts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


public abstract class BaseShortcutActivity
  extends AppCompatActivity
  implements GeneratedComponentManagerHolder
{
  /**
   * volatile, so the double-checked lock in componentManager() never hands out a partly built
   * manager.
   */
  private volatile ActivityComponentManager activityComponentManager;
  /**
   * Stays null when the application is not a GeneratedComponentManager, because
   * initViewModelHolder returns early in that case; onDestroy checks for this.
   */
  private SavedStateHandleHolder viewModelComponentHolder;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  
  BaseShortcutActivity()
  {
    // Registered in the constructor, so the listener is in place before the activity is created.
    registerContextListener();
  }
  
  // Injection runs as soon as a context is available
  private void registerContextListener()
  {
    addOnContextAvailableListener(new OnContextAvailableListener()
    {
      @Override
      public void onContextAvailable(Context paramAnonymousContext)
      {
        BaseShortcutActivity.this.injectActivity();
      }
    });
  }
  
  private void initViewModelHolder()
  {
    // Without a Hilt application there is no component to supply the holder, so the field stays
    // null.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    this.viewModelComponentHolder = componentManager().getSavedStateHandleHolder();
    // When the holder reports itself invalid, it is given this activity's default ViewModel
    // creation extras.
    if (this.viewModelComponentHolder.isInvalid()) {
      this.viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
  
  // Lazily created with double-checked locking
  public final ActivityComponentManager componentManager()
  {
    if (this.activityComponentManager == null) {
      synchronized (this.componentManagerLock)
      {
        if (this.activityComponentManager == null) {
          this.activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return this.activityComponentManager;
  }
  
  protected ActivityComponentManager createActivityComponentManager()
  {
    return new ActivityComponentManager(this);
  }
  
  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }
  
  protected void injectActivity()
  {
    if (!this.injected)
    {
      // Set before the injector call, so a second context callback does not inject again.
      this.injected = true;
      ((InstallShortcutActivity_GeneratedInjector)generatedComponent()).injectInstallShortcutActivity(UnsafeCasts.<InstallShortcutActivity>unsafeCast(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // The superclass factory is passed in as the delegate for view models that the Hilt factory
    // does not create.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    // super.onCreate runs before the holder is fetched.
    super.onCreate(paramBundle);
    initViewModelHolder();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // The null check covers the case where initViewModelHolder returned early.
    if (this.viewModelComponentHolder != null) {
      this.viewModelComponentHolder.clear();
    }
  }
}
