package oneapp.framework.db.converters

import androidx.room.TypeConverter

import oneapp.domain.dto.bases.Day

class DayListConverter {

    private fun toDayKey(day: Day): CharSequence {
        return day.backendKey
    }

    /**
     * Convert a list of days into a comma separated string of backend keys
     */
    @TypeConverter
    fun fromDays(date: List<Day>?): String? {
        // Backend keys must not contain commas, because toDays splits on commas; unrecognized keys
        // are dropped when reading back.
        return date?.joinToString(separator = ",") { toDayKey(it) }
    }

    /**
     * Convert a comma separated string of backend keys into a list of days, skipping unknown keys
     */
    @TypeConverter
    fun toDays(date: String?): List<Day>? {
        if (date == null) return null

        return date.split(",").mapNotNull { Day.fromBackendKey(it) }
    }

}
