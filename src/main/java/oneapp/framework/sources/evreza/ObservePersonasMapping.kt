/*
 * Turns persona relations into persona DTOs in input order, dropping any relation whose
 * withRelations() gives null.
 */
package oneapp.framework.sources.evreza

import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.framework.transformations.toPersonaDto
import evreza.relation.EvreZaPersonaRelation

internal suspend fun List<EvreZaPersonaRelation>.mapPersonas(): List<EvreZaPersona> {
    return this.mapNotNull { personaRelation ->
        personaRelation.withRelations()?.toPersonaDto()
    }
}
