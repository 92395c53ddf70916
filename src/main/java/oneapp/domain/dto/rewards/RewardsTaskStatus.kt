/*
 * Holds a rewards task status that is parsed from the backend's uppercase text.
 */
package oneapp.domain.dto.rewards

enum class RewardsTaskStatus(val backendValue: String) {
    PENDING("PENDING"),
    COMPLETED("COMPLETED");

    companion object {
        /**
         * The match is exact, so null or unrecognised text yields null.
         */
        fun fromBackendValue(backendValue: String?): RewardsTaskStatus? {
            return values().find { it.backendValue == backendValue }
        }
    }
}
