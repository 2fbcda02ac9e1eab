/*
 * Removes accents by NFD-decomposing the text and deleting the combining marks, so "é" becomes
 * "e".
 */
package com.zaldanor.launcher.extensions

import java.text.Normalizer

private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
fun CharSequence.unaccent(): String {
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return temp.replace(REGEX_UNACCENT, "")
}
