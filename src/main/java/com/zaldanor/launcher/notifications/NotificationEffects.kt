/*
 * Controls notification sound and vibration for a NotificationListenerService. Suppression is done
 * through the HINT_HOST_DISABLE_NOTIFICATION_EFFECTS listener hint. updateNotificationEffects
 * lifts that hint only in PARTY mode and requests it in every other mode. tryToDisableAgain
 * requests it again whenever the reported hints lack that bit. playRingtone and vibrate each map a
 * priority to a duration through selectVibrationTypeAndTime, and each is throttled to one effect
 * per second by its own timestamp field in this instance.
 */
package com.zaldanor.launcher.notifications

import android.app.NotificationManager
import android.media.AudioManager
import android.media.Ringtone
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.service.notification.NotificationListenerService
import com.garberia.launcher.extensions.resetRequestListenerHints
import com.garberia.launcher.extensions.tryRequestListenerHints
import com.garberia.launcher.values.NotificationMode
import app.launcher.notifications.NotificationFilter
import com.zaldanor.launcher.services.extensions.isInDnd
import timber.log.Timber
import javax.inject.Inject

class NotificationEffects @Inject constructor(
    private val audioManager: AudioManager,
    private val vibratorService: Vibrator,
    private val notificationManager: NotificationManager,
    private val serviceModel: NotificationFilter
) {

    /**
     * Time in ms of the last vibration that was started. It starts at 0, so the first call passes
     * the throttle.
     */
    private var lastVibrationTime: Long = 0
    /**
     * Time in ms of the last ringtone play request, throttled separately from vibration.
     */
    private var lastRingTone: Long = 0

    // Notification priorities: 2 = max, 1 = high
    private fun selectVibrationTypeAndTime(priority: Int): Pair<String, Int> {
        // Maps a priority to a label and a duration in ms: 2 gives 500, 1 gives 150, and any other
        // value, including negatives, gives 100. Callers read only the duration.
        return when {
            priority == 2 -> {
                Timber.d("IS vibration URGENT priority $priority")
                Pair(
                    "URGENT",
                    500
                )
            }

            priority == 1 -> {
                Timber.d("IS vibration HIGH priority $priority")
                Pair(
                    "HIGH",
                    150
                )
            }

            else -> {
                Timber.d("IS vibration DEFAULT priority $priority")
                Pair(
                    "DEFAULT",
                    100
                )
            }
        }
    }

    fun disableNotificationEffects(notificationListenerService: NotificationListenerService) {
        // Effects are handed back to the system by resetting the hints only when another launcher
        // is default and isInDnd reports true. Otherwise the host is asked to suppress sound and
        // vibration.
        if (serviceModel.isOtherLauncherDefault() && notificationManager.isInDnd()) {
            Timber.d(" LAUNCHER DISABLED FORCING EFFECTS FROM ANDROID")
            notificationListenerService.resetRequestListenerHints()
        } else {
            // Disable effects (disable sound, vibration etc)
            notificationListenerService.tryRequestListenerHints(NotificationListenerService.HINT_HOST_DISABLE_NOTIFICATION_EFFECTS)
        }
    }

    fun enableNotificationEffects(notificationListenerService: NotificationListenerService) {
        // The hints are reset only when the disable bit is currently set. A call while effects are
        // already enabled does nothing.
        val isNotificationEffectsAreDisabled = (notificationListenerService.currentListenerHints and NotificationListenerService.HINT_HOST_DISABLE_NOTIFICATION_EFFECTS) != 0
        if (isNotificationEffectsAreDisabled) {
            notificationListenerService.resetRequestListenerHints()
        }
    }

    fun playRingtone(ringtone: Ringtone, priority: Int) {
        val currentTime = System.currentTimeMillis()
        val oneSecondsInMillis = 1000

        // A call within 1000 ms of the last play, inclusive, is dropped. For example, with the
        // last play at 5000, a call at 6000 returns early and a call at 6001 proceeds.
        if (currentTime - lastRingTone <= oneSecondsInMillis) return

        val vibrationTypeAndTime = selectVibrationTypeAndTime(priority)
        val vibrationTime = vibrationTypeAndTime.second

        if (vibrationTime > 0) {
            // The timestamp is set before playing, so a play that throws still blocks further
            // calls for one second.
            lastRingTone = currentTime
            try {
                // A ringtone that is already sounding is stopped first, so it restarts instead of
                // being left as it is. Exceptions are logged and swallowed.
                if (ringtone.isPlaying)
                    ringtone.stop()
                ringtone.play()
            } catch (e: Exception) {
                Timber.e(e, "Error while playing ringtone")
            }
        } else {
            try {
                if (ringtone.isPlaying)
                    ringtone.stop()
            } catch (e: Exception) {
                Timber.e(e, "Error while stopping ringtone")
            }
        }
    }

    /**
     * Does nothing when canDisable is false. Otherwise it checks the passed hints rather than the
     * service's current ones.
     */
    fun tryToDisableAgain(notificationListenerService: NotificationListenerService, hints: Int, canDisable: Boolean) {
        if (canDisable) {
            // A set bit means the hint to disable effects is active; only when it is missing is
            // disabling requested again.
            val effectsDisabled = (hints and NotificationListenerService.HINT_HOST_DISABLE_NOTIFICATION_EFFECTS) != 0
            if (effectsDisabled) {
                Timber.v("Disable notification effects enabled")
            } else {
                Timber.v("Asking again to disable notification effects")
                disableNotificationEffects(notificationListenerService)
            }
        }
    }

    fun updateNotificationEffects(notificationListenerService: NotificationListenerService, newMode: NotificationMode?) {
        // Only PARTY enables effects. A null mode or any other mode disables them.
        if (newMode == NotificationMode.PARTY) {
            enableNotificationEffects(notificationListenerService)
        } else {
            disableNotificationEffects(notificationListenerService)
        }
    }

    fun vibrate(packageName: String, priority: Int) {
        val currentTime = System.currentTimeMillis()
        val oneSecondsInMillis = 1000

        // This is the same inclusive 1000 ms throttle as playRingtone, but it uses the vibration
        // timestamp.
        if (currentTime - lastVibrationTime <= oneSecondsInMillis) {
            return
        }

        val vibrationTypeAndTime = selectVibrationTypeAndTime(priority)
        val vibrationTime = vibrationTypeAndTime.second
        // Vibration is skipped only in silent ringer mode. A skipped vibration does not update the
        // timestamp, so the next call is not throttled.
        val canNotifyAtSound = audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT
        if (vibrationTime > 0 && canNotifyAtSound) {
            lastVibrationTime = currentTime
            Timber.d("vibrator service $vibratorService")
            Timber.d("vibration mode: ${audioManager.ringerMode}")
            // On API 26 and later, a one-shot VibrationEffect at default amplitude is used. Older
            // versions use the duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibratorService.vibrate(
                    VibrationEffect.createOneShot(vibrationTime.toLong(), VibrationEffect.DEFAULT_AMPLITUDE)
                )
            } else {
                vibratorService.vibrate(vibrationTime.toLong())
            }
        } else {
            Timber.d("TIME IS ZERO")
        }
    }
}
