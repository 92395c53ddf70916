/*
 * Point-of-interest sheet events: unlocking by station id or without one, choosing a plug, opening
 * a user rating and opening prices.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockMethod
import oneapp.domain.dto.unifiedmap.poi.POIDetails

sealed class PoiAction : SheetEvent() {
    /**
     * evseId is nullable, so this event can be sent without a station id.
     */
    data class UnlockWithStationId(
        val evseId: String?,
        val unlockMethod: UnlockMethod,
        val dataAreFromQr: Boolean
    ) : PoiAction()

    data object Unlock : PoiAction()
    data class ChoosePlug(val id: Int) : PoiAction()
    data class OpenUserRating(val rating: Int, val chargingStationId: String) : PoiAction()
    data class OpenPrices(val poiDetails: POIDetails?, val phaseType: String) : PoiAction()
}
