package subscription

/**
 * The subscriptions of a vehicle (available, trial, paid) together with related flags and settings.
 *
 * @property availableSubscriptions The available subscriptions.
 * @property trialSubscriptions The trial subscriptions.
 * @property paidSubscriptions The paid subscriptions.
 * @property accessToken An optional access token.
 * @property isAzure The Azure flag.
 * @property assetsBaseURL The base URL for assets.
 * @property isTrialEligible Flag indicating trial eligibility.
 * @property isCPOEligible Flag indicating CPO eligibility.
 * @property isPaidEnabled Flag indicating if paid subscriptions are enabled.
 * @property isBundlingEnabled Flag indicating if bundling is enabled.
 * @property isAppUpdateRequired Flag indicating if an app update is required.
 * @property isPPOEligible Flag indicating PPO eligibility.
 */
data class VehicleSubscriptions(
    val availableSubscriptions: List<Subscription2>,
    val trialSubscriptions: List<Subscription2>,
    val paidSubscriptions: List<Subscription2>,
    val accessToken: String?,
    val isAzure: Boolean?,
    val assetsBaseURL: String?,
    val isTrialEligible: Boolean?,
    val isCPOEligible: Boolean?,
    val isPaidEnabled: Boolean?,
    val isBundlingEnabled: Boolean?,
    val isAppUpdateRequired: Boolean?,
    val isPPOEligible: Boolean?
)
