package oneapp.domain.dto.vehicle

import oneapp.domain.internal.exceptions.MissingVehicleAggregatorRulesException

/**
 * Every rule is a singleton object, so equality checks compare identity.
 */
sealed class VehicleAggregatorRule {

    object ConnectedSupport : VehicleAggregatorRule()

    object DataConsent : VehicleAggregatorRule()

    object Dcms : VehicleAggregatorRule()

    object Details : VehicleAggregatorRule()

    object Features : VehicleAggregatorRule()

    object General : VehicleAggregatorRule()

    object HeadUnit : VehicleAggregatorRule()

    object Legacy : VehicleAggregatorRule()

    object Other : VehicleAggregatorRule()

    object PersonalizedSettings : VehicleAggregatorRule()

    object Remote : VehicleAggregatorRule()

    object Subscriptions : VehicleAggregatorRule()

    /**
     * No data partition: only the vin, which every aggregator carries.
     */
    object Default : VehicleAggregatorRule()

    /**
     * The exception carries the simple class name of the receiving rule, e.g. "Dcms".
     */
    fun toException() = MissingVehicleAggregatorRulesException(javaClass.simpleName)
}

/**
 * True when the list holds the rule; the rules are singletons, so this compares identity.
 */
fun List<VehicleAggregatorRule>.containsRule(rule: VehicleAggregatorRule): Boolean = contains(rule)
