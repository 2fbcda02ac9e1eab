/*
 * Holds one feature line, flagged independently as free, pro, or both.
 */
package com.zaldanor.launcher.models

data class ProVsFreeItem(
    val text: String,
    val isFreeFeature: Boolean,
    val isProFeature: Boolean
)
