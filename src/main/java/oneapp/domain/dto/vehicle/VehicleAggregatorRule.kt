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
     * The partitions its users read: the general data (fuel type) and the features (capabilities, climate
     * options).
     */
    object Default : VehicleAggregatorRule() {
        override val partitions get() = listOf(General, Features)
    }

    /**
     * The partition rules this rule stands for. A partition rule (General ... Dcms) stands for
     * itself; a use case rule below stands for the partitions its callers read, and an empty list
     * means the vin only.
     */
    open val partitions: List<VehicleAggregatorRule>
        get() = listOf(this)

    object Climate : VehicleAggregatorRule() {
        override val partitions get() = listOf(Remote, Features)
    }

    object RemoteClimate : VehicleAggregatorRule() {
        override val partitions get() = listOf(Remote, Features)
    }

    object BriroRoStatusDetails : VehicleAggregatorRule() {
        override val partitions get() = listOf(Remote, Features)
    }

    object BriroRoDisclaimer : VehicleAggregatorRule() {
        override val partitions get() = listOf(Remote, Features)
    }

    object Charging : VehicleAggregatorRule() {
        override val partitions get() = listOf(Remote, Features)
    }

    object BrileLix : VehicleAggregatorRule() {
        override val partitions get() = listOf(Remote, Features)
    }

    object FindMyCar : VehicleAggregatorRule() {
        override val partitions get() = listOf(Details, Remote, Features)
    }

    object ForSubscriptions : VehicleAggregatorRule() {
        override val partitions get() = listOf(General, Subscriptions)
    }

    /**
     * The partitions its users (the add vehicle flows) read for the vehicle detail they show
     * (toVehicleDetail: general, details, features, legacy and head unit).
     */
    object Capabilities : VehicleAggregatorRule() {
        override val partitions get() = listOf(General, Details, Features, Legacy, HeadUnit)
    }

    object Status : VehicleAggregatorRule() {
        override val partitions get() = listOf(Details, Remote)
    }

    object RemoteStatus : VehicleAggregatorRule() {
        override val partitions get() = listOf(Details, Remote)
    }

    object Primary : VehicleAggregatorRule() {
        override val partitions get() = listOf(General, Details)
    }

    object Secondary : VehicleAggregatorRule() {
        override val partitions get() = listOf(DataConsent, Subscriptions)
    }

    object AllVehicles : VehicleAggregatorRule() {
        override val partitions get() = listOf(General, Details)
    }

    object Full : VehicleAggregatorRule() {
        override val partitions
            get() = listOf(
                General, Details, DataConsent, ConnectedSupport, PersonalizedSettings, HeadUnit,
                Features, Subscriptions, Remote, Other, Legacy, Dcms,
            )
    }

    object SelectedVehicle : VehicleAggregatorRule() {
        override val partitions get() = emptyList<VehicleAggregatorRule>()
    }

    object Current : VehicleAggregatorRule() {
        override val partitions get() = emptyList<VehicleAggregatorRule>()
    }

    object WithAggregator : VehicleAggregatorRule() {
        override val partitions get() = emptyList<VehicleAggregatorRule>()
    }

    object Standard : VehicleAggregatorRule() {
        override val partitions get() = emptyList<VehicleAggregatorRule>()
    }

    object Dashboard : VehicleAggregatorRule() {
        override val partitions get() = emptyList<VehicleAggregatorRule>()
    }

    object DashboardCards : VehicleAggregatorRule() {
        override val partitions get() = emptyList<VehicleAggregatorRule>()
    }

    object CardsOrder : VehicleAggregatorRule() {
        override val partitions get() = emptyList<VehicleAggregatorRule>()
    }

    object Refresh : VehicleAggregatorRule() {
        override val partitions get() = emptyList<VehicleAggregatorRule>()
    }

    /**
     * The exception carries the simple class name of the receiving rule, e.g. "Dcms".
     */
    fun toException() = MissingVehicleAggregatorRulesException(javaClass.simpleName)
}

/**
 * True when the list holds the rule or a use case rule standing for it; the rules are singletons,
 * so this compares identity.
 */
fun List<VehicleAggregatorRule>.containsRule(rule: VehicleAggregatorRule): Boolean =
    contains(rule) || any { rule in it.partitions }
