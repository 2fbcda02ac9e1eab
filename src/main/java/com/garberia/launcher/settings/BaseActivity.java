/*
 * Ties an AppCompat activity to Hilt. A lazily created component manager supplies the activity's
 * generated component. A saved-state holder, fetched in onCreate and cleared in onDestroy, backs
 * Hilt view models for the activity's lifetime. The view-model factory is wrapped so that Hilt can
 * build its own view models.
 */
package com.garberia.launcher.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of OrientationAwareActivity. Each screen's own base registers the context listener and
 * overrides inject() with its entry point.
 */
public abstract class BaseActivity
  extends AppCompatActivity
  implements GeneratedComponentManagerHolder
{
  /**
   * Volatile, so the double-checked creation in componentManager hands other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager activityComponentManager;
  private SavedStateHandleHolder viewModelComponentHolder;
  private final Object componentManagerLock = new Object();

  private void initViewModelHolder()
  {
    // Outside a Hilt application the holder stays null, which is why onDestroy checks it before
    // clearing.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    this.viewModelComponentHolder = componentManager().getSavedStateHandleHolder();
    // An invalid holder is given this activity's default view-model creation extras.
    if (this.viewModelComponentHolder.isInvalid()) {
      this.viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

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

  /**
   * Protected so that a subclass can supply another manager; componentManager calls it at most
   * once per activity.
   */
  protected ActivityComponentManager createActivityComponentManager()
  {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }

  protected abstract void inject();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Hilt's factory wraps the default one, which remains the fallback for view models Hilt
    // doesn't build.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Runs after super.onCreate, so the holder is requested only once the activity exists.
    initViewModelHolder();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (this.viewModelComponentHolder != null) {
      this.viewModelComponentHolder.clear();
    }
  }
}
