/*
 * Contract for one-time billing SDK setup, given a context and optional identifiers.
 */
package com.garberia.launcher.billing

import android.content.Context

interface BillingInitializer {
    fun initialize(context: Context, firebaseAppInstanceId: String?, userId: String?)
}
