/*
 * Models a vehicle's trip summary for one period, keyed by a VIN string, with aggregated totals
 * and per-bucket histogram entries. OverviewDate picks the period's granularity from which of
 * year, month and day are present. DateRange turns a yearly or monthly period into its bucket
 * span: twelve months or every day of the month. SummaryData derives fuel consumption and an
 * electric share from its totals.
 */
package jalnonia

import app.datetime.DateFormatter
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.startOfMonth
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.YearMonth

/**
 * The summary figures may be absent; the period and VIN are always set.
 */
data class TripsSummary(
    val tripSummary: SummaryData?,
    val date: OverviewDate,
    val vin: String
) {
    sealed class DateRange {
        data class Months(val from: YearMonth, val to: YearMonth) : DateRange()
        data class Days(val from: LocalDate, val to: LocalDate) : DateRange()

        companion object {
            /**
             * Daily and null inputs give null, since a day has no finer buckets. Example:
             * Monthly(2024-02) gives Days(2024-02-01, 2024-02-29), the last day being the maximum
             * day-of-month of the first, so leap years are covered.
             */
            fun fromOverviewDate(overviewDate: OverviewDate?): DateRange? {
                return when (overviewDate) {
                    is OverviewDate.Yearly -> Months(
                        YearMonth(overviewDate.year, DateTimeConstants.JANUARY),
                        YearMonth(overviewDate.year, DateTimeConstants.DECEMBER)
                    )

                    is OverviewDate.Monthly -> Days(
                        overviewDate.yearMonth.toLocalDate(1),
                        overviewDate.yearMonth.toLocalDate(overviewDate.yearMonth.toLocalDate(1).dayOfMonth().maximumValue)
                    )

                    else -> null
                }
            }
        }
    }

    /**
     * Derived values: fuel consumption is fuel times 100 over distance, so 6.0 over 80.0 gives
     * 7.5; EV percentage is EV distance times 100 over total distance, so 30.0 of 120.0 gives
     * 25.0, and ClampedFraction(null) is used when safeLet yields no value.
     */
    data class SummaryData(
        val averageDriverScore: Score?,
        val totalDistance: NonNegativeDouble,
        val totalDuration: NonNegativeDouble,
        val totalFuelConsumed: NonNegativeDouble,
        val averageSpeed: NonNegativeDouble,
        val evDistance: NonNegativeDouble,
        val evDuration: NonNegativeDouble,
        val averageConstantSpeedDriverScore: Score,
        val averageAccelerationDriverScore: Score,
        val histogramItem: List<TripsSummary.HistogramData>,
        val coachingAdviceMostOccurrence: Int?,
        val averageBrakingDriverScore: Score
    ) {
        // Fuel consumed per 100 distance units
        val averageFuelConsumption: Double?
            get() = safeLet(totalDistance.value, totalFuelConsumed.value) { distance, fuelConsumed -> fuelConsumed * 100 / distance }

        // Share of the total distance driven electrically, in percent
        fun getEvPercentage(): ClampedFraction = safeLet(totalDistance.value, evDistance.value) { distance, electricDistance -> ClampedFraction(electricDistance * 100 / distance) } ?: ClampedFraction(null)
    }

    data class HistogramData(
        val date: OverviewDate?,
        val averageDriverScore: Score?,
        val totalFuelConsumed: NonNegativeDouble,
        val evDistance: NonNegativeDouble,
        val evDuration: NonNegativeDouble,
        val averageSpeed: NonNegativeDouble,
        val totalDistance: NonNegativeDouble,
        val totalDuration: NonNegativeDouble
    ) {
        companion object {
            /**
             * Bucket with no date, no score and every total at zero.
             */
            val DEFAULT = HistogramData(
                date = null,
                averageDriverScore = null,
                totalFuelConsumed = NonNegativeDouble(0.0),
                evDistance = NonNegativeDouble(0.0),
                evDuration = NonNegativeDouble(0.0),
                averageSpeed = NonNegativeDouble(0.0),
                totalDistance = NonNegativeDouble(0.0),
                totalDuration = NonNegativeDouble(0.0)
            )
        }
    }

    sealed class OverviewDate : Comparable<OverviewDate> {
        data class Daily(val date: LocalDate) : OverviewDate() {
            /**
             * Midnight UTC at the start of the day.
             */
            override fun toDateTime(): DateTime = date.toDateTimeAtStartOfDay(DateTimeZone.UTC)

            override fun format(dateTimeManager: DateFormatter): String = dateTimeManager.getMediumDate(date)
        }

        data class Monthly(val yearMonth: YearMonth) : OverviewDate() {
            override fun toDateTime(): DateTime = yearMonth.startOfMonth()

            override fun format(dateTimeManager: DateFormatter): String = dateTimeManager.getMediumDateWithoutDay(yearMonth)
        }

        data class Yearly(val year: Int) : OverviewDate() {
            /**
             * Midnight UTC on 1 January of the year.
             */
            override fun toDateTime(): DateTime = DateTime(year, 1, 1, 0, 0, 0, DateTimeZone.UTC)

            override fun format(dateTimeManager: DateFormatter): String = year.toString()
        }

        abstract fun toDateTime(): DateTime

        abstract fun format(dateTimeManager: DateFormatter): String

        /**
         * Only same-kind pairs are ordered; any mixed pair, such as Daily against Yearly, returns
         * 0, so a sort treats mixed kinds as equal.
         */
        override fun compareTo(other: OverviewDate): Int =
            when {
                this is Daily && other is Daily -> date.compareTo(other.date)
                this is Monthly && other is Monthly -> yearMonth.compareTo(other.yearMonth)
                this is Yearly && other is Yearly -> year.compareTo(other.year)
                else -> 0
            }

        /**
         * Non-null only for Yearly and Monthly.
         */
        fun toDateRange(): DateRange? = DateRange.fromOverviewDate(this)

        companion object {
            fun of(
                year: Int?,
                month: Int?,
                day: Int?
            ): OverviewDate? {
                // Uses the most specific part present, in order year, month, day: (2024, null,
                // null) is Yearly, (2024, 3, null) is Monthly, (2024, 3, 15) is Daily. A null year
                // gives null, and a day is ignored when month is null.
                return when {
                    year == null -> {
                        null
                    }

                    month == null -> {
                        // Year only -> data aggregated in Months
                        Yearly(year = year)
                    }

                    day == null -> {
                        // Year and month -> data aggregated in Days
                        Monthly(yearMonth = YearMonth(year, month))
                    }

                    else -> {
                        // Out-of-range values such as month 13 or day 31 in April make the Joda
                        // constructors throw instead of returning null.
                        Daily(LocalDate(year, month, day))
                    }
                }
            }
        }
    }
}
