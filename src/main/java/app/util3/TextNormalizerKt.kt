/*
 * Strips accents by splitting characters into base plus combining marks with NFD, then deleting
 * the marks, so "é" becomes "e".
 */
package app.util3

import java.text.Normalizer

private val DIACRITICS_PATTERN = "\\p{InCombiningDiacriticalMarks}+".toRegex()

fun CharSequence.removeAccents(): String =
    DIACRITICS_PATTERN.replace(Normalizer.normalize(this, Normalizer.Form.NFD), "")
