/*
 * Room table of per-user display flags, keyed by a string id.
 */
package oneapp.framework.db.entities.usersettings

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Null flags are stored as unset values.
 */
@Entity
data class UserSettingsEntity(

    @PrimaryKey
    val id: String,

    val shouldShowLegalDisclaimer: Boolean?,
    val shouldShowMigratedCustomerSubscriptions: Boolean?
)
