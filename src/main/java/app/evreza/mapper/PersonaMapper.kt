/*
 * Maps persona and user PII objects from the bridge libraries into the domain persona types.
 * Timestamps and persona ids that the source objects do not carry are supplied by the caller.
 */
package app.evreza.mapper

import io.raltato.Persona
import mop.bridge.UserPii
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.utilsnative.extensions.orEmpty
import org.joda.time.DateTime

/**
 * vehicleVin is taken from assetMfgId; a null status goes through orEmpty before the fromName
 * lookup.
 */
internal fun Persona.toPersonaGeneral() = EvreZaPersonaGeneral(
    personaId = id.orEmpty(),
    vehicleVin = assetMfgId.orEmpty(),
    status = EvreZaPersonaGeneral.Status.fromName(status.orEmpty())
)

/**
 * personaId and updateTimestamp come from the caller; null phone numbers become an empty list.
 */
internal fun UserPii.toPersonaDetail(personaId: String, updateTimestamp: DateTime) =
    EvreZaPersonaInfo(
        personaId = personaId,
        firstName = givenName.orEmpty(),
        lastName = familyName.orEmpty(),
        phoneNumbers = phoneNumbers?.toList().orEmpty(),
        updateTimestamp = updateTimestamp
    )

/**
 * Unlike toPersonaDetail, the given and family names are passed on without orEmpty, so OwnerData
 * can hold null names.
 */
internal fun UserPii.toPersonaName(updateTimestamp: DateTime) = EvreZaGuestVehicle.OwnerData(
    firstName = givenName,
    lastName = familyName,
    lastUpdateTimestamp = updateTimestamp
)
