/*
 * Lets Room keep Date values as epoch milliseconds in Long columns, mapping null to null in both
 * directions.
 */
package com.zaldanor.launcher.db.converters

import androidx.room.TypeConverter

import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(value) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
