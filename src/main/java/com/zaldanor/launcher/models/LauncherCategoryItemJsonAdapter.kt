/*
 * Converts LauncherCategoryItem to and from a JSON object with four keys, using one string adapter
 * for name, packageName and activityName. Reading starts from the data class defaults, so a
 * missing key leaves its empty or zero value, an unknown key is skipped and an explicit null
 * throws JsonDataException. Writing always emits all four keys in declaration order.
 */
package com.zaldanor.launcher.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// Reads and writes LauncherCategoryItem as a JSON object.
class LauncherCategoryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LauncherCategoryItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "order",
        "packageName",
        "activityName"
    )

    /**
     * Requested under the name field but used for all three string fields, since they share the
     * same type and have no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "order")

    override fun fromJson(reader: JsonReader): LauncherCategoryItem {
        val defaults = LauncherCategoryItem()
        var name = defaults.name
        var order = defaults.order
        var packageName = defaults.packageName
        var activityName = defaults.activityName
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 3 follow the order of names in options, so reordering that list without
            // changing these branches would put values into the wrong fields.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                1 -> order = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'order' was null at ${reader.path}")
                2 -> packageName = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'packageName' was null at ${reader.path}")
                3 -> activityName = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'activityName' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so an enclosing parser can go on to the next
        // value.
        reader.endObject()
        return LauncherCategoryItem(name, order, packageName, activityName)
    }

    override fun toJson(writer: JsonWriter, value: LauncherCategoryItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("packageName")
        stringAdapter.toJson(writer, value.packageName)
        writer.name("activityName")
        stringAdapter.toJson(writer, value.activityName)
        writer.endObject()
    }

    /**
     * Capacity 42 equals the 21-character prefix, the 20-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 42) {
            append("GeneratedJsonAdapter(")
            append("LauncherCategoryItem")
            append(')')
        }
}
