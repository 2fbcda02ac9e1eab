/*
 * The same List<Int> TypeToken as SpecialIntList1Type, declared as a separate class.
 */
package com.zaldanor.launcher.prefs

import com.google.gson.reflect.TypeToken

class SpecialIntList2Type : TypeToken<List<Int>>() {
}
