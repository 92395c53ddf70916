package oneapp.app.ui.rewards

import androidx.annotation.DrawableRes
import oneapp.domain.dto.rewards.RewardsTaskStatus

/**
 * Represents an individual rewards activity.
 *
 * @property status Task completion status.
 * @property iconId Resource Id of icon for the activity.
 * @property title Title of the activity.
 * @property points Quantity of points for the activity.
 * @property description Description of the activity.
 * @property date Date of the activity.
 */
data class TaskItem(
  val status: RewardsTaskStatus,
  @DrawableRes
  val iconId: Int?,
  val title: String,
  val points: Int,
  val bonusTitle: String?,
  val bonusPoints: Int?,
  val description: String,
  val date: String?
)
