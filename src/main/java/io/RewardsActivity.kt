package io

/**
 * One rewards activity: its task and, when the activity has one, the bonus task that follows it.
 */
data class RewardsActivity(
    val task: RewardsTaskItem?,
    val bonusTask: RewardsTaskItem?,
)
