/*
 * Converts DKLib key data into the domain EvreZaInfo, turning nullable library fields into values
 * through orEmpty and isTrue.
 */
package app.evreza.mapper

import jp.co.brivovik.dklib.DKLib
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty

/**
 * Both enum conversions go through the library constant's name string, so the lookup depends on
 * matching names in fromName.
 */
internal fun DKLib.KeyStatus.toKeyStatus() = EvreZaInfo.KeyStatus.fromName(name)

internal fun DKLib.KeyKind.toKeyKind() = EvreZaInfo.KeyKind.fromName(name)

/**
 * vin comes from the caller; note that bleConnectFlg feeds bleConnectFlag, and every flag passes
 * through isTrue.
 */
internal fun DKLib.MyKeyInfo.toKeyInfo(vin: String) = EvreZaInfo(
    vin = vin,
    keyInfoId = keyInfoId.orEmpty(),
    bleRegister = bleRegister.isTrue(),
    bleConnectFlag = bleConnectFlg.isTrue(),
    isVehicleConnectAccept = isVehicleConnectAccept.isTrue(),
    keyStatus = keyStatus.toKeyStatus(),
    keyKind = keyKind.toKeyKind(),
    isRotation = isRotation.isTrue()
)
