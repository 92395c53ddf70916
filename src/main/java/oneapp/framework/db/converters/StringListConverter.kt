/*
 * Stores a list of strings as one JSON array text with Gson and reads it back using a reflected
 * List<String> type.
 */
package oneapp.framework.db.converters

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class StringListConverter {

    private val type: Type = object : TypeToken<List<String>>() {}.type

    @TypeConverter
    fun fromList(list: List<String>): String {
        return Gson().toJson(list)!!
    }

    @TypeConverter
    fun toList(value: String?): List<String> {
        if (value == null) return listOf()
        // Gson returns null for empty or "null" text, and that null becomes an empty list.
        return Gson().fromJson<List<String>>(value, type) ?: listOf()
    }
}
