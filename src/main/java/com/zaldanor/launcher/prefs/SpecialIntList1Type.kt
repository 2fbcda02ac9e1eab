/*
 * A named Gson TypeToken subclass for List<Int>, keeping its generic argument.
 */
package com.zaldanor.launcher.prefs

import com.google.gson.reflect.TypeToken

class SpecialIntList1Type : TypeToken<List<Int>>() {
}
