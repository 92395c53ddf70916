/*
 * Turns rewards domain values into display data: a nullable date into a short date string, a rule
 * id and status into an icon resource, and numeric activity ids into strings looked up by composed
 * keys. It keeps no state beyond the injected resolver and formatter.
 */
package oneapp.app.ui.rewards

import app.datetime.DateFormatter
import app.res.DrawableIds
import app.strings.StringResolver
import oneapp.domain.dto.rewards.RewardsRuleId
import oneapp.domain.dto.rewards.RewardsTaskStatus
import org.joda.time.DateTime

class RewardsFormatter(
  private val stringProvider: StringResolver,
  private val dateTimeManager: DateFormatter
) {
  companion object

  fun formatDate(date: DateTime?): String? {
    return date?.let { dateTimeManager.getShortDate(it) }
  }

  /**
   * Completed status is checked before the rule id, so every completed task shows the check icon.
   * Other statuses with an unmatched id give null.
   */
  fun getTaskIcon(id: RewardsRuleId?, status: RewardsTaskStatus?): Int? = when {
    status == RewardsTaskStatus.COMPLETED -> DrawableIds.oa_ic_check_circle
    id == RewardsRuleId.VEHICLE_ASSOCIATION -> DrawableIds.oa_ic_car
    id == RewardsRuleId.SUBSCRIPTION_ACTIVATION -> DrawableIds.oa_ic_connected_services
    id == RewardsRuleId.PROFILE_LINKING -> DrawableIds.oa_ic_user
    else -> null
  }

  /**
   * The key is built from the id, so id 3 looks up "myrewards_activity_3_description".
   */
  fun getActivityDescription(id: Int): String = stringProvider.getStringOrKey("myrewards_activity_${id}_description")

  fun getActivityDoneDescription(id: Int): String = stringProvider.getStringOrKey("myrewards_activity_${id}_description_done")

  /**
   * A null id returns null without any lookup.
   */
  fun getActivityTitle(id: Int?): String? = id?.let { stringProvider.getStringOrKey("myrewards_activity_${id}_title") }

  fun getString(resId: Int): String = stringProvider.getLabel(resId)
}
