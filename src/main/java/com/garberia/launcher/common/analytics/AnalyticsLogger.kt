package com.garberia.launcher.common.analytics

interface AnalyticsLogger {

    /**
     * params may be null or hold null values; forceLog defaults to false, so a plain call passes
     * no extra data and no force flag.
     */
    fun log(event: AnalyticsEvents, params: Map<String, Any?>? = null, forceLog: Boolean = false)

    fun setUserProperty(key: String, value: Any?)

    fun customNotificationFiltered(isDecorated: Boolean)

    /**
     * The name the app.* callers use for [log]; never forced.
     */
    fun logEvent(event: AnalyticsEvents, params: Map<String, Any?>? = null) = log(event, params)
}
