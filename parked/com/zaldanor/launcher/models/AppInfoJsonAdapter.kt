/*
 * Converts AppInfo objects to and from JSON objects for Moshi, with one delegate adapter per value
 * type shared by all fields of that type. Reading matches each name against a fixed option list
 * and keeps the value in a local. An int bitmask records which defaultable constructor parameters
 * were present. The object is then built through AppInfo's default-arguments constructor, which is
 * found by reflection on first use and cached. Writing emits all twenty properties under the same
 * names the reader accepts, so fromJson can read what toJson produces.
 */
package com.zaldanor.launcher.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Apart from the lazily cached constructor, every field is set once at creation, so one instance
 * can serve repeated reads and writes.
 */
class AppInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppInfo>() {
    /**
     * Each name's position in this list is the index selectName returns and the case number in
     * fromJson, so reordering or inserting names must be matched in the when branches; the key for
     * installDate is spelled "InstallDate" here and in toJson alike.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "packageName",
        "label",
        "icon",
        "customLabel",
        "activityName",
        "useActivityName",
        "filter",
        "homeScreen",
        "homeScreenOrder",
        "lastLaunched",
        "launchCount",
        "appSize",
        "InstallDate",
        "customIcon",
        "customIconBack",
        "customIconFront",
        "customIconMask",
        "hidden",
        "pinned",
        "webShortcut",
    )

    /**
     * Shared by every non-null String field; the third argument only labels the lookup for Moshi's
     * error reporting and does not tie the adapter to packageName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "packageName",
        )

    /**
     * Shared by every nullable String field, so a JSON null here simply yields null instead of an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "icon",
        )

    /**
     * The primitive type is requested because each Boolean property it serves is non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "useActivityName",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "homeScreenOrder",
        )

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "lastLaunched",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "launchCount",
        )

    /**
     * javaObjectType asks for the boxed Long adapter, so JSON null maps to a null installDate,
     * unlike longAdapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "InstallDate",
        )

    @Volatile
    private var constructorRef: Constructor<AppInfo>? = null

    /**
     * The capacity 29 is the exact length of "GeneratedJsonAdapter(AppInfo)": 21 + 7 + 1
     * characters.
     */
    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("AppInfo").append(')')
        }

    /**
     * Throws JsonDataException through the Util helpers when a required value is null or
     * packageName or label is absent; unknown names are skipped, and a name seen twice keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): AppInfo {
        var packageName: String? = null
        var label: String? = null
        var icon: String? = null
        var customLabel: String? = null
        var activityName: String? = null
        // The false and 0 placeholders matter even for absent fields: newInstance cannot unbox
        // null into a primitive parameter, and the still-set mask bit makes the constructor
        // replace the placeholder with the declared default.
        var useActivityName: Boolean? = false
        var filter: Boolean? = false
        var homeScreen: Boolean? = false
        var homeScreenOrder: Int? = 0
        var lastLaunched: Date? = null
        var launchCount: Long? = 0L
        var appSize: Long? = 0L
        var installDate: Long? = null
        var customIcon: String? = null
        var customIconBack: String? = null
        var customIconFront: String? = null
        var customIconMask: String? = null
        var hidden: Boolean? = false
        var pinned: Boolean? = false
        var webShortcut: Boolean? = false
        // Set bits tell the synthetic constructor which parameters should take their default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options or -1; on -1 the name is left
            // unread, which is why skipName must precede skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here at once, while a missing packageName is caught
                    // only after the loop.
                    packageName = stringAdapter.fromJson(reader)
                    if (packageName == null) {
                        throw Util.unexpectedNull("packageName", "packageName", reader)
                    }
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    customLabel = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // activityName uses the non-null adapter yet also clears a mask bit, so it
                    // must be non-null when present but takes its default when absent.
                    activityName = stringAdapter.fromJson(reader)
                    if (activityName == null) {
                        throw Util.unexpectedNull("activityName", "activityName", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    useActivityName =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "useActivityName",
                                "useActivityName",
                                reader,
                            )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    filter =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("filter", "filter", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    homeScreen =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("homeScreen", "homeScreen", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    homeScreenOrder =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "homeScreenOrder",
                                "homeScreenOrder",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // lastLaunched accepts JSON null and still clears bit 9, so an explicit null
                    // is passed to the constructor in place of the default.
                    lastLaunched = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    launchCount =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "launchCount",
                                "launchCount",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    appSize =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "appSize",
                                "appSize",
                                reader,
                            )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // A JSON null and a missing key both leave installDate as null.
                    installDate = nullableLongAdapter.fromJson(reader)
                }
                13 -> {
                    customIcon = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    customIconBack = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    customIconFront = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    customIconMask = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    hidden =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hidden", "hidden", reader)
                    // hidden is parameter 17, so the mask 0xfffdffff clears bit 17 (0x20000).
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    pinned =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pinned", "pinned", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    webShortcut =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "webShortcut",
                                "webShortcut",
                                reader,
                            )
                    // Bit 19 is the highest bit cleared; bits 20 to 31 stay set but correspond to
                    // no parameter.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
            }
        }
        // Consumes the closing brace before the object is built, so a caller reading an enclosing
        // array or object resumes at the next token.
        reader.endObject()
        // The lookup lists the twenty property types, then the int mask and the
        // DefaultConstructorMarker class, matching Kotlin's synthetic default-arguments
        // constructor; any change to AppInfo's constructor parameters must be mirrored here and in
        // the newInstance arguments.
        val localConstructor: Constructor<AppInfo> =
            constructorRef ?: AppInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Date::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Arguments are positional: the twenty values in declaration order, then mask0, then null
        // for the marker parameter. For {"packageName":"a","label":"b","filter":true}, mask0 ends
        // as 0xffffffbf, so filter comes from JSON and the other defaultable parameters come from
        // AppInfo's defaults.
        return localConstructor.newInstance(
            packageName ?: throw Util.missingProperty(
                "packageName",
                "packageName",
                reader,
            ),
            label ?: throw Util.missingProperty("label", "label", reader),
            icon,
            customLabel,
            activityName,
            useActivityName,
            filter,
            homeScreen,
            homeScreenOrder,
            lastLaunched,
            launchCount,
            appSize,
            installDate,
            customIcon,
            customIconBack,
            customIconFront,
            customIconMask,
            hidden,
            pinned,
            webShortcut,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AppInfo?,
    ) {
        // Only non-null values are accepted; wrapping this adapter with Moshi's nullSafe() handles
        // null before this check is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nulls; under Moshi's default JsonWriter setting, a
        // null value also drops its name unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("packageName")
        stringAdapter.toJson(writer, value.packageName)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("customLabel")
        nullableStringAdapter.toJson(writer, value.customLabel)
        writer.name("activityName")
        stringAdapter.toJson(writer, value.activityName)
        writer.name("useActivityName")
        booleanAdapter.toJson(writer, value.useActivityName)
        writer.name("filter")
        booleanAdapter.toJson(writer, value.filter)
        writer.name("homeScreen")
        booleanAdapter.toJson(writer, value.homeScreen)
        writer.name("homeScreenOrder")
        intAdapter.toJson(writer, value.homeScreenOrder)
        writer.name("lastLaunched")
        nullableDateAdapter.toJson(writer, value.lastLaunched)
        writer.name("launchCount")
        longAdapter.toJson(writer, value.launchCount)
        writer.name("appSize")
        longAdapter.toJson(writer, value.appSize)
        // The capital in "InstallDate" must match options index 12, or objects written here would
        // lose installDate when read back.
        writer.name("InstallDate")
        nullableLongAdapter.toJson(writer, value.installDate)
        writer.name("customIcon")
        nullableStringAdapter.toJson(writer, value.customIcon)
        writer.name("customIconBack")
        nullableStringAdapter.toJson(writer, value.customIconBack)
        writer.name("customIconFront")
        nullableStringAdapter.toJson(writer, value.customIconFront)
        writer.name("customIconMask")
        nullableStringAdapter.toJson(writer, value.customIconMask)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value.hidden)
        writer.name("pinned")
        booleanAdapter.toJson(writer, value.pinned)
        writer.name("webShortcut")
        booleanAdapter.toJson(writer, value.webShortcut)
        writer.endObject()
    }
}
