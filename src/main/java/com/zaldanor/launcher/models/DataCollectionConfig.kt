/*
 * Holds four data-collection flags, each true unless given otherwise.
 */
package com.zaldanor.launcher.models

data class DataCollectionConfig(
    val collectCrashes: Boolean = true,
    val collectAnalytics: Boolean = true,
    val collectPerformance: Boolean = true,
    val includeInExperiments: Boolean = true,
)
