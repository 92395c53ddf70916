/*
 * Converts persona records between the database entity form and the domain form, in both
 * directions. Reading from entities drops the account GUID. Writing to entities takes the GUID as
 * a parameter and passes it to the nested general and info entities, so all three records carry
 * the same value. A null general or info stays null in either direction.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.framework.db.entities.evreza.EvreZaShareEntities
import oneapp.utilsnative.extensions.orEmpty

fun EvreZaShareEntities.EvreZaPersona.toPersonaDto(): EvreZaPersona =
    EvreZaPersona(
        personaId = personaId,
        vehicleVin = vin,
        general = general?.toGeneralDto(),
        info = info?.toInfoDto()
    )

/**
 * Status is kept in the entity as the enum name and restored here through Status.fromName, so
 * toGeneralEntity and this function must agree on those names.
 */
fun EvreZaShareEntities.EvreZaPersonaGeneral.toGeneralDto(): EvreZaPersonaGeneral =
    EvreZaPersonaGeneral(
        personaId = personaId,
        vehicleVin = vin,
        status = EvreZaPersonaGeneral.Status.fromName(status)
    )

/**
 * The entity holds a single phone number, so the result is always a one-element list, even when
 * the stored number is an empty string.
 */
fun EvreZaShareEntities.EvreZaPersonaInfo.toInfoDto(): EvreZaPersonaInfo =
    EvreZaPersonaInfo(
        personaId = personaId,
        firstName = firstName,
        lastName = lastName,
        phoneNumbers = listOf(phoneNumber),
        updateTimestamp = updateTimestamp
    )

fun EvreZaPersona.toPersonaEntity(accountGuid: String): EvreZaShareEntities.EvreZaPersona =
    EvreZaShareEntities.EvreZaPersona(
        personaId = personaId,
        vin = vehicleVin,
        accountGuid = accountGuid,
        general = general?.toGeneralEntity(accountGuid),
        info = info?.toInfoEntity(accountGuid)
    )

fun EvreZaPersonaGeneral.toGeneralEntity(accountGuid: String): EvreZaShareEntities.EvreZaPersonaGeneral =
    EvreZaShareEntities.EvreZaPersonaGeneral(
        personaId = personaId,
        accountGuid = accountGuid,
        vin = vehicleVin,
        status = status.name
    )

/**
 * Null first or last names become empty strings through orEmpty. A null or empty phone list stores
 * an empty string. Only the first number is kept, so a list of two numbers comes back as a list of
 * one after a round trip.
 */
fun EvreZaPersonaInfo.toInfoEntity(accountGuid: String): EvreZaShareEntities.EvreZaPersonaInfo =
    EvreZaShareEntities.EvreZaPersonaInfo(
        personaId = personaId,
        accountGuid = accountGuid,
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        phoneNumber = phoneNumbers?.firstOrNull().orEmpty(),
        updateTimestamp = updateTimestamp
    )
