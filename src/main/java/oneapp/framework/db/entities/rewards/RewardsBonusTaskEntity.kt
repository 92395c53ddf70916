/*
 * Room row for a bonus task keyed by ruleId; RewardsTaskEntity also embeds it under bonus_
 * columns.
 */
package oneapp.framework.db.entities.rewards

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity
data class RewardsBonusTaskEntity(
    val id: Int?,
    @PrimaryKey val ruleId: String,
    val points: Int?,
    val status: String?,
    val date: DateTime?,
)
