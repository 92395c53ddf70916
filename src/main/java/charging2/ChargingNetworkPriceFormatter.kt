/*
 * Adapts string resources and the unit and date formatters to the PriceStringFormatter interface
 * used to describe charging prices. Every label and template is resolved once when the object is
 * constructed, in declaration order, so later properties can build on earlier ones. Per-unit
 * phrases come from the billed-per template filled with a unit label; the WithPrefix variants fill
 * it with text that still holds a %s, giving a template that formatStep completes with a step
 * size. The overriding getters return these precomputed strings or pass numbers and dates on to
 * the injected formatters.
 */
package charging2

import app.chargeprice.PriceStringFormatter
import app.datetime.DateFormatter
import java.util.Date
import oneapp.domain.internal.time.WeekDay
import org.joda.time.DateTime
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter
import app.units.UnitTypeManager

class ChargingNetworkPriceFormatter constructor(
    stringProvider: StringResolver,
    unitTypeManager: UnitTypeManager,
    dateTimeManager: DateFormatter,
    valuesBasedOnUnitTypeManager: UnitFormatter,
) : PriceStringFormatter {

    /**
     * Holds the DateFormatter used by formatDate and formatWeekDay.
     */
    private val energyUnitFormatter: DateFormatter = dateTimeManager
    private val unitFormatter: UnitFormatter = valuesBasedOnUnitTypeManager

    /**
     * Labels follow the unit system UnitTypeManager reports at construction and are stored as
     * plain strings, so a later change is not picked up by this instance. Several names share a
     * resource, e.g. unitShort and unitShortWithPrefix both read hourShort.
     */
    val unitLabel = stringProvider.getLabel(resId = unitTypeManager.currentWhShort)
    val unitShort = stringProvider.getLabel(resId = unitTypeManager.hourShort)
    val unitMedium = stringProvider.getLabel(resId = unitTypeManager.minuteShort)
    val unitTiny = stringProvider.getLabel(resId = unitTypeManager.secondShort)
    private val unitSpelled = stringProvider.getLabel(resId = unitTypeManager.minuteLong)
    val unitLong = stringProvider.getLabel(resId = unitTypeManager.kwhShort)
    val unitShortWithPrefix = stringProvider.getLabel(resId = unitTypeManager.hourShort)
    val unitPlural = stringProvider.getLabel(resId = unitTypeManager.minuteShort)
    val unitLabelMedium = stringProvider.getLabel(resId = unitTypeManager.secondShort)

    val priceFree = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_price_free)
    val startFee = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_start_fee)

    val billedPerSession = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_per_session)
    /**
     * billedPerX must stay above the billedPer properties below, since Kotlin runs property
     * initialisers top to bottom and they format it.
     */
    val billedPerX = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_per_x)

    val billedPerUnitShort = format(template = billedPerX, unitShort)
    /**
     * If billedPerX read "per %s" and unitShortWithPrefix "h", this yields "per %s h", which
     * formatStep later turns into "per 15 h" for a step of 15.
     */
    val billedPerUnitShortWithPrefix = format(template = billedPerX, "%s $unitShortWithPrefix")
    val billedPerUnitMedium = format(template = billedPerX, unitMedium)
    val billedPerUnitPlural = format(template = billedPerX, "%s $unitPlural")
    val billedPerUnitTiny = format(template = billedPerX, unitTiny)
    val billedPerUnitLabelMedium = format(template = billedPerX, "%s $unitLabelMedium")
    val billedPerUnitLong = format(template = billedPerX, unitLong)
    val billedPerUnitLongWithPrefix = format(template = billedPerX, "%s $unitLong")
    val billedPerUnitLabel = format(template = billedPerX, unitLabel)
    val billedPerUnitLabelWithPrefix = format(template = billedPerX, "%s $unitLabel")

    /**
     * The billed-when-not-charging label is looked up again for each of these six properties; each
     * fills its %s with a unit or, in the WithPrefix form, with a nested %s left for the step
     * size.
     */
    val billedWhenNotChargingUnitShort = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        args = *arrayOf(unitShort),
    )
    val billedWhenNotChargingUnitShortWithPrefix = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        args = *arrayOf("%s $unitShort"),
    )
    val billedWhenNotChargingUnitMedium = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        args = *arrayOf(unitMedium),
    )
    val billedWhenNotChargingUnitMediumWithPrefix = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        args = *arrayOf("%s $unitMedium"),
    )
    val billedWhenNotChargingUnitTiny = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        args = *arrayOf(unitTiny),
    )
    val billedWhenNotChargingUnitTinyWithPrefix = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        args = *arrayOf("%s $unitTiny"),
    )

    val priceMinLabel = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_price_min_label)
    val priceMaxLabel = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_price_max_label)

    val validDateDescription = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_valid_date_description)
    /**
     * A trailing %s is appended so the from and until labels become templates that take a date.
     */
    val validFrom = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_from) + " %s"
    val validUntil = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_until) + " %s"

    fun formatUnitValue(value: Double) = unitFormatter.formatDefault(value = value)

    override fun formatEnergy(value: Double) = unitFormatter.getPowerConsumption(value = value)

    override fun formatPower(value: Double) = unitFormatter.getPower(value = value)

    override fun formatDate(date: Date): String {
        return energyUnitFormatter.getShortDate(date = date)
    }

    override fun formatWeekDay(day: WeekDay): String {
        // Joda's withDayOfWeek takes 1 for Monday through 7 for Sunday and moves the current date
        // to that weekday of the same week; only the day name is used, so which week it lands in
        // does not matter.
        return energyUnitFormatter.getShortDayName(date = DateTime().withDayOfWeek(day.value).toDate())
    }

    fun formatCurrencyValue(value: Double, currency: String) = unitFormatter.formatCurrency(value = value, currency = currency)

    /**
     * String.format uses the default locale; surplus arguments are ignored, while too few throw
     * MissingFormatArgumentException.
     */
    override fun format(template: String, vararg args: Any?): String = String.format(template, *args)

    /**
     * A null stepSize is written by a %s placeholder as the text null.
     */
    override fun formatStep(template: String, stepSize: Int?): String = format(template, stepSize)

    /**
     * Gives a template with two %s placeholders, filled in order with the start and end dates.
     */
    override fun betweenTemplate() = "$validFrom $validUntil"

    override fun fromTemplate() = validFrom

    override fun untilTemplate() = validUntil

    override fun maximumTemplate() = "$priceMaxLabel %s"

    override fun minimumTemplate() = "$priceMinLabel %s"

    /**
     * Returns the long minute label, whereas perMinute uses the short one.
     */
    override fun minutesLabel() = unitSpelled

    override fun freeLabel() = priceFree

    override fun startFeeLabel() = startFee

    override fun perKwh() = billedPerUnitLong

    override fun perKwhStepTemplate() = billedPerUnitLongWithPrefix

    override fun perWh() = billedPerUnitLabel

    override fun perWhStepTemplate() = billedPerUnitLabelWithPrefix

    override fun perHour() = billedPerUnitShort

    override fun perHourStepTemplate() = billedPerUnitShortWithPrefix

    override fun perMinute() = billedPerUnitMedium

    /**
     * billedPerUnitPlural is built from the same short minute label as perMinute, plus a %s for
     * the step.
     */
    override fun perMinuteStepTemplate() = billedPerUnitPlural

    override fun perSecond() = billedPerUnitTiny

    override fun perSecondStepTemplate() = billedPerUnitLabelMedium

    override fun parkingPerHour() = billedWhenNotChargingUnitShort

    override fun parkingPerHourStepTemplate() = billedWhenNotChargingUnitShortWithPrefix

    override fun parkingPerMinute() = billedWhenNotChargingUnitMedium

    override fun parkingPerMinuteStepTemplate() = billedWhenNotChargingUnitMediumWithPrefix

    override fun parkingPerSecond() = billedWhenNotChargingUnitTiny

    override fun parkingPerSecondStepTemplate() = billedWhenNotChargingUnitTinyWithPrefix
}
