package oneapp.domain.dto.evreza

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isNotBlank

/**
 * Returns true when any [EvreZaAssetData.assetMfgId] matches the [targetVin],
 * or null when the list is null
 */
fun List<EvreZaAssetData>?.hasAssetForVin(targetVin: String) = this?.any { equalsIgnoreCase(it.assetMfgId, targetVin) }

/**
 * Fetches the [EvreZaAssetData.personaId] of the first asset whose [EvreZaAssetData.assetMfgId]
 * matches the [targetVin], or a null when nothing is found
 */
fun List<EvreZaAssetData>?.getFieldOrNullByVin(targetVin: String) = this?.find { equalsIgnoreCase(it.assetMfgId, targetVin) }?.personaId

/**
 * Fetches the [EvreZaAssetData.assetId] of the first asset whose [EvreZaAssetData.assetMfgId]
 * matches the [targetVin], or a empty string when nothing is found
 */
fun List<EvreZaAssetData>?.getFieldOrEmptyByVin(targetVin: String) = this?.find { equalsIgnoreCase(it.assetMfgId, targetVin) }?.assetId ?: String.empty

/**
 * Keeps the non-owner "MOP" assets that have a persona id, or null when the list is null
 */
fun List<EvreZaAssetData>?.filterActiveNonOwnerMopAssets() = this?.filter { isNotBlank(it.personaId) && !equalsIgnoreCase(it.personaType, "owner") && equalsIgnoreCase(it.deviceModel, "MOP") }

/**
 * Returns true when the asset matching this [vin] has the persona type of an owner
 */
fun List<EvreZaAssetData>?.hasOwnerAssetForVin(vin: String) = this?.any { equalsIgnoreCase(it.assetMfgId, vin) && equalsIgnoreCase(it.personaType, "owner") } ?: false

/**
 * Returns true when the asset matching this [vin] has the device model of "MOP"
 */
fun List<EvreZaAssetData>?.hasMopAssetForVin(vin: String) = this?.any { equalsIgnoreCase(it.assetMfgId, vin) && equalsIgnoreCase(it.deviceModel, "MOP") } ?: false
