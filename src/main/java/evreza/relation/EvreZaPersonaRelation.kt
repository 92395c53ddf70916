/*
 * Room result row that loads an EvreZaPersona with its general and info records, both matched on
 * personaId. withRelations then turns the joined query result into a single persona object.
 */
package evreza.relation

import androidx.room.Embedded
import androidx.room.Relation
import oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersona
import oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersonaGeneral
import oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersonaInfo

data class EvreZaPersonaRelation(
    @Embedded val embedded: EvreZaPersona? = null,

    @Relation(
        parentColumn = "personaId",
        entityColumn = "personaId"
    )
    val general: EvreZaPersonaGeneral? = null,

    @Relation(
        parentColumn = "personaId",
        entityColumn = "personaId"
    )
    val info: EvreZaPersonaInfo? = null
) {
    /**
     * Null without an embedded persona; otherwise a copy whose general and info are replaced by
     * the loaded records, even if those are null.
     */
    fun withRelations(): EvreZaPersona? =
        this.embedded?.copy(
            general = this.general,
            info = this.info
        )
}
