/*
 * Defines three Room tables for personas, each keyed by the pair personaId and accountGuid: a
 * parent persona table and two child tables for general status and contact info. Each child row
 * points to its parent through that same key, so a parent row must exist before a child can be
 * inserted. Deleting or rekeying a parent also deletes or rekeys its children. The parent's
 * general and info fields are not stored, so they stay null unless code fills them after loading.
 */
package oneapp.framework.db.entities.evreza

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import oneapp.utilsnative.extensions.empty
import org.joda.time.DateTime

class EvreZaShareEntities {
    companion object {
        const val PERSONA_TABLE_NAME = "EvreZaPersona"
        const val PERSONA_GENERAL_TABLE_NAME = "EvreZaPersonaGeneral"
        const val PERSONA_INFO_TABLE_NAME = "EvreZaPersonaInfo"
    }

    @Entity(primaryKeys = ["personaId", "accountGuid"], tableName = PERSONA_TABLE_NAME)
    data class EvreZaPersona(var personaId: String = String.empty(),
                                 var vin: String = String.empty(),
                                 @ColumnInfo(defaultValue = "")
                                 var accountGuid: String = String.empty(),
                                 @Ignore var general: EvreZaPersonaGeneral? = null,
                                 @Ignore var info: EvreZaPersonaInfo? = null)

    @Entity(primaryKeys = ["personaId", "accountGuid"],
            foreignKeys = [ForeignKey(entity = EvreZaPersona::class,
                                      parentColumns = ["personaId", "accountGuid"],
                                      childColumns = ["personaId", "accountGuid"],
                                      onDelete = ForeignKey.CASCADE,
                                      onUpdate = ForeignKey.CASCADE)],
            tableName = PERSONA_GENERAL_TABLE_NAME, indices = [Index("personaId")])
    /**
     * The index on personaId alone supports lookups by persona across all accounts.
     */
    data class EvreZaPersonaGeneral(var personaId: String,
                                        @ColumnInfo(defaultValue = "")
                                        var accountGuid: String,
                                        var vin: String,
                                        var status: String)

    @Entity(primaryKeys = ["personaId", "accountGuid"],
            foreignKeys = [ForeignKey(entity = EvreZaPersona::class,
                                      parentColumns = ["personaId", "accountGuid"],
                                      childColumns = ["personaId", "accountGuid"],
                                      onDelete = ForeignKey.CASCADE,
                                      onUpdate = ForeignKey.CASCADE)],
            tableName = PERSONA_INFO_TABLE_NAME, indices = [Index("personaId", "accountGuid")])
    /**
     * Room cannot store a nullable joda DateTime directly, so the database needs a type converter
     * for updateTimestamp.
     */
    data class EvreZaPersonaInfo(var personaId: String,
                                     @ColumnInfo(defaultValue = "")
                                     var accountGuid: String,
                                     var firstName: String,
                                     var lastName: String,
                                     var phoneNumber: String,
                                     var updateTimestamp: DateTime?)
}
