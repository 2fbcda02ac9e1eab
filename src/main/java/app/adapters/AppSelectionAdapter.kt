/*
 * Lists apps in a RecyclerView with a checkbox per row, for one of five selection jobs picked by
 * mode, and reports each user change through listener. Rows come from filteredApps, filled by
 * addApps and clearApps, and in HOME_SCREEN mode also from homeScreenApps, which refreshHomeApps
 * loads from storage. appAt and getItemCount must agree on that layout. Bind reads the mode,
 * selection lists, pinned count and display options each time it runs, so the caller sets them
 * before binding. Nothing here calls a notify method, so after changing data the caller must
 * refresh the list itself.
 */
package app.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.billing.ui.TintedStateDrawable
import app.prefs.AppPreferences
import app.remote.ThemeManager
import app.ui.binding.CheckableItemBinding
import app.util3.isBrowser
import app.util3.setDrawableVisible
import com.zaldanor.launcher.R
import com.zaldanor.launcher.adapters.BaseFastScrollerAdapter
import app.util3.toAppInfoList
import app.storage.readItems
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.shortcuts.ShortcutType
import com.bumptech.glide.Glide
import java.util.Locale
import kotlin.properties.Delegates

/**
 * singleSelectCallback tells, for an app key, whether that row shows checked in SINGLE_SELECT
 * mode. listener gets the app, its adapter position and the new checked state whenever a bound
 * checkbox changes.
 */
class AppSelectionAdapter(
    private val prefs: AppPreferences,
    private val singleSelectCallback: (key: Int) -> Boolean,
    private val listener: (app: AppInfo, position:Int, isChecked: Boolean) -> Unit
) : BaseFastScrollerAdapter<RecyclerView.ViewHolder>() {

    /**
     * The mode picks what an unselected row's checkbox reflects: FILTER shows !app.filter, FOLDER
     * shows membership in selectedIds, HIDDEN shows app.hidden, HOME_SCREEN shows app.homeScreen,
     * and SINGLE_SELECT shows the callback's answer.
     */
    enum class ViewMode {
        FILTER, FOLDER, HIDDEN, HOME_SCREEN, SINGLE_SELECT;
    }

    /**
     * The apps shown outside the home group, in the order they were added. addApps appends without
     * checking, so duplicates are kept.
     */
    private val filteredApps = mutableListOf<AppInfo>()
    private var homeScreenApps: List<AppInfo> = mutableListOf() // <-- cached at refresh
    /**
     * Holds AppInfo.computeKey values for FOLDER mode. setSelectedIds stores the caller's list as
     * is, not a copy, so toggleSelection also changes the list the caller passed in.
     */
    private var selectedIds = ArrayList<Int>()
    private var showLabels = false
    private var mode = ViewMode.FILTER
    private var busy: Boolean = false
    /**
     * Matched with contains, so AppInfo equality decides whether a row counts as selected. With
     * labels hidden, a selected row is dimmed and its checkbox is disabled.
     */
    private var selectedApps: List<AppInfo> = emptyList()
    /**
     * When false, a row whose app is not in selectedApps has its checkbox made invisible, and no
     * change listener is attached to it.
     */
    private var allowSelect = true
    /**
     * Tints the title, the checkbox drawable, the divider and the subtitle of every row.
     */
    private var accentColor = Color.BLACK
    // number of list items shown before the home screen group
    private var pinnedCount = 0
    private var homeScreenCount = 0 // <-- cached count of homeScreen app items
    /**
     * Outside HOME_SCREEN the home group counts as empty even if homeScreenApps holds items, so
     * the rows and the count then come from filteredApps alone.
     */
    private fun visibleHomeApps(): List<AppInfo> = if (mode == ViewMode.HOME_SCREEN) homeScreenApps else emptyList()

    /**
     * Keeps the pinned prefix within filteredApps, so a stale or negative pinnedCount cannot index
     * past the list.
     */
    private fun clampedPinnedCount(): Int = pinnedCount.coerceIn(0, filteredApps.size)

    /**
     * Rows are laid out as the first pinned filtered apps, then the home screen group, then the
     * remaining filtered apps. With pinnedCount 2, three home apps and five filtered apps,
     * positions 0-1 map to filtered 0-1, 2-4 to home 0-2 and 5-7 to filtered 2-4.
     */
    private fun appAt(position: Int): AppInfo {
        val ps = clampedPinnedCount()
        val hs = visibleHomeApps()
        // When the home group is empty, showInline is false and any position at or past ps falls
        // through to filteredApps with no offset. For example, position 3 maps to filteredApps[3].
        val showInline = hs.isNotEmpty() && position < ps + hs.size

        return when {
            position < ps -> filteredApps[position]
            showInline -> hs[position - ps]
            else -> filteredApps[position - hs.size]
        }
    }
    
    fun setBusy(busy: Boolean) {
        this.busy = busy
    }
    /**
     * Returns the live list, so a caller that changes it changes the adapter's selection.
     */
    fun getSelectedIds(): ArrayList<Int> = selectedIds
    fun getHomeScreenApps(): List<AppInfo> = homeScreenApps
    fun setSelectedIds(value: ArrayList<Int>) {
        selectedIds = value
    }
    fun getSelectedApps(): List<AppInfo> = selectedApps
    fun setSelectedApps(value: List<AppInfo>) {
        selectedApps = value
    }
    fun getMode() = mode
    // Leaving HOME_SCREEN drops the cached home screen items
    fun setMode(value: ViewMode) {
        mode = value
        if (value != ViewMode.HOME_SCREEN) {
            // A fresh list replaces the old one instead of clearing it, so a list fetched earlier
            // through getHomeScreenApps keeps its items.
            homeScreenApps = mutableListOf()
            homeScreenCount = 0
        }
    }
    fun getHomeScreenCount(): Int = homeScreenCount
    /**
     * Any int is accepted here. clampedPinnedCount limits it when read, so a count of 9 with five
     * filtered apps acts as 5.
     */
    fun setPinnedCount(count: Int) { pinnedCount = count }
    fun getShowLabels() = showLabels
    fun setShowLabels(value: Boolean) { showLabels = value }
    fun getAllowSelect() = allowSelect
    fun setAllowSelect(value: Boolean) { allowSelect = value }
    fun getAccentColor() = accentColor
    fun setAccentColor(color: Int) { accentColor = color } 
    /**
     * Gives the section letter for row pos. A custom label takes precedence over the app label,
     * and the first character is uppercased in the default locale, so "maps" gives "M".
     */
    override fun getHeaderString(pos: Int): String {
        val info = appAt(pos)
        // An empty label gives an empty section title.
        val firstAletter=info.customLabel ?: info.label
        return firstAletter
            .takeIf { it.isNotEmpty() }
            ?.substring(0,1)
            ?.uppercase(Locale.getDefault())
            ?: ""
    }

    /**
     * Appends to what is already there, so a reload needs clearApps first or the rows repeat.
     */
    fun addApps(apps: List<AppInfo>) { filteredApps.addAll(apps) }
    fun clearApps() = filteredApps.clear()

    /**
     * An inner class, so bind can read the adapter's mode, selection state, callbacks and toast
     * helper directly. Its prefs and listener are the adapter's own, passed in by
     * onCreateViewHolder.
     */
    inner class AppViewHolder(
        view: View,
        private val prefs: AppPreferences,
        private val listener: (app: AppInfo, position:Int, isChecked: Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(view) {
        // Bound once per inflated view, then reused on every bind of this holder.
        val binding = CheckableItemBinding.bind(view)
        // Reading id before bind assigns it throws IllegalStateException.
        var id: Int by Delegates.notNull() // delegated property

        private fun handleCheckClick(
            binding: CheckableItemBinding,
            adapter: AppSelectionAdapter,
            isAlreadyChecked: Boolean,
            app: AppInfo,
            context: Context,
            lockedMsg: String,
            holder: AppViewHolder,
            it: View
        ) {
            // A locked item keeps the state it should show; the tap only explains why
            val alreadySelected = when (adapter.mode) {
                // For an app in selectedApps, FILTER keeps whatever the box shows now. Otherwise
                // it works out !app.filter again, just as bind does.
                ViewMode.FILTER ->
                    if (isAlreadyChecked)
                        binding.checkBox.isChecked
                    else
                        !app.filter

                ViewMode.FOLDER -> {
                    // This is the same key bind computes, so the lookup matches what FOLDER mode
                    // keeps in selectedIds.
                    val key = AppInfo.computeKey(
                        packageName = app.packageName,
                        activityName = app.activityName,
                        uid = app.uid,
                    )
                    adapter.selectedIds.contains(key)
                }

                ViewMode.HIDDEN -> app.hidden
                ViewMode.HOME_SCREEN -> app.homeScreen
                ViewMode.SINGLE_SELECT -> {
                    val key = AppInfo.computeKey(
                        packageName = app.packageName,
                        activityName = app.activityName,
                        uid = app.uid,
                    )
                    // The callback is asked again at tap time, so its answer can differ from the
                    // one it gave at bind.
                    adapter.singleSelectCallback(key)
                }
            }
            // Restores the state the row should show, so a tap never changes a locked item.
            binding.checkBox.isChecked = alreadySelected
            // showToast cancels any earlier message, so repeated taps on locked rows show only the
            // newest one.
            adapter.showToast(context, lockedMsg)
            // Any interaction with a row in FILTER mode clears notifyApps.
            if (adapter.mode == ViewMode.FILTER)
                holder.prefs.notifyApps = false
        }
        // Handles row taps on unlocked rows while labels are hidden. If allowSelect was false, the
        // box is invisible and has no listener, so the flip changes its hidden state but reports
        // nothing.
        private fun handleRowClick(
            binding: CheckableItemBinding,
            adapter: AppSelectionAdapter,
            holder: AppViewHolder,
            it: View
        ) {
            // Flipping the box reaches handleCheckedChange through the listener set in bind, when
            // selection is allowed.
            binding.checkBox.isChecked = !binding.checkBox.isChecked
            if (adapter.mode == ViewMode.FILTER)
                holder.prefs.notifyApps = false
        }
        // The position comes from bindingAdapterPosition when the change happens, not from bind
        // time, so a row that has moved since bind reports where it is now.
        private fun handleCheckedChange(
            holder: AppViewHolder,
            app: AppInfo,
            adapter: AppSelectionAdapter,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            holder.listener(app, holder.bindingAdapterPosition, isChecked)
            if (adapter.mode == ViewMode.FILTER)
                holder.prefs.notifyApps = false
        }

        // Sets up the whole row each time, because the holder may last have shown another app. It
        // handles, in order, the header, the icon, the colours and lock state, the checked state
        // and the listeners.
        fun bind(app: AppInfo) {
            // The same key that FOLDER and SINGLE_SELECT modes use for this app.
            id = AppInfo.computeKey(
                packageName = app.packageName,
                activityName = app.activityName,
                uid = app.uid,
            )
            val context = itemView.context
            val adapter = this@AppSelectionAdapter
            val binding = binding
            // Membership in selectedApps overrides the mode's own rule for the checked state
            // further down, and it also decides whether the row is dimmed.
            val isSelected = getSelectedApps().contains(app)
            // Items with a shortcut type other than NONE are locked only in FILTER mode.
            val isTrialAppLocked = app.shortcutType !== ShortcutType.NONE &&
                 listOf(ViewMode.FILTER).contains(getMode()) 
            // The pinned count, clamped, so the header positions below agree with appAt's layout.
            val hiddenFixedItemCount = clampedPinnedCount()
            val homeScreenAppCount = visibleHomeApps().size

            // A header sits at the start of the home group and at the start of the remaining apps.
            // With no home apps both positions are the same row, so only one header shows.
            val isSubTitleNeeded = bindingAdapterPosition == hiddenFixedItemCount ||
                bindingAdapterPosition == hiddenFixedItemCount + homeScreenAppCount

                // With pinnedCount 2 and three home apps, headers show on rows 2 and 5. With no
                // home apps, only row 2 gets one.
                if (isSubTitleNeeded) {
                    binding.divider.setBackgroundColor(adapter.accentColor)
                    binding.subtitleView.setTextColor(adapter.accentColor)
                    binding.divider.visibility = View.VISIBLE
                    binding.subtitleView.visibility = View.VISIBLE
                    binding.subtitleView.text =
                            when (adapter.mode) {
                                // In the example above, row 2 reads label_hidden_apps and row 5
                                // reads label_bulk_select. With no home apps, row 2 reads
                                // label_bulk_select.
                                ViewMode.HOME_SCREEN -> {
                                    // Only the first of the two headers takes label_hidden_apps,
                                    // and only when the home group is non-empty.
                                    if (bindingAdapterPosition == hiddenFixedItemCount && getMode() == ViewMode.HOME_SCREEN && homeScreenAppCount != 0)
                                        context.getString(R.string.label_hidden_apps)
                                    else
                                        context.getString(R.string.label_bulk_select)
                                }
                                else ->  context.getString(R.string.label_bulk_select)
                            }
                } else {
                    // GONE rather than INVISIBLE, so rows without a header leave no space for one.
                    binding.divider.visibility = View.GONE
                    binding.subtitleView.visibility = View.GONE
                }

            // Detach the previous listener first, because the isChecked writes below would
            // otherwise fire it for the app this recycled view showed before.
            binding.checkBox.setOnCheckedChangeListener(null)
            // Holders are recycled, so the old icon, badge and tints are cleared. An app with no
            // icon that is not a folder would otherwise show the previous row's image.
            Glide.with(binding.root).clear(binding.thumbnail)
            binding.thumbnail.setImageResource(0)
            binding.thumbnail.setImageTintList(null)
            binding.badge.setImageResource(0)
            binding.badge.setImageTintList(null)
            // The checks run in this order, so an app that has an icon uses it even when its
            // activityName is folder.
            if (app.icon != null) {
                Glide.with(binding.root)
                    .load(app.icon)
                    .into(binding.thumbnail)
            }
            else if (app.activityName=="folder")
            {
                binding.thumbnail.setImageResource(R.drawable.folder);
                binding.thumbnail.imageTintList = ColorStateList.valueOf(
                    ThemeManager.withFullAlpha(ThemeManager.activeTheme.iconColor)
                )
                binding.badge.setImageResource(R.drawable.all_apps)
                binding.badge.imageTintList = ColorStateList.valueOf(-1)
            }
            
            setBusy(ThemeManager.activeTheme.isDark)
            // A custom label, when set, takes precedence over the app label, both here and in
            // lockedMsg.
            binding.titleView.text = app.customLabel ?: app.label
            binding.titleView.setTextColor(adapter.accentColor)
            val lockedMsg = context.getString(R.string.msg_alhel_disabled, app.customLabel ?: app.label)
            // Enabled again on every bind, because the locked branch below disables it and this
            // holder may next show an unlocked app.
            binding.checkBox.isEnabled = true
            if (!getShowLabels()) {
                // Selected or locked rows dim their icon, disable the checkbox and send row taps
                // to handleCheckClick, which puts the box back and shows lockedMsg.
                if (isSelected || isTrialAppLocked) {
                    binding.checkBox.buttonDrawable = TintedStateDrawable( itemView.context, adapter.accentColor)
                    binding.titleView.setTextColor(adapter.accentColor)
                    binding.thumbnail.alpha = 0.5f
                    binding.root.setOnClickListener{
                        handleCheckClick(binding, adapter, isSelected, app, context, lockedMsg, this, it)
                    }
                    binding.checkBox.isEnabled = false
                } else {
                   // Here a tap on the row flips the box, so the whole row acts as the checkbox.
                   binding.checkBox.buttonDrawable = TintedStateDrawable( context, adapter.accentColor)
                    binding.thumbnail.alpha = 1.0f
                    binding.titleView.setTextColor(adapter.accentColor)
                    binding.root.setOnClickListener{
                        handleRowClick(binding, adapter, this, it)
                    }
                }
            } else {
                // The alpha is reset because a recycled holder may have been dimmed while it
                // showed a selected or locked app.
                binding.thumbnail.alpha = 1.0f
                binding.checkBox.buttonDrawable = TintedStateDrawable( itemView.context, adapter.accentColor)
                binding.titleView.setTextColor(adapter.accentColor)
                
            }
            itemView.invalidate()
            // A selected app is checked in FILTER, FOLDER and HOME_SCREEN modes. HIDDEN still
            // follows app.hidden, and SINGLE_SELECT sets nothing. This path attaches no change
            // listener, so a selected row never reports through listener.
            if (isSelected) {
                when (adapter.mode) {
                    ViewMode.FILTER ->
                        binding.checkBox.isChecked = true

                    ViewMode.FOLDER -> binding.checkBox.isChecked = true
                    ViewMode.HIDDEN -> binding.checkBox.isChecked = app.hidden
                    ViewMode.HOME_SCREEN -> binding.checkBox.isChecked = true
                    else -> {}
                }
            } else if (adapter.allowSelect) {
                when (adapter.mode) {
                    // The box is checked when the app is not filtered, so app.filter true gives an
                    // unchecked row.
                    ViewMode.FILTER -> binding.checkBox.isChecked = !app.filter
                    ViewMode.FOLDER -> {
                        val key = AppInfo.computeKey(
                            packageName = app.packageName,
                            activityName = app.activityName,
                            uid = app.uid,
                        )
                        binding.checkBox.isChecked = adapter.selectedIds.contains(key)
                    }
                    ViewMode.HIDDEN -> binding.checkBox.isChecked = app.hidden
                    ViewMode.HOME_SCREEN -> binding.checkBox.isChecked = app.homeScreen
                    ViewMode.SINGLE_SELECT -> {
                        val key = AppInfo.computeKey(
                            packageName = app.packageName,
                            activityName = app.activityName,
                            uid = app.uid,
                        )
                        // In this mode the callback runs once for each bind of each row.
                        binding.checkBox.isChecked = adapter.singleSelectCallback(key)
                    }
                }

                // Attached only after the state above is set, so binding itself never reports a
                // change.
                binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    handleCheckedChange(this, app, adapter, buttonView, isChecked)
                }
            } else
              binding.checkBox.isInvisible = true

            // The shortcut drawable shows only for browser apps and only when shortcut icons are
            // enabled.
            val isBrowserApp = app.isBrowser && prefs.shortcutIconsEnabled

            // Shows the title's drawable for browser apps when shortcut icons are on, and hides it
            // otherwise, which clears any drawable left from a previous app.
            binding.titleView.setDrawableVisible(isBrowserApp)
        }
    }


    /**
     * Every row uses the one checkable_item layout, so viewType is ignored. attachToRoot false
     * leaves adding the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.checkable_item, parent, false)
        return AppViewHolder(view, prefs, listener)
    }

   /**
    * The cast holds because onCreateViewHolder creates only AppViewHolder.
    */
   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       bindViewHolder(holder as AppViewHolder, position)
   }

    /**
     * Public, so code outside onBindViewHolder can bind a holder with the same position-to-app
     * mapping.
     */
    public fun bindViewHolder(holder: AppViewHolder, position: Int) {
        return holder.bind(appAt(position))
    }
    /**
     * One toast for the whole adapter, shared across all holders.
     */
    private var lastToast: Toast? = null

    private fun showToast(context: Context, message: String) {
        // Only one message stays on screen, and repeated taps replace it rather than queue.
        lastToast?.cancel() // Cancel previous toast
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            toast.setGravity(Gravity.CENTER, 0, 0) // Center only for Android ≤ 11
        }
        toast.show()
        lastToast = toast
    }
    /*  HOME APPS
     * =============================================================================================
     */
    public fun refreshHomeApps()
    {
        // Reads the stored items synchronously on every call. In modes other than HOME_SCREEN, the
        // result is kept but not shown.
        val list = prefs.readItems().toAppInfoList()
        // For example, with four stored items of which three have homeScreen set, the group shows
        // four rows and getHomeScreenCount returns 3.
        homeScreenApps = list.toMutableList()
        // The group size follows the whole list read from storage, while this count includes only
        // items flagged homeScreen.
        homeScreenCount = homeScreenApps.count { it.homeScreen }
    }

    /**
     * Must agree with appAt: the home screen group only counts in HOME_SCREEN mode.
     */
    override fun getItemCount(): Int = filteredApps.size + visibleHomeApps().size

    /* Adds or removes the key; returns true if it is selected afterwards.
     * =============================================================================================
     */
    fun toggleSelection(key: Int): Boolean {
        // remove(key) removes the value key, not the item at index key, because Kotlin gives index
        // removal the separate name removeAt. With selectedIds [7, 12], toggling 12 leaves [7] and
        // returns false, and toggling 3 then gives [7, 3] and returns true.
        return if (selectedIds.contains(key)) {
            // remove returns true when the key was present, so the result is false. add on an
            // ArrayList always returns true.
            !selectedIds.remove(key)
        } else {
            selectedIds.add(key)
        }
    }
}
