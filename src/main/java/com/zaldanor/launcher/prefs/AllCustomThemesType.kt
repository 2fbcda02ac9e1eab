/*
 * A named Gson TypeToken subclass that carries the JsonArray type.
 */
package com.zaldanor.launcher.prefs

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

class AllCustomThemesType : TypeToken<JsonArray>() {
}
