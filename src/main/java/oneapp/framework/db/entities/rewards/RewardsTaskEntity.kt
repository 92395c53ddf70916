/*
 * Room row for a rewards task keyed by ruleId, with an optional bonus task.
 */
package oneapp.framework.db.entities.rewards

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity
data class RewardsTaskEntity(
    val id: Int?,
    @PrimaryKey val ruleId: String,
    val points: Int?,
    val status: String?,
    val date: DateTime?,
    @Embedded(prefix = "bonus_") val bonusTask: RewardsBonusTaskEntity?
)
