/*
 * Turns trip behavior items and behavior messages into display values for drive coaching: icons,
 * label colors, coaching text ids and message text. The behavior getters branch on the behavior
 * type and the goodBehaviour flag, and return null for any type other than braking, acceleration
 * and constant speed. toTripSummaryItem builds a text key from a prefix and the message id, then
 * formats each parameter according to its unit before handing them to RawTextSource.
 */
package app.bratenia

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.res.DrawableIds
import app.resources2.ColorResources
import app.resources3.StringResourceIds
import app.units.DistanceDisplayConfiguration
import app.units.ExtraRounding
import app.units.UnitFormatter
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.utilsnative.extensions.equalsIgnoreCase
import text.RawTextSource
import text.StringKey

/**
 * Keeps the input order and drops only constant-speed items, and only when the constant-speed
 * score is disabled. For example, [BRAKING, CONSTANT_SPEED] with false gives [BRAKING].
 */
fun Collection<TripItem.BehaviorItem>.filterBehaviors(constantSpeedScoreEnabled: Boolean) = buildList {
    this@filterBehaviors.forEach {
        if (it.behaviourType != TripItem.BehaviorItem.BehaviourType.CONSTANT_SPEED || constantSpeedScoreEnabled) {
            add(it)
        }
    }
}

fun TripItem.BehaviorItem.getBehaviourIcon() = when (behaviourType) {
    TripItem.BehaviorItem.BehaviourType.BRAKING -> DrawableIds.oa_ic_da_braking
    TripItem.BehaviorItem.BehaviourType.ACCELERATION -> DrawableIds.oa_ic_da_fast_accelleration
    TripItem.BehaviorItem.BehaviourType.CONSTANT_SPEED -> DrawableIds.oa_ic_da_constant_speed
    else -> null
}

/**
 * Returns a color resource id: the success color when goodBehaviour is true, and the danger color
 * otherwise.
 */
@ColorRes
fun TripItem.BehaviorItem.getBehaviourLabel() = if (goodBehaviour) {
    ColorResources.OA_successFull
} else {
    ColorResources.OA_dangerFull
}

/**
 * Picks one of four icons for each type. The order of the checks matters, because goodBehaviour &&
 * selected must be tested before goodBehaviour alone; for example, a good, selected braking item
 * gives oa_ic_good_braking_selected.
 */
fun TripItem.BehaviorItem.getBehaviourSelectorIcon(selected: Boolean) = when (behaviourType) {
    TripItem.BehaviorItem.BehaviourType.BRAKING -> {
        when {
            goodBehaviour && selected -> DrawableIds.oa_ic_good_braking_selected
            goodBehaviour -> DrawableIds.oa_ic_good_braking
            selected -> DrawableIds.oa_ic_bad_braking_selected
            else -> DrawableIds.oa_ic_bad_braking
        }
    }
    TripItem.BehaviorItem.BehaviourType.ACCELERATION -> {
        when {
            goodBehaviour && selected -> DrawableIds.oa_ic_good_acceleration_selected
            goodBehaviour -> DrawableIds.oa_ic_good_acceleration
            selected -> DrawableIds.oa_ic_bad_acceleration_selected
            else -> DrawableIds.oa_ic_bad_acceleration
        }
    }
    TripItem.BehaviorItem.BehaviourType.CONSTANT_SPEED -> {
        when {
            goodBehaviour && selected -> DrawableIds.oa_ic_good_constant_speed_selected
            goodBehaviour -> DrawableIds.oa_ic_good_constant_speed
            selected -> DrawableIds.oa_ic_bad_constant_speed_selected
            else -> DrawableIds.oa_ic_bad_constant_speed
        }
    }
    else -> null
}

/**
 * Constant speed maps to the speed-stability coaching texts, and the good or bad variant follows
 * goodBehaviour.
 */
@StringRes
fun TripItem.BehaviorItem.getBehaviourCoachingText() = when (behaviourType) {
    TripItem.BehaviorItem.BehaviourType.BRAKING -> {
        if (goodBehaviour) StringResourceIds.drivepulse_coaching_good_braking
        else StringResourceIds.drivepulse_coaching_bad_braking
    }
    TripItem.BehaviorItem.BehaviourType.ACCELERATION -> {
        if (goodBehaviour) StringResourceIds.drivepulse_coaching_good_acceleration
        else StringResourceIds.drivepulse_coaching_bad_acceleration
    }
    TripItem.BehaviorItem.BehaviourType.CONSTANT_SPEED -> {
        if (goodBehaviour) StringResourceIds.drivepulse_coaching_good_speed_stability
        else StringResourceIds.drivepulse_coaching_bad_speed_stability
    }
    else -> null
}

/**
 * The key is the prefix joined directly to msgId, so a prefix of p_ and msgId 12 give p_12.
 * Parameters are mapped in their original order.
 */
fun TripItem.BehaviorMessage.toTripSummaryItem(
    keyPrefix: String,
    valuesBasedOnUnitTypeManager: UnitFormatter,
    timeFormatter: TimeFormatter,
) = RawTextSource(
    stringKey = StringKey("$keyPrefix$msgId"),
    parameters = parameters.map { parameter ->
        when (val paramUnit = parameter.unit) {
            // Parameters without a unit are shown as the raw value string, with no formatting.
            null -> {
                parameter.value.toString()
            }

            else -> {
                // Units are compared ignoring case, so LITER and liter both format as volume. Any
                // unknown unit falls back to the value and the unit joined by a space; for
                // example, 3 and km give 3 km.
                when {
                    paramUnit.equalsIgnoreCase("liter") -> {
                        valuesBasedOnUnitTypeManager.getVolume(parameter.value.toDouble())
                    }

                    // Percent values are formatted with formatDefault rather than the unit
                    // fallback, so the word percent is not appended here.
                    paramUnit.equalsIgnoreCase("percent") -> {
                        valuesBasedOnUnitTypeManager.formatDefault(parameter.value.toDouble())
                    }

                    // Seconds pass parameter.value straight to formatInteger, while the other
                    // formatted units first convert the value to Double.
                    paramUnit.equalsIgnoreCase("second") -> {
                        timeFormatter.formatInteger(parameter.value, TimeFormatter.TimeFormat.SECONDS)
                    }

                    // Values are treated as meters and handed to the unit formatter with an
                    // extra-rounding configuration, which decides the displayed unit and
                    // precision.
                    paramUnit.equalsIgnoreCase("meter") -> {
                        valuesBasedOnUnitTypeManager.getDistance(
                            distance = parameter.value.toDouble(),
                            sourceUnit = DistanceUnit.M,
                            config = DistanceDisplayConfiguration(
                                extraRounding = ExtraRounding(extraDecimalRound = 1, minimalRoundValue = 10.0)
                            )
                        )
                    }

                    else -> {
                        "${parameter.value} $paramUnit"
                    }
                }
            }
        }
    },
)
