/*
 * Room table of consent records.
 */
package oneapp.framework.db.entities.terms

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of zero lets Room generate the key on insert.
 */
@Entity
data class ConsentEntity(
    @PrimaryKey(autoGenerate = true) val id : Long = 0,
    val category: String,
    val channel: String,
    val consentId: String,
    val productCode: String
)
