/*
 * Activity base that injects a LauncherActivity when its context becomes available and manages the
 * SavedStateHandleHolder of its ActivityComponentManager. The listener registered in the
 * constructor calls injectActivity, which gets the component through componentManager(). In
 * onCreate, ViewModel creation extras are passed to the holder if it is invalid, and onDestroy
 * clears the holder. The default ViewModel factory is wrapped by DefaultViewModelFactories.
 */
package com.zaldanor.launcher.activities;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;


public abstract class LauncherActivityBase extends com.zaldanor.launcher.activities.ThemedActivity implements GeneratedComponentManagerHolder {
	private SavedStateHandleHolder lifecycleHandle;
	private volatile ActivityComponentManager componentManager;
	private final Object componentLock = new Object();
	private boolean injected = false;
	LauncherActivityBase() {
		registerInjector();
	}
	private void registerInjector() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectActivity();
			}
		});
	}
	private void inject() {
		// Hand the creation extras to the holder only when it still needs them
		if (getApplication() instanceof GeneratedComponentManager && (lifecycleHandle = componentManager().getSavedStateHandleHolder()).isInvalid()) {
			lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
		}
	}
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this,
				super.getDefaultViewModelProviderFactory());
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs only after the superclass's onCreate has finished.
		inject();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when the application is not a GeneratedComponentManager, since inject never assigned it.
		if (lifecycleHandle != null) {
			lifecycleHandle.clear();
		}
	}
	/**
	 * Double-checked locking on a volatile field creates the manager once; generatedComponent and
	 * inject both reach the manager through here.
	 */
	public final ActivityComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}
	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}
	protected void injectActivity() {
		if (!injected) {
			// Set before injecting, so further context callbacks do nothing.
			injected = true;
			((LauncherActivity_GeneratedInjector) generatedComponent()).injectLauncherActivity
			(UnsafeCasts.<LauncherActivity>unsafeCast(this));
		}
	}
}
