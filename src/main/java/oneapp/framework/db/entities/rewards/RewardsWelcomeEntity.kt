/*
 * Room row recording, per guid, whether the welcome dialog was presented.
 */
package oneapp.framework.db.entities.rewards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RewardsWelcomeEntity(
    @PrimaryKey val guid: String,
    val welcomeDialogPresented: Boolean?
)
