/*
 * Gives its SettingsHomeAppNumberFontSizeActivity subclass a Hilt activity component and injects
 * it. The constructor registers a listener so that injectActivity runs once the context is
 * available. injectActivity reaches the component through generatedComponent, which lazily builds
 * the single ActivityComponentManager. onCreate later asks that same manager for the saved state
 * handle holder, and onDestroy clears it. The manager, the handle and the injected flag are the
 * state these steps share across the lifecycle.
 */
package com.zaldanor.launcher.activities.settings.homescreen;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zaldanor.launcher.activities.ThemedActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SettingsHomeAppNumberFontSizeBaseActivity extends ThemedActivity
   implements GeneratedComponentManagerHolder {

   private final Object componentLock = new Object();
   /**
    * Null until the first componentManager call; volatile lets the unlocked first check see a
    * manager that another thread has fully built.
    */
   private volatile ActivityComponentManager componentManager;
   /**
    * Set only by injectIfNeeded inside a Hilt application; otherwise it stays null.
    */
   private SavedStateHandleHolder componentHandle;
   /**
    * Once true, later injectActivity calls do nothing, whether they come from the listener or from
    * a subclass.
    */
   private boolean injected = false;

   /**
    * Package-private, so only classes in this package can extend it. The explicit cast in
    * injectActivity throws ClassCastException unless the runtime type is
    * SettingsHomeAppNumberFontSizeActivity.
    */
   SettingsHomeAppNumberFontSizeBaseActivity() {
      super();
      // Registers for component creation as soon as possible
      registerContextListener();
   }

   private void registerContextListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            injectActivity();
         }
      });
   }

   /**
    * A non-Hilt application skips the whole body, so no manager is requested here.
    */
   private void injectIfNeeded() {
      if(getApplication() instanceof GeneratedComponentManager) {
         // Hands the view model creation extras to the handle when it asks for them.
         componentHandle = componentManager().getSavedStateHandleHolder();
         if(componentHandle.isInvalid()) {
            componentHandle.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * Passes the superclass factory in as the delegate and returns the Hilt activity factory built
    * around it.
    */
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // androidx dispatches context-available listeners from ComponentActivity.onCreate, so
      // injection has normally run before the handle is fetched.
      super.onCreate(savedInstanceState);
      injectIfNeeded();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if(this.componentHandle != null) {
         this.componentHandle.clear();
      }
   }

   /**
    * The lock makes concurrent first calls share one manager instead of each building its own.
    */
   public final ActivityComponentManager componentManager() {
      if(componentManager == null) {
         synchronized(componentLock) {
            if(componentManager == null) { // Double check
               componentManager = createComponentManager();
            }
         }
      }

      return componentManager;
   }

   /**
    * Runs at most once per activity, under componentLock; a subclass may override it to supply a
    * different manager.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * The cast to the generated injector throws ClassCastException if the built component does not
    * implement that interface.
    */
   protected void injectActivity() {
      if(!injected) {
         // Should only inject once.
         // This ensures the inject method is only called once.
         injected = true;
         // Generate the activity level component
         final SettingsHomeAppNumberFontSizeActivity_GeneratedInjector settingsHomeAppNumberFontSizeComponent
            = (SettingsHomeAppNumberFontSizeActivity_GeneratedInjector) generatedComponent();

         // Now that the component is construct, inject the activity
         settingsHomeAppNumberFontSizeComponent.injectSettingsHomeAppNumberFontSizeActivity(
            (SettingsHomeAppNumberFontSizeActivity) UnsafeCasts.unsafeCast(this)
         );
      }
   }
}
