/*
 * Moves rewards data across three forms: network payloads, domain RewardsData and RewardsActivity
 * objects, and database entities. Payloads become domain objects through toRewardsFromPayload. The
 * domain data is stored as a header entity plus one task entity per activity, and each task entity
 * nests its bonus task. Reading back combines the header with already-converted tasks through
 * toRewards. Rule ids and statuses are stored as backend strings and parsed again with
 * fromBackendValue, while absent numbers and flags read as zero and false.
 */
package oneapp.framework.transformations

import io.RewardsActivity
import io.RewardsData
import io.RewardsTaskItem
import oneapp.domain.dto.rewards.RewardsRuleId
import oneapp.domain.dto.rewards.RewardsTaskStatus
import oneapp.framework.db.entities.rewards.RewardsBonusTaskEntity
import oneapp.framework.db.entities.rewards.RewardsEntity
import oneapp.framework.db.entities.rewards.RewardsTaskEntity
import oneapp.framework.network.models.ActivityPayload
import oneapp.framework.network.models.BonusActivityPayload
import oneapp.framework.network.models.RewardsPayload
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero

internal fun RewardsPayload.toRewardsFromPayload(rewardsUrl: String) = RewardsData(
    guid = guid.orEmpty(),
    enrolled = enrolled.isTrue(),
    totalPoints = totalPoints.orZero(),
    activities = activities?.map {
        RewardsActivity(
            task = it.toActivityTask(),
            bonusTask = it.bonusActivity?.toBonusActivityTask(),
        )
    }.orEmpty(),
    welcomeDialogPresented = null,
    rewardsUrl = rewardsUrl
)

/**
 * If the activity has no task, every task field is stored as null except ruleId, which is stored
 * as an empty string.
 */
internal fun RewardsActivity.toRewardsTaskEntity() = RewardsTaskEntity(
    id = task?.id,
    ruleId = task?.ruleId?.backendValue.orEmpty(),
    points = task?.points,
    status = task?.status?.backendValue,
    date = task?.date,
    bonusTask = bonusTask?.toBonusTaskEntity()
)

/**
 * Stores only the header fields. Activities and the dialog flag are not part of this entity, and
 * callers pass them separately to toRewards.
 */
internal fun RewardsData.toRewardsEntity() = RewardsEntity(
    guid = guid,
    enrolled = enrolled,
    totalPoints = totalPoints,
    rewardsUrl = rewardsUrl
)

internal fun RewardsEntity.toRewards(
    rewardsTasks: List<RewardsActivity>,
    welcomeDialogPresented: Boolean
) = RewardsData(
    enrolled = this.enrolled.isTrue(),
    guid = this.guid,
    totalPoints = this.totalPoints.orZero(),
    activities = rewardsTasks,
    welcomeDialogPresented = welcomeDialogPresented,
    rewardsUrl = rewardsUrl
)

/**
 * Always produces a non-null task, even for an entity written from an activity whose task was
 * null. In that case the id and points read back as 0.
 */
internal fun RewardsTaskEntity.toRewardsTask() = RewardsActivity(
    task = RewardsTaskItem(
        id = this.id.orZero(),
        ruleId = RewardsRuleId.fromBackendValue(this.ruleId),
        points = this.points.orZero(),
        status = RewardsTaskStatus.fromBackendValue(this.status),
        date = this.date
    ),
    bonusTask = this.bonusTask?.toBonusTask()
)

internal fun RewardsBonusTaskEntity.toBonusTask() = RewardsTaskItem(
    id = this.id.orZero(),
    ruleId = RewardsRuleId.fromBackendValue(this.ruleId),
    points = this.points.orZero(),
    status = RewardsTaskStatus.fromBackendValue(this.status),
    date = this.date
)

/**
 * Same field mapping as the bonus and entity variants, applied to a network activity.
 */
internal fun ActivityPayload.toActivityTask() = RewardsTaskItem(
    id = this.id.orZero(),
    ruleId = RewardsRuleId.fromBackendValue(this.ruleId),
    points = this.points.orZero(),
    status = RewardsTaskStatus.fromBackendValue(this.status),
    date = this.date
)

internal fun BonusActivityPayload.toBonusActivityTask() = RewardsTaskItem(
    id = this.id.orZero(),
    ruleId = RewardsRuleId.fromBackendValue(this.ruleId),
    points = this.points.orZero(),
    status = RewardsTaskStatus.fromBackendValue(this.status),
    date = this.date
)

/**
 * Inverse of toBonusTask. A null ruleId is stored as an empty string, while the other nullable
 * fields stay null.
 */
internal fun RewardsTaskItem.toBonusTaskEntity() = RewardsBonusTaskEntity(
    id = this.id,
    ruleId = this.ruleId?.backendValue.orEmpty(),
    points = this.points,
    status = this.status?.backendValue,
    date = this.date
)
