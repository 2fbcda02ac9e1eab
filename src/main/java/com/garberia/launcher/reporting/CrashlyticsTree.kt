/*
 * A Timber tree that forwards logs to Firebase Crashlytics. Warnings, errors and asserts are
 * always logged. Info lines are logged only when the analytics preference allows it or the
 * throwable is a ForceLog. Other priorities send no text. Any non-null throwable that is not a
 * ForceLog is recorded as a non-fatal exception.
 */
package com.garberia.launcher.reporting

import android.util.Log
import com.zaldanor.launcher.analytics.ForceLog
import com.zaldanor.launcher.prefs.Prefs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import timber.log.Timber

class CrashlyticsTree @Inject constructor(private val prefs: Prefs) : Timber.Tree() {

    /**
     * Lazy, so Firebase is first reached on the first log that needs it.
     */
    private val firebaseCrashlytics: FirebaseCrashlytics by lazy {
        Firebase.crashlytics
    }

    private fun isInfoLoggingAllowed(error: Throwable?): Boolean {
        return prefs.privacyPolicyAnalyticsAllowed || error is ForceLog
    }

    private fun FirebaseCrashlytics.logNotBlank(message: String) {
        if (message.length > 0) {
            log(message)
        }
    }

    override fun log(priority: Int, tag: String?, message: String, error: Throwable?) {
        val toLog = StringBuilder()
            .append(tag?.let { "$it: " } ?: "")
            .append(message)
            .toString()

        if (toLog.isBlank() && error == null) {
            /* Never send null / empty log */
            return
        }

        // Only the bare message goes to Crashlytics, and only when it is non-empty; the
        // tag-prefixed text is used just for the blank check above.
        when (priority) {
            Log.INFO -> {
                if (isInfoLoggingAllowed(error)) {
                    firebaseCrashlytics.logNotBlank(message)
                }
            }
            Log.WARN, Log.ERROR, Log.ASSERT -> {
                firebaseCrashlytics.logNotBlank(message)
            }
        }
        if (error is ForceLog) {
            /* Don't record */
            return
        }
        if (error != null) {
            firebaseCrashlytics.recordException(error)
        }
    }
}
