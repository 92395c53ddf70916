package app.pricing

import app.chargeprice.PriceStringFormatter
import java.util.Date
import oneapp.domain.internal.time.WeekDay

/**
 * The price fields are passed up to TimeRestriction, so the inherited formatters read these
 * values.
 */
data class ChargerPriceRestrictions(
    val priceStartTime: String? = null,
    val priceEndTime: String? = null,
    val priceStartDate: Date? = null,
    val priceEndDate: Date? = null,
    val minKwh: Double? = null,
    val maxKwh: Double? = null,
    val minPower: Double? = null,
    val maxPower: Double? = null,
    val minDuration: Int? = null,
    val maxDuration: Int? = null,
    val priceDayOfWeek: List<WeekDay> = emptyList(),
) : TimeRestriction(priceStartTime, priceEndTime, priceStartDate, priceEndDate, priceDayOfWeek) {

    /**
     * The sort keys of the charge price list, where fees of one group differ in duration: the
     * maximum duration first, then the minimum duration.
     */
    val primarySortValue: Int?
        get() = maxDuration

    val secondarySortValue: Int?
        get() = minDuration

    fun formatMaxKwh(stringProvider: PriceStringFormatter): String? {
        return maxKwh?.let {
            stringProvider.format(
                stringProvider.maximumTemplate(),
                stringProvider.formatEnergy(it)
            )
        }
    }

    /**
     * Power limits use bare "<" and ">" prefixes instead of the min and max templates.
     */
    fun formatMaxPower(stringProvider: PriceStringFormatter): String? {
        return maxPower?.let {
            "<" + stringProvider.formatPower(it)
        }
    }

    fun formatMinKwh(stringProvider: PriceStringFormatter): String? {
        return minKwh?.let {
            stringProvider.format(
                stringProvider.minimumTemplate(),
                stringProvider.formatEnergy(it)
            )
        }
    }

    fun formatDuration(
        prevRestriction: ChargerPriceRestrictions?,
        stringProvider: PriceStringFormatter,
    ): String? {
        // No max duration but a min duration
        // -> min duration in the "from" template + minutes
        // No max duration but a max duration of the previous restriction
        // -> previous max duration in the "from" template + minutes
        // Only max duration and a max duration of the previous restriction
        // -> "previous max-max minutes"
        // Only max duration
        // -> max duration in the "maximum" template + minutes
        // Both min and max duration
        // -> "min-max minutes"
        if ((minDuration == null || minDuration <= 0) &&
            (maxDuration == null || maxDuration <= 0) &&
            (prevRestriction?.maxDuration == null || prevRestriction.maxDuration <= 0)
        ) {
            // Zero or negative durations count as absent in this check, so nothing is shown unless
            // some duration is positive.
            return null
        }
        val minutes = stringProvider.minutesLabel()
        return when {
            // An own minimum takes precedence over the previous restriction's maximum.
            maxDuration == null && minDuration != null -> {
                stringProvider.format(stringProvider.fromTemplate(), minDuration) +
                    " $minutes"
            }
            // The previous restriction's maximum acts as this tier's lower bound, e.g. previous
            // max 30 gives "from 30".
            maxDuration == null && prevRestriction?.maxDuration != null -> {
                stringProvider.format(stringProvider.fromTemplate(), prevRestriction.maxDuration) +
                    " $minutes"
            }

            // This case is checked before the maximum-only case, so chained tiers read as ranges,
            // e.g. previous max 30 and max 60 give "30-60 minutes".
            minDuration == null && maxDuration != null && prevRestriction?.maxDuration != null -> {
                prevRestriction.maxDuration.toString() + "-" + (maxDuration) + " $minutes"
            }

            minDuration == null && maxDuration != null -> {
                stringProvider.format(
                    stringProvider.maximumTemplate(),
                    maxDuration
                ) + " $minutes"
            }

            minDuration != null && maxDuration != null -> {
                // For example, min 15 and max 45 give "15-45 minutes".
                minDuration.toString() + "-" + (maxDuration) + " $minutes"
            }

            else -> null
        }
    }

    fun formatMinPower(stringProvider: PriceStringFormatter): String? {
        return minPower?.let {
            ">" + stringProvider.formatPower(it)
        }
    }

    fun identityKey(): String {
        // Nulls concatenate as "null". Day-of-week and duration fields are not part of the key.
        return startTime + endTime + minPower + maxPower +
            startDate + endDate + minKwh + maxKwh
    }

    /**
     * Returns a list of strings that describe a [ChargerPriceRestrictions] instance in terms
     * of time, duration and date, followed by the energy and power limits if
     * [showPowerRestrictions] is set.
     */
    fun describeWithPower(
        stringProvider: PriceStringFormatter,
        prevRestriction: ChargerPriceRestrictions?,
        showPowerRestrictions: Boolean,
    ): List<String> {
        // Output order is time range, duration, date range, then the energy and power limits.
        return buildList {
            // Time Restrictions
            formatTimeRange(stringProvider)?.let { timeRange ->
                add(timeRange)
            }

            // Duration format
            formatDuration(prevRestriction, stringProvider)?.let { duration ->
                add(duration)
            }

            // Date Restrictions
            formatDateRange(stringProvider)?.let { dateRange ->
                add(dateRange)
            }

            if (showPowerRestrictions) {
                // Min kWh
                formatMinKwh(stringProvider)?.let { minKwh ->
                    add(minKwh)
                }

                // Max kWh
                formatMaxKwh(stringProvider)?.let { maxKwh ->
                    add(maxKwh)
                }

                // Min power
                formatMinPower(stringProvider)?.let { minPower ->
                    add(minPower)
                }

                // Max power
                formatMaxPower(stringProvider)?.let { maxPower ->
                    add(maxPower)
                }
            }
        }
    }
}
