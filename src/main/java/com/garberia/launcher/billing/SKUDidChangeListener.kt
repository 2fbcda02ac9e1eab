/*
 * Callback receiving a SKU's previous and new ownership status whenever it changes.
 */
package com.garberia.launcher.billing

interface SKUDidChangeListener {
    fun onSKUChanged(sku: String, fromStatus: Int, toStatus: Int)
}
