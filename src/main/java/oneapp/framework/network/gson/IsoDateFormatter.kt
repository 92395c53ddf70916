/*
 * Wraps Gson's ISO 8601 utilities; parse throws ParseException on malformed input, and format
 * writes UTC without milliseconds, e.g. 2021-03-05T10:15:30Z.
 */
package oneapp.framework.network.gson

import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParseException
import java.text.ParsePosition
import java.util.Date

/**
 * Date formatter for API response
 */
internal class IsoDateFormatter {
	@Throws(ParseException::class)
	fun parse(value: String): Date = ISO8601Utils.parse(value, ParsePosition(0))
	fun format(date: Date): String = ISO8601Utils.format(date, false)
}
