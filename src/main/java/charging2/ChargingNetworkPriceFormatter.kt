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

/**
 * Every label is resolved once, at construction. Later changes to the unit type or the locale are
 * not picked up.
 */
class ChargingNetworkPriceFormatter constructor(
    stringProvider: StringResolver,
    unitTypeManager: UnitTypeManager,
    dateTimeManager: DateFormatter,
    valuesBasedOnUnitTypeManager: UnitFormatter,
) : PriceStringFormatter {

    /**
     * Despite its name, this formatter is used only for dates and weekday names.
     */
    private val energyUnitFormatter: DateFormatter = dateTimeManager
    private val unitFormatter: UnitFormatter = valuesBasedOnUnitTypeManager

    val unitLabel = stringProvider.getLabel(resId = unitTypeManager.unitLabel)
    val unitShort = stringProvider.getLabel(resId = unitTypeManager.unitShort)
    val unitMedium = stringProvider.getLabel(resId = unitTypeManager.unitMedium)
    val unitTiny = stringProvider.getLabel(resId = unitTypeManager.unitTiny)
    private val unitSpelled = stringProvider.getLabel(resId = unitTypeManager.unitSpelled)
    val unitLong = stringProvider.getLabel(resId = unitTypeManager.unitLong)
    val unitShortWithPrefix = stringProvider.getLabel(resId = unitTypeManager.unitShortWithPrefix)
    override val unitPlural = stringProvider.getLabel(resId = unitTypeManager.unitPlural)
    val unitLabelMedium = stringProvider.getLabel(resId = unitTypeManager.unitLabelMedium)

    override val priceFree = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_price_free)

    override val billedPerSession = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_per_session)
    val billedPerX = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_per_x)

    /**
     * Fills billedPerX with a unit label. The WithPrefix variants insert "%s <unit>", so the
     * result keeps a %s slot for a value supplied in a later formatting pass.
     */
    override val billedPerUnitShort = format(template = billedPerX, unitShort)
    override val billedPerUnitShortWithPrefix = format(template = billedPerX, "%s $unitShortWithPrefix")
    override val billedPerUnitMedium = format(template = billedPerX, unitMedium)
    override val billedPerUnitPlural = format(template = billedPerX, "%s $unitPlural")
    override val billedPerUnitTiny = format(template = billedPerX, unitTiny)
    override val billedPerUnitLabelMedium = format(template = billedPerX, "%s $unitLabelMedium")
    override val billedPerUnitLong = format(template = billedPerX, unitLong)
    override val billedPerUnitLongWithPrefix = format(template = billedPerX, "%s $unitLong")
    override val billedPerUnitLabel = format(template = billedPerX, unitLabel)
    override val billedPerUnitLabelWithPrefix = format(template = billedPerX, "%s $unitLabel")

    /**
     * The same pattern applies to the billed-when-not-charging template. Plain variants insert the
     * unit alone, and WithPrefix variants leave a %s slot before it.
     */
    override val billedWhenNotChargingUnitShort = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        formatArgs = *arrayOf(unitShort),
    )
    override val billedWhenNotChargingUnitShortWithPrefix = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        formatArgs = *arrayOf("%s $unitShort"),
    )
    override val billedWhenNotChargingUnitMedium = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        formatArgs = *arrayOf(unitMedium),
    )
    override val billedWhenNotChargingUnitMediumWithPrefix = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        formatArgs = *arrayOf("%s $unitMedium"),
    )
    override val billedWhenNotChargingUnitTiny = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        formatArgs = *arrayOf(unitTiny),
    )
    override val billedWhenNotChargingUnitTinyWithPrefix = format(
        template = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_billed_when_not_charging),
        formatArgs = *arrayOf("%s $unitTiny"),
    )

    override val priceMinLabel = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_price_min_label)
    override val priceMaxLabel = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_price_max_label)

    override val validDateDescription = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_valid_date_description)
    /**
     * The trailing " %s" is the slot for the formatted date, for example "from %s" filled with the
     * result of formatDate.
     */
    override val validFrom = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_from) + " %s"
    override val validUntil = stringProvider.getLabel(resId = StringResourceIds.chargingnetwork_until) + " %s"

    override fun formatUnitValue(value: Double) = unitFormatter.formatValue(value = value)

    override fun formatDate(date: Date): String {
        return energyUnitFormatter.getShortDate(date = date)
    }

    override fun formatWeekDay(weekDay: WeekDay): String {
        // Joda's withDayOfWeek accepts 1 (Monday) to 7 (Sunday) and throws for any other value.
        // Only the day name is used, so it doesn't matter which week the current date falls in.
        return energyUnitFormatter.getShortDayName(date = DateTime().withDayOfWeek(weekDay.value).toDate())
    }

    override fun formatCurrencyValue(value: Double) = unitFormatter.formatCurrency(value = value)
}
