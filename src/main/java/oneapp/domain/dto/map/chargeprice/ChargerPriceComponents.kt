/*
 * Turns a charger's tariff components into display items. Each priced subtype's createItem takes a
 * currency, a PriceStringFormatter and a UnitFormatter. It returns a ChargerPriceValue that pairs
 * a price text (value) with a unit or step label (message), adds the restriction text and carries
 * the component itself as type. Energy and time fees also receive the previous component's
 * restrictions and pass them on. Parking passes none. The two nested enums turn raw unit strings
 * into step units, and the shared formatPrice gives the free label for zero or missing prices.
 */
package oneapp.domain.dto.map.chargeprice

import app.chargeprice.PriceStringFormatter
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orZero
import app.pricing.ChargerPriceRestrictions
import app.pricing.TimeRestriction
import app.units.UnitFormatter

/**
 * Each subtype turns one tariff component into a ChargerPriceValue. The type field keeps that
 * source component attached to the displayed item.
 */
sealed class ChargerPriceComponents {

    companion object {}

    /**
     * Keeps the raw fields of a component that no other subtype covers; it defines no createItem,
     * so it builds no display item here.
     */
    data class UnknownFee(
        private val type: String?,
        private val price: Double?,
        private val stepSize: Int?,
        private val restrictions: ChargerPriceRestrictions?
    ) : ChargerPriceComponents() {
        override fun toString() =
            "Unknown(type=$type, price=$price, stepSize=$stepSize, restrictions=$restrictions)"
    }

    data class StartFee(
        val price: Double?,
        private val stepSize: Int?,
        private val restrictions: TimeRestriction
    ) : ChargerPriceComponents() {
        /**
         * A property declared in the class body is left out of the data class's generated equals,
         * hashCode and copy, so it never affects equality between fees.
         */
        private val type = "START_FEE"

        fun createItem(
            currency: String,
            stringProvider: PriceStringFormatter,
            valuesBasedOnUnitTypeManager: UnitFormatter
        ): ChargerPriceValue {
            // Uses the parent's formatPrice, so both a null price and 0.0 show the free label.
            val priceText = formatPrice(price, currency, stringProvider, valuesBasedOnUnitTypeManager)
            val priceValue = ChargerPriceValue.PriceValue(
                message = stringProvider.startFeeLabel(),
                value = priceText
            )
            // Start fees format a TimeRestriction through formatLines and, unlike energy and time
            // fees, take no previous component's restrictions.
            return ChargerPriceValue(
                price = priceValue,
                restrictions = restrictions.formatLines(stringProvider),
                type = this
            )
        }

        override fun toString() =
            "StartFee(price=$price, stepSize=$stepSize, restrictions=$restrictions)"
    }

    data class EnergyFee(
        val price: Double?,
        val stepSize: Int?,
        val stepUnit: EnergyStepUnit?,
        val restrictions: ChargerPriceRestrictions
    ) : ChargerPriceComponents() {
        private val type = "ENERGY"

        fun createItem(
            currency: String,
            previous: ChargerPriceRestrictions?,
            stringProvider: PriceStringFormatter,
            valuesBasedOnUnitTypeManager: UnitFormatter
        ): ChargerPriceValue {
            // A null price or exactly 0.0 counts as free; any other amount goes through the
            // rounded currency format rather than the plain one.
            val priceText = if (price == 0.0 || price == null) {
                stringProvider.freeLabel()
            } else {
                valuesBasedOnUnitTypeManager.formatCurrencyRounded(price, currency)
            }

            // Only a step size above one picks a step template, so null, 0 and 1 all fall to the
            // singular label. For example, KWH with stepSize 5 fills the per-kWh step template
            // with 5, while KWH with stepSize null gives perKwh. KG and a null unit produce an
            // empty label.
            val stepUnitAttributeText = when {
                stepUnit == EnergyStepUnit.KWH && (stepSize ?: 0) > 1 -> {
                    stringProvider.formatStep(stringProvider.perKwhStepTemplate(), stepSize)
                }
                stepUnit == EnergyStepUnit.KWH -> {
                    stringProvider.perKwh()
                }
                stepUnit == EnergyStepUnit.WH && (stepSize ?: 0) > 1 -> {
                    stringProvider.formatStep(stringProvider.perWhStepTemplate(), stepSize)
                }
                stepUnit == EnergyStepUnit.WH -> {
                    stringProvider.perWh()
                }
                else -> String.empty()
            }

            val priceValue = ChargerPriceValue.PriceValue(
                message = stepUnitAttributeText,
                value = priceText
            )

            return ChargerPriceValue(
                price = priceValue,
                restrictions = restrictions.describeWithPower(
                    stringProvider = stringProvider,
                    prevRestriction = previous,
                    showPowerRestrictions = true
                ),
                type = this
            )
        }

        override fun toString() =
            "Energy(price=$price, stepSize=$stepSize, stepUnit=$stepUnit, restrictions=$restrictions)"
    }

    /**
     * value is the string that fromValue matches; KG parses but has no label branch in EnergyFee.
     */
    enum class EnergyStepUnit(val value: String) {
        KWH("kWh"),
        WH("Wh"),
        KG("Kg");

        companion object {
            /**
             * Case-insensitive match on value, returning null when nothing matches. For example,
             * "KWH" gives KWH and "MWh" gives null.
             */
            fun fromValue(value: String?): EnergyStepUnit? {
                return values().find { it.value.equalsIgnoreCase(value) }
            }
        }
    }

    data class TimeFee(
        val price: Double?,
        val stepSize: Int?,
        private val stepUnit: TimeStepUnit?,
        val restrictions: ChargerPriceRestrictions
    ) : ChargerPriceComponents() {
        private val type = "TIME"

        fun createItem(
            currency: String,
            previous: ChargerPriceRestrictions?,
            stringProvider: PriceStringFormatter,
            valuesBasedOnUnitTypeManager: UnitFormatter
        ): ChargerPriceValue {
            // Only exactly 0.0 is free here; a null price is not caught and reaches the else
            // branch, which formats price.orZero().
            val priceText = if (price == 0.0) {
                stringProvider.freeLabel()
            } else {
                // Only a step size of exactly one gets the unit-specific price format
                val formatOverride = stepSize ?: 0
                // A null stepSize counts as 0 here and gets the plain format, yet the label below
                // treats null as 1. So stepSize null with MINUTE gives formatCurrencyPlain plus
                // perMinute.
                if (formatOverride == 1) {
                    formatTimeUnit(valuesBasedOnUnitTypeManager, currency)
                } else {
                    valuesBasedOnUnitTypeManager.formatCurrencyPlain(price.orZero(), currency)
                }
            }

            // A step size of 1 or null takes the singular label, and a missing unit falls back to
            // minutes. For example, MINUTE with stepSize 15 fills the per-minute step template
            // with 15.
            val stepUnitText = if ((stepSize ?: 1) == 1) {
                when (stepUnit) {
                    TimeStepUnit.HOUR -> stringProvider.perHour()
                    TimeStepUnit.MINUTE -> stringProvider.perMinute()
                    TimeStepUnit.SECOND -> stringProvider.perSecond()
                    null -> stringProvider.perMinute()
                }
            } else {
                when (stepUnit) {
                    // This branch is reached only when stepSize is non-null and not 1, which
                    // includes 0 and negative values.
                    TimeStepUnit.HOUR -> stringProvider.formatStep(stringProvider.perHourStepTemplate(), stepSize)
                    TimeStepUnit.MINUTE -> stringProvider.formatStep(stringProvider.perMinuteStepTemplate(), stepSize)
                    TimeStepUnit.SECOND -> stringProvider.formatStep(stringProvider.perSecondStepTemplate(), stepSize)
                    null -> stringProvider.formatStep(stringProvider.perMinuteStepTemplate(), stepSize)
                }
            }
            val priceValue = ChargerPriceValue.PriceValue(
                value = priceText,
                message = stepUnitText
            )

            return ChargerPriceValue(
                price = priceValue,
                restrictions = restrictions.describeWithPower(
                    stringProvider = stringProvider,
                    prevRestriction = previous,
                    showPowerRestrictions = true
                ),
                type = this
            )
        }

        /**
         * Each unit gets its own UnitFormatter method, and a null unit uses the same one as MINUTE
         * to match the minute defaults above. It is called only when stepSize is exactly 1.
         */
        private fun formatTimeUnit(unitType: UnitFormatter, currency: String): String {
            return when (stepUnit) {
                TimeStepUnit.HOUR -> unitType.formatCurrencySigned(price.orZero(), currency)
                TimeStepUnit.MINUTE -> unitType.formatCurrencyAbbrev(price.orZero(), currency)
                TimeStepUnit.SECOND -> unitType.formatCurrencyFull(price.orZero(), currency)
                null -> unitType.formatCurrencyAbbrev(price.orZero(), currency)
            }
        }

        override fun toString() =
            "Time(price=$price, stepSize=$stepSize, stepUnit=$stepUnit, restrictions=$restrictions)"
    }

    data class ParkingTimeFee(
        val price: Double?,
        val stepSize: Int?,
        private val stepUnit: TimeStepUnit?,
        private val restrictions: ChargerPriceRestrictions
    ) : ChargerPriceComponents() {
        private val type = "PARKING_TIME"

        fun createItem(
            currency: String,
            stringProvider: PriceStringFormatter,
            valuesBasedOnUnitTypeManager: UnitFormatter
        ): ChargerPriceValue {
            // Uses the shared formatPrice, so null and 0.0 both show as free, unlike TimeFee,
            // where only 0.0 does.
            val priceText = formatPrice(price, currency, stringProvider, valuesBasedOnUnitTypeManager)
            // Unlike TimeFee, a null unit gives an empty label rather than defaulting to minutes.
            // A step size of null, 0 or 1 takes the singular parking text.
            val stepSizeText: String = when {
                stepUnit == TimeStepUnit.HOUR && (stepSize ?: 0) > 1 -> {
                    stringProvider.formatStep(stringProvider.parkingPerHourStepTemplate(), stepSize)
                }
                stepUnit == TimeStepUnit.HOUR -> stringProvider.parkingPerHour()
                stepUnit == TimeStepUnit.MINUTE && (stepSize ?: 0) > 1 -> {
                    stringProvider.formatStep(stringProvider.parkingPerMinuteStepTemplate(), stepSize)
                }
                stepUnit == TimeStepUnit.MINUTE -> stringProvider.parkingPerMinute()
                stepUnit ==   TimeStepUnit.SECOND && (stepSize ?: 0) > 1 -> {
                    stringProvider.formatStep(stringProvider.parkingPerSecondStepTemplate(), stepSize)
                }
                stepUnit ==   TimeStepUnit.SECOND -> stringProvider.parkingPerSecond()
                else -> String.empty()
            }

            val priceValue = ChargerPriceValue.PriceValue(value = priceText, message = stepSizeText)
            return ChargerPriceValue(
                price = priceValue,
                restrictions = restrictions.describeWithPower(stringProvider, null, false),
                type = this
            )
        }

        override fun toString() =
            "ParkingTime(price=$price, stepSize=$stepSize, stepUnit=$stepUnit, restrictions=$restrictions)"
    }

    /**
     * SECOND matches the string "sec", so fromValue("second") returns null.
     */
    enum class TimeStepUnit(val value: String) {
        HOUR("hour"),
        MINUTE("minute"),
        SECOND("sec");

        companion object {
            /**
             * Case-insensitive lookup by value; an unrecognised or absent string yields null.
             */
            fun fromValue(value: String?): TimeStepUnit? {
                return values().find { it.value.equalsIgnoreCase(value) }
            }
        }
    }

    /**
     * Declared on the sealed parent so StartFee and ParkingTimeFee share it; non-free prices use
     * the plain currency format, while EnergyFee rounds instead.
     */
    fun formatPrice(
        price: Double?,
        currency: String,
        stringProvider: PriceStringFormatter,
        valuesBasedOnUnitTypeManager: UnitFormatter
    ) =
        if (price == 0.0 || price == null) {
            stringProvider.freeLabel()
        } else {
            valuesBasedOnUnitTypeManager.formatCurrencyPlain(price, currency)
        }

}
