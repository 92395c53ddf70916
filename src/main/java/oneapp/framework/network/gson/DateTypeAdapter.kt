/*
 * Converts java.util.Date to and from JSON strings for Gson. Writing always uses the ISO
 * formatter; reading tries ISO first, then cuts a space-separated date-time down to its date and
 * parses that, yielding null when both fail.
 */
package oneapp.framework.network.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.env.AppEnvironment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import oneapp.utilsnative.extensions.logError

/**
 * Custom date serializer/deserializer
 */
internal class DateTypeAdapter(
		private val dateFormatter: Lazy<IsoDateFormatter>,
		private val networkDataProvider: Lazy<AppEnvironment>
) : TypeAdapter<Date>() {

	/**
	 * A JSON null must be consumed with nextNull, or the reader stays on it. Example: "2021-03-05
	 * 10:15:30" fails ISO parsing, becomes "2021-03-05", and parses as midnight of that day, so
	 * the time is lost.
	 */
	override fun read(reader: JsonReader): Date? =
			if (reader.peek() == JsonToken.NULL) {
				reader.nextNull()
				null
			} else reader.nextString().let { dateStr ->

				// Returns the input unchanged when it does not match parsePattern
				fun reformatDate(timeStr: String, parsePattern: String, finalPattern: String): String =
						try {
							// Parsing uses the environment's locale and the default time zone;
							// non-matching input comes back unchanged, so the second ISO parse
							// fails.
							SimpleDateFormat(parsePattern, networkDataProvider.value.currentlocale()).let { fpp ->
								fpp.timeZone = TimeZone.getDefault()
								fpp.parse(timeStr).let { date ->
									SimpleDateFormat(finalPattern, networkDataProvider.value.currentlocale())
											.format(GregorianCalendar().also { cal -> cal.timeInMillis = date.time }.time)
								}
							}
						} catch (ex: ParseException) {
							ex.printStackTrace()
							timeStr
						}

				try {
					dateFormatter.value.parse(dateStr)
				} catch (ex: ParseException) {
					try {
						dateFormatter.value.parse(
								reformatDate(dateStr, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
						)
					} catch (ex1: ParseException) {
						logError(DateTypeAdapter::class.java, ex1)
						null
					}
				}
			}

	/**
	 * Null dates are written as JSON null.
	 */
	override fun write(out: JsonWriter, value: Date?) {
		if (value == null) out.nullValue()
		else out.value(dateFormatter.value.format(value))
	}

}
