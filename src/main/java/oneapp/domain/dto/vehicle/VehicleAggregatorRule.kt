package oneapp.domain.dto.vehicle

import oneapp.domain.internal.exceptions.MissingVehicleAggregatorRulesException

/**
 * Every rule is a singleton object, so equality checks compare identity.
 */
sealed class VehicleAggregatorRule {

    object RuleA : VehicleAggregatorRule()

    object RuleB : VehicleAggregatorRule()

    object RuleC : VehicleAggregatorRule()

    object RuleD : VehicleAggregatorRule()

    object RuleE : VehicleAggregatorRule()

    object RuleF : VehicleAggregatorRule()

    object RuleG : VehicleAggregatorRule()

    object RuleH : VehicleAggregatorRule()

    object RuleI : VehicleAggregatorRule()

    object RuleJ : VehicleAggregatorRule()

    object RuleK : VehicleAggregatorRule()

    object RuleL : VehicleAggregatorRule()

    /**
     * The exception carries the simple class name of the receiving rule, e.g. "RuleC".
     */
    fun createMissingRulesException() = MissingVehicleAggregatorRulesException(javaClass.simpleName)
}
