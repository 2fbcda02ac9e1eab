/*
 * A ConstraintLayout that shows the home-screen list of apps and folders in a RecyclerView and
 * handles drag-to-reorder through an ItemTouchHelper. addItems stores incoming AppInfo in items
 * and mirrors them into the adapter's appInfoList. rebuildItemViews, applyItemSetting and the
 * folder helpers later rework that shared list and rebind. Reordering runs startReorderApps and
 * then stopEditMode: the first flags the adapter and publishes true on the reordering StateFlow,
 * and the second writes each row's position back into homeScreenOrder and the stored folders.
 * After layouts and rebuilds the list is drawn into ThemeManager.previewBitmap, and the companion
 * values, loaded from prefs, are handed to the binding.
 */
package com.zaldanor.launcher.views

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.drawToBitmap
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.extensions.isInstalledOnWorkProfile
import com.garberia.launcher.common.widgets.OverScrollLinearLayoutManager
import com.garberia.launcher.extensions.find
import com.garberia.launcher.interactors.GetFonts
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.persistence.extensions.folders
import com.garberia.launcher.widget.ui.WidgetsFragment
import com.zaldanor.launcher.R
import com.zaldanor.launcher.adapters.AppListAdapter
import com.zaldanor.launcher.databinding.ViewLauncherListBinding
import com.zaldanor.launcher.activities.LauncherAppsEditionActivity
import app.remote.ThemeManager
import app.settings.HorizontalAlignment
import app.util.findActivity
import app.util3.setHorizontalAlignment
import model.Theme
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.views.common.MenuDialog
import com.zaldanor.launcher.views.launcher.LauncherBottomCtaView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.processphoenix.ProcessPhoenix
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class LauncherListView :
    ConstraintLayout,
    ListHelperSimple.ItemTouchHelperController {

    /**
     * Callbacks to the host for clicks, order changes, the add-apps and default-home actions, and
     * the start and end of reordering; every call is skipped while listener is null.
     */
    interface Listener {
        fun onAppLauncherClicked(appInfo: AppInfo)
        fun onOrderUpdated(newItemsList: MutableList<AppInfo>)
        fun onAddAppsClicked()
        fun onDefaultHomeScreenTapped()
        fun onReorderBegin()
        fun onReorderStopped()
    }

    private var lastOverView: View? = null
    private var dragTooltip: View? = null

    val appInfoManager: AppInfoManager
    val getFonts: GetFonts
    val className = LauncherListView::class.toString()
    /**
     * Number of entries left after rebuildItemViews filters items; startEditMode compares it with
     * MAX_ITEMS.
     */
    private var totalItems: Int = 0
    var editMode: Boolean = false
    var showAddApp = false
    var dragStarted: Boolean = false
    /**
     * The filtered list last given to addItems; rebuildItemViews and applyItemSetting edit it in
     * place and then copy it into the adapter.
     */
    val items = mutableListOf<AppInfo>()
    var prefs = Prefs(context)
    var adapter: AppListAdapter
    var listener: Listener? = null
    /**
     * Stays -1 until the first rebuildItemViews, which sets it to the number of entries copied
     * into the adapter.
     */
    var homeScreenAppCount = -1

    private var touchHelper: ItemTouchHelper? = null

    /**
     * Inflated into this view with attachToRoot true, and initialised before the constructor body
     * runs, so the view accessors below already work there.
     */
    private val binding = ViewLauncherListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Backing state for isReorderingFlow: startReorderApps sets it to true at once, and only
     * stopEditMode's delayed coroutine sets it back to false.
     */
    private val _isReorderingStateFlow = MutableStateFlow(false)

    constructor(context: Context, appInfoManager: AppInfoManager, menuDialog: MenuDialog, getFonts: GetFonts) : super(
        context
    ) {
        this.appInfoManager = appInfoManager
        this.getFonts = getFonts

        // The adapter gets this view as its drag controller, onFolderCloseError for folder
        // failures and a trailing lambda that calls startReorderApps; the Boolean passed with each
        // click is ignored.
        adapter = AppListAdapter(
            context,
            this,
            { appInfo: AppInfo, _: Boolean ->
                listener?.onAppLauncherClicked(appInfo)
            },
            menuDialog,
            className,
            true,
            appInfoManager,
            getFonts,
            this::onFolderCloseError
        ) {
            startReorderApps()
        }
        appList.adapter = adapter
        appList.layoutManager = OverScrollLinearLayoutManager(context)
        // onStartDrag hands view holders to this helper's startDrag, so the helper is kept in
        // touchHelper as well as being attached.
        val helperCallback = ListHelperSimple(adapter, false)
        val touchHelper = ItemTouchHelper(helperCallback)
        touchHelper.attachToRecyclerView(appList)
        this.touchHelper = touchHelper
        dragActionIcon.setCancelClickListener {
            stopEditMode()
        }

        // Text size and layout animation come from prefs before any rows bind.
        updateLauncherValues()
        updateLauncherAnimationFlag()

        // The default-home banner shows only while its pref is on and the default HOME activity
        // resolves to some other package, or to none.
        if (prefs.showHomeAppDefaultBanner && !isBeforeCurrentHomeLauncher()) {
            bannerGroup.visibility = View.VISIBLE
        }

        bannerTextLeft.setOnClickListener {
            listener?.onDefaultHomeScreenTapped()
        }

        // Puts the plus icon in the top slot (left, top, right, bottom) above the empty-state
        // text; tapping it opens the apps edition screen with a null argument.
        emptyContent.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_plus_circle_white,
            0,
            0
        )
        emptyContent.compoundDrawablePadding = 20
        emptyContent.setOnClickListener {
            LauncherAppsEditionActivity.start(context, null)
        }

        // Retries the preview capture on every layout pass that has a non-zero size and detaches
        // only once previewBitmap is non-null. Because each capture is posted, several layouts may
        // queue captures before the first one lands.
        appList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (appList.height > 0 && appList.width > 0) {
                    if (ThemeManager.previewBitmap != null) {
                        appList.viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }

                    if (ThemeManager.previewBitmap == null) {
                        updateHomeScreenImage()
                    }
                }
            }
        })
    }

    /**
     * True when the default home package is this launcher's own package; an empty result, when no
     * home activity resolves, gives false.
     */
    fun isBeforeCurrentHomeLauncher(): Boolean {
        val currentHomePackage = getCurrentHomeLauncher()
        return currentHomePackage == context.packageName
    }

    private fun getCurrentHomeLauncher(): String {
        val packageManager = context.packageManager

        // resolve the package of the current default home activity
        val defaultHomeIntent = Intent(Intent.ACTION_MAIN, null)
        defaultHomeIntent.addCategory(Intent.CATEGORY_HOME)
        val resolveInfo =
            packageManager.resolveActivity(defaultHomeIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // resolveInfo is null when no HOME activity resolves; the empty-string fallback can never
        // equal this app's package name.
        if (resolveInfo != null) {
            return resolveInfo.activityInfo.packageName
        }

        return ""
    }

    val appList: RecyclerView
        get() = binding.appList

    val bannerGroup: Group
        get() = binding.bannerGroup

    private val bannerTextLeft: TextView
        get() = binding.bannerTextLeft

    private val emptyContent: TextView
        get() = binding.emptyContent

    val launcherListRoot: ConstraintLayout
        get() = binding.launcherListRoot

    val dragActionIcon: LauncherBottomCtaView
        get() = binding.dragActionIcon

    private val tooltipCta: TextView
        get() = binding.tooltipCta

    /**
     * Looked up again on each access through the hosting FragmentActivity; it is null when the
     * context has no such activity or the fragment is not a WidgetsFragment.
     */
    private val widgetsFragment: WidgetsFragment?
        get() = ((context.findActivity() as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.widgets_fragment)) as? WidgetsFragment

    /**
     * Reloads the adapter's folders from prefs, optionally removes the row at position, then
     * prunes empty folders. position indexes appInfoList before pruning and must be valid there.
     * refreshScreen forces a full rebind even when nothing was pruned.
     */
    fun refreshFolders(position: Int? = null, refreshScreen: Boolean = false) {
        adapter.hideFolder()

        adapter.clearFolders()
        val folders = prefs.folders

        folders.forEach {
            adapter.addFolder(it)
        }

        position?.let {
            adapter.appInfoList.removeAt(it)
            adapter.notifyItemRemoved(it)
        }

        removeEmptyFolders()

        if (refreshScreen) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Folders with no apps are dropped from the adapter list, followed by a full rebind.
     */
    private fun removeEmptyFolders() {
        // For example [A, empty folder X, B] gives tempList [A, B] and hasRemovedAny true, so the
        // adapter list is replaced. When no folder is empty the list is left alone and nothing is
        // rebound.
        val tempList = mutableListOf<AppInfo>()
        var hasRemovedAny = false
        adapter.appInfoList.forEach { appInfo ->
            if (appInfo.activityName == "folder") {
                val folderAppsList = adapter.getFolderList(appInfo.label)
                if (folderAppsList.isEmpty()) {
                    hasRemovedAny = true
                } else {
                    tempList.add(appInfo)
                }
            } else {
                tempList.add(appInfo)
            }
        }

        if (hasRemovedAny) {
            adapter.appInfoList.clear()
            adapter.appInfoList.addAll(tempList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Commits the current adapter order: each row's homeScreenOrder becomes its index, matching
     * stored folders take the same index, and prefs.folders is written once. For rows [A, folder
     * F, B] this gives A=0, F=1 and B=2, and the listener gets [A, B] with orders 0 and 2.
     */
    private fun reorderApps() {
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        val folders = prefs.folders.toMutableList()

        adapter.appInfoList.forEachIndexed { index, appInfo ->
            appInfo.homeScreenOrder = index

            if (appInfo.activityName == "folder") {
                // keep the stored folder order in sync with the list position
                val folderFound = folders.find(appInfo)
                // A folder with no stored match is left out of the update.
                folderFound?.homeScreenOrder = index
            }
        }

        prefs.folders = folders

        // inform the listener of the new order, without folders
        val itemsToSend =
            adapter.appInfoList.filter { it.activityName != "folder" }.toMutableList()
        listener?.onOrderUpdated(itemsToSend)
    }

    fun isReorderingFlow(): StateFlow<Boolean> = _isReorderingStateFlow.asStateFlow()

    fun addItems(appInfoList: List<AppInfo>) {
        adapter.addOriginalAppList(appInfoList)

        // Folder contents are loaded by addOriginalAppList and refreshFolders before filtering, so
        // getFolderApps can tell which folders are empty.
        refreshFolders()

        var newOnes = appInfoList.toMutableList().filter {
            if (it.activityName == "folder") {
                // empty folders are left out
                val folders = adapter.getFolderApps(it.label)
                return@filter folders.isNotEmpty()
            }

            return@filter true
        }
        items.clear()
        items.addAll(newOnes)

        adapter.appInfoList.clear()
        adapter.appInfoList.addAll(items)

        if (items.isEmpty()) {
            appList.visibility = View.GONE
            emptyContent.visibility = View.VISIBLE
        } else {
            appList.visibility = View.VISIBLE
            emptyContent.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()

        // This tests the unfiltered input. An empty input opens the edition screen only when
        // isInstalledOnWorkProfile returns true; a list that is empty only after filtering just
        // shows the empty view.
        if (appInfoList.isEmpty()) {
            if (context.isInstalledOnWorkProfile()) {
                LauncherAppsEditionActivity.start(context, null)
            }
        }
    }

    /**
     * Starts a manual drag of the holder on the attached helper; the AppInfo is not used, and
     * nothing happens while touchHelper is null.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder, appInfo: AppInfo) {
        touchHelper?.startDrag(viewHolder)
    }

    /**
     * Tooltip colours come from ThemeManager.activeTheme, while the widgets fragment uses the text
     * colour of the theme passed in.
     */
    fun refreshTheme(theme: Theme) {
        dragActionIcon.applyTheme()
        tooltipCta.background.setTint(ThemeManager.activeTheme.accentColor)
        tooltipCta.setTextColor(ThemeManager.activeTheme.backgroundColor)

        widgetsFragment?.applyColor(theme.textColor)
    }

    fun rebuildItemViews() {
        // This filter changes items itself, so removed entries stay out of later rebuilds until
        // addItems supplies them again.
        items.removeIf { it.hidden || !it.homeScreen }
        totalItems = items.size
        lastOverView = null

        adapter.appInfoList.clear()
        invalidate()
        homeScreenAppCount = 0
        items.forEach {
            adapter.appInfoList.add(it)
            ++homeScreenAppCount
        }
        adapter.notifyDataSetChanged()
        // The rebuilt list is captured again as the preview bitmap.
        updateHomeScreenImage()
    }

    /**
     * The adapter leaves reorder mode and the order is committed at once. editMode, the flow, the
     * icon and onReorderStopped change only 500 ms later, once the lifecycle owner is resumed. The
     * view must have a view-tree lifecycle owner, because !! throws without one.
     */
    fun stopEditMode() {
        adapter.isReordering = false
        adapter.notifyDataSetChanged()

        reorderApps()

        findViewTreeLifecycleOwner()!!.lifecycleScope.launchWhenResumed {
            delay(500)
            // ChangeBounds animates the layout shift as the drag icon leaves delete mode.
            TransitionManager.beginDelayedTransition(
                launcherListRoot,
                ChangeBounds()
            )
            editMode = false
            _isReorderingStateFlow.value = false
            dragActionIcon.setDeleteMode(false)
            listener?.onReorderStopped()
        }
    }

    private fun startEditMode() {
        // The drag tooltip is hidden and its coach mark recorded as shown only when the item count
        // equals MAX_ITEMS.
        if (totalItems == MAX_ITEMS) {
            dragTooltip?.visibility = GONE
            prefs.coachMarkDragHomeShowed = true
        }

        launcherListRoot.invalidate()

        // Unlike the delayed exit in stopEditMode, entering edit mode animates and notifies the
        // listener right away.
        TransitionManager.beginDelayedTransition(
            launcherListRoot,
            ChangeBounds()
        )
        dragActionIcon.setDeleteMode(true)
        editMode = true
        listener?.onReorderBegin()
    }

    fun updateAlignment() {
        this.appList.setHorizontalAlignment(HorizontalAlignment.fromIndex(prefs.homescreenItemAlignment.value))
        updateWidthConstraints(prefs.launcherListFullWidth)
    }

    /**
     * Edit mode or full width stretch the list to its constraints with MATCH_CONSTRAINT; otherwise
     * it wraps its content.
     */
    fun updateWidthConstraints(isFullWidth: Boolean) {
        appList.updateLayoutParams<ConstraintLayout.LayoutParams> {
            val newWidth =
                if (editMode || isFullWidth) {
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            if (width != newWidth) {
                width = newWidth
            }
        }
    }

    fun animatePage(animationPosition: Int) {
    }

    fun updateHomeScreenImage() {
        loadBitmapFromView()
    }

    /**
     * The capture is posted so it runs after pending layout. A zero-size list is skipped, and a
     * failed draw is only logged, leaving previewBitmap unchanged.
     */
    private fun loadBitmapFromView() {
        Timber.d("loadBitmapFromView width ${appList.width} height ${appList.height}")
        appList.post {
            if (appList.width > 0 && appList.height > 0) {
                try {
                    ThemeManager.previewBitmap = appList.drawToBitmap()
                } catch (e: Exception) {
                    Timber.d("Bitmap cannot be generated ${e.message}.")
                }
            }
        }
    }

    /**
     * Marks the row at [position] as selected; -1 clears the mark.
     */
    fun highlightItem(position: Int) {
        // Only children attached right now are visited, so rows not currently laid out get no
        // change.
        for (i in 0 until appList.childCount) {
            val child = appList.getChildAt(i)
            child.isSelected = appList.getChildAdapterPosition(child) == position
        }
    }

    fun clearSelection() = highlightItem(-1)

    fun applyItemSetting(appInfo: AppInfo, refresh: Boolean) {
        // Entries match on package, activity and uid together. An unmatched appInfo is ignored,
        // though refresh still rebuilds.
        val index = items.indexOfFirst { it.packageName == appInfo.packageName && it.activityName == appInfo.activityName && it.uid == appInfo.uid }
        if (index >= 0) items[index] = appInfo
        if (refresh) rebuildItemViews()
    }

    fun updateLauncherValues() {
        TEXT_SIZE = prefs.homeScreenAppSize
    }

    fun updateLauncherAnimationFlag() {
        LAYOUT_ANIMATE_FLAG = prefs.showHomeScreenAnimationEnabled
        appList.layoutAnimation = if (LAYOUT_ANIMATE_FLAG) {
            AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_from_button
            )
        } else {
            null
        }
        // The binding gets the companion object itself, so the layout can read LAYOUT_ANIMATE_FLAG
        // and TEXT_SIZE.
        binding.homeScreenAnimationFlag = Companion
    }

    /**
     * A null text keeps the current text. The fade from 0 to 1 after a 300 ms delay runs only when
     * the tooltip was GONE; a visible tooltip just changes its text.
     */
    fun showTooltip(show: Boolean, text: String? = null) {
        if (show) {
            if (text != null) {
                tooltipCta.text = text
            }
            if (tooltipCta.visibility == GONE) {
                tooltipCta.alpha = 0f
                tooltipCta.animate().alpha(1f).setStartDelay(300)
            }
            tooltipCta.visibility = VISIBLE
        } else {
            tooltipCta.visibility = GONE
        }
    }

    /**
     * The open folder is hidden and the flow set to true before startEditMode notifies the
     * listener and the rows rebind in reorder mode.
     */
    fun startReorderApps() {
        adapter.isReordering = true
        adapter.hideFolder()
        _isReorderingStateFlow.value = true

        startEditMode()

        adapter.notifyDataSetChanged()
    }

    /**
     * Shows an indefinite snackbar whose action restarts the app process through
     * ProcessPhoenix.triggerRebirth.
     */
    private fun onFolderCloseError() {
        Snackbar.make(this, R.string.something_went_wrong, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.resync_apps, View.OnClickListener {
                ProcessPhoenix.triggerRebirth(context)
            }).show()
    }

    /**
     * These values are shared by every instance, so whichever view last calls updateLauncherValues
     * or updateLauncherAnimationFlag sets them for all.
     */
    companion object {

        @Deprecated("There is no max supported anymore for any lists, this will be removed")
        var MAX_ITEMS = Int.MAX_VALUE
        var LAYOUT_ANIMATE_FLAG = false
        var TEXT_SIZE = 38
    }
}
