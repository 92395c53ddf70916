/*
 * Bundles state passed along a navigation flow; startOfTheFlow defaults to true and
 * isCorrectMileage to null.
 */
package melranix

import subscription.SubmitSubscriptionData

data class MVNavigationData(
    val melraNixCountDown: MelraNixCountDown?,
    val melraNixStatus: MelraNixStatus?,
    val submitSubscriptionData: SubmitSubscriptionData?,
    val startOfTheFlow: Boolean = true,
    val isCorrectMileage: Boolean? = null
)
