/*
 * Map view model for the share-POI screen. When details are given, showLocationDetails builds a
 * single marker, replaces the map's markers with it and moves the camera to it without animation.
 * Map settings are applied afterwards in every case.
 */
package com.melneren.oneapp.ui.destinations.sharepoi

import androidx.compose.runtime.internal.StabilityInferred
import app.context.CoroutineDispatchers
import app.map.MapCamera
import app.map.marker.MapMarkerInfo
import app.map3.Animation2
import app.map3.MapViewport
import app.mapicon.MapIcon
import app.mapicon.MapIconSize
import app.res.DrawableIds
import app.resources2.DimenResources
import com.melneren.oneapp.base.vm.map.BaseMapViewModel
import locations.LocationDetails
import mapconfig.MapConfig
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.mapdata.icon.MapIconAnchor

@StabilityInferred(parameters = 1)
class SharePOIMapVM(
    contextProvider: CoroutineDispatchers,
    sharePreferenceManager: PreferenceHolder,
) : BaseMapViewModel(contextProvider, sharePreferenceManager), SharePOIMapActions {

    /**
     * The location's own type is checked first, then the context type. A HOME location in WORK
     * context gets the selected marker, but in FAVORITE context it gets the home marker. A
     * FAVORITE location in HOME or WORK context gets the selected marker. Null details or any
     * other location type also give the selected marker.
     */
    private fun resolveMarkerIcon(locationDetails: LocationDetails?, locationContextType: AlbeLioType): Int {
        return when (locationDetails?.locationType) {
            AlbeLioType.FAVORITE -> when (locationContextType) {
                AlbeLioType.WORK, AlbeLioType.HOME ->
                    DrawableIds.oa_ic_marker_selected_medium

                else -> DrawableIds.oa_ic_marker_favourite_medium
            }

            AlbeLioType.HOME -> when (locationContextType) {
                AlbeLioType.WORK ->
                    DrawableIds.oa_ic_marker_selected_medium

                else -> DrawableIds.oa_ic_marker_home_medium
            }

            AlbeLioType.WORK -> when (locationContextType) {
                AlbeLioType.HOME ->
                    DrawableIds.oa_ic_marker_selected_medium

                else -> DrawableIds.oa_ic_marker_work_medium
            }

            else -> DrawableIds.oa_ic_marker_selected_medium
        }
    }

    /**
     * Both of the first two MapConfig arguments take isDefaultViewEnabled, so they are always
     * switched on or off together.
     */
    private fun applyMapSettings(isDefaultViewEnabled: Boolean, isAttributionEnabled: Boolean) {
        val mapConfig = MapConfig(
            isDefaultViewEnabled,
            isDefaultViewEnabled,
            isAttributionEnabled
        )
        setMapConfig(mapConfig)
    }

    override fun showLocationDetails(locationDetails: LocationDetails?, locationContextType: AlbeLioType) {
        if (locationDetails != null) {
            // A location without coordinates is placed at the viewport's default center instead of
            // being skipped.
            val position = locationDetails.location ?: MapViewport.center
            val iconRes = resolveMarkerIcon(locationDetails, locationContextType)
            // The marker size is built from two dimension resources, 32 and 44, and both the
            // marker and the camera use the same position.
            val size = MapIconSize
                .DimenSize(
                    DimenResources.dimen_32,
                    DimenResources.dimen_44
                ).build()
            val markers = listOf(
                MapMarkerInfo.MapMarkerInfoBuilder()
                    .setPosition(position)
                    .setIcon(
                        MapIcon
                            .Builder(iconRes)
                            .setAnchor(MapIconAnchor.DESTINATION_ICON)
                            .setSize(size)
                            .build(),
                    ).build()
            )
            setMarkers(markers)
            emitMarkerAction(
                MapCamera.CameraOperation.PointLocation(
                    location = position,
                    animationType = Animation2.Instant2
                )
            )

        }

        // This runs even when details are null, so the map is still configured with the default
        // view off and attribution on.
        applyMapSettings(false, true)
    }
}
