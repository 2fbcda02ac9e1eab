/*
 * Removes accents: NFD splits "é" into "e" plus a combining mark, which the regex then deletes.
 */
package com.garberia.launcher.extensions

private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()

fun CharSequence.unaccent(): String {
    val temp = java.text.Normalizer.normalize(this, java.text.Normalizer.Form.NFD)
    return REGEX_UNACCENT.replace(temp, "")
}
