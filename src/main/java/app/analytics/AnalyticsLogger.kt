/*
 * These are aliases, not new types, so values pass between the short and the full names with no
 * conversion.
 */
package app.analytics

/**
 * The app.* code names the analytics logger and its events in this package; they are the
 * common ones that the DI graph binds.
 */
typealias AnalyticsLogger = com.garberia.launcher.common.analytics.AnalyticsLogger

typealias AnalyticsEvent = com.garberia.launcher.common.analytics.AnalyticsEvents
