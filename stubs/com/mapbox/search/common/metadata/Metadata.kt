// Stand-in for Mapbox Search metadata types: opening hours, parking and images of a place.
package com.mapbox.search.common.metadata

/** A day of the week, with the search core's raw code and the ISO number (Monday = 1). */
enum class WeekDay(val internalRawCode: Byte, val isoCode: Int) {
    MONDAY(0, 1), TUESDAY(1, 2), WEDNESDAY(2, 3), THURSDAY(3, 4), FRIDAY(4, 5), SATURDAY(5, 6), SUNDAY(6, 7)
}

class WeekTimestamp(val day: WeekDay, val hour: Int, val minute: Int) {
    fun a(): WeekDay = day
    fun b(): Int = hour
    fun c(): Int = minute
}

class OpenPeriod(val start: WeekTimestamp, val end: WeekTimestamp) {
    fun a(): WeekTimestamp = end
    fun b(): WeekTimestamp = start
}

sealed class OpenHours {
    object AlwaysOpen : OpenHours() {
        val d: AlwaysOpen get() = this
    }

    object TemporaryClosed : OpenHours() {
        val d: TemporaryClosed get() = this
    }

    object PermanentlyClosed : OpenHours() {
        val d: PermanentlyClosed get() = this
    }

    class Scheduled(val periods: List<OpenPeriod>) : OpenHours() {
        fun a(): List<OpenPeriod> = periods
    }
}

class ParkingData(val capacity: Int, val forDisabilities: Int) {
    fun a(): Int = forDisabilities
    fun b(): Int = capacity
}

class ImageInfo(val url: String, val width: Int, val height: Int) {
    fun a(): String = url
    fun b(): Int = width
    fun c(): Int = height
}
