/*
 * Converts LauncherAppItems to and from a JSON object with the keys function, items and order,
 * handing each value to an adapter obtained from the given Moshi. Reading starts from the data
 * class defaults, so a key missing from the JSON keeps its default, an unknown key is skipped and
 * an explicit JSON null throws JsonDataException. Writing always emits all three keys in that
 * fixed order.
 */
package com.zaldanor.launcher.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

// Reads and writes LauncherAppItems as a JSON object.
class LauncherAppItemsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LauncherAppItems>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "function",
        "items",
        "order"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "function")

    /**
     * Items are read as a list of arbitrary values, so the element objects are whatever Moshi's
     * adapter for Any builds from the JSON.
     */
    private val listAdapter: JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "items")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "order")

    override fun fromJson(reader: JsonReader): LauncherAppItems {
        val defaults = LauncherAppItems()
        var function = defaults.function
        var items = defaults.items
        var order = defaults.order
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0, 1 and 2 must stay in the order
            // function, items, order; -1 means the key matched none of them.
            when (reader.selectName(options)) {
                0 -> function = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'function' was null at ${reader.path}")
                1 -> items = listAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'items' was null at ${reader.path}")
                2 -> order = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'order' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LauncherAppItems(function, items, order)
    }

    override fun toJson(writer: JsonWriter, value: LauncherAppItems?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("function")
        stringAdapter.toJson(writer, value.function)
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    /**
     * Capacity 38 equals the 21-character prefix, the 16-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 38) {
            append("GeneratedJsonAdapter(")
            append("LauncherAppItems")
            append(')')
        }
}
