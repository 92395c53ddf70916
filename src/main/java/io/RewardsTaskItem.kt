package io

import oneapp.domain.dto.rewards.RewardsRuleId
import oneapp.domain.dto.rewards.RewardsTaskStatus
import org.joda.time.DateTime

/**
 * A rewards task; date is when it was completed, if it was.
 */
data class RewardsTaskItem(
    val id: Int,
    val ruleId: RewardsRuleId?,
    val points: Int,
    val status: RewardsTaskStatus?,
    val date: DateTime?,
)
