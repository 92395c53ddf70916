/*
 * Room row keeping one Long timestamp for each vin, with the vin as key.
 */
package oneapp.framework.db.entities.melranix

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MelraNixTimeStampEntity(

        @PrimaryKey()
        val vin: String,
        val timeStamp: Long
)
