package app.chargeprice

import java.util.Date
import oneapp.domain.internal.time.WeekDay

/**
 * The texts of the charge price list: labels and templates, and the formatting of the values put
 * into them. The fee components and the price restrictions build their lines through it.
 */
interface PriceStringFormatter {

    /** Fills a template with the given arguments. */
    fun format(template: String, vararg args: Any?): String

    /** Fills a step template with the step size. */
    fun formatStep(template: String, stepSize: Int?): String

    fun formatDate(date: Date): String

    fun formatEnergy(value: Double): String

    fun formatPower(value: Double): String

    fun formatWeekDay(day: WeekDay): String

    fun betweenTemplate(): String

    fun fromTemplate(): String

    fun untilTemplate(): String

    fun maximumTemplate(): String

    fun minimumTemplate(): String

    fun minutesLabel(): String

    fun freeLabel(): String

    fun startFeeLabel(): String

    fun perKwh(): String

    fun perKwhStepTemplate(): String

    fun perWh(): String

    fun perWhStepTemplate(): String

    fun perHour(): String

    fun perHourStepTemplate(): String

    fun perMinute(): String

    fun perMinuteStepTemplate(): String

    fun perSecond(): String

    fun perSecondStepTemplate(): String

    fun parkingPerHour(): String

    fun parkingPerHourStepTemplate(): String

    fun parkingPerMinute(): String

    fun parkingPerMinuteStepTemplate(): String

    fun parkingPerSecond(): String

    fun parkingPerSecondStepTemplate(): String
}
