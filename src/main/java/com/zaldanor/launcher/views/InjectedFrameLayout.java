package com.zaldanor.launcher.views;

import C4.ViewEntryPoint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import s7.ViewComponentManager;

import u7.ComponentHolder;
import u7.ComponentManagers;

public abstract class InjectedFrameLayout
  extends FrameLayout
  implements ComponentHolder
{
  /**
   * Unlike the service bases, lazy creation here takes no lock and the field is not volatile.
   */
  private ViewComponentManager componentManager;
  private boolean injected;
  
  InjectedFrameLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // Injecting here, right after super(...), means fields are set once this constructor returns.
    injectIfNecessary();
  }
  
  public final ViewComponentManager getComponentManager()
  {
    if (this.componentManager == null) {
      this.componentManager = createComponentManager();
    }
    return this.componentManager;
  }
  
  @Override
  public final Object getGeneratedComponent()
  {
    return getComponentManager().getGeneratedComponent();
  }
  
  protected ViewComponentManager createComponentManager()
  {
    return new ViewComponentManager(this, false);
  }
  
  protected void injectIfNecessary()
  {
    if (!this.injected)
    {
      // Raised before inject, so a repeated call never injects a second time.
      this.injected = true;
      ((ViewEntryPoint)getGeneratedComponent()).inject((AppSelectionView)ComponentManagers.unwrap(this));
    }
  }
}
