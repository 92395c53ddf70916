package oneapp.framework.db.converters

import androidx.room.TypeConverter

import java.util.Date

/**
 * Converter for [Date].
 */
class DateConverter {

    /**
     * Convert an Date type into a long to store in database
     */
    @TypeConverter
    fun fromDate(date: Date?): Long? {
        // Stored as epoch milliseconds; a null date stays null in both directions.
        return date?.time
    }

    /**
     * Convert the time in milliseconds to a [Date] instance
     */
    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return dateLong?.let { Date(it) }
    }

}
