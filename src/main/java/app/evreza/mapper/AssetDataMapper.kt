/*
 * Converts an AssetAccess from the io.raltato library into the domain EvreZaAssetData, mapping
 * nested persona entitlements by key.
 */
package app.evreza.mapper

import io.raltato.AssetAccess
import io.raltato.Persona
import oneapp.domain.dto.evreza.EvreZaAssetData

/**
 * The domain entitlement is looked up with fromKey using only the source key.
 */
internal fun Persona.Entitlement.toEntitlement() = EvreZaAssetData.Entitlement.fromKey(key)

/**
 * Null entitlementIds or entitlements stay null here rather than becoming empty lists; any other
 * field is copied as is, with accessId becoming id and revoked becoming isRevoked.
 */
internal fun AssetAccess.toAssetData() = EvreZaAssetData(
    id = accessId,
    assetMfgId = assetMfgId,
    entitlements = entitlementIds?.toList(),
    startTime = startTime,
    endTime = endTime,
    assetPersonaEntitlements = entitlements?.map { it.toEntitlement() },
    assetPersonaType = assetPersonaType,
    assetPersonaId = assetPersonaId,
    assetDeviceMfgId = assetDeviceMfgId,
    assetDeviceModel = assetDeviceModel,
    isRevoked = revoked
)
