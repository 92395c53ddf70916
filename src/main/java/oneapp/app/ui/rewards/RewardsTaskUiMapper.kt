/*
 * Maps a RewardsActivity into the TaskItem shown in the rewards list, taking title, icon,
 * descriptions and date from the given RewardsFormatter and turning missing point values into zero
 * with orZero.
 */
package oneapp.app.ui.rewards

import io.RewardsActivity
import oneapp.domain.dto.rewards.RewardsTaskStatus
import oneapp.utilsnative.extensions.orZero

internal fun RewardsActivity.toTaskUiModel(valueProvider: RewardsFormatter): TaskItem {
    val task = this.task
    // Falls back to COMPLETED when there is no current task
    val status = task?.status ?: RewardsTaskStatus.COMPLETED

    // A missing title becomes an empty string, but the bonus subtitle below stays nullable.
    val title = valueProvider.getActivityTitle(task?.id) ?: ""
    val icon = valueProvider.getTaskIcon(task?.ruleId, task?.status)
    val points = (task?.points).orZero()
    val subTitle = valueProvider.getActivityTitle(this.bonusTask?.id)
    val subPoints = (this.bonusTask?.points).orZero()
    // With no task, status above is COMPLETED, yet this check is false, so the plain description
    // for id 0 is used.
    val details = if (task?.status == RewardsTaskStatus.COMPLETED) {
        valueProvider.getActivityDoneDescription(task?.id.orZero())
    } else {
        valueProvider.getActivityDescription(task?.id.orZero())
    }
    val date = valueProvider.formatDate(task?.date)
    return TaskItem(status, icon, title, points, subTitle, subPoints, details, date)
}
