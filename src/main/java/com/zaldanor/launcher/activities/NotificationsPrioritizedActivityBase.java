package com.zaldanor.launcher.activities;

import launcherinjection.NotificationsPrioritizedEntryPoint;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import s7.g_2;

public abstract class NotificationsPrioritizedActivityBase extends com.zaldanor.launcher.activities.ThemedActivity implements u7.c_2 {
	private g_2 lifecycleHandle;
	private volatile s7.a_2 componentManager;
	private final Object componentLock = new Object();
	private boolean injected = false;
	NotificationsPrioritizedActivityBase() {
		// Registered in the constructor so fields are injected when the context becomes available,
		// before onCreate bodies run.
		registerInjector();
	}
	private void registerInjector() {
		addOnContextAvailableListener(new c.b_2() {
			@Override
			public void a(Context context) {
				injectActivity();
			}
		});
	}
	private void inject() {
		// Hand the creation extras to the holder only when it still needs them
		if (getApplication() instanceof u7.b_2 && (lifecycleHandle = getComponentManager().c()).b()) {
			lifecycleHandle.c(getDefaultViewModelCreationExtras());
		}
	}
	@Override
	public final Object b() {
		return getComponentManager().b();
	}
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return r7.a_2.a(this,
				super.getDefaultViewModelProviderFactory());
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate so the default creation extras are available.
		inject();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when the application is not a u7.b_2, since inject never assigned it.
		if (lifecycleHandle != null) {
			lifecycleHandle.a();
		}
	}
	public final s7.a_2 getComponentManager() {
		// Double-checked locking; volatile makes the unlocked read safe.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}
	protected s7.a_2 createComponentManager() {
		return new s7.a_2(this);
	}
	protected void injectActivity() {
		// The flag guards against the listener firing more than once.
		if (!injected) {
			injected = true;
			((NotificationsPrioritizedEntryPoint) b()).injectNotificationsPrioritizedActivity
			(((NotificationsPrioritizedActivity) u7.e_2.a(this)));
		}
	}
}
