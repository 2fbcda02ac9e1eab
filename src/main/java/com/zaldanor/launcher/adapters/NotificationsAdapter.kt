/*
 * Shows a list of notification entries in a RecyclerView. Each bind looks up the app icon by
 * package name and user uid, reads the selected notifications font, and passes both to the holder
 * with the prefs. For two special tags it also builds a three-button action row that starts
 * expanded. View holders send their callbacks unchanged to the listener given at construction.
 */
package com.zaldanor.launcher.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.interactors.GetFonts
import com.garberia.launcher.models.NotificationInfo
import com.zaldanor.launcher.R
import com.zaldanor.launcher.adapters.viewholders.NotificationsListItemViewHolder
import com.zaldanor.launcher.models.ActionButton
import app.prefs.AppPreferences as Prefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class NotificationsAdapter(
    private val appInfoManager: AppInfoManager,
    val data: List<NotificationInfo> = mutableListOf(),
    private val getFonts: GetFonts,
    private val prefs: Prefs,
    private val listener: (View?, NotificationInfo, Int, Boolean, Boolean, ActionButton?) -> Unit,
) : RecyclerView.Adapter<NotificationsListItemViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: NotificationsListItemViewHolder, position: Int) {
        val item = data[position]
        val context = holder.itemView.context

        // Only these two tags get action buttons; every other item, including one with a null tag,
        // gets none.
        val isSpecialCallToAction = item.tag == "SayThanks" || item.tag == "NewUpdate"

        val actionButtonsConfig = if (isSpecialCallToAction) {
            // The tag cannot be null here because it equalled one of the two strings. Both tags
            // use the same say-thanks labels.
            ActionButtonsConfig(
                tag = item.tag!!,
                startButtonText = context.getString(R.string.say_thanks_not_now),
                middleButtonText = context.getString(R.string.say_thanks_never),
                endButtonText = context.getString(R.string.say_thanks_go),
                expandByDefault = true
            )
        } else {
            null
        }

        // Blocks the calling thread until the IO-dispatched lookup returns. It uses the icon of
        // the first match, or null when nothing matches.
        val appIcon = runBlocking(Dispatchers.IO) {
            appInfoManager.readByPackageNameAndUid(item.packageName, item.userUid).firstOrNull()?.icon
        }

        holder.bind(
            item,
            actionButtonsConfig,
            appIcon,
            getFonts().selectedNotificationsFont,
            prefs
        )
    }

    /**
     * Every holder inflates the same layout and gets the same report button title string.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsListItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_notification, parent, false)
        val reportButtonTitle = parent.context.resources.getString(R.string.app_name_timestamp)
        // The lambda passes all six callback values to listener in the same order.
        return NotificationsListItemViewHolder(
            view,
            reportButtonTitle
        ) { itemView, notificationInfo, categoryCount, willDelete, isTouchEvent, actionButton ->
            listener(
                itemView,
                notificationInfo,
                categoryCount,
                willDelete,
                isTouchEvent,
                actionButton
            )
        }
    }

    /**
     * Holds the tag and labels for an item's three action buttons. Labels left unset are null, and
     * the row starts collapsed unless expandByDefault is true.
     */
    data class ActionButtonsConfig(
        val tag: String,
        val startButtonText: String? = null,
        val middleButtonText: String? = null,
        val endButtonText: String? = null,
        val expandByDefault: Boolean = false,
    )
}
