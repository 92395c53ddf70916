package oneapp.domain.dto.evreza

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isNotBlank

/**
 * Returns true when any [EvreZaAssetData.assetMfgId] matches the [targetVin],
 * or null when the list is null
 */
fun List<EvreZaAssetData>?.hasAssetForVin(targetVin: String) = this?.any { it.assetMfgId.equalsIgnoreCase(targetVin) }

/**
 * Fetches the [EvreZaAssetData.assetPersonaId] of the first asset whose [EvreZaAssetData.assetMfgId]
 * matches the [targetVin], or a null when nothing is found
 */
fun List<EvreZaAssetData>?.getFieldOrNullByVin(targetVin: String) = this?.find { it.assetMfgId.equalsIgnoreCase(targetVin) }?.assetPersonaId

/**
 * Fetches the [EvreZaAssetData.id] of the first asset whose [EvreZaAssetData.assetMfgId]
 * matches the [targetVin], or a empty string when nothing is found
 */
fun List<EvreZaAssetData>?.getFieldOrEmptyByVin(targetVin: String) = this?.find { it.assetMfgId.equalsIgnoreCase(targetVin) }?.id ?: String.empty

/**
 * Fetches the [EvreZaAssetData.assetDeviceMfgId] of the first asset whose [EvreZaAssetData.assetMfgId]
 * matches the [vin], or an empty string when nothing is found
 */
fun List<EvreZaAssetData>?.deviceIdFor(vin: String) = this?.find { it.assetMfgId.equalsIgnoreCase(vin) }?.assetDeviceMfgId ?: String.empty

/**
 * Keeps the non-owner "MOP" assets that have a persona id, or null when the list is null
 */
fun List<EvreZaAssetData>?.filterActiveNonOwnerMopAssets() = this?.filter { it.assetPersonaId.isNotBlank() && !it.assetPersonaType.equalsIgnoreCase("owner") && it.assetDeviceModel.equalsIgnoreCase("MOP") }

/**
 * Returns true when the asset matching this [vin] has the persona type of an owner
 */
fun List<EvreZaAssetData>?.hasOwnerAssetForVin(vin: String) = this?.any { it.assetMfgId.equalsIgnoreCase(vin) && it.assetPersonaType.equalsIgnoreCase("owner") } ?: false

/**
 * Returns true when the asset matching this [vin] has the device model of "MOP"
 */
fun List<EvreZaAssetData>?.hasMopAssetForVin(vin: String) = this?.any { it.assetMfgId.equalsIgnoreCase(vin) && it.assetDeviceModel.equalsIgnoreCase("MOP") } ?: false
