/*
 * Stores Joda LocalDate values as strings using formatLocalDate and parses them back with
 * parseLocalDate; null input on either side returns null without calling either extension.
 */
package oneapp.framework.db.converters

import androidx.room.TypeConverter

import oneapp.utilsnative.extensions.formatLocalDate
import oneapp.utilsnative.extensions.parseLocalDate

import org.joda.time.LocalDate

/**
 * Converter for entities with [LocalDate]
 */
class LocalDateConverter {

    @TypeConverter
    fun fromLocalDate(date: LocalDate?): String? {
        return date?.formatLocalDate()
    }

    @TypeConverter
    fun toLocalDate(date: String?): LocalDate? {
        return date?.parseLocalDate()
    }
}
