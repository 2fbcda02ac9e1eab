/*
 * Enumerates three device manufacturer identifiers as a closed set of constants.
 */
package com.garberia.launcher.values

enum class Manufacturer {
    SAMSUNG,
    MIUI,
    HUAWEI
}
