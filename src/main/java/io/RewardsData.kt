package io

/**
 * The user's rewards: enrolment, total points and the activities, as read from the rewards API or
 * the local cache. rewardsUrl is the page with the rewards information.
 */
data class RewardsData(
    val guid: String,
    val enrolled: Boolean,
    val totalPoints: Int,
    val activities: List<RewardsActivity>,
    val welcomeDialogPresented: Boolean?,
    val rewardsUrl: String?,
) {
    /** A stored record with a guid; the repository refreshes such a cache from the server. */
    val isValid: Boolean get() = guid.isNotEmpty()
}
