/*
 * Lists reward rules by their backend identifiers and turns a backend string back into a rule.
 */
package oneapp.domain.dto.rewards

enum class RewardsRuleId(val backendValue: String) {
    WELCOME("welcome"),
    VEHICLE_ASSOCIATION("vehicle-association"),
    VEHICLE_ASSOCIATION_QR_CODE("vehicle-association-qr-code"),
    SUBSCRIPTION_ACTIVATION("subscription-activation"),
    SUBSCRIPTION_ACTIVATION_SMART("smart-subscription-activation"),
    PROFILE_LINKING("profile-linking");

    companion object {
        /**
         * Compares the input exactly, case included, against each backendValue. Null or unknown
         * input returns null, so "Welcome" gives null.
         */
        fun fromBackendValue(backendValue: String?): RewardsRuleId? {
            return values().find { it.backendValue == backendValue }
        }
    }
}
