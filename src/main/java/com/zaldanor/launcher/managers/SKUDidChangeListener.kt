/*
 * Callback contract reporting a SKU string moving from one integer status to another.
 */
package com.zaldanor.launcher.managers

interface SKUDidChangeListener {
    fun onSKUChanged(
        sku: String,
        fromStatus: Int,
        toStatus: Int
    )
}
