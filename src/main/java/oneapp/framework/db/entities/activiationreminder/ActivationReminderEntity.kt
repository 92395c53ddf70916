package oneapp.framework.db.entities.activiationreminder

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity for activation reminder shown
 * @param vin vehicle identification number
 * @param reminderShown has reminder been shown
 *
 */
@Entity
data class ActivationReminderEntity(
    @PrimaryKey val vin: String,
    val reminderShown: Boolean
)
