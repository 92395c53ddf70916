/*
 * Contract for a component that exposes search-item updates through a DataAdapter and shows
 * PlaceSearch metadata. DestinationUpdate reports either a destination's type, optional metadata
 * and id, or an error whose retry action may be null.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio

import app.ui.items.UnifiedMapSearchItemWrapper
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import app.result.DataAdapter

interface AlbeLioUpdates {
    val updates: DataAdapter<UnifiedMapSearchItemWrapper>
    fun showMetadata(metadata: PlaceSearch)
    sealed class DestinationUpdate {
        data class OnDestinationUpdate(
            val type: AlbeLioType,
            val metadata: PlaceSearch?,
            val id: String
        ) : DestinationUpdate()

        data class OnError(val onRetryAction: (() -> Unit)?) : DestinationUpdate()
    }
}
