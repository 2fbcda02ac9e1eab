/*
 * Subclasses supply only inject(); component ownership, the Hilt view-model factory and the
 * saved-state holder are wired here. The holder is taken in onCreate and cleared in onDestroy.
 */
package com.zaldanor.launcher.activities.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zaldanor.launcher.activities.ThemedActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the View settings screens: owns the activity component, routes view models through
 * Hilt's factory, and injects the screen through its own entry point ([inject]) once the context
 * is available, before onCreate.
 */
abstract class BaseSettingsActivity : ThemedActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        // Registered in the constructor so the listener exists before ComponentActivity reports
        // the context; fields set by inject() are therefore ready when subclass onCreate code
        // runs.
        addOnContextAvailableListener { inject() }
    }

    /**
     * Hands this screen to its `*_GeneratedInjector` on [generatedComponent].
     */
    protected abstract fun inject()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps super's factory: Hilt-annotated view models are built from the component, and any
     * other class falls back to the wrapped default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a Hilt application the holder stays null, and onDestroy then has nothing to
        // clear.
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
