/*
 * Shows a single dealer on a map on top of BaseMapViewModel. The map config is set once when the
 * object is built. showDealer then passes setMarkers a one-item list holding a pin at the dealer's
 * coordinates. After that it emits an instant camera move to the same point. The marker is given
 * before the camera move, so the point the camera goes to already has its pin.
 */
package com.melneren.oneapp.ui.scheduledmaint.viewmodel

import app.map3.Animation2
import app.map.MapCamera.CameraOperation.PointLocation
import com.melneren.oneapp.base.vm.map.BaseMapViewModel
import contract.DestinationContract
import app.context.CoroutineDispatchers
import app.resources2.DimenResources
import mapconfig.MapConfig
import app.mapicon.MapIcon
import app.mapicon.MapIconSize
import app.map.marker.MapMarkerInfo
import oneapp.domain.dto.map.MapLatLng
import oneapp.framework.network.models.old.DealerItemResponseOld
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.mapdata.icon.MapIconAnchor
import app.res.DrawableIds

class ScheduleMaintenanceMapVM(contextProvider: CoroutineDispatchers,
                               sharePreferenceManager: PreferenceHolder) : BaseMapViewModel(
        contextProvider, sharePreferenceManager
), DestinationContract {

    /**
     * Runs on construction, so the config is in place before any showDealer call. All three flags
     * are passed as false.
     */
    init {
        setMapConfig(
                MapConfig(
                        false,
                        false,
                        false
                )
        )
    }


    /**
     * One call builds one marker and one camera operation from the same MapLatLng, so the pin and
     * the camera target always match.
     */
    fun showDealer(dealer: DealerItemResponseOld) {
        val dealerLatLng = MapLatLng(dealer.lat, dealer.longi)
        setMarkers(listOf(
                MapMarkerInfo.MapMarkerInfoBuilder()
                        .setPosition(dealerLatLng)
                        .setIcon(
                                MapIcon.Builder(DrawableIds.oa_ic_marker_unselected_medium)
                                        .setSize(
                                                MapIconSize.DimenSize(
                                                        DimenResources.dimen_32,
                                                        DimenResources.dimen_44
                                                ).build()
                                        )
                                        .setAnchor(MapIconAnchor.DESTINATION_ICON)
                                        .build()
                        )

                        .build()
        ))

        // Animation2.Instant2 makes the camera jump to the dealer rather than animate there.
        val pointOperation = PointLocation(
                location = dealerLatLng,
                animationType = Animation2.Instant2
        )

        this.emitMarkerAction(pointOperation)
    }

}
