/*
 * Another named TypeToken for JsonArray, the same shape as AllCustomThemesType.
 */
package com.zaldanor.launcher.prefs

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

class LoadCustomThemesType : TypeToken<JsonArray>() {
}
