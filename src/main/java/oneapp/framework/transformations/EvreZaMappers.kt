/*
 * Copies fields between the EvreZa database entities, the network unlock-status response and the
 * domain DTOs, one mapper per direction. Each mapper builds its target by copying same-named
 * fields. The HSM unlock status is the one value that is not copied: the response's nullable
 * status is passed to EvreZaUnlockHSMStatus.fromBackendValue.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.evreza.CalibrationAsset
import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.dto.evreza.EvreZaInfoBase
import oneapp.domain.dto.evreza.EvreZaScreen
import oneapp.domain.dto.evreza.EvreZaUnlockHSMStatus
import oneapp.framework.db.entities.evreza.EvreZaEntities
import oneapp.framework.network.models.evreza.DKUnlockHSMStatusResponse

// Mapping entities to data (domain dto)

fun EvreZaEntities.EvreZaCalibration.toCalibrationData(): EvreZaCalibrationData =
    EvreZaCalibrationData(
        keyInfoId = this.keyInfoId,
        mode = this.mode,
    )

fun EvreZaEntities.EvreZaInfo.toKeyInfoData(): EvreZaInfoBase =

    EvreZaInfoBase(
        vin = this.vin,
        keyInfoId = this.keyInfoId
    )

/**
 * accountGuid is not carried into the domain screen, so a round trip back through toScreenEntity
 * needs the caller to supply it again.
 */
fun EvreZaEntities.EvreZaScreen.toScreenData(): EvreZaScreen =
    EvreZaScreen(
        vin = this.vin,
        screenNumber = this.screenNumber
    )

/**
 * A security lock becomes a CalibrationAsset holding only keyInfoId; toSecurityLockEntity reverses
 * this.
 */
fun EvreZaEntities.EvreZaSecurityLock.toSecurityLockData(): CalibrationAsset =
    CalibrationAsset(
        keyInfoId = this.keyInfoId
    )


// from network to data (domain dto)


fun DKUnlockHSMStatusResponse.toUnlockHsmStatus(): EvreZaUnlockHSMStatus =
    EvreZaUnlockHSMStatus.fromBackendValue(this.requestResult?.status)


// From data (domain dto) to entities

 fun EvreZaCalibrationData.toCalibrationEntity(): EvreZaEntities.EvreZaCalibration =
    EvreZaEntities.EvreZaCalibration(
        keyInfoId = this.keyInfoId,
        mode = this.mode,
    )

/**
 * accountGuid is taken from the caller rather than from the DTO.
 */
fun EvreZaScreen.toScreenEntity(accountGuid: String): EvreZaEntities.EvreZaScreen =
    EvreZaEntities.EvreZaScreen(
        vin = this.vin,
        accountGuid = accountGuid,
        screenNumber = this.screenNumber
    )

fun CalibrationAsset.toSecurityLockEntity(): EvreZaEntities.EvreZaSecurityLock =
    EvreZaEntities.EvreZaSecurityLock(
            keyInfoId = this.keyInfoId
    )
