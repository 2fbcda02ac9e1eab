/*
 * Backs a RecyclerView list or home-screen grid of apps held in one flat list, `apps`, where each
 * index is an adapter position. The list is split into consecutive sections: pinned rows from 0,
 * then recent rows, then folder rows (an open folder's contents are spliced in right after its
 * row), then the remaining apps sorted by label. Section bounds are not stored; they are derived
 * from pinnedCount, recentCount, folderAppsCount and openFolderSize, where -1 means the section is
 * absent, so every insert or removal must update the matching count. Callers fill sections through
 * setPinnedApps, setRecentApps, setFolderApps and updateFolderApps, and binding wires each row's
 * taps, long presses and touches to companion handlers that toggle folders, open dialogs or menus,
 * or start drags limited to [minMovable, maxMovable).
 */
package app.adapters

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.AppInfoManager
import app.backup.FolderSortType
import app.listitem.AppIconLabelViewHolder
import app.listitem.AppIconViewHolder
import app.listitem.AppInfoViewHolder
import app.listitem.AppLabelViewHolder
import app.launcher.AppLauncher
import app.logging.Logger
import app.prefs.AppPreferences
import app.settings.Folder
import com.garberia.launcher.values.shortcuts.ShortcutType
import app.storage.readItems
import app.util.toFontSource
import com.garberia.launcher.interactors.GetFonts
import com.zaldanor.launcher.adapters.BaseFastScrollerAdapter
import com.zaldanor.launcher.views.common.HomeAppAction
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import com.zaldanor.launcher.views.AppListView
import com.zaldanor.launcher.views.ListHelperSimple
import com.zaldanor.launcher.views.common.MenuDialog
import com.zaldanor.launcher.views.common.ReorderAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale

/**
 * gridMode switches between home-screen grid behaviour and list behaviour throughout: view types,
 * whether folder rows are inserted, how far drags may go and which click action applies. All
 * callbacks are optional; a missing one turns the matching action into a no-op.
 */
class AppListAdapter(
    private val context: Context,
    private val itemDragListener: ListHelperSimple.ItemTouchHelperController? = null,
    private val onFolderAction: ((AppInfo, Boolean) -> Unit)? = null,
    private val actionHandler: MenuDialog? = null,
    private var className: String,
    private var folderListener: FolderListener? = null,
    private val gridMode: Boolean = false,
    private val appRepository: AppInfoManager? = null,
    private val getFonts: GetFonts,
    private val getFolderSortType: FolderSortType,
    private val onFolderRefresh: (() -> Unit)? = null,
    private val reorderCallback: ((ReorderAction) -> Unit)? = null,
) : BaseFastScrollerAdapter<RecyclerView.ViewHolder>(), ListHelperSimple.ItemTouchHelperAdapter {

    /**
     * Turns the menu's move choice into a half-open movable range [minMovable, maxMovable) and
     * then always forwards the action, including Unchanged, to reorderCallback. Example with 2
     * pinned and 3 recent rows: PinnedSection gives 0..2 and RecentSection gives 2..5.
     */
    private class ReorderListener(val adapter: AppListAdapter) : (ReorderAction) -> Unit {
        override fun invoke(reOrder: ReorderAction) {
            when (reOrder) {
                ReorderAction.RecentSection -> {
                    adapter.minMovable = adapter.recentStart
                    adapter.maxMovable = adapter.recentEnd
                }

                // With a folder open at row 6 holding 4 apps, the range becomes 7..11, so only
                // rows 7 to 10 can move.
                ReorderAction.FolderSection -> {
                    adapter.minMovable = adapter.openFolderIndex + 1
                    adapter.maxMovable = adapter.minMovable + adapter.openFolderSize
                }

                ReorderAction.PinnedSection -> {
                    adapter.minMovable = adapter.pinnedStart
                    adapter.maxMovable = adapter.pinnedEnd
                }

                ReorderAction.FolderToggle -> {
                    // Calling toggleFolderApps with the open folder's own row closes it, so
                    // folderListEnd below no longer counts the expanded rows and the range covers
                    // only the folder rows themselves.
                    if (adapter.openFolderIndex != -1) {
                        adapter.toggleFolderApps(
                            adapter.apps[adapter.openFolderIndex],
                            adapter.openFolderIndex
                        )
                    }
                    adapter.minMovable = adapter.folderStart
                    adapter.maxMovable = adapter.folderListEnd
                }

                ReorderAction.Unchanged -> {}
            }
            adapter.reorderCallback?.invoke(reOrder)
        }
    }

    /**
     * Sorts by customLabel when present, otherwise by label, uppercased in the default locale so
     * that case does not affect the order.
     */
    private class AppNameComparator : Comparator<AppInfo> {
        override fun compare(a: AppInfo, b: AppInfo): Int =
            compareValues(
                (a.customLabel ?: a.label).uppercase(Locale.getDefault()),
                (b.customLabel ?: b.label).uppercase(Locale.getDefault())
            )
    }


    /**
     * Every row shown, in section order; all position arithmetic in this adapter indexes into this
     * list.
     */
    private val apps: MutableList<AppInfo> = ArrayList()
    /**
     * The full app catalogue, used when folder apps cannot be read from the repository and as the
     * base list that updateFolderApps rebuilds the all-apps section from.
     */
    private var allApps: List<AppInfo> = emptyList()

    /**
     * A count of -1 marks a missing section and is read as size 0 by the bound getters;
     * setRecentApps and removePinnedFromRecents turn a count that drops to 0 back into -1.
     */
    private var pinnedCount = -1
    private var recentCount = -1


    private val settings: AppPreferences = AppPreferences()
    /**
     * Handed unchanged to AppInfoViewHolder.bind on every bind.
     */
    private var dragState: AppInfoViewHolder.ExtraInfoType = AppInfoViewHolder.ExtraInfoType.NONE
    private var lastClickedPosition = -1
    /**
     * Movable range, lower bound inclusive and upper bound exclusive. While both are -1 the range
     * is empty, so only grid-mode reordering lets rows move.
     */
    private var minMovable = -1
    private var maxMovable = -1
    private var showingAll = false
    private var locked = false
    private var reorderEnabled = false
    /**
     * Initial values are read from settings here and reread by refreshSettings; updateLayout and
     * setColumnCounts override them without touching settings.
     */
    private var columnCount: Int = settings.homeScreenAppNumber
    private var rowCount: Int = if (gridMode) settings.homeScreenAppSize else settings.appListAppSize
    private var compactMode = false
    private var disabled = false
    private var folderOpenEnabled = true
    private var animateIcons = true
    private var iconScale: Float = settings.appListIconResize
    /**
     * Insertion order is kept, and every lookup by name returns the first folder with that name.
     */
    private val folders: MutableSet<Folder> = LinkedHashSet()


    /**
     * Number of folder rows placed by setFolderApps, or -1 for none. In grid mode the count is
     * recorded even though no rows are inserted.
     */
    private var folderAppsCount = -1
    /**
     * Row of the currently expanded folder and how many app rows follow it; -1 and 0 when no
     * folder is expanded. hideFolder resets both.
     */
    private var openFolderIndex = -1
    private var openFolderSize = 0
    private var folderOpen = false
    /**
     * True only while toggleFolderApps is sending its change notifications; it is passed to label
     * holders when they bind.
     */
    private var notifyingFolderChange = false
    /**
     * Set in onCreateViewHolder, so reading it before the first holder has been created throws.
     */
    lateinit var parentGroup: ViewGroup

    private var textSize: Int = settings.homeScreenItemPadding


    fun setRecentCount(count: Int) {
        recentCount = count
    }
    /**
     * The bounds chain together: pinned [0, pinnedEnd), recent [pinnedEnd, recentEnd), folders
     * [recentEnd, folderListEnd). Example: 2 pinned, 3 recent, 4 folders, one of them open with 5
     * apps gives pinned 0..2, recent 2..5, folders 5..14, and all apps from 14.
     */
    private val recentEnd: Int
        get() = recentStart + if (recentCount != -1) recentCount else 0
    val pinnedStart: Int
        get() = 0

    val pinnedEnd: Int
        get() = pinnedStart + if (pinnedCount != -1) pinnedCount else 0

    private val recentStart: Int get() = pinnedEnd

    val folderStart: Int get() = recentEnd

    /**
     * The open folder's expanded rows sit inside the folder section, so they are added to its
     * length.
     */
    val folderListEnd: Int
        get() = folderStart + if (folderAppsCount != -1) (folderAppsCount + openFolderSize) else 0


    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    fun setAnimateIcons(animateIcons: Boolean) {
        this.animateIcons = animateIcons
    }

    private fun isPinnedPosition(position: Int): Boolean =
        position >= pinnedStart && position < pinnedEnd

    fun isRecentPosition(position: Int): Boolean = position in recentStart until recentEnd

    /**
     * While reordering, this is true for rows outside the movable range; with the range unset at
     * (-1, -1), every row qualifies.
     */
    fun isDraggingPosition(position: Int): Boolean =
        reorderEnabled && position !in minMovable until maxMovable

    fun isShowingAll(): Boolean = showingAll

    fun isReordering(): Boolean = reorderEnabled

    fun isFolderOpen(): Boolean = folderOpen

    /**
     * Grid reordering lets any row move. Otherwise only the range is checked, whether or not
     * reordering is on.
     */
    private fun isMovable(position: Int): Boolean {
        if (reorderEnabled && gridMode) {
            return true
        }
        return position < maxMovable && minMovable <= position
    }

    /**
     * Rows strictly after the open folder's row, up to openFolderSize of them. Example: folder at
     * 6 with 3 apps gives rows 7, 8 and 9. When no folder is open (-1, 0), no row matches.
     */
    private fun isFolderItem(position: Int): Boolean {
        return position > openFolderIndex && position <= openFolderIndex + openFolderSize
    }

    /**
     * Membership is tested by the package, activity and uid key, not by object identity.
     */
    fun isInAnyFolder(appInfo: AppInfo): Boolean =
        folders.any {
            it.appInfoIds.contains(
                AppInfo.computeKey(
                    appInfo.packageName,
                    appInfo.activityName,
                    appInfo.uid
                )
            )
        }

    /**
     * Returns the backing mutable list itself, so callers see later changes.
     */
    fun getApps(): List<AppInfo> = apps

    fun getAppRepository(): AppInfoManager? = appRepository

    fun getContext(): Context = context

    fun getSettings(): AppPreferences = settings

    fun setIconScale(scale: Float) {
        iconScale = scale
    }

    fun setCompactMode(compactMode: Boolean) {
        this.compactMode = compactMode
    }

    fun setDragState(state: AppInfoViewHolder.ExtraInfoType) {
        dragState = state
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    /**
     * Only rows in the all-apps section get a section letter, the first character of the shown
     * label uppercased. Pinned, recent and folder rows get an empty string, and so does an empty
     * label, since the substring throws and the exception is caught.
     */
    override fun getHeaderString(position: Int): String {
        var sectionCharacter = ""
        if (position < apps.size && folderListEnd <= position) {
            try {
                val appInfo = apps[position]
                sectionCharacter = (appInfo.customLabel ?: appInfo.label).substring(0, 1)
                    .uppercase(Locale.getDefault())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return sectionCharacter
    }

    /**
     * Replaces the rows but leaves the section counts as they were; clearApps is what resets them.
     */
    fun setApps(apps: List<AppInfo>) {
        this.apps.clear()
        this.apps.addAll(apps)
        notifyDataSetChanged()
    }

    fun setFolderOpenEnabled(enabled: Boolean) {
        folderOpenEnabled = enabled
    }

    /**
     * Removes only the first folder with that name and returns false when none matches.
     */
    fun removeFolder(folderName: String): Boolean =
        folders.firstOrNull { it.name == folderName }?.let { folders.remove(it) } ?: false

    fun addFolder(folder: Folder) = folders.add(folder)

    /**
     * Removes the first equal entry for each app, without notifying and without changing
     * pinnedCount or recentCount.
     */
    fun removePinnedApps(pinnedApps: List<AppInfo>) {
        for (appInfo in pinnedApps) {
            apps.remove(appInfo)
        }
    }

    /**
     * Replaces the folder section: closes any open folder, removes the old folder rows, then
     * inserts the new ones at folderStart (list mode only) and records their count. An empty list
     * leaves the section absent.
     */
    fun setFolderApps(folderApps: List<AppInfo>) {
        val folderStart = folderStart
        val folderEnd = folderListEnd
        Logger.log("folder app info " + folderApps.map { it.label })
        if (folderAppsCount != -1 && apps.size > 0 && folderEnd > 0) {
            hideFolder()
            for (i in folderStart until folderEnd) {
                try {
                    // folderEnd was measured before hideFolder and still counted the expanded
                    // rows. Stopping at the first non-folder row keeps the removal from reaching
                    // into the all-apps section.
                    if (apps[folderStart].activityName != "folder") {
                        break
                    }
                    apps.removeAt(folderStart)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        folderAppsCount = -1
        if (folderApps.isNotEmpty()) {
            if (!gridMode) {
                apps.addAll(folderStart, folderApps)
            }
            folderAppsCount = folderApps.size
        }
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the recent section at recentStart. It skips pinned and home-screen apps, and also
     * folder members unless showFolderAppsInRecents is set. Example: 4 recents with one pinned
     * inserts 3 rows and sets recentCount to 3; if every entry is skipped, the count goes back to
     * -1.
     */
    fun setRecentApps(recentApps: List<AppInfo>) {
        val recentStart = recentStart
        removeRecentApps()
        if (recentApps.isNotEmpty()) {
            if (pinnedCount != -1) {
                recentApps.reversed()
            }
            var index = recentStart

            for (appInfo in recentApps) {
                val hideFolderApp =
                    !settings.showFolderAppsInRecents && isInAnyFolder(appInfo)
                if (appInfo.pinned || appInfo.homeScreen || hideFolderApp) continue
                // Each accepted app goes after the ones before it, keeping the order of recentApps.
                apps.add(index, appInfo)
                index++
            }
            recentCount = index - recentStart
            if (recentCount == 0) {
                recentCount = -1
            }
        } else {
            recentCount = -1
        }
        notifyDataSetChanged()
    }

    /**
     * A null argument keeps the previous catalogue.
     */
    fun setAllApps(allApps: List<AppInfo>?) {
        if (allApps != null) {
            this.allApps = allApps
        }
    }

    /**
     * Replaces the pinned rows at the top. Any open folder is closed first, because inserting or
     * removing rows above it would leave openFolderIndex pointing at the wrong row. This method
     * sends no change notification itself.
     */
    fun setPinnedApps(pinnedApps: List<AppInfo>) {
        if (pinnedCount != -1) {
            hideFolder()
            val pinnedStart = pinnedStart
            val pinnedEnd = pinnedEnd
            var pinCounter = pinnedStart
            // Removes at most the old pinnedCount rows from index 0, stopping early at a row whose
            // pinned flag is false.
            while (pinCounter < pinnedEnd && apps[pinnedStart].pinned) {
                apps.removeAt(pinnedStart)
                pinCounter++
            }
        }
        pinnedCount = -1
        if (pinnedApps.isNotEmpty()) {
            apps.addAll(0, pinnedApps)
            pinnedCount = pinnedApps.size
            // Runs after pinnedCount is updated, so the recent section it scans starts just past
            // the new pinned rows.
            removePinnedFromRecents(pinnedApps)
        }
    }

    override fun onItemDismiss(position: Int) {
        notifyItemRemoved(position)
    }

    /**
     * Swaps the two entries rather than shifting the rows between them. This gives a correct move
     * when the drag helper reports one step at a time. In list mode a target outside [minMovable,
     * maxMovable) is ignored; for a range of 3..5, a move to 5 is rejected.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (gridMode || (toPosition < maxMovable && minMovable <= toPosition)) {
            val appInfo = apps[fromPosition]
            apps[fromPosition] = apps[toPosition]
            apps[toPosition] = appInfo
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    fun setMinMovable(position: Int) {
        minMovable = position
    }

    fun setReordering(reordering: Boolean) {
        this.reorderEnabled = reordering
    }

    fun setMaxMovable(position: Int) {
        maxMovable = position
    }

    /**
     * Resets every count so that all derived bounds fall back to 0. It does not notify and leaves
     * folders and allApps untouched.
     */
    fun clearApps() {
        apps.clear()
        folderAppsCount = -1
        pinnedCount = -1
        recentCount = -1
        openFolderIndex = -1
        openFolderSize = 0
    }

    fun clearFolders() {
        folders.clear()
    }

    fun setShowingAll(showingAll: Boolean) {
        this.showingAll = showingAll
    }

    /**
     * Removes recentCount rows by deleting at recentStart repeatedly, since each removal shifts
     * the next recent row into that index. Example: with recentStart 2 and 3 recents, index 2 is
     * removed three times.
     */
    fun removeRecentApps() {
        val recentStart = recentStart
        if (recentCount != -1) {
            val recentEnd = recentEnd
            for (i in recentStart until recentEnd) {
                apps.removeAt(recentStart)
            }
        }
        recentCount = -1
    }

    /**
     * Confirming hands the app to onRemoveConfirmed; the negative button has no listener and only
     * dismisses the dialog.
     */
    private fun showRemoveAppDialog(info: AppInfo) {
        AlertDialog.Builder(context)
            .setTitle(2131820822)
            .setMessage(context.getString(2131820823, info.label))
            .setPositiveButton(2131821164) { dialog, which ->
                onRemoveConfirmed(this, info, dialog, which)
            }
            .setNegativeButton(2131820730, null)
            .show()
    }

    /**
     * The folder row is located by its key each time; originalPosition is only logged. Tapping the
     * open folder closes it. Tapping another folder closes the open one, then expands this one
     * with its visible apps, records openFolderIndex and openFolderSize, and notifies the listener
     * and the adapter.
     */
    private fun toggleFolderApps(info: AppInfo, originalPosition: Int) {
        Logger.log("folder toggleFolderApps ${info.customLabel ?: info.label} originalPosition: $originalPosition")
        val visibleFolderIndex = apps.indexOfFirst {
            AppInfo.computeKey(
                it.packageName,
                it.activityName,
                it.uid
            ) == AppInfo.computeKey(info.packageName, info.activityName, info.uid)
        }
        if (visibleFolderIndex == -1) return

        if (openFolderIndex == visibleFolderIndex) {
            hideFolder()
            return
        }

        hideFolder()

        // Searched again because hideFolder removes rows. If the previously open folder lay above
        // this one, the earlier index is stale; for example, a folder at 5 with 3 open apps moves
        // another folder from row 9 to row 6.
        val folderIndex = apps.indexOfFirst {
            AppInfo.computeKey(
                it.packageName,
                it.activityName,
                it.uid
            ) == AppInfo.computeKey(info.packageName, info.activityName, info.uid)
        }
        if (folderIndex == -1) return

        // Folder rows carry the folder name in customLabel, so it must be non-null here.
        val folderName = info.customLabel!!
        val allFolderApps = getFolderAppsByName(folderName).filter { !it.hidden }

        // When recents may not show folder apps, the expansion leaves out apps already in the
        // recent section, matched by key, so they do not appear twice.
        val folderAppsToShow = if (settings.showFolderAppsInRecents) allFolderApps else {
            val recentStart = recentStart
            val recentEnd = recentEnd
            val recentAppsKeys = if (recentCount != -1) {
                apps.subList(recentStart, recentEnd).map {
                    AppInfo.computeKey(
                        it.packageName,
                        it.activityName,
                        it.uid
                    )
                }.toSet()
            } else {
                emptySet()
            }
            allFolderApps.filter {
                AppInfo.computeKey(
                    it.packageName,
                    it.activityName,
                    it.uid
                ) !in recentAppsKeys
            }
        }

        val insertIndex = folderIndex + 1
        if (insertIndex < 0 || insertIndex > apps.size) return

        // hideFolder has already run at this point, so tapping an empty folder still closes any
        // other open folder.
        if (folderAppsToShow.isEmpty()) {
            Toast.makeText(context, R.string.folder_is_empty, Toast.LENGTH_SHORT).show()
            return
        }

        apps.addAll(insertIndex, folderAppsToShow)
        openFolderIndex = folderIndex
        openFolderSize = folderAppsToShow.size
        folderOpen = true

        // The flag is raised only around the listener call and the insert and change
        // notifications, then cleared.
        notifyingFolderChange = true
        folderListener?.onFolderChanged(insertIndex, folderAppsToShow.size, false)
        notifyItemRangeInserted(insertIndex, folderAppsToShow.size)
        notifyItemRangeChanged(folderStart, folderListEnd)
        Logger.log("folder opening or closing $folderOpen")
        notifyingFolderChange = false
    }

    /**
     * Scans the recent section. It drops rows that are now pinned and saves the remaining recent
     * keys.
     */
    private fun removePinnedFromRecents(pinnedApps: List<AppInfo>) {
        // With no recent section there is nothing to scan or save.
        if (recentCount == -1) return
        val keysToRemove = ArrayList<Int>()
        val recentStart = recentStart
        val recentEnd = recentEnd
        var changed = false
        var index = recentStart
        // This walks the recent rows up to recentEnd, and folder rows are excluded from the saved
        // keys.
        while (index < recentEnd && recentStart <= recentEnd) {
            if (!apps[index].activityName.equals("folder")) {
                keysToRemove.add(
                    AppInfo.computeKey(
                        apps[index].packageName, apps[index].activityName, apps[index].uid
                    )
                )
            }
            if (index == recentEnd) break
            index++
        }

        // Walks backwards so that each removal only shifts rows that have already been visited.
        // Matching uses AppInfo equality against pinnedApps, and each match's key is dropped from
        // the list that gets saved.
        for (i in recentEnd - 1 downTo recentStart) {
            if (pinnedApps.contains(apps[i])) {
                keysToRemove.remove(
                    AppInfo.computeKey(
                        apps[i].packageName, apps[i].activityName, apps[i].uid
                    )
                )
                apps.removeAt(i)
                recentCount--
                if (recentCount <= 0) {
                    recentCount = -1
                }
                changed = true
            } else {
                Logger.log("Pinned Apps add at $i add  ${apps[i].packageName} ")
            }
        }
        // The saved recent ids are written only when at least one recent row was removed.
        if (changed) {
            settings.recentAppIds = keysToRemove
        }
    }

    /**
     * The repository is read on IO and blocks the calling thread. With no repository, or a null
     * result, it falls back to the visible apps in allApps.
     */
    fun getFolderAppsByName(folderName: String): List<AppInfo> {
        // An unknown folder name returns an empty list without reading the repository.
        val folder = folders.firstOrNull { it.name == folderName } ?: return emptyList()
        var folderApps: List<AppInfo>? = null
        val result: List<AppInfo>? = null
        runBlocking(Dispatchers.IO) {
            val repository = appRepository ?: return@runBlocking result
            repository.readByAllIds(folder.appInfoIds)?.filter { !it.hidden }
        }?.let {
            folderApps = it
        }
        if (folderApps == null) {
            folderApps = allApps.filter { !it.hidden }
        }

        // Output follows the folder's stored id order, and ids with no matching visible app are
        // dropped. Example: ids [a, b, c] with b hidden or missing gives the apps for a and c.
        return folder.appInfoIds.mapNotNull { id ->
            folderApps?.firstOrNull {
                AppInfo.computeKey(
                    it.packageName,
                    it.activityName,
                    it.uid
                ) == id
            }
        }
    }

    /**
     * Rebuilds the all-apps tail that begins at folderListEnd. The catalogue and the current tail
     * are merged and deduplicated by key, keeping the first copy so catalogue entries win.
     * Excluded, hidden and pinned apps are dropped, the rest are sorted by label, and folder
     * members are removed unless showFolderApps is set. No notification is sent.
     */
    fun updateFolderApps(folderAppIds: Set<Int>, showFolderApps: Boolean) {
        val folderStart = folderListEnd
        val appCopy = ArrayList<AppInfo>()
        val allAppsCopy = (allApps + apps.subList(folderStart, apps.size))
            .distinctBy { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
        for (appInfo in allAppsCopy) {
            if (!AppListView.isExcludedPackage(appInfo.packageName) && !appInfo.hidden && !appInfo.pinned) {
                appCopy.add(appInfo)
            }
        }
        var sortedApps = appCopy.sortedWith(AppNameComparator())
        if (!showFolderApps) {
            sortedApps = sortedApps.filter {
                !folderAppIds.contains(
                    AppInfo.computeKey(
                        it.packageName, it.activityName, it.uid
                    )
                )
            }
        }
        // Clearing the subList removes that range from apps in place, so the sorted apps are
        // appended right after the folder section.
        apps.subList(folderStart, apps.size).clear()
        apps.addAll(sortedApps)
    }

    /**
     * Renames the stored folder, then finds its row by the old customLabel, searching every row in
     * grid mode and the folder section in list mode. Label, packageName and customLabel are all
     * set, so the row's key changes too, and only that row is refreshed.
     */
    fun renameFolder(oldName: String, newName: String) {
        folders.firstOrNull { it.name == oldName }?.let {
            it.name = newName
        }
        var folderIndex = -1
        var position = if (gridMode) 0 else folderStart
        val maxPosition = if (gridMode) itemCount else folderListEnd
        while (position < maxPosition) {
            val item = apps[position]
            if (item.activityName == "folder" && item.customLabel == oldName) {
                item.label = newName
                item.packageName = newName
                item.customLabel = newName
                folderIndex = position
                break
            }
            position++
        }
        if (folderIndex == -1) return
        notifyItemChanged(folderIndex)
    }

    /**
     * Null arguments leave the current value, and nothing is redrawn until the caller notifies.
     */
    fun updateLayout(
        rowCount: Int? = null,
        columnCount: Int? = null,
        textSize: Int? = null,
        iconScale: Float? = null
    ) {
        rowCount?.let { this.rowCount = it }
        columnCount?.let { this.columnCount = it }
        textSize?.let { this.textSize = it }
        iconScale?.let { this.iconScale = it }
    }

    fun setColumnCounts(rowCount: Int? = null, columnCount: Int? = null) {
        rowCount?.let { this.rowCount = it }
        columnCount?.let { this.columnCount = it }
    }

    /**
     * Rereads column count, row count and icon scale; textSize keeps its current value.
     */
    fun refreshSettings() {
        columnCount = settings.homeScreenAppNumber
        rowCount = if (gridMode) settings.homeScreenAppSize else settings.appListAppSize
        iconScale = settings.appListIconResize

    }

    /**
     * The returned layout resource id doubles as the view type, and onCreateViewHolder inflates it
     * directly. In grid mode, text and icons together pick the icon-and-label layout and icons
     * alone pick the icon layout. With neither, label rows are used, or the info layout for
     * open-folder contents when the legacy layout setting is on. List mode always uses the info
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (gridMode) {
            if (settings.homescreenAppTextEnabled && settings.homescreenAppIconsEnabled) {
                R.layout.view_app_icon_label
            } else if (settings.homescreenAppIconsEnabled) {
                R.layout.view_app_icon

            } else {
                if (isFolderItem(position) && settings.legacyHomescreenFolderAppLayoutEnabled) R.layout.view_app_info
                else R.layout.view_app_label
            }
        } else {
            R.layout.view_app_info
        }
    }

    /**
     * Returns the stored ids of the first folder with that name, or an empty list.
     */
    fun getFolderApps(folderName: String): List<Int> =
        folders.firstOrNull { it.name == folderName }?.appInfoIds ?: emptyList()

    val recentCountValue: Int get() = recentCount
    val minMovableValue: Int get() = minMovable
    val openFolderIndexValue: Int get() = openFolderIndex
    val openFolderSizeValue: Int get() = openFolderSize

    /**
     * Collapses the open folder and returns the row it was on, or -1 when none was open.
     */
    fun hideFolder(): Int {
        if (openFolderIndex == -1) {
            Logger.warn("hideFolder: visibleFolderIndex was -1")
            return -1
        }
        val start = openFolderIndex + 1
        // This treats the expansion as out of sync when its rows would run past the list end. In
        // that case nothing is removed and a full refresh is requested instead.
        val isIndexOutOfBounds = start + openFolderSize > apps.size
        Logger.warn("hideFolder start=$start, isIndexOutOfBounds=$isIndexOutOfBounds")
        for (i in 0 until openFolderSize) {
            if (!isIndexOutOfBounds) {
                apps.removeAt(start)
            }
        }
        if (!isIndexOutOfBounds) {
            folderListener?.onFolderChanged(start, openFolderSize, true)
            notifyItemRangeRemoved(start, openFolderSize)
            notifyItemRangeChanged(start, openFolderSize * 2)
        } else {
            Logger.error("Folder indices are out of sync!")
            notifyDataSetChanged()
            onFolderRefresh?.invoke()
        }
        Logger.log("folder hide folder $folderOpen  start $start 0 visibleFolderLength $openFolderSize")
        val visibleFolderIndex = openFolderIndex
        openFolderIndex = -1
        openFolderSize = 0
        return visibleFolderIndex
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val appInfo = apps[position]
        val isRecent = isRecentPosition(position)
        val isFolderItem = isFolderItem(position)
        val isPinned = isPinnedPosition(position)
        val folderName =
            if (isFolderItem) apps[openFolderIndex].label else null

        val alignmentFolderAppList = settings.homeScreenItemAlignment

        val fontDetailsSettings = getFonts()
        val fontDetails = (if (gridMode) fontDetailsSettings.selectedHomeScreenFont else fontDetailsSettings.selectedAppsListFont).toFontSource()

        when (holder) {
            is AppInfoViewHolder -> {
                holder.bind(
                    settings,
                    appInfo,
                    isRecent,
                    position,
                    dragState,
                    isDraggingPosition(position),
                    isFolderItem,
                    compactMode,
                    rowCount,
                    disabled,
                    gridMode,
                    animateIcons, iconScale, fontDetails
                )
                // In list mode while reordering, all three headers are requested with visibility
                // off. Grid rows never get headers.
                if (reorderEnabled || gridMode) {
                    if (reorderEnabled && !gridMode) {
                        if (!holder.bindHeader(R.string.all_apps_header, false)) {
                            if (!holder.bindHeader(R.string.recent_apps_header, false)) {
                                holder.bindHeader(R.string.folders_header, false)
                            }
                        }
                    }
                } else {
                    // Exactly one header is requested per row: the all-apps header at
                    // folderListEnd, the recent header at recentStart, or the folders header at
                    // folderStart, each tried only when the previous bindHeader returned false.
                    // Row 0 never shows a header.
                    val notFirst = position != 0
                    if (!holder.bindHeader(
                            R.string.all_apps_header,
                            notFirst && position == folderListEnd
                        )
                    ) {
                        if (!holder.bindHeader(
                                R.string.recent_apps_header,
                                notFirst && position == recentStart && recentCount != -1
                            )
                        ) {
                            holder.bindHeader(
                                R.string.folders_header,
                                notFirst && position == folderStart && folderAppsCount != -1
                            )
                        }
                    }
                }

            }

            is AppLabelViewHolder -> {
                holder.bind(
                    appInfo,
                    position,
                    compactMode,
                    isFolderItem,
                    rowCount,
                    notifyingFolderChange,
                    disabled,
                    alignmentFolderAppList,
                    settings, fontDetails
                )
            }

            is AppIconViewHolder -> {
                holder.bind(appInfo, rowCount, isFolderItem, alignmentFolderAppList, settings)
            }

            is AppIconLabelViewHolder -> {

                holder.bind(
                    appInfo,
                    position,
                    compactMode,
                    isFolderItem,
                    rowCount,
                    notifyingFolderChange,
                    disabled,
                    alignmentFolderAppList,
                    settings, fontDetails
                )
            }
        }

        // Disabled rows get no-op listeners. The long-click handler still returns true so the
        // press is consumed, and touch handling is removed so no drag can start.
        if (disabled) {
            view.rootView.setOnClickListener(::emptyClick)
            view.rootView.setOnLongClickListener(::emptyLongClick)
            view.rootView.setOnTouchListener(null)
        } else {
            // A tap opens the remove dialog only for uninstalled, non-shortcut apps in list mode.
            // Other non-folder taps go to onFolderAction.
            val showRemoveDialog = !AppLauncher.isAppInstalled(appInfo) && !gridMode && appInfo.shortcutType == ShortcutType.NONE
            val onClickListener =
                when {
                    // The first matching branch wins, so folder rows never reach the remove-dialog
                    // or onFolderAction branches.
                    appInfo.activityName == "folder" && folderOpenEnabled -> View.OnClickListener { view ->
                        onFolderClick(
                            this,
                            appInfo,
                            position, view
                        )
                    }

                    appInfo.activityName == "folder" -> View.OnClickListener { view ->
                        ignoreClick(
                            view
                        )
                    }

                    showRemoveDialog -> View.OnClickListener { view -> onAppClick(this, appInfo, view) }

                    else -> View.OnClickListener { view -> onAppPinToggle(this, appInfo, view) }
                }
            // The listeners capture the position and section flags from this bind, so they stay
            // valid only until the row is rebound.
            val onLongClickListener =
                View.OnLongClickListener { view ->
                    onAppLongClick(
                        this,
                        position,
                        isFolderItem,
                        appInfo,
                        isRecent,
                        folderName,
                        isPinned, view
                    )
                }
            val onTouchListener =
                View.OnTouchListener { v, event ->
                    onAppTouch(
                        this,
                        position,
                        holder,
                        appInfo,
                        v,
                        event
                    )
                }
            view.rootView.setOnClickListener(onClickListener)
            view.rootView.setOnLongClickListener(onLongClickListener)
            view.rootView.setOnTouchListener(onTouchListener)
        }
    }

    /**
     * Sends a payload so rows can update their icon scale without a full rebind.
     */
    fun notifyIconScaleChanged() {
        notifyItemRangeChanged(0, itemCount, "payload_app_list_icon_scale_changed")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only AppInfoViewHolder handles the payload itself; every other case goes to the
        // superclass's payload binding. Labels scale along with icons in grid mode, or in list
        // mode when animated icons and list icons are both enabled.
        if (payloads.contains("payload_app_list_icon_scale_changed") && holder is AppInfoViewHolder) {
            val shouldScaleLabel = gridMode || (animateIcons && settings.settingAppListIconsEnabled)
            holder.applyFont(iconScale, shouldScaleLabel)
            return
        }

        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view type is a layout id, so it is inflated as is; any other value reaches the
        // throwing branch below.
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        parentGroup = parent
        return when (viewType) {
            R.layout.view_app_info -> {
                AppInfoViewHolder(v)
            }
            R.layout.view_app_icon -> {
                AppIconViewHolder(v)
            }
            R.layout.view_app_label -> {
                AppLabelViewHolder(v)
            }
            R.layout.view_app_icon_label -> {
                AppIconLabelViewHolder(v)
            }

            else -> {
                throw IllegalStateException("Unknown view type!")
            }
        }

    }


    override fun getItemCount(): Int = apps.size

    companion object {


        private fun emptyClick(view: View) {
        }

        /**
         * Returning true consumes the long press, so disabled rows give no further long-press
         * handling.
         */
        private fun emptyLongClick(v: View): Boolean {
            return true
        }

        private fun ignoreClick(view: View) {
        }

        private fun onFolderClick(
            adapter: AppListAdapter,
            appInfo: AppInfo,
            position: Int,
            view: View
        ) {
            adapter.toggleFolderApps(appInfo, position)
        }

        private fun onAppClick(adapter: AppListAdapter, appInfo: AppInfo, view: View) {
            adapter.showRemoveAppDialog(appInfo)
        }

        private fun onAppPinToggle(adapter: AppListAdapter, appInfo: AppInfo, view: View) {
            adapter.onFolderAction?.invoke(appInfo, false)
        }

        /**
         * The deletion runs on the IO dispatcher in GlobalScope, and any exception is swallowed by
         * runCatching. With no repository nothing happens, and the adapter's list is not changed
         * here.
         */
        private fun onRemoveConfirmed(
            adapter: AppListAdapter,
            appInfo: AppInfo,
            dialog: DialogInterface,
            which: Int
        ) {
            @Suppress("OPT_IN_USAGE")
            GlobalScope.launch(Dispatchers.IO) {
                runCatching {
                    adapter.appRepository
                        ?.deleteByPackageAndActivity(
                            adapter.context,
                            appInfo.packageName,
                            appInfo.activityName,
                            appInfo.uid,
                            true
                        )
                }
            }
        }

        /**
         * Opens the action menu only when not reordering and a menu handler exists, and always
         * returns true. Rows in the list-mode all-apps section pass a null position. Move is
         * offered only for grid rows outside an open folder when reorderCallback is set. A
         * folder's sort type is detected only when its folder is found in the stored items.
         */
        private fun onAppLongClick(
            adapter: AppListAdapter,
            position: Int,
            isFolderItem: Boolean,
            appInfo: AppInfo,
            isRecent: Boolean,
            folderName: String?,
            isPinned: Boolean,
            v: View
        ): Boolean {
            val actionHandler = adapter.actionHandler
            if (!adapter.reorderEnabled && actionHandler != null) {
                adapter.lastClickedPosition = position
                // With no folder open, openFolderSize is zeroed so the folder bounds used below do
                // not count stale expanded rows.
                if (!adapter.folderOpen) {
                    adapter.openFolderSize = 0
                }
                val canMove = adapter.gridMode && !isFolderItem
                actionHandler.showMenu(
                    appInfo,
                    if (!adapter.gridMode && position >= adapter.folderListEnd) null else position,
                    canMove && adapter.reorderCallback != null,
                    adapter.className,
                    isRecent,
                    isFolderItem,
                    folderName,
                    if (appInfo.activityName == "folder") {
                        val folderNameFromAppInfo = appInfo.customLabel ?: appInfo.label
                        val folder =
                            adapter.settings.readItems().firstOrNull { it.name == folderNameFromAppInfo }
                        if (folder != null) adapter.getFolderSortType.detectSortType(folder) else null
                    } else null,
                    adapter.gridMode && adapter.itemCount < 2,
                    isPinned
                ) { action ->
                    // The menu's "move" drags within the pressed row's own section.
                    ReorderListener(adapter).invoke(
                        when {
                            action != HomeAppAction.Move -> ReorderAction.Unchanged
                            isRecent -> ReorderAction.RecentSection
                            isFolderItem -> ReorderAction.FolderSection
                            isPinned -> ReorderAction.PinnedSection
                            appInfo.activityName == "folder" -> ReorderAction.FolderToggle
                            else -> ReorderAction.Unchanged
                        }
                    )
                }
            }
            return true
        }

        /**
         * A drag starts on ACTION_DOWN for rows isMovable accepts. Returning false leaves the
         * event to the view, so clicks and long presses still fire.
         */
        private fun onAppTouch(
            adapter: AppListAdapter,
            position: Int,
            holder: RecyclerView.ViewHolder,
            appInfo: AppInfo,
            v: View,
            event: MotionEvent
        ): Boolean {
            if (adapter.isMovable(position) &&
                MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                adapter.itemDragListener?.onStartDrag(holder, appInfo)
            }
            return false
        }
    }
}
