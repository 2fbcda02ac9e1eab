package app.analytics

import com.garberia.launcher.values.Product

/**
 * The pro_status user property: "pro" for a paid product, "free" otherwise.
 */
fun Product.toAnalyticsValue(): String = if (this is Product.Paid) "pro" else "free"
