/*
 * Keeps a frame layout's app list and has each subclass redraw its item views whenever that list
 * is replaced.
 */
package com.zaldanor.launcher.views

import android.content.Context
import android.widget.FrameLayout
import com.zaldanor.launcher.models.AppInfo

public abstract class LauncherView(
    context: Context,
) : FrameLayout(context) {

    private val itemList: MutableList<AppInfo> = mutableListOf<AppInfo>()

    /**
     * Returns the backing list itself, so callers see later addItems changes.
     */
    public fun getItems(): List<AppInfo> = this.itemList

    public fun addItems(
        appInfoList: List<AppInfo>,
    ) {
        // Clearing first makes this a replace, not an append.
        this.itemList.clear()
        this.itemList.addAll(appInfoList)

        rebuildItemViews()
    }

    public abstract fun rebuildItemViews()
}
