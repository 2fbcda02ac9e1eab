/*
 * Lets Room store Date as epoch milliseconds in a Long column, mapping null to null both ways.
 */
package com.garberia.launcher.db.converters

import androidx.room.TypeConverter

import java.util.Date

internal class DateTypeConverter {
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
