/*
 * Room row caching enrollment, point total and rewards URL, one per guid.
 */
package oneapp.framework.db.entities.rewards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RewardsEntity(
    @PrimaryKey var guid: String,
    val enrolled: Boolean?,
    val totalPoints: Int?,
    val rewardsUrl:String?
)
