/*
 * Maps AssetPersonaTask objects from the bridge layer into EvreZaAssetPersonaTask, either one at a
 * time or as a list.
 */
package app.evreza.mapper

import mop.bridge.AssetPersonaTask
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask

/**
 * Each task is converted in order, so the result has the same size and order as the input.
 */
internal fun List<AssetPersonaTask>.toPersonaTasks() = map { it.toPersonaTask() }

/**
 * The action is resolved with fromValue, and null entitlements become an empty list; the ids and
 * the completed flag are copied unchanged.
 */
internal fun AssetPersonaTask.toPersonaTask() = EvreZaAssetPersonaTask(
    id = id,
    action = EvreZaAssetPersonaTask.Action.fromValue(action),
    assetPersonaId = assetPersonaId,
    assetPersonaType = assetPersonaType,
    assetPersonaEntitlements = assetPersonaEntitlements?.toList().orEmpty(),
    assetMfgId = assetMfgId,
    issuingUserId = issuingUserId,
    issuingOrganizationId = issuingOrganizationId,
    issuingOrganizationRef = issuingOrganizationRef,
    targetUserId = targetUserId,
    completed = completed
)
