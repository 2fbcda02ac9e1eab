/*
 * Three view states for the weather widget: nothing to show, a formatted reading with its icon, or
 * a warning.
 */
package com.garberia.launcher.widget.ui

import androidx.annotation.DrawableRes

sealed interface WeatherWidgetModel {
    data object Empty : WeatherWidgetModel
    data class Data(
        val temperature: String,
        @DrawableRes val iconResId: Int,
        val description: String
    ) : WeatherWidgetModel

    data object Warning : WeatherWidgetModel
}
