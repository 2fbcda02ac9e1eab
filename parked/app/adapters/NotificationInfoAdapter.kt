/*
 * Binds a list of NotificationInfo entries into RecyclerView rows, all inflated from one row
 * layout. Each holder is created with the ongoing-notifications title string and the listener
 * given to the adapter, so every row reports to the same callback. Binding does four things: it
 * looks up the app info for the entry's package and user, picks a button setup from the entry's
 * tag, takes the primary font's typeface and passes these with the preferences to the holder. The
 * list is fixed at construction, and getData hands it out.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.ButtonAction
import app.appinfo2.AppInfoManager
import app.backup.FontManager
import app.notification.NotificationInfo
import app.listitem.NotificationViewHolder
import app.prefs.AppPreferences
import com.zaldanor.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class NotificationInfoAdapter(
    private val appInfoManager: AppInfoManager,
    private val data: List<NotificationInfo> = mutableListOf(),
    private val getFonts: FontManager,
    private val prefs: AppPreferences,
    private val listener: (
        view: View,
        notificationInfo: NotificationInfo,
        position: Int,
        isTag: Boolean,
        isDismissed: Boolean,
        buttonAction: ButtonAction?,
    ) -> Unit
) : RecyclerView.Adapter<NotificationViewHolder>() {

    /**
     * Returns the very list the adapter reads, so a position from the listener can be mapped back
     * to its entry.
     */
    fun getData(): List<NotificationInfo> = data

    /**
     * Holds up to three button labels and whether the row starts expanded. onBindViewHolder builds
     * one only for the two in-app tags and passes null for every other entry.
     */
    data class ActionButtonsConfig(
        val tag: String,
        val startButtonText: String?,
        val middleButtonText: String?,
        val endButtonText: String?,
        val expandByDefault: Boolean,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_notification_row, parent, false)
        /**
         * The title string is read once per holder, not on every bind.
         */
        return NotificationViewHolder(
            itemView,
            parent.context.resources.getString(R.string.ongoing_notifications_title),
            listener
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notificationInfo = data[position]
        val context = holder.itemView.context
        val tag = notificationInfo.tag
        // In-app notifications get action buttons, expanded by default
        val buttonsConfig =
            if (tag == "SayThanks" || tag == "NewUpdate") ActionButtonsConfig(
                tag = tag,
                startButtonText = context.getString(R.string.button_thanks),
                middleButtonText = context.getString(R.string.button_postpone),
                endButtonText = context.getString(R.string.button_dismiss),
                expandByDefault = true
            ) else null

        // runBlocking waits on the IO dispatcher for the lookup, so bind returns only after the
        // app info is known. firstOrNull gives null when nothing matches, and the holder then
        // receives null.
        val appInfo =
            runBlocking(Dispatchers.IO) { appInfoManager.getAppInfo(notificationInfo.packageName, notificationInfo.userUid).firstOrNull() }
        // The typeface is read from the font manager on every bind, so rows bound later pick up
        // the current primary font.
        holder.bindNotification(
            notificationInfo = notificationInfo,
            buttonsConfig = buttonsConfig,
            appInfo = appInfo,
            layoutTypeface = getFonts.getPrimaryFont().typeface,
            prefs = prefs
        )
    }
}
