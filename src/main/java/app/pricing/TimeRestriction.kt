package app.pricing

import app.chargeprice.PriceStringFormatter
import java.util.Date
import oneapp.domain.internal.time.WeekDay

open class TimeRestriction(
    val startTime: String?,
    val endTime: String?,
    val startDate: Date?,
    val endDate: Date?,
    val dayOfWeek: List<WeekDay>,
) {
    /**
     * Both dates use the between template, one date uses from or until, and no dates gives null.
     */
    fun formatDateRange(
        stringProvider: PriceStringFormatter,
    ): String? {
        val startDateString = startDate?.let {
            stringProvider.formatDate(it)
        }

        val endDateString = endDate?.let {
            stringProvider.formatDate(it)
        }

        return when {
            startDateString != null && endDateString != null -> {
                stringProvider.format(
                    stringProvider.betweenTemplate(),
                    startDateString, endDateString
                )
            }
            startDateString != null -> stringProvider.format(
                stringProvider.fromTemplate(),
                startDateString
            )
            endDateString != null -> stringProvider.format(
                stringProvider.untilTemplate(),
                endDateString
            )
            else -> null
        }
    }

    /**
     * The time range comes first, then the date range. Missing parts are skipped, so the list may
     * be empty.
     */
    open fun formatLines(stringProvider: PriceStringFormatter) : List<String> = buildList {
        formatTimeRange(stringProvider)?.let { timeRange ->
            add(timeRange)
        }
        formatDateRange(stringProvider)?.let { dateRange ->
            add(dateRange)
        }
    }

    fun formatTimeRange(
        stringProvider: PriceStringFormatter,
    ): String? {
        // If specified days of week and start and end: days, start - end
        // If specified days of week and start: days, start in the "from" template
        // If specified days of week and end: days, end in the "until" template
        // If specified days of week only: days
        // if unspecified days of week and start and end: start-end
        // if unspecified days of week and start: start in the "from" template
        // if unspecified days of week and end: end in the "until" template

        var daysRange = formatDays(stringProvider)
        val startHour = startTime
        val endHour = endTime

        return if (daysRange != null && startHour != null && endHour != null) {
            // Days go first with a spaced dash, e.g. days, "08:00 - 18:00".
            daysRange + ", " + startHour + " - " + endHour
        } else if (daysRange != null && startHour != null) {
            daysRange + ", " + stringProvider.format(
                stringProvider.fromTemplate(),
                startHour
            )
        } else if (daysRange != null && endHour != null) {
            daysRange + ", " + stringProvider.format(
                stringProvider.untilTemplate(),
                endHour
            )
        } else if (daysRange == null && startHour != null && endHour != null) {
            // Without days, the dash has no spaces, e.g. "08:00-18:00".
            startHour + "-" + endHour
        } else if (startHour != null) {
            stringProvider.format(stringProvider.fromTemplate(), startHour)
        } else if (endHour != null) {
            stringProvider.format(stringProvider.untilTemplate(), endHour)
        } else {
            // Only days, or nothing at all. With nothing set this returns null.
            daysRange
        }
    }

    fun formatDays(
        stringProvider: PriceStringFormatter,
    ): String? {
        // An empty dayOfWeek always yields null.
        if (dayOfWeek.isNotEmpty()) {

            // Sort and remove doubles
            val days = dayOfWeek.sortedBy {
                it.value
            }.distinct()

            // All seven distinct days collapse to a single first-to-last range.
            if (days.size == 7) {
                return stringProvider.formatWeekDay(days.first()) + " - " + stringProvider.formatWeekDay(days.last())
            }

            // Group the days into ranges
            val dayOfWeekRanges = mutableListOf<String>()
            // Holds the first day of the run being built, or null when no run is open.
            var startIndex: WeekDay? = null
            for ((index, today) in days.withIndex()) {
                // A day extends a run when the next sorted entry equals today.plus(1). The last
                // entry never matches, because getOrNull returns null, so it always closes or
                // emits.
                if (days.getOrNull(index.inc()) == today.plus(1)) {
                    if (startIndex == null) {
                        startIndex = today
                    }
                } else {
                    if (startIndex != null) {
                        // A run of two or more days is emitted as "start - end".
                        dayOfWeekRanges.add(
                            stringProvider.formatWeekDay(startIndex) +
                                " - " + stringProvider.formatWeekDay(today)
                        )
                        startIndex = null
                    } else {
                        dayOfWeekRanges.add(
                            stringProvider.formatWeekDay(today)
                        )
                    }
                }
            }
            if (dayOfWeekRanges.isNotEmpty()) {
                // Entries are joined with the default ", " separator.
                return dayOfWeekRanges.joinToString()
            }
        }
        return null
    }
}
