/*
 * Creates ViewModels from the Dagger-built map of classes to providers. It tries an exact key
 * match first, and otherwise takes the first entry whose key is a subclass of the requested class.
 */
package com.zaldanor.launcher.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewMoldelsFactory @Inject constructor(private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        //region ViewModel Creation
        var creator = creators[modelClass]
        // For example, a request for ViewModel itself matches whichever entry the map yields
        // first.
        creator ?: creators.asIterable()
                .firstOrNull { modelClass.isAssignableFrom(it.key) }
                ?.let { creator = it.value }

        creator ?: throw IllegalArgumentException(
                "unknown model class $modelClass")

        try {
            @Suppress("UNCHECKED_CAST")
            return creator!!.get() as T
        } catch (e: Exception) {
            // Any exception thrown by a provider is rethrown wrapped in a RuntimeException.
            throw RuntimeException(e)
        }
        //endregion
    }
}
