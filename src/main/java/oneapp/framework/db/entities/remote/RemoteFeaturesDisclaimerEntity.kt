/*
 * Room row holding a canShow flag, one per vin, guid and type combination.
 */
package oneapp.framework.db.entities.remote

import androidx.room.Entity

@Entity(primaryKeys = ["vin", "guid", "type"])
data class RemoteFeaturesDisclaimerEntity(
    val vin: String,
    val guid: String,
    val type: String,
    val canShow: Boolean
)
