/*
 * Holds composable lambdas for the backup and restore settings screen. Four icon lambdas run with
 * a `w.c_2` receiver and each draws one `Icon`, while the snackbar lambda styles the given
 * `SnackbarData` with `AppTheme` colours.
 */
package app.settings.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.design.theme.AppTheme

/**
 * Lambda implementations for BackupRestoreSettingsActivity.
 */
object BackupRestoreComposables {

    /**
     * Settings item icons.
     */
    val itemLambda1: @Composable w.c_2.() -> Unit = {
        val icons = Icons

        Icon(H.d_2.a(icons.Default), H.d_2.a(icons.Default).name)
    }

    /**
     * Draws the same vector as `itemLambda1`, since both call `H.d_2.a(icons.Default)`.
     */
    val itemLambda2: @Composable w.c_2.() -> Unit = {
        val icons = Icons

        Icon(H.d_2.a(icons.Default), H.d_2.a(icons.Default).name)
    }

    /**
     * The content description is the `name` of the vector that `H.i_2.a` returns.
     */
    val itemLambda3: @Composable w.c_2.() -> Unit = {
        val icons = Icons

        Icon(H.i_2.a(icons.Default), H.i_2.a(icons.Default).name)
    }

    /**
     * Calls `H.a_2.a` twice per composition: once for the image and once for its `name`.
     */
    val itemLambda4: @Composable w.c_2.() -> Unit = {
        val icons = Icons

        Icon(H.a_2.a(icons.Default), H.a_2.a(icons.Default).name)
    }

    /**
     * Snackbar.
     */
    val snackbarLambda5: @Composable (SnackbarData) -> Unit = { snackbarData ->
        val theme = AppTheme

        Snackbar(
            snackbarData = snackbarData, containerColor = theme.colors.snackbarBackground,
            contentColor = theme.colors.snackbarText, actionColor = theme.colors.snackbarAction
        )
    }
}
