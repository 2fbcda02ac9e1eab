/*
 * Wraps LauncherViewModel.sortFolder as a two-argument function value bound to one view model.
 */
package com.zaldanor.launcher.activities

import models.SortType
import app.viewmodels.LauncherViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * The superclass holds arity 2, the bound receiver, the owner class, the name and the JVM
 * signature for reflection; invoke forwards both arguments.
 */
internal class SortFolderReference(private val viewModel: LauncherViewModel) :
	FunctionReference(2, viewModel, LauncherViewModel::class.java, "sortFolder", "sortFolder(Ljava/lang/String;Lcom/garberia/launcher/interactors/models/SortType;)V", 0),
	(String, SortType) -> Unit {
	override fun invoke(p1: String, p2: SortType) {
		viewModel.sortFolder(p1, p2)
	}
}
