/*
 * LiveData for the notification mode that reloads it from Prefs on every activation.
 */
package com.zaldanor.launcher.helpers

import androidx.lifecycle.MutableLiveData

import com.garberia.launcher.persistence.extensions.notificationMode
import com.garberia.launcher.values.NotificationMode
import com.zaldanor.launcher.prefs.Prefs

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationModeLiveData @Inject constructor(
        private val prefs: Prefs
) : MutableLiveData<NotificationMode>() {

    override fun onActive() {
        super.onActive()
        value = prefs.notificationMode
    }

    /**
     * Posts asynchronously without writing Prefs, so the next activation resets the value to the
     * stored mode.
     */
    fun setMode(mode: NotificationMode) {
        postValue(mode)
    }

}
