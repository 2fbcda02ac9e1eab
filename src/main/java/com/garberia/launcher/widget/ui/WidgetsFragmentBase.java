package com.garberia.launcher.widget.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import s7.f_2;

import u7.d_2;
import u7.e_2;

public abstract class WidgetsFragmentBase extends Fragment implements u7.c_2 {
	private ContextWrapper componentContext;
	private boolean contextHasWrapper;
	private volatile f_2 componentManager;
	private final Object componentLock = new Object();
	private boolean injected = false;
	WidgetsFragmentBase(int layoutId) {
		super(layoutId);
	}
	/**
	 * Built lazily once; later calls keep the first wrapper, so it stays tied to the first
	 * attached context.
	 */
	private void ensureComponentContext() {
		if (componentContext == null) {
			componentContext = f_2.c(super.getContext(),
					this);
			contextHasWrapper = o7.a_2.a(super.getContext());
		}
	}
	@Override
	public final Object b() {
		return getComponentManager().b();
	}
	@Override
	public Context getContext() {
		// Before attach there is no base context to wrap
		if (super.getContext() == null && !contextHasWrapper) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return r7.a_2.b(this,
				super.getDefaultViewModelProviderFactory());
	}
	public final f_2 getComponentManager() {
		// Double-checked locking; volatile on componentManager makes the unlocked read see a fully
		// built manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}
	protected f_2 createComponentManager() {
		return new f_2(this);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// A second attach is allowed only with the same activity; a different one means a retained
		// fragment and fails this check.
		d_2.c(
				wrapper == null || f_2.e(wrapper) == activity,
						"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentContext();
		// Injection follows ensureComponentContext so the component sees the wrapped context.
		injectFragment();
	}
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentContext();
		injectFragment();
	}
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return
		layoutInflater.cloneInContext(f_2.d(layoutInflater,
				this));
	}
	protected void injectFragment() {
		// Both onAttach overloads can run for one attach; the flag keeps injection to once.
		if (!injected) {
			injected = true;
			((homestate.WidgetsFragmentEntryPoint)
			b()).injectWidgetsFragment(((WidgetsFragment) e_2.a(this)));
		}
	}
}
