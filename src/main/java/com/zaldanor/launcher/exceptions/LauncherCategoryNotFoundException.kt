/*
 * Exception naming a function that no app matched, with the searched packages listed in its
 * message.
 */
package com.zaldanor.launcher.exceptions

data class LauncherCategoryNotFoundException(
    val function: String,
    val packages: MutableList<String>
) : Exception() {
    override val message: String get() {
        return "No app found for function $function. Packages ${joinPackages()}"
    }

    fun joinPackages(): String {
        val stringBuilder = StringBuilder("[")
        packages.forEach {
            // Every entry gets a trailing comma, so ["a", "b"] gives "[a,b,]" and an empty list
            // gives "[]".
            stringBuilder.append(it).append(",")
        }
        stringBuilder.append("]")
        return stringBuilder.toString()
    }
}
