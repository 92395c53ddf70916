/*
 * Declares the observable state and user actions that a share-POI screen binds to, plus the events
 * it can emit. Data binding reads the observable fields (save enablement, a title as text or as a
 * resource id, subtitle, address, icon, and remove and map visibility). Implementations seed these
 * fields through initialize, from optional location details and a context type.
 */
package com.melneren.oneapp.ui.destinations.sharepoi

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import locations.LocationDetails
import locations.Locations
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utils.bases.binding.ObservableFieldKt

interface SharePOIBindings {

    val isSaveEnabled: ObservableBoolean

    val title: ObservableFieldKt<String>

    val titleRes: ObservableInt

    val subtitle: ObservableFieldKt<String>

    val address: ObservableFieldKt<String>

    val iconRes: ObservableInt

    val isRemoveVisible: ObservableBoolean

    val isMapVisible: ObservableBoolean

    fun onRemoveClicked()

    fun onCloseClicked()

    fun saveAndClose()

    /**
     * The details may be null, so implementations must still fill the fields from the context type
     * alone.
     */
    fun initialize(details: LocationDetails?, locationContextType: AlbeLioType)

    @StabilityInferred(parameters = 1)
    sealed class SharePOIEvent {
        @StabilityInferred(parameters = 0)
        data class Close(val locationsData: Locations): SharePOIEvent()

        @StabilityInferred(parameters = 1)
        object DismissEvent: SharePOIEvent()

        @StabilityInferred(parameters = 0)
        data class UpdateMap(val details: LocationDetails?, val contextType: AlbeLioType): SharePOIEvent()

        @StabilityInferred(parameters = 1)
        data class RemoveConfirmation(val contextType: AlbeLioType): SharePOIEvent()
    }
}
