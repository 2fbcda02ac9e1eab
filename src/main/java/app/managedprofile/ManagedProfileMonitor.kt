/*
 * Watches for managed profiles being added or removed and keeps a cached list of the device's user
 * profiles. The broadcast receiver is registered when the first listener is added and unregistered
 * when the last one is removed, and the serial-number maps exist only during that window. Each
 * recognised broadcast rebuilds the maps, runs the listeners, then emits on profileEvents. A flow
 * subscriber gets a listener added for it, so the receiver is active while events are being
 * collected.
 */
package app.managedprofile

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.os.UserHandle
import android.os.UserManager
import android.util.ArrayMap
import android.util.LongSparseArray
import androidx.core.content.ContextCompat
import app.logging.Logger
import app.render.support.SharedFlowsKt.createSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onSubscription

open class ManagedProfileMonitor(private val context: Context) {

    enum class ProfileEventType {
        ADDED,
        REMOVED
    }

    data class UserProfileEvent(val event: ProfileEventType, val user: UserHandle)

    private val userManager: UserManager = ContextCompat.getSystemService(context, UserManager::class.java)!!
    private val listeners = ArrayList<Runnable>()
    private val profileReceiver = ProfileBroadcastReceiver {
        onProfileBroadcast(it)
    }
    /**
     * Both maps are null while no listener is registered; getActiveProfiles treats that null as
     * the signal to query UserManager directly.
     */
    private var serialByUser: ArrayMap<UserHandle, Long>? = null
    private var userBySerial: LongSparseArray<UserHandle>? = null

    private val eventFlow: MutableSharedFlow<UserProfileEvent> = createSharedFlow()
    private var internalUserChangeListener: Runnable? = null
    val profileEvents = eventFlow.asSharedFlow()
        .onSubscription {
            // Only the first subscription adds the listener. Its registration is not kept, so
            // nothing in this class removes it, and the receiver stays registered afterwards.
            if (internalUserChangeListener == null) {
                Logger.sink.info("Subscribed to managed profile changes")
                internalUserChangeListener = Runnable { noOp() }
                addListener(internalUserChangeListener!!)
            }
        }

    private fun noOp() {
        // NOOP
    }

    private fun refreshProfileMaps() {
        synchronized(this) {
            userBySerial = LongSparseArray()
            serialByUser = ArrayMap()
            // For example, a profile with serial 10 is stored as userBySerial[10] = handle and
            // serialByUser[handle] = 10.
            userManager.userProfiles?.forEach {
                val serial = userManager.getSerialNumberForUser(it)
                userBySerial?.put(serial, it)
                serialByUser?.put(it, serial)
            }
        }
    }

    private fun onProfileBroadcast(intent: Intent) {
        val logger = Logger.sink
        logger.debug("profile changed: $intent")
        val action = when (intent.action) {
            Intent.ACTION_MANAGED_PROFILE_ADDED -> ProfileEventType.ADDED
            Intent.ACTION_MANAGED_PROFILE_REMOVED -> ProfileEventType.REMOVED
            else -> {
                logger.warn("No action found for ${intent.action}!")
                return
            }
        }
        // The extra is read as a plain Parcelable and then cast, so a missing or wrongly typed
        // user drops the broadcast before any map refresh or listener call.
        val userHandle = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_USER) as? UserHandle ?: run {
            logger.warn("No user found for ${intent.action}!")
            return
        }
        refreshProfileMaps()
        listeners.forEach { it.run() }
        eventFlow.tryEmit(UserProfileEvent(action, userHandle))
    }

    fun addListener(command: Runnable): ProfileListenerRegistration {
        synchronized(this) {
            // Registering only on the change from zero listeners to one keeps a single receiver
            // registration. The maps are filled now so getActiveProfiles can serve from the cache
            // straight away.
            if (listeners.isEmpty()) {
                profileReceiver.register(
                    context,
                    Intent.ACTION_MANAGED_PROFILE_ADDED,
                    Intent.ACTION_MANAGED_PROFILE_REMOVED
                )
                refreshProfileMaps()
            }
            listeners.add(command)

            return object : ProfileListenerRegistration {
                override fun close() {
                    removeListener(command)
                }
            }
        }
    }

    private fun removeListener(runnable: Runnable) {
        synchronized(this) {
            listeners.remove(runnable)
            if (listeners.isEmpty()) {
                context.unregisterReceiver(profileReceiver)
                userBySerial = null
                serialByUser = null
            }
        }
    }

    fun getActiveProfiles(): List<UserHandle> {
        synchronized(this) {
            if (userBySerial != null) return ArrayList(serialByUser!!.keys)
        }
        return userManager.userProfiles ?: emptyList()
    }

}
