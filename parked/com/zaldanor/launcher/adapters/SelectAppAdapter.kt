/*
 * Shows installed apps and folders as a checkbox list whose meaning depends on mode: shown, on
 * home screen, in a folder, hidden or the one picked app. addAll, appendAll and refreshFolders
 * fill the two lists; getItemAtPosition merges them into one position space used by getItemCount,
 * getHeaderString and bind. The caller sets mode, lockedApps, folderAppIds,
 * previousSelectedMaxIndex and the flags before rows are bound, because bind reads them all. None
 * of the methods that change the lists call a notify method, so the caller must refresh the view.
 */
package com.zaldanor.launcher.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.extensions.mapAppInfo
import com.garberia.launcher.extensions.setOrClearShortcutIcon
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.persistence.extensions.getFolders
import com.zaldanor.launcher.R
import com.zaldanor.launcher.databinding.ViewSelectAppItemBinding
import com.zaldanor.launcher.managers.ThemeManager
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.views.common.CheckboxSelector
import com.bumptech.glide.Glide
import java.util.Locale
import kotlin.properties.Delegates

class SelectAppAdapter(
    private val prefs: Prefs,
    private val isSingleSelectedApp: (appInfoId: Int) -> Boolean,
    private val listener: (AppInfo, Int, Boolean) -> Unit
) : BaseFastScrollerAdapter<SelectAppAdapter.SelectAppViewHolder>() {
	private val items = mutableListOf<AppInfo>()
	/**
	 * Grows by the count of home-screen folders on each refreshFolders call and is not read in
	 * this class.
	 */
	var previousSelectedIndexFolders = 0
	/**
	 * Number of leading items shown before the folders; it must not exceed items.size, or
	 * getItemAtPosition indexes past the end.
	 */
	var previousSelectedMaxIndex = 0
	var isDarkTheme = false
	var readOnly: Boolean = false
	var toast: Toast? = null
	var textColor: Int = Color.BLACK
	var mode = AdapterMode.FILTER
	var showCheckboxes = true
	var lockedApps: List<AppInfo> = emptyList()
	/**
	 * Holds ids built by AppInfo.generateId, the same key bind and the FOLDER click handler look
	 * up.
	 */
	var folderAppIds = arrayListOf<Int>()
	var folders = listOf<AppInfo>()

	/**
	 * Takes the first character of the shown label, so an empty label throws here.
	 */
	override fun getHeaderString(pos: Int): String = getItemAtPosition(pos).let {
		(it.customLabel ?: it.label).substring(0, 1).uppercase(Locale.getDefault())
	}

	/**
	 * Counts both lists because folders sit inside the item range, not in a separate view type.
	 */
	override fun getItemCount() = items.size + folders.size

	override fun onBindViewHolder(holder: SelectAppViewHolder, position: Int) {
		holder.bind(getItemAtPosition(position))
	}

	// Folders are shown between the first previousSelectedMaxIndex items and the remaining items
	private fun getItemAtPosition(position: Int): AppInfo {
		// Example with previousSelectedMaxIndex 2, three folders and five items: positions 0 and 1
		// map to items 0 and 1, positions 2 to 4 map to folders 0 to 2, and positions 5 to 7 map
		// to items 2 to 4.
		return if (previousSelectedMaxIndex - 1 >= position) {
			items[position]
		} else if (position <  previousSelectedMaxIndex + folders.size) {
			folders[position - previousSelectedMaxIndex]
		} else {
			items[position - folders.size]
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectAppViewHolder(
		LayoutInflater.from(parent.context).inflate(R.layout.view_select_app_item, parent, false),
		prefs,
		listener
	)

	private fun showTooltip(context: Context, message: String) {
		// Cancels the previous toast so repeated taps replace the message instead of queueing
		// several.
		toast?.cancel()

		val newToast = Toast.makeText(context, message, Toast.LENGTH_LONG)
		// Sets centre gravity only on SDK levels up to R; newer levels keep the default position.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
			newToast.setGravity(Gravity.CENTER, 0, 0)
		}

		newToast.show()

		toast = newToast
	}

	fun addAll(list: List<AppInfo>) {
		// Sorts by upper-cased label, not by customLabel, so renamed apps keep their original
		// place.
		val sortedList = list.sortedBy { it.label.uppercase(Locale.getDefault()) }

		items.apply {
			clear()
			addAll(sortedList)
		}
	}

	fun refreshFolders(context: Context) {
		// Loads folders through a new Prefs built from the context, not through the adapter's
		// prefs field.
		folders = Prefs(context).getFolders().mapAppInfo().toMutableList()
		previousSelectedIndexFolders += folders.count { it.homeScreen }
	}

	fun appendAll(list: List<AppInfo>) {
		items.apply {
			addAll(list)
		}
	}

	fun clearAll() {
		items.clear()
	}

	fun toggleFolderApp(appInfoId: Int): Boolean {
		return if (folderAppIds.contains(appInfoId)) {
			// remove returns true when the id was present, so the result is false once the id is
			// gone. add returns true, so the result says whether the id is now in the list.
			!folderAppIds.remove(appInfoId)
		} else {
			folderAppIds.add(appInfoId)
		}
	}

	enum class AdapterMode {
		FILTER,
		FOLDER,
		HIDDEN,
		HOME_SCREEN,
		SINGLE_SELECT
	}

	inner class SelectAppViewHolder(
		view: View,
		private val prefs: Prefs,
		private val listener: (AppInfo, Int, Boolean) -> Unit
	) : RecyclerView.ViewHolder(view) {
		val binding = ViewSelectAppItemBinding.bind(view)
		var id by Delegates.notNull<Int>()

		fun bind(appInfo: AppInfo) {
			id = AppInfo.generateId(appInfo.packageName, appInfo.activityName, appInfo.uid)
			val context = binding.root.context
			val isLocked = lockedApps.contains(appInfo)
			// Web shortcuts are greyed out only in FILTER mode.
			val isWeb = appInfo.webShortcut && mode in listOf(AdapterMode.FILTER)

			// The header shows at the start of the folder block and again where the remaining
			// items resume. With no folders both positions are equal, so one header shows.
			val isFirstApp = adapterPosition == previousSelectedMaxIndex
			val isCombinedStart = adapterPosition == previousSelectedMaxIndex + folders.size

			if (isFirstApp || isCombinedStart) {
				binding.dividerHeader.setBackgroundColor(
					ColorUtils.setAlphaComponent(
						ThemeManager.currentTheme.textColor,
						128
					)
				)
				binding.titleAtoZ.setTextColor(ThemeManager.currentTheme.textColor)
				binding.dividerHeader.visibility = View.VISIBLE
				binding.titleAtoZ.visibility = View.VISIBLE

				if (mode != AdapterMode.HOME_SCREEN) {
					binding.titleAtoZ.setText(R.string.apps_header_a_to_z)
				} else {
					// In HOME_SCREEN mode the first header says folders only when there are
					// folders; otherwise the A to Z text is used.
					if (isFirstApp && mode == AdapterMode.HOME_SCREEN && folders.size != 0) {
						binding.titleAtoZ.setText(R.string.apps_header_folder)
					} else {
						binding.titleAtoZ.setText(R.string.apps_header_a_to_z)
					}
				}
			} else {
				binding.dividerHeader.visibility = View.GONE
				binding.titleAtoZ.visibility = View.GONE
			}
			// Clears the listener of the recycled row first, so the isChecked writes below do not
			// report changes for this item.
			binding.checkBox.setOnCheckedChangeListener(null)
			// Resets image and tint from a recycled row before loading, because an item with no
			// icon that is not a folder sets neither.
			binding.appInfoIcon.setImageResource(0)
			binding.appInfoIcon.imageTintList = null
			binding.appInfoIconBackground.setImageResource(0)
			binding.appInfoIconBackground.imageTintList = null
			val icon = appInfo.icon
			if (icon != null) {
				Glide.with(binding.root)
					.load(icon)
					.into(binding.appInfoIcon)
			} else if (appInfo.activityName == "folder") {
				binding.appInfoIcon.setImageResource(R.drawable.ic_folder)
				binding.appInfoIcon.imageTintList =
					ColorStateList.valueOf(ThemeManager.noAlpha(ThemeManager.currentTheme.primaryBackgroundColor))
				binding.appInfoIconBackground.setImageResource(R.drawable.ic_blue_circle)
				binding.appInfoIconBackground.imageTintList =
					ColorStateList.valueOf(Color.WHITE)
			}
			isDarkTheme = ThemeManager.currentTheme.dark
			binding.appInfoTitle.text = appInfo.customLabel ?: appInfo.label

			val text = context.getString(
				R.string.locked_app_notification_default,
				appInfo.customLabel ?: appInfo.label
			)

			// readOnly rows get full colour but no click listener in this branch.
			if (readOnly) {
				binding.appInfoIcon.alpha = 1f
				binding.checkBox.buttonDrawable = CheckboxSelector(
					context,
					ThemeManager.currentTheme.textColor
				)
				binding.appInfoTitle.setTextColor(ThemeManager.currentTheme.textColor)
			} else if (!isLocked && !isWeb) {
				binding.checkBox.buttonDrawable = CheckboxSelector(
					context,
					ThemeManager.currentTheme.textColor
				)
				binding.appInfoIcon.alpha = 1f
				binding.appInfoTitle.setTextColor(ThemeManager.currentTheme.textColor)
				binding.root.setOnClickListener {
					binding.checkBox.isChecked = !binding.checkBox.isChecked
					if (mode == AdapterMode.FILTER) {
						prefs.notifyApps = false
					}
				}
			} else {
				binding.checkBox.buttonDrawable = CheckboxSelector(
					context,
					ColorUtils.setAlphaComponent(ThemeManager.currentTheme.textColor, 128)
				)
				binding.appInfoTitle.setTextColor(
					ColorUtils.setAlphaComponent(
						ThemeManager.currentTheme.textColor,
						128
					)
				)
				binding.appInfoIcon.alpha = .5f
				binding.root.setOnClickListener {
					// Tapping a locked or web row writes back the state the checkbox should
					// already show for the mode, so it never toggles, then the tooltip explains
					// why.
					binding.checkBox.isChecked = when (mode) {
						AdapterMode.FILTER -> {
							if (isLocked)
								binding.checkBox.isChecked
							else
								!appInfo.filter
						}

						AdapterMode.HOME_SCREEN -> {
							appInfo.homeScreen
						}

						AdapterMode.FOLDER -> {
							folderAppIds.contains(
								AppInfo.generateId(
									appInfo.packageName,
									appInfo.activityName,
									appInfo.uid
								)
							)
						}

						AdapterMode.HIDDEN -> {
							appInfo.hidden
						}

						AdapterMode.SINGLE_SELECT -> {
							isSingleSelectedApp(
								AppInfo.generateId(
									appInfo.packageName,
									appInfo.activityName,
									appInfo.uid
								)
							)
						}
					}
					showTooltip(context, text)
					if (mode == AdapterMode.FILTER) {
						prefs.notifyApps = false
					}
				}
				binding.checkBox.isEnabled = false
			}
			binding.root.invalidate()

			// Locked apps show as checked in FILTER, HOME_SCREEN and FOLDER, follow the hidden
			// flag in HIDDEN, and leave SINGLE_SELECT as it is.
			if (isLocked) {
				when (mode) {
					AdapterMode.FILTER -> {
						binding.checkBox.isChecked = true
					}

					AdapterMode.HOME_SCREEN -> {
						binding.checkBox.isChecked = true
					}

					AdapterMode.FOLDER -> {
						binding.checkBox.isChecked = true
					}

					AdapterMode.HIDDEN -> {
						binding.checkBox.isChecked = appInfo.hidden
					}

					else -> {}
				}
			} else {
				if (showCheckboxes) {
					when (mode) {
						AdapterMode.FILTER -> {
							binding.checkBox.isChecked = !appInfo.filter
						}

						AdapterMode.HOME_SCREEN -> {
							binding.checkBox.isChecked = appInfo.homeScreen
						}

						AdapterMode.FOLDER -> {
							binding.checkBox.isChecked = folderAppIds.contains(
								AppInfo.generateId(
									appInfo.packageName,
									appInfo.activityName,
									appInfo.uid
								)
							)
						}

						AdapterMode.HIDDEN -> {
							binding.checkBox.isChecked = appInfo.hidden
						}

						AdapterMode.SINGLE_SELECT -> {
							binding.checkBox.isChecked = isSingleSelectedApp(
								AppInfo.generateId(
									appInfo.packageName,
									appInfo.activityName,
									appInfo.uid
								)
							)
						}

					}
					// Attached only after the initial state is set, so listener fires only for
					// real changes; it passes the position at the time of the change, not at bind
					// time.
					binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
						listener(appInfo, adapterPosition, isChecked)
						if (mode == AdapterMode.FILTER) {
							prefs.notifyApps = false
						}
					}
				} else {
					// INVISIBLE keeps the checkbox's space, so titles stay aligned with rows that
					// show one.
					binding.checkBox.visibility = View.INVISIBLE
				}
			}

			// Web shortcuts get the marker icon only when the shortcut-icon preference is on;
			// otherwise the icon is cleared from the recycled title.
			val shouldMarkAsShortcut = appInfo.webShortcut && prefs.shortcutIconsEnabled

			binding.appInfoTitle.setOrClearShortcutIcon(shouldMarkAsShortcut)
		}
	}
}
