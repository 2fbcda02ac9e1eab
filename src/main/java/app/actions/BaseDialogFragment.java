/*
 * Hilt base class for the app search dialog. It lazily builds a fragment component and wraps the
 * fragment's context and layout inflater so lookups and inflated views resolve through that
 * component. It injects the fragment when it attaches. The order is onAttach, then
 * ensureComponentContext, then injectFragment. injectFragment casts the component to the dialog's
 * injector and passes this fragment, so the subclass must be AppSearchDialogFragment or the cast
 * fails.
 */
package app.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the app search dialog: wraps its context in the fragment component and injects it
 * on attach.
 */
public abstract class BaseDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
	private ContextWrapper componentContext;
	/**
	 * Set from the library flag when the wrapper is built. When true, getContext keeps returning
	 * the wrapper even after the base context is gone.
	 */
	private boolean contextHasWrapper;
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	/**
	 * Only ever set to true, so a fragment instance is injected at most once in its life.
	 */
	private boolean injected = false;
	/**
	 * Package-private, so only classes in app.actions can extend it. The layout id goes to
	 * DialogFragment as its content view.
	 */
	BaseDialogFragment(int layoutId) {
		super(layoutId);
	}
	/**
	 * Built lazily once; later calls keep the first wrapper, so it stays tied to the first
	 * attached context.
	 */
	private void ensureComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
					this);
			contextHasWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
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
		// Hands ViewModel creation to Hilt's factory for this fragment, with the default factory
		// behind it.
		return DefaultViewModelFactories.getFragmentFactory(this,
				super.getDefaultViewModelProviderFactory());
	}
	public final FragmentComponentManager getComponentManager() {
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
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// A second attach is allowed only with the same activity; a different one means a retained
		// fragment and fails this check.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
		// The clone carries a component context wrapper, so views inflated for this fragment can
		// reach its component.
		return
		layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater,
				this));
	}
	protected void injectFragment() {
		// Both onAttach overloads can run for one attach; the flag keeps injection to once.
		if (!injected) {
			injected = true;
			((AppSearchDialogFragment_GeneratedInjector)
			generatedComponent()).injectAppSearchDialogFragment(((AppSearchDialogFragment) UnsafeCasts.unsafeCast(this)));
		}
	}
}
