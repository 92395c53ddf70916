/*
 * Converts guest vehicle records between entity and domain forms. The domain's nested Details and
 * OwnerData have no vin or account GUID of their own. When writing entities, toGuestVehicleEntity
 * passes the parent's vin and accountGuid down, so each child row gets the parent's keys. Reading
 * back leaves those keys out of the children. A null child stays null in both directions.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities

fun EvreZaGuestEntities.GuestVehicleDetails.toVehicleDetailsDto(): EvreZaGuestVehicle.Details =
    EvreZaGuestVehicle.Details(
        carName = carName,
        imageUrl = carImageUrl,
        modelCode = modelCode,
        modelDescription = modelDescription,
        lastUpdateTimestamp = lastUpdateTimestamp
    )

fun EvreZaGuestEntities.GuestVehicleOwnerData.toOwnerDataDto(): EvreZaGuestVehicle.OwnerData =
    EvreZaGuestVehicle.OwnerData(
        firstName = firstName,
        lastName = lastName,
        lastUpdateTimestamp = lastUpdateTimestamp
    )

/**
 * The vin and accountGuid come only from the parent entity. Any keys stored on the child entities
 * are not read here.
 */
fun EvreZaGuestEntities.GuestVehicle.toVehicleDto(): EvreZaGuestVehicle =
    EvreZaGuestVehicle(
        vin = vin,
        accountGuid = accountGuid,
        invitationTaskId = invitationTaskId,
        ownerData = ownerData?.toOwnerDataDto(),
        details = details?.toVehicleDetailsDto()
    )


fun EvreZaGuestVehicle.toGuestVehicleEntity(): EvreZaGuestEntities.GuestVehicle =
    EvreZaGuestEntities.GuestVehicle(
        vin = vin,
        accountGuid = accountGuid,
        invitationTaskId = invitationTaskId,
        ownerData = ownerData?.toOwnerDataEntity(vin, accountGuid),
        details = details?.toVehicleDetailsEntity(vin, accountGuid)
    )

/**
 * The vin and accountGuid come from the caller rather than from this object. The field name
 * changes between forms: imageUrl becomes carImageUrl.
 */
fun EvreZaGuestVehicle.Details.toVehicleDetailsEntity(vin: String, accountGuid: String): EvreZaGuestEntities.GuestVehicleDetails =
    EvreZaGuestEntities.GuestVehicleDetails(
        vin = vin,
        accountGuid = accountGuid,
        carName = carName,
        carImageUrl = imageUrl,
        modelCode = modelCode,
        modelDescription = modelDescription,
        lastUpdateTimestamp = lastUpdateTimestamp
    )

/**
 * The parent's vin is stored in ownerVehicleVin, which is this entity's name for the key that
 * toVehicleDetailsEntity stores as vin.
 */
fun EvreZaGuestVehicle.OwnerData.toOwnerDataEntity(vin: String, accountGuid: String): EvreZaGuestEntities.GuestVehicleOwnerData =
    EvreZaGuestEntities.GuestVehicleOwnerData(
        ownerVehicleVin = vin,
        accountGuid = accountGuid,
        firstName = firstName,
        lastName = lastName,
        lastUpdateTimestamp = lastUpdateTimestamp
    )
