/*
 * Base for a FrameLayout that is injected through a Hilt view component as soon as it is
 * constructed. The component manager is created on first use, and injection runs at most once.
 */
package com.zaldanor.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedFrameLayout
  extends FrameLayout
  implements GeneratedComponentManagerHolder
{
  private ViewComponentManager componentManager;
  private boolean injected;
  
  /**
   * Injection runs right after the superclass has set up the view, so injected fields are usable
   * before any subclass constructor code runs.
   */
  InjectedFrameLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    injectIfNecessary();
  }
  
  public final ViewComponentManager componentManager()
  {
    // Plain lazy creation, without the lock or volatile field that the service bases use.
    if (this.componentManager == null) {
      this.componentManager = createComponentManager();
    }
    return this.componentManager;
  }
  
  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }
  
  protected ViewComponentManager createComponentManager()
  {
    return new ViewComponentManager(this, false);
  }
  
  protected void injectIfNecessary()
  {
    if (!this.injected)
    {
      // Set before the injector call, so the injection does not run a second time.
      this.injected = true;
      ((AppSelectionView_GeneratedInjector)generatedComponent()).injectAppSelectionView((AppSelectionView)UnsafeCasts.unsafeCast(this));
    }
  }
}
