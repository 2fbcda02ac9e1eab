/*
 * Binds LauncherViewModel.sortFolder as a two-argument function object, passing the folder name
 * and sort type straight through unchanged.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.interactors.models.SortType
import app.viewmodels.LauncherViewModel
import kotlin.jvm.functions.Function2

internal class SortFolderReference(private val viewModel: LauncherViewModel) : Function2<String, SortType, Unit> {
    override fun invoke(folder: String, sortType: SortType) {
        viewModel.sortFolder(folder, sortType)
    }
}
