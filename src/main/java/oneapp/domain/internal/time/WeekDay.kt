/*
 * Models ISO weekdays, Monday as 1 to Sunday as 7, with their API names, supporting cyclic day
 * arithmetic and lookup by ISO number or API name.
 */
package oneapp.domain.internal.time

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class WeekDay(val value: Int, val apiValue: String) {
	MONDAY(1, "MONDAY"),
	TUESDAY(2, "TUESDAY"),
	WEDNESDAY(3, "WEDNESDAY"),
	THURSDAY(4, "THURSDAY"),
	FRIDAY(5, "FRIDAY"),
	SATURDAY(6, "SATURDAY"),
	SUNDAY(7, "SUNDAY");

	operator fun minus(number: Int): WeekDay {
		// floorMod keeps negative offsets in 0..6, so MONDAY - 1 gives ordinal 6, which is SUNDAY.
		val newIsoDay = Math.floorMod(this.ordinal - number, 7)
		return values()[newIsoDay]
	}

	operator fun plus(number: Int): WeekDay {
		val newIsoDay = Math.floorMod(this.ordinal + number, 7)
		return values()[newIsoDay]
	}

	companion object {
		fun fromValue(isoValue: Int?): WeekDay? = values().firstOrNull { it.value == isoValue }
		fun fromApiValue(backendName: String?): WeekDay? = values().firstOrNull { it.apiValue.equalsIgnoreCase(backendName) }
	}
}
