/*
 * Stores Joda DateTime values as strings using formatIso and reads them back with
 * parseIsoDateTime; a null value stays null in both directions.
 */
package oneapp.framework.db.converters

import androidx.room.TypeConverter

import oneapp.utilsnative.extensions.formatIso
import oneapp.utilsnative.extensions.parseIsoDateTime

import org.joda.time.DateTime

/**
 * Converter for entities with [DateTime]
 */
class DateTimeConverter {

    @TypeConverter
    fun fromDateTime(date: DateTime?): String? {
        return date?.formatIso()
    }

    @TypeConverter
    fun toDateTime(date: String?): DateTime? {
        return date?.parseIsoDateTime()
    }
}
