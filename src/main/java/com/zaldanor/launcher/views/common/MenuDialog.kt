/*
 * Builds and runs the long-press menu for a launcher entry: an app, a folder (activityName
 * "folder") or a pinned shortcut. showMenu is the entry point. It inflates the menu view, asks
 * buildMenuItems for the list of allowed labels, sorts them and routes each tap by comparing the
 * tapped text with string resources. Each action then edits the stored home layout or folders
 * through layoutStore, persists app entries on a background coroutine, starts another screen, or
 * reports back through the constructor callbacks and the setter-assigned listeners. The shown menu
 * is kept in dialog, so dismissMenu, isShowing and the secondary dialogs can reach it. Register
 * listeners before showMenu runs if they must see that menu's events.
 */
package com.zaldanor.launcher.views.common

import app.adapters.TextListAdapter
import alerts.ErrorDialog
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.AppInfoManager
import app.purchase.PurchaseManager
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.settings.SettingsActivity
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.LauncherAppsEditionActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderAddToActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderNewActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity
import com.zaldanor.launcher.views.LauncherListView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonArray
import app.ui.binding.EditTextBackBinding
import app.ui.binding.ImageButtonRowBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.ScrollContentBinding
import decoration.SpacingItemDecoration
import extensions.findMatchingFolder
import app.util3.loadIcon
import app.render.support.IconsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import navigation.openHiddenApps
import overlays.showComposeDialog
import app.prefs.AppPreferences
import app.shortcuts.ShortcutRepository
import app.sorting.SortType
import app.storage.readItems
import app.storage.writeItems
import com.garberia.launcher.values.shortcuts.ShortcutType
import ui.KeyboardHelper
import com.zaldanor.launcher.util.dp
import com.garberia.launcher.common.extensions.isBrowserApp
import com.garberia.launcher.common.extensions.logException
import app.util.showToastText
import app.util.showToastRes
import app.util.getUserId
import java.util.ArrayList
import java.util.Date
import java.util.Random

/**
 * Holds the hosting view, data managers and host callbacks for one menu helper. parent serves only
 * as the layout parent when inflating views and as the host for the compose error dialog.
 * anchorView is shown while a rename dialog is open and hidden again when it closes.
 */
class MenuDialog(
    val context: Context,
    val parent: ViewGroup,
    val appInfoManager: AppInfoManager,
    private val launcherAppShortcuts: ShortcutRepository,
    private val iconsHelper: IconsHelper,
    private val billingManager: PurchaseManager,
    private val anchorView: View? = null,
    private val onPinChanged: ((AppInfo, Boolean) -> Unit)? = null,
    private val onEditRequested: ((AppInfo) -> Unit)? = null,
    private val onCloseRequested: (() -> Unit)? = null,
    private val onSortChanged: ((String, SortType) -> Unit)? = null
) {
    /**
     * Each instance creates its own preferences object and reads pinned ids, recent ids and folder
     * items from it at the time of each call, so changes written by other code show up on the next
     * read.
     */
    private var layoutStore: AppPreferences = AppPreferences()

    companion object {
        // Returns true when any element equals string. For an inner array element, only its first
        // item is compared, so an inner array must have at least one item, because get(0) is read
        // without a size check. Every element visited is logged before it is checked, and the loop
        // stops at the first match. Example: [["a","x"],"b"] matches "a" and "b" but not "x".
        fun arrayContains(array: JsonArray, string: String): Boolean {
            for (element in array) {
                Log.i("TAG", "does $element contain $string")
                if (element.isJsonArray) {
                    if (element.asJsonArray.get(0).asString == string) {
                        return true
                    }
                    continue
                }
                if (element.asString == string) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * The menu most recently shown by showMenu. The menu-item handler, the shortcuts dialog and
     * dismissMenu all dismiss through this field, so it is replaced each time a new menu is shown.
     */
    private var dialog: AppCompatAlertDialog? = null
    /**
     * Runs in showMenu just before the menu dialog is created and shown.
     */
    private var onShowCallback: (() -> Unit)? = null
    /**
     * Forwarded from the menu dialog's own dismiss listener, so the host learns about every way
     * the menu closes.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Receives the entry and its list position when "remove from recents" is picked and a position
     * is known.
     */
    private var onRecentRemoved: ((AppInfo, Int) -> Unit)? = null
    /**
     * Called by addAppToLayout only when pinning an app also took its key out of the recent list.
     */
    private var onAppRemoved: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    /**
     * Called after a folder rename has been written to the stored folder items. It receives the
     * entry and the new name.
     */
    var onRenamed: ((AppInfo, String) -> Unit)? = null
    /**
     * Receives the list position after an app key has been removed from the pinned layout.
     */
    private var onUnpinned: ((Int) -> Unit)? = null
    /**
     * Receives the list position after a folder without a home screen order has been removed from
     * the stored items.
     */
    private var onFolderDeleted: ((Int) -> Unit)? = null
    /**
     * Holds the sort order that the next tap on the sort icon will report. toggleSortOrder always
     * stores the opposite of the order it is given.
     */
    private var folderSortState: QuickAction? = null
    /**
     * Called on the main thread once a renamed app entry has been saved.
     */
    var onInfoChanged: ((AppInfo) -> Unit)? = null
    /**
     * Called on the main thread after an unhidden app has been saved.
     */
    private var onSettingChanged: ((AppInfo) -> Unit)? = null
    private var onOnboardingTipDismissed: (() -> Unit)? = null

    /**
     * Starts from the full R.array.menu_items list and only removes entries, matching them by
     * their displayed text. Because nothing is added back, the order of the blocks does not change
     * the result: an entry stays only if no block removes it, and removing an absent entry does
     * nothing. Example: a pro user, a non-list launcher class, a pinned, visible folder with a
     * position, not recent and without shortcuts loses add to home, hide, move and remove from
     * home, but keeps rename folder, change folder icon and delete folder.
     */
    private fun buildMenuItems(
        appInfo: AppInfo,
        position: Int?,
        isRecent: Boolean,
        launcherClass: String,
        isUninstallable: Boolean,
        hasShortcuts: Boolean,
        isFiltered: Boolean
    ): ArrayList<String> {

        // Copies the resource array into a mutable list so the removals below do not touch
        // resource data.
        val menuItems = ArrayList(context.resources.getStringArray(R.array.menu_items).toList())

        // Pro-only options
        if (!billingManager.isPro()) {
            // A user who is not pro loses every layout, folder, hide and icon option, whatever the
            // other flags say.
            menuItems.remove(context.getString(R.string.menu_add_to_home))
            menuItems.remove(context.getString(R.string.menu_rename_folder))
            menuItems.remove(context.getString(R.string.menu_new_folder))
            menuItems.remove(context.getString(R.string.menu_add_to_folder))
            menuItems.remove(context.getString(R.string.menu_hide))
            menuItems.remove(context.getString(R.string.menu_unhide))
            menuItems.remove(context.getString(R.string.menu_add_to_home))
            menuItems.remove(context.getString(R.string.menu_remove_from_home))
            menuItems.remove(context.getString(R.string.menu_delete_folder))
            menuItems.remove(context.getString(R.string.menu_rename))
            menuItems.remove(context.getString(R.string.menu_change_icon))
            menuItems.remove(context.getString(R.string.menu_change_folder_icon))
            menuItems.remove(context.getString(R.string.menu_customize))
        }

        // The caller must pass the KClass.toString() form of LauncherListView (which starts with
        // "class ") for the list-view rules to apply. Any other string is treated as the home
        // layout and only loses the hidden-apps entry.
        if (launcherClass == LauncherListView::class.toString()) {
            menuItems.remove(context.getString(R.string.menu_unhide))
            menuItems.remove(context.getString(R.string.menu_add_to_home))
            menuItems.remove(context.getString(R.string.menu_remove_from_home))
            menuItems.remove(context.getString(R.string.menu_delete_folder))
            menuItems.remove(context.getString(R.string.menu_change_icon))
            menuItems.remove(context.getString(R.string.menu_change_folder_icon))
            menuItems.remove(context.getString(R.string.menu_customize))
        } else {
            menuItems.remove(context.getString(R.string.menu_hidden))
        }

        // Already pinned to the home screen
        if (layoutStore.pinnedAppIds.contains(
                AppInfo.Companion.computeKey(
                    appInfo.packageName,
                    appInfo.activityName,
                    appInfo.uid
                )
            )
        ) {
            // A pinned entry cannot be added again. A pinned folder also loses hide and move here,
            // while an entry that is not pinned loses remove from home.
            menuItems.remove(context.getString(R.string.menu_add_to_home))

            if (appInfo.activityName == "folder") {
                menuItems.remove(context.getString(R.string.menu_hide))
                menuItems.remove(context.getString(R.string.menu_move))
            }
        } else {
            menuItems.remove(context.getString(R.string.menu_remove_from_home))
        }

        // Options that need a position
        if (position == null) {
            // Move, unpin and the icon or customize options act on a slot in the list, so they are
            // dropped when no position is given.
            menuItems.remove(context.getString(R.string.menu_move))
            menuItems.remove(context.getString(R.string.menu_remove_from_home))
            menuItems.remove(context.getString(R.string.menu_change_icon))
            menuItems.remove(context.getString(R.string.menu_change_folder_icon))
            menuItems.remove(context.getString(R.string.menu_customize))
        }

        // isUninstallable is used as a switch: when true, remove from recents stays and the icon
        // and customize options go; when false, only remove from recents goes.
        if (!isUninstallable) {
            menuItems.remove(context.getString(R.string.menu_remove_from_recents))
        } else {
            menuItems.remove(context.getString(R.string.menu_change_icon))
            menuItems.remove(context.getString(R.string.menu_change_folder_icon))
            menuItems.remove(context.getString(R.string.menu_customize))
        }

        if (isFiltered) {
            menuItems.remove(context.getString(R.string.menu_customize))
        }

        // Folders are renamed through rename folder, while apps use rename and edit. Each kind
        // loses the other kind's entries here.
        if (appInfo.activityName == "folder") {
            menuItems.remove(context.getString(R.string.menu_rename))
            menuItems.remove(context.getString(R.string.menu_edit))
            menuItems.remove(context.getString(R.string.menu_change_icon))
            menuItems.remove(context.getString(R.string.menu_customize))
        } else {
            menuItems.remove(context.getString(R.string.menu_rename_folder))
            menuItems.remove(context.getString(R.string.menu_change_folder_icon))
        }

        // An entry that has shortcuts cannot be used to create a folder, be moved, be unpinned or
        // get a changed icon.
        if (hasShortcuts) {
            menuItems.remove(context.getString(R.string.menu_new_folder))
            menuItems.remove(context.getString(R.string.menu_move))
            menuItems.remove(context.getString(R.string.menu_remove_from_home))
            menuItems.remove(context.getString(R.string.menu_change_icon))
            menuItems.remove(context.getString(R.string.menu_change_folder_icon))
        }

        // Hidden apps only offer to be unhidden
        if (appInfo.hidden) {
            // A hidden entry keeps unhide and loses renaming, folder creation, hiding, pinning and
            // icon changes. A visible entry loses unhide.
            menuItems.remove(context.getString(R.string.menu_rename))
            menuItems.remove(context.getString(R.string.menu_rename_folder))
            menuItems.remove(context.getString(R.string.menu_new_folder))
            menuItems.remove(context.getString(R.string.menu_hide))
            menuItems.remove(context.getString(R.string.menu_add_to_home))
            menuItems.remove(context.getString(R.string.menu_change_icon))
            menuItems.remove(context.getString(R.string.menu_customize))
            menuItems.remove(context.getString(R.string.menu_change_folder_icon))
        } else {
            menuItems.remove(context.getString(R.string.menu_unhide))
        }

        // Move is only offered for recent entries, on top of needing a position.
        if (!isRecent) {
            menuItems.remove(context.getString(R.string.menu_move))
        }

        // A folder cannot be uninstalled, hidden or pinned through this menu, so a pinned folder
        // ends up without remove from home even though the pinned block kept it. For non-folders,
        // add to folder is kept only when hasShortcuts is true, and delete folder always goes.
        if (appInfo.activityName == "folder") {
            menuItems.remove(context.getString(R.string.menu_uninstall))
            menuItems.remove(context.getString(R.string.menu_new_folder))
            menuItems.remove(context.getString(R.string.menu_hide))
            menuItems.remove(context.getString(R.string.menu_add_to_home))
            menuItems.remove(context.getString(R.string.menu_remove_from_home))
            menuItems.remove(context.getString(R.string.menu_change_icon))
            menuItems.remove(context.getString(R.string.menu_customize))
        } else {
            if (!hasShortcuts) {
                menuItems.remove(context.getString(R.string.menu_add_to_folder))
            }
            menuItems.remove(context.getString(R.string.menu_delete_folder))
        }

        // Shortcut entries
        if (appInfo.shortcutType != ShortcutType.NONE) {
            // Shortcut entries (any type other than NONE) can be removed as shortcuts but not
            // uninstalled or edited. Plain apps lose remove shortcut.
            menuItems.remove(context.getString(R.string.menu_uninstall))
            menuItems.remove(context.getString(R.string.menu_change_folder_icon))
            menuItems.remove(context.getString(R.string.menu_edit))
        } else {
            menuItems.remove(context.getString(R.string.menu_remove_shortcut))
        }
        return menuItems
    }

    /**
     * Pins an app by appending its computed key to the stored pinned list. If the key is already
     * there, nothing is written and no toast is shown. The store is written with a copy of the
     * list, so the list read from preferences is never changed in place.
     */
    private fun addAppToLayout(appInfo: AppInfo) {

        val layout = ArrayList(layoutStore.pinnedAppIds)
        val key = AppInfo.Companion.computeKey(
            appInfo.packageName,
            appInfo.activityName,
            appInfo.uid
        )
        if (!layout.contains(key)) {
            layout.add(key)

            layoutStore.pinnedAppIds = layout

            val message = String.format(context.getString(R.string.app_added_to_layout), appInfo.label)

            // An app that is pinned leaves the recent list. The host is told only when the key was
            // actually found and removed from it.
            val recentApps = ArrayList(layoutStore.recentAppIds)
            val removed = recentApps.remove(key)
            if (removed) {
                layoutStore.recentAppIds = recentApps
                onAppRemoved?.invoke()

            }
            // The flag is set before the IO coroutine starts, so the insert sees homeScreen =
            // true. The toast does not wait for that write to finish.
            appInfo.homeScreen = true

            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            GlobalScope.launch(Dispatchers.IO) {
                appInfoManager.insert(appInfo)
            }
        }
    }

    /**
     * Sets up the single quick-action icon in the menu header: a sort toggle for folders, a
     * shortcuts list for apps, or nothing.
     */
    private fun configureQuickActions(
        scrollBinding: ScrollContentBinding,
        quickAction: QuickAction
    ) {
        when (quickAction) {
            is QuickAction.Folder -> {
                scrollBinding.quickActionIcon.isVisible = true
                scrollBinding.quickActionIcon.setImageResource(R.drawable.icon_sort)
                // The first call happens before any tap. It sets the icon's rotation and stores
                // the opposite order, which the click then reports. Example: a folder sorted
                // ASCENDING flips the icon to 180 and stores DESCENDING; a tap reports DESCENDING
                // and then stores ASCENDING with the icon at 0.
                toggleSortOrder(scrollBinding, quickAction)
                scrollBinding.quickActionIcon.setOnClickListener {
                    // Reads the stored state instead of the captured quickAction, so each tap
                    // reports the order that the previous toggle stored.
                    val folderAction = folderSortState as QuickAction.Folder
                    onSortChanged?.invoke(folderAction.name, folderAction.sortType)
                    toggleSortOrder(scrollBinding, folderAction)
                }
            }

            is QuickAction.AppShortcuts -> {
                // The LauncherApps shortcut APIs need API 25, so older devices get no shortcuts
                // icon.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return
                // Shortcuts with neither label are dropped. The second sort is stable, so unpinned
                // shortcuts come first and pinned ones after, each group kept in rank order.
                val shortcuts = launcherAppShortcuts.queryShortcuts(quickAction.appInfo)
                    .filter { it.longLabel != null || it.shortLabel != null }
                    .sortedBy { it.rank }
                    .sortedBy { it.isPinned }
                // When no shortcut is left, the icon's visibility is not changed here, so it keeps
                // whatever the layout gave it.
                if (shortcuts.isEmpty()) return
                scrollBinding.quickActionIcon.isVisible = shortcuts.isNotEmpty()
                scrollBinding.quickActionIcon.setImageResource(R.drawable.icon_shortcuts)
                scrollBinding.quickActionIcon.setOnClickListener {
                    showShortcutsDialog(scrollBinding, shortcuts)
                }
            }

            QuickAction.None -> {
                scrollBinding.quickActionIcon.isVisible = false
            }
        }
    }

    /**
     * Only acts on folder entries that match a stored folder item. A folder with a home screen
     * order is not removed here; only the confirmation dialog is shown for it.
     */
    private fun removeFolderFromLayout(
        appInfo: AppInfo,
        position: Int
    ) {
        if (appInfo.activityName != "folder") return

        val folders = ArrayList(layoutStore.readItems())
        val folder = folders.findMatchingFolder(appInfo)
        if (folder == null) return

        if (!folder.hasHomeScreenOrder()) {
            // The removal is written back only when remove succeeded. On success the host gets the
            // position and a toast names the folder.
            if (folders.remove(folder)) {
                layoutStore.writeItems(folders)

                val str = context.getString(
                    R.string.app_removed_from_home_screen,
                    folder.name
                )
                onFolderDeleted?.invoke(position)
                Toast.makeText(context, str, Toast.LENGTH_LONG).show()
            } else {
                Logger.d("Failed to remove folder! $folder")
            }
        } else {
            showDeleteFolderConfirm()
        }
    }


    private fun notifyPinRequested(appInfo: AppInfo) {
        onPinChanged?.invoke(appInfo, true)
    }

    /**
     * Uses a BitmapDrawable's own bitmap as it is. Any other drawable is drawn into a new
     * ARGB_8888 bitmap of its intrinsic size, so the drawable must report a positive width and
     * height, or createBitmap fails.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) return drawable.bitmap
        return Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        ).also { bmp ->
            val canvas = Canvas(bmp)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
    }

    /**
     * Adds a system shortcut to the home screen as an app entry, on an IO coroutine. Toasts are
     * posted back on the main thread. The shortcut is matched to an existing entry of the same
     * package by activityName equal to the shortcut id and uid equal to the shortcut's user id.
     * The outcome is then one of three: create a new entry, report that it is already added, or
     * flag the existing entry for the home screen.
     */
    private fun pinShortcut(shortcutInfo: ShortcutInfo) {
        GlobalScope.launch(Dispatchers.IO) {
            // A null result from readAll is treated as an empty list, so the lookup below then
            // finds nothing and a new entry is created.
            val packageApps =
                (appInfoManager.readAll() ?: emptyList())
                    .filter { app -> app.packageName == shortcutInfo.`package` }

            val userId = shortcutInfo.userHandle.getUserId()
            val existingAppInfo = packageApps
                .firstOrNull { (it.activityName == shortcutInfo.id) && (it.uid == userId) }

            if (existingAppInfo == null) {
                val shortcutName = shortcutLabel(shortcutInfo)

                val launcherApps =
                    ContextCompat.getSystemService(
                        context,
                        LauncherApps::class.java
                    ) as LauncherApps
                val fallbackIcon = context.getDrawable(R.drawable.icon_unsupported)
                // Asks LauncherApps for the icon with 1000 as the density argument. When it
                // returns null, the bundled unsupported icon is drawn instead.
                val icon =
                    (launcherApps.getShortcutIconDrawable(shortcutInfo, 1000)
                        ?: fallbackIcon)
                        ?.let { drawableToBitmap(it) }

                // The file name is a random number below 10,000,000, zero-padded to eight digits.
                // For example, 42 becomes "00000042". Two shortcuts can therefore draw the same
                // name.
                val iconFileName = String.format("%08d", Random().nextInt(10_000_000))
                val iconFilePath = iconsHelper.saveBitmap(icon, iconFileName)

                // A shortcut from a browser package is stored as BROWSER, so later code can tell
                // it apart from APP shortcuts.
                val shortcutType =
                    if (context.packageManager.isBrowserApp(shortcutInfo.`package`)
                    ) ShortcutType.BROWSER else ShortcutType.APP

                // The shortcut id is stored as activityName and the user id as uid, which is what
                // the existing-entry lookup above compares on a later pin.
                val newEntry = AppInfo(
                    packageName = shortcutInfo.`package`,
                    label = shortcutName,
                    customLabel = null,
                    icon = iconFilePath,
                    activityName = shortcutInfo.id,
                    uid = userId,
                    installDate = Date().time,
                    homeScreen = true,
                    shortcutType = shortcutType
                )
                val added = appInfoManager.insert(newEntry)
                withContext(Dispatchers.Main) {
                    if (added) {
                        context.showToastText(
                            context.getString(
                                R.string.shortcut_pinned,
                                newEntry.customLabel ?: newEntry.label
                            )
                        )
                    } else {
                        context.showToastRes(R.string.error_generic)
                    }
                }
            } else if (existingAppInfo.homeScreen) {
                withContext(Dispatchers.Main) {
                    context.showToastRes(R.string.shortcut_already_added)
                }
            } else {
                // An entry that exists but is not on the home screen is saved back with its home
                // screen flag set, and its result decides which toast is shown.
                existingAppInfo.homeScreen = true
                val saved = appInfoManager.update(existingAppInfo)
                withContext(Dispatchers.Main) {
                    if (saved) {
                        context.showToastText(
                            context.getString(
                                R.string.shortcut_pinned,
                                existingAppInfo.customLabel ?: existingAppInfo.label
                            )
                        )
                    } else {
                        context.showToastRes(R.string.error_generic)
                    }
                }
            }
        }
    }

    /**
     * Picks the first label that exists: short label, then long label, then the package name.
     */
    private fun shortcutLabel(shortcutInfo: ShortcutInfo): String =
        shortcutInfo.shortLabel?.toString()
            ?: shortcutInfo.longLabel?.toString()
            ?: shortcutInfo.`package`


    /**
     * Starts the shortcut through the repository. The four listed failure results log their name
     * and open an error dialog titled with the result's code. Any other result is ignored here.
     */
    private fun launchShortcut(shortcutInfo: ShortcutInfo) {
        val startResult = launcherAppShortcuts.startShortcut(shortcutInfo)
        when (startResult) {
            ShortcutRepository.ShortcutStartResult.SHORTCUT_NOT_EXISTS,
            ShortcutRepository.ShortcutStartResult.SHORTCUT_DISABLED,
            ShortcutRepository.ShortcutStartResult.USER_UNAVAILABLE,
            ShortcutRepository.ShortcutStartResult.UNKNOWN -> {
                Logger.warn("Failed to launch shortcut: ${startResult.name}")

                parent.showComposeDialog { onDismiss ->
                    ErrorDialog(
                        onDismiss = onDismiss,
                        title = context.getString(
                            R.string.error_code,
                            startResult.code
                        ),
                        message = context.getString(R.string.error_generic)
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * Wraps showRenameDialog in a function so a menu tap can start a rename with the given context
     * and anchor.
     */
    private fun createRenameHandler(context: Context, anchorView: View?): (AppInfo) -> Unit {
        return { appInfo ->
            showRenameDialog(appInfo, context, anchorView)
        }
    }

    /**
     * Opens the edit screen for the entry, identified by the same computed key used in the pinned
     * layout.
     */
    private fun openEditActivity(appInfo: AppInfo) {
        LauncherAppsEditionActivity.start(
            this.context,
            AppInfo.Companion.computeKey(
                appInfo.packageName,
                appInfo.activityName,
                appInfo.uid
            )
        )
    }

    private fun notifyRecentRemoved(appInfo: AppInfo, position: Int) {
        onRecentRemoved?.invoke(appInfo, position)
    }


    /**
     * Unpins by removing the computed key from a copy of the stored pinned list. If the key is not
     * there, nothing else happens: no callback, no write and no toast.
     */
    private fun unpinAppFromLayout(
        appInfo: AppInfo,
        position: Int
    ) {
        val layout = ArrayList(layoutStore.pinnedAppIds)
        // The message is built before the removal, from the entry's original label rather than its
        // custom label.
        val str = String.format(context.getString(R.string.app_removed_from_layout), appInfo.label)
        val key = AppInfo.Companion.computeKey(
            appInfo.packageName,
            appInfo.activityName,
            appInfo.uid
        )
        if (layout.remove(key)) {
            layoutStore.pinnedAppIds = layout

            onUnpinned?.invoke(position)

            // The flag is cleared before the IO insert is started, so the stored entry is saved as
            // not on the home screen.
            appInfo.homeScreen = false

            GlobalScope.launch(Dispatchers.IO) {
                appInfoManager.insert(appInfo)
            }

            Toast.makeText(context, str, Toast.LENGTH_LONG).show()
        }
    }

    private fun onMenuDismissed(scrollBinding: ScrollContentBinding) {
    }

    /**
     * Stores the opposite order in folderSortState and rotates the icon to show the order it was
     * given. ASCENDING gives rotationX 180 and stores DESCENDING; DESCENDING gives 0 and stores
     * ASCENDING.
     */
    private fun toggleSortOrder(
        scrollBinding: ScrollContentBinding,
        folderAction: QuickAction.Folder
    ) {
        folderSortState = when (folderAction.sortType) {
            SortType.ASCENDING -> {
                scrollBinding.quickActionIcon.rotationX = 180f
                QuickAction.Folder(
                    folderAction.name,
                    SortType.DESCENDING
                )
            }

            SortType.DESCENDING -> {
                scrollBinding.quickActionIcon.rotationX = 0f
                QuickAction.Folder(folderAction.name, SortType.ASCENDING)
            }
        }
    }

    /**
     * The context must be an Activity, because the cast fails otherwise. null is passed as the
     * third argument.
     */
    private fun openFolderAddTo(name: String) {
        SettingsFolderAddToActivity.start(
            context as Activity,
            name,
            null
        )
    }

    /**
     * The boolean passed on is true only when the second argument equals LauncherListView's KClass
     * string. showMenu passes launcherClass here.
     */
    private fun openFolderNew(
        appKey: Int,
        packageName: String
    ) {
        SettingsFolderNewActivity.launch(
            context as Activity,
            appKey,
            packageName == LauncherListView::class.toString()
        )
    }

    /**
     * Shows a confirmation with only a cancel button, and it cannot be closed by tapping outside.
     */
    private fun showDeleteFolderConfirm() {
        val alertBuilder = AlertDialog.Builder(
            this.context
        )
        alertBuilder.setTitle(
            this.context.getString(R.string.title_delete_folder)
        )
        alertBuilder.setMessage(
            this.context.getString(R.string.description_delete_folder)
        )
        alertBuilder.setNegativeButton(
            this.context.getString(R.string.cancel)
        ) { dialog, which ->
        }
        val alertDialog = alertBuilder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * The three header actions configureQuickActions can set up: a folder sort with its name and
     * current order, an app's system shortcuts, or none.
     */
    private sealed interface QuickAction {
        data class AppShortcuts(val appInfo: AppInfo) : QuickAction

        data class Folder(val name: String, val sortType: SortType) : QuickAction

        data object None : QuickAction
    }

    /**
     * Lists shortcuts in the order given, one row each. Tapping the row launches the shortcut and
     * tapping the row's button pins it.
     */
    private class ShortcutAdapter(
        private val shortcuts: List<ShortcutInfo>,
        private val onLaunch: (ShortcutInfo) -> Unit,
        private val onPin: (ShortcutInfo) -> Unit
    ) : RecyclerView.Adapter<ShortcutAdapter.ShortcutViewHolder>() {

        class ShortcutViewHolder(
            private val binding: ImageButtonRowBinding,
            private val onLaunch: (ShortcutInfo) -> Unit,
            private val onPin: (ShortcutInfo) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Rows are rebound when they are recycled, so both click listeners are set again here
             * for the new shortcut.
             */
            fun bind(shortcutInfo: ShortcutInfo) {
                val shortcutName = shortcutInfo.label()

                binding.label.text = shortcutName
                binding.root.setOnClickListener { onLaunch(shortcutInfo) }
                binding.button.setOnClickListener { onPin(shortcutInfo) }
            }

            /**
             * Same label order as shortcutLabel: short label, then long label, then the package.
             */
            private fun ShortcutInfo.label(): String =
                shortLabel?.toString() ?: longLabel?.toString() ?: `package`
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ShortcutViewHolder {
            val binding = ImageButtonRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ShortcutViewHolder(binding, onLaunch, onPin)
        }

        override fun onBindViewHolder(
            holder: ShortcutViewHolder,
            position: Int
        ) {
            holder.bind(shortcuts[position])
        }

        override fun getItemCount(): Int = shortcuts.size
    }

    /**
     * Opens a second dialog on top of the menu that lists the shortcuts. It reuses the menu
     * container's background so both dialogs match.
     */
    private fun showShortcutsDialog(
        scrollBinding: ScrollContentBinding,
        shortcuts: List<ShortcutInfo>
    ) {
        val binding = RecyclerListBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        val shortcutsDialog = MaterialAlertDialogBuilder(context)
            .setTitle(R.string.dialog_shortcuts_title)
            .setBackground(scrollBinding.dialogContainer.background)
            .setView(binding.root)
            .create()

        // Both actions close the shortcuts dialog first, then do the work, then close the main
        // menu. Pinning runs on a coroutine, so the menu closes before the pin finishes.
        val shortcutsAdapter = ShortcutAdapter(
            shortcuts = shortcuts,
            onLaunch = { shortcutInfo ->
                shortcutsDialog.dismiss()
                launchShortcut(shortcutInfo)
                dialog?.dismiss()
            },
            onPin = { shortcutInfo ->
                shortcutsDialog.dismiss()
                pinShortcut(shortcutInfo)
                dialog?.dismiss()
            }
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = shortcutsAdapter
        }

        shortcutsDialog.show()
    }

    /**
     * Saves the cleared hidden flag, then tells the host on the main thread. showMenu launches
     * this on GlobalScope's default dispatcher, so the update runs off the main thread.
     */
    private suspend fun unhideApp(appInfo: AppInfo) {
        appInfo.hidden = false
        appInfoManager.update(appInfo)
        withContext(Dispatchers.Main) { onSettingChanged?.invoke(appInfo) }
    }

    // The given label always sorts last, the rest alphabetically
    private fun compareFolderFirst(folderName: String, s1: String, s2: String): Int {
        // Example with folderName "S": ["S", "B", "A"] sorts to ["A", "B", "S"].
        return when {
            s1 == folderName -> 1
            s2 == folderName -> -1
            else -> s1.compareTo(s2)
        }
    }

    /**
     * Shows an editing dialog at the bottom of the screen, pre-filled with the entry's current
     * name. The anchor view is visible while it is open, and the dialog closes when its text is
     * applied or the keyboard is closed.
     */
    private fun showRenameDialog(appInfo: AppInfo, context: Context, anchorView: View?) {
        // Make the anchor visible right away
        anchorView?.visibility = View.VISIBLE

        val binding = EditTextBackBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        val editText = binding.dialogEditText

        // Pre-fill existing label
        editText.apply {
            setText(appInfo.customLabel ?: appInfo.label)
            // Moves the cursor to the end of the pre-filled text so typing continues after it.
            setSelection(text.length)
        }

        // show() returns the dialog, so the window settings below apply to the dialog already on
        // screen.
        val dialog = AppCompatAlertDialog.Builder(context).apply {
            setView(binding.root)
        }.show()

        // Bottom placement & transparent background
        dialog.window?.apply {
            // A transparent window background and bottom gravity make only the inflated edit row
            // visible, sitting at the bottom of the screen.
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
        }

        // Focus & delay keyboard
        binding.dialogEditText.requestFocus()
        // Focus is requested right away, while showing the keyboard is posted on the main looper
        // 50 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            KeyboardHelper.showKeyboard(binding.dialogEditText)
        }, 50L)

        // On dismiss or cancel, hide the anchor
        dialog.setOnDismissListener { anchorView?.visibility = View.GONE }
        // Cancel and dismiss both hide the anchor, so every way the dialog closes leaves it
        // hidden.
        dialog.setOnCancelListener { anchorView?.visibility = View.GONE }

        // If keyboard is closed manually, dismiss the dialog
        binding.dialogEditText.setOnKeyboardListener(object : EditTextBackListener.OnKeyboardListener {
            // A closed keyboard ends the rename without applying the text.
            override fun onKeyboardToggled(keyboardEditText: EditTextBackListener, isOpen: Boolean) {
                if (!isOpen) {
                    anchorView?.visibility = View.GONE
                    dialog.dismiss()
                }
            }
        })

        // Apply the rename on the editor action
        editText.setOnEditorActionListener { textView, _, _ ->
            handleRenameAction(appInfo, textView, anchorView, dialog)
        }
    }

    /**
     * Applies the typed text. It returns false to keep the dialog open after an error and true
     * once the change is accepted. Folders are renamed in the stored folder items. Apps get a
     * custom label that is saved on an IO coroutine.
     */
    private fun handleRenameAction(
        appInfo: AppInfo,
        textView: TextView,
        anchorView: View?,
        dialog: AppCompatAlertDialog?
    ): Boolean {
        // Only folders check for a blank name. An app accepts the text as typed.
        val label = textView.text.toString()

        if (appInfo.activityName == "folder") {
            val folders = ArrayList(layoutStore.readItems())
            // The folder is found by its current name in customLabel. If no folder or more than
            // one folder matches, singleOrNull gives null and the rename is only logged.
            val folder = folders.singleOrNull { it.name == appInfo.customLabel }

            if (label.isBlank()) {
                Toast.makeText(
                    context,
                    R.string.error_folder_name_empty,
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            // The check covers every folder, including the one being renamed, so entering its
            // current name is rejected as already used.
            if (folders.any { it.name == label }) {
                Toast.makeText(
                    context,
                    R.string.error_folder_name_used,
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            // The folder object is a member of the read list, so changing its name and writing
            // that list stores the new name.
            if (folder != null) {
                folder.name = label
                layoutStore.writeItems(folders)
                onRenamed?.invoke(appInfo, label)
            } else {
                Logger.e(IllegalStateException("No matching folder found when renaming!"))
            }
        } else {
            // Empty text or text equal to the original label clears the custom label. Example:
            // label "Maps": typing "Maps" stores null, and typing "My maps" stores "My maps". Text
            // made only of spaces is stored as it is.
            if (label.isEmpty() || label == appInfo.label) {
                appInfo.customLabel = null
            } else {
                appInfo.customLabel = label
            }
            // The change is told once stored, so lists that read the stored apps show the new label.
            GlobalScope.launch(Dispatchers.IO) {
                appInfoManager.update(appInfo)
                withContext(Dispatchers.Main) { onInfoChanged?.invoke(appInfo) }
            }
        }

        // Reached after a folder rename, even when no matching folder was found, and after every
        // app rename. It hides the anchor and closes the dialog.
        anchorView?.visibility = View.GONE
        dialog?.dismiss()
        return true
    }


    /**
     * Builds the menu view, fills the list with the allowed actions, wires the quick-action icon
     * and shows the dialog, storing it in dialog. position may be null, in which case the actions
     * that need a slot are dropped. onWheelAccept receives the move, icon and customize actions.
     */
    fun showMenu(
        appInfo: AppInfo,
        position: Int?,
        isRecent: Boolean,
        launcherClass: String,
        isUninstallable: Boolean,
        hasShortcuts: Boolean,
        shortcutSourceName: String?,
        sortKind: SortType?,
        allowPinAccept: Boolean,
        isFiltered: Boolean,
        onWheelAccept: ((HomeAppAction) -> Unit)?
    ) {

        val scrollBinding = ScrollContentBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        scrollBinding.leftBarTitle.text =
            appInfo.customLabel ?: appInfo.label
        // Asks the host to close first, then dismisses the menu one second later from the tapped
        // view.
        scrollBinding.leftBarButton3.setOnClickListener { view ->
            onCloseRequested?.invoke()
            view.postDelayed({ dialog?.dismiss() }, 1000L)
        }

        // Hide subtitle, button & divider if pro is purchased
        if (billingManager.isPro()) {
            // The divider, the second title and the button are shown only to users who are not
            // pro.
            scrollBinding.dialogDivider.visibility = View.GONE
            scrollBinding.leftBarTitle2.visibility = View.GONE
            scrollBinding.leftBarButton3.visibility = View.GONE
        } else {
            scrollBinding.dialogDivider.visibility = View.VISIBLE
            scrollBinding.leftBarTitle2.visibility = View.VISIBLE
            scrollBinding.leftBarButton3.visibility = View.VISIBLE
        }

        // Use folder drawable rather than app icon if folder
        if (appInfo.activityName == "folder") {
            // Folders get a fixed drawer icon, tinted white on a black background, instead of an
            // app icon.
            scrollBinding.dialogAppIcon.setImageResource(R.drawable.icon_app_drawer)
            scrollBinding.dialogAppIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
            scrollBinding.dialogAppIcon.setBackgroundResource(R.drawable.image_background)
            scrollBinding.dialogAppIcon.backgroundTintList =
                ColorStateList.valueOf(Color.BLACK)
        } else {
            appInfo.loadIcon(
                context,
                scrollBinding.dialogAppIcon,
                layoutStore
            )
        }

        // The settings label is what compareFolderFirst moves to the end, so settings is always
        // the last item.
        val folderLabel = context.getString(R.string.menu_settings)
        val menuItems = buildMenuItems(
            appInfo,
            position,
            isRecent,
            launcherClass,
            isUninstallable,
            hasShortcuts,
            isFiltered
        )
        // Sorting happens after filtering, so the shown order is alphabetical whatever the order
        // of the resource array.
        menuItems.sortWith(Comparator { a, b -> compareFolderFirst(folderLabel, a, b) })

        // Taps are routed by comparing the tapped text with string resources. If two menu entries
        // had the same text, only the first matching branch would run.
        scrollBinding.dialogList.adapter = TextListAdapter(
            menuItems.toTypedArray(),
            allowPinAccept
        ) { index ->
            when (menuItems[index]) {
                context.getString(R.string.menu_move) -> onWheelAccept?.invoke(HomeAppAction.Move)
                context.getString(R.string.menu_change_icon) -> onWheelAccept?.invoke(HomeAppAction.ChangeIcon)
                context.getString(R.string.menu_change_folder_icon) -> onWheelAccept?.invoke(HomeAppAction.ChangeFolderIcon)
                context.getString(R.string.menu_customize) -> onWheelAccept?.invoke(HomeAppAction.Customize)
                context.getString(R.string.menu_edit_apps) -> openEditActivity(appInfo)
                context.getString(R.string.menu_hidden) -> openHiddenApps(context)
                context.getString(R.string.menu_uninstall) -> onPinChanged?.invoke(appInfo, true)
                context.getString(R.string.menu_edit) -> onEditRequested?.invoke(appInfo)
                context.getString(R.string.menu_rename) -> createRenameHandler(context, anchorView).invoke(appInfo)
                context.getString(R.string.menu_rename_folder) -> createRenameHandler(context, anchorView).invoke(appInfo)
                context.getString(R.string.menu_new_folder) -> openFolderNew(
                    AppInfo.Companion.computeKey(
                        appInfo.packageName,
                        appInfo.activityName,
                        appInfo.uid
                    ),
                    launcherClass
                )
                context.getString(R.string.menu_add_to_folder) -> openFolderAddTo(shortcutSourceName ?: appInfo.label)
                context.getString(R.string.menu_hide) -> showHideSettings(appInfo)
                // Started on GlobalScope without a dispatcher, so it runs on the default
                // dispatcher.
                context.getString(R.string.menu_unhide) -> GlobalScope.launch {
                    unhideApp(appInfo)
                }
                context.getString(R.string.menu_add_to_home) -> addAppToLayout(appInfo)
                // The three position-based actions log instead of acting when the position is
                // null.
                context.getString(R.string.menu_remove_from_home) ->
                    position?.let { unpinAppFromLayout(appInfo, it) }
                        ?: Logger.d("Position was null when unpinning app!")
                context.getString(R.string.menu_delete_folder) ->
                    position?.let { removeFolderFromLayout(appInfo, it) }
                        ?: Logger.d("Position was null when deleting folder!")
                context.getString(R.string.menu_remove_from_recents) ->
                    position?.let { notifyRecentRemoved(appInfo, it) }
                        ?: Logger.d("Position was null when removing recent app!")
                context.getString(R.string.menu_remove_shortcut) -> notifyPinRequested(appInfo)
                context.getString(R.string.menu_settings) -> openSettings()
            }
            // Every tap closes the menu, including taps that open another dialog or screen.
            dialog?.dismiss()
        }
        scrollBinding.dialogList.layoutManager = LinearLayoutManager(context)
        // Two dp of spacing is added between the list rows.
        val padding = 2.dp
        scrollBinding.dialogList.addItemDecoration(SpacingItemDecoration(padding))

        // The container, titles, accent bar, divider and button take the app's background and
        // foreground colors, not the dialog theme's colors.
        val bgColor = context.getColor(R.color.background)
        val fgColor = context.getColor(R.color.foreground)

        scrollBinding.dialogContainer.setBackgroundColor(bgColor)
        scrollBinding.leftBarTitle.setTextColor(fgColor)
        scrollBinding.accentBar.setBackgroundColor(fgColor)
        scrollBinding.dialogDivider.setBackgroundColor(fgColor)
        scrollBinding.leftBarTitle2.setTextColor(fgColor)
        scrollBinding.leftBarButton3.setTextColor(fgColor)

        // Sort button for folders, shortcuts button for plain apps
        if (appInfo.activityName == "folder") {
            // The sort toggle is keyed by the folder's shown name. Without a sortKind, it starts
            // from ASCENDING.
            val name = appInfo.customLabel ?: appInfo.label
            val type = sortKind ?: SortType.ASCENDING
            configureQuickActions(scrollBinding, QuickAction.Folder(name, type))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
            && appInfo.shortcutType == ShortcutType.NONE
        ) {
            // Shortcut queries need shortcut host permission, so without it plain apps show no
            // shortcuts icon.
            val launcherApps = ContextCompat.getSystemService(
                context,
                LauncherApps::class.java
            ) as LauncherApps
            if (launcherApps.hasShortcutHostPermission()) {
                configureQuickActions(scrollBinding, QuickAction.AppShortcuts(appInfo))
            }
        }

        val dialogBuilder = AppCompatAlertDialog.Builder(context)
            .setView(scrollBinding.root)
            .setOnDismissListener { dlg ->
                runCatching { onMenuDismissed(scrollBinding) }
                // onMenuDismissed runs inside runCatching, so an exception there cannot stop the
                // host's dismiss listener from running.
                dismissListener?.onDismiss(dlg)
            }
        // Both callbacks run before the dialog is created, so they fire even when show() below
        // fails.
        onShowCallback?.invoke()
        // Opening the menu is what the home tip teaches, so the tip goes once a menu opens.
        onOnboardingTipDismissed?.invoke()
        val menuDialog = dialogBuilder.create()
        // A failing show() is swallowed, and dialog still takes the new instance, so isShowing
        // then reports false.
        runCatching { menuDialog.show() }
        dialog = menuDialog
    }

    /**
     * Opens the hide settings screen for the entry's computed key, passed in the "app" extra, and
     * waits for a result with request code 10001.
     */
    private fun showHideSettings(appInfo: AppInfo) {
        val intent = Intent(context, SettingsHideActivity::class.java)
        intent.putExtra(
            "app", AppInfo.Companion.computeKey(
                appInfo.packageName,
                appInfo.activityName,
                appInfo.uid
            )
        )
        // A context that is not an Activity starts nothing. Exceptions from starting the screen
        // are logged instead of thrown.
        runCatching {
            (context as? Activity)?.startActivityForResult(intent, 10001)
        }.logException()
    }

    private fun openSettings() {
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }

    /**
     * Only the most recently shown menu is dismissed. With no menu shown, nothing happens.
     */
    fun dismissMenu() {
        dialog?.dismiss()
    }

    /**
     * False when no menu has been shown yet, and false after the last menu has been dismissed.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true
    /**
     * Replaces any earlier callback, and it runs on each later showMenu call.
     */
    fun setOnShowCallback(cb: (() -> Unit)?) { onShowCallback = cb }

    /**
     * Only the latest listener is kept, and it runs for every later dismissal of the menu dialog.
     */
    fun setDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.dismissListener = listener
    }

    /**
     * The listener runs only when adding an app to the layout also removed it from the recent
     * list.
     */
    fun setOnAppRemoved(listener: (() -> Unit)?) {
        this.onAppRemoved = listener
    }

    fun setOnCancel(listener: (() -> Unit)?) {
        this.onCancel = listener
    }

    /**
     * Takes effect for menus shown afterwards, because the tap handler reads the field when the
     * item is tapped.
     */
    fun setOnRecentRemoved(listener: ((AppInfo, Int) -> Unit)?) {
        this.onRecentRemoved = listener
    }

    /**
     * The listener receives the list position only after the app key was actually removed from the
     * stored layout.
     */
    fun setOnUnpinned(listener: ((Int) -> Unit)?) {
        this.onUnpinned = listener
    }

    /**
     * The listener runs only for folders removed without a confirmation, that is, folders with no
     * home screen order.
     */
    fun setOnFolderDeleted(listener: ((Int) -> Unit)?) {
        this.onFolderDeleted = listener
    }

    /**
     * The listener runs on the main thread after an unhidden app has been saved.
     */
    fun setOnSettingChanged(listener: ((AppInfo) -> Unit)?) {
        this.onSettingChanged = listener
    }

    /**
     * The listener runs each time showMenu runs, before the menu dialog is shown.
     */
    fun setOnOnboardingTipDismissed(listener: (() -> Unit)?) {
        this.onOnboardingTipDismissed = listener
    }
}
