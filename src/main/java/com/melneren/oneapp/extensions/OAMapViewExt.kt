/*
 * Wires an OAMapView to a MapViewModelContract in both directions. bindMapView gives the view its
 * lifecycle and registers view-model listeners so map callbacks reach the view model. It then
 * subscribes to the view model's flows through collectFlow on the given owner, pushing each
 * emission into a matching view setter or show/hide call.
 */
package com.melneren.oneapp.extensions

import androidx.lifecycle.LifecycleOwner
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import kotlinx.coroutines.flow.combine
import app.map.MapButton
import map2.ToggleStyle
import oneapp.design.widgets.maps.OAMapView
import oneapp.utils.extensions.collectFlow as observe

/**
 * Extension methods to connect OAMapView with viewModel
 */
internal fun OAMapView.bindMapView(lifecycleOwner: LifecycleOwner, viewModel: MapViewModelContract) {
    setLifecycle(lifecycleOwner.lifecycle)
    bindMapListeners(viewModel)
    observeMapConfigs(viewModel, lifecycleOwner)
    observeCameraActions(viewModel, lifecycleOwner)
    observeMarkers(viewModel, lifecycleOwner)
    observeSpots(viewModel, lifecycleOwner)
    observeBadges(viewModel, lifecycleOwner)
    observeRoutes(viewModel, lifecycleOwner)
    observeMapEvents(viewModel, lifecycleOwner)
    observeZoomLevel(viewModel, lifecycleOwner)
}

/**
 * These calls carry data from the view to the view model: camera moves, user location updates and
 * camera-idle events go to objects or methods the view model supplies.
 */
private fun OAMapView.bindMapListeners(viewModel: MapViewModelContract) {
    setMapListener(viewModel.getMapListener())
    setOnMapCameraPositionUpdateListener(viewModel.getConfig())
    // Bound method reference, so each location update calls updateLocation on this same view model
    // instance.
    setUserLocationUpdateListener(viewModel::updateLocation)
    setOnMapCameraIdleListener(viewModel.observeCameraState())
}

private fun OAMapView.observeZoomLevel(viewModel: MapViewModelContract, lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.observe(viewModel.observeOffset()) {
        setTranslationOffset(it)
    }
}

private fun OAMapView.observeRoutes(viewModel: MapViewModelContract, lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.observe(viewModel.observeSegments()) {
        setCircles2(it)
    }
}

private fun OAMapView.observeBadges(viewModel: MapViewModelContract, lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.observe(viewModel.observeRoutes()) {
        setRoutes2(it)
    }
}

private fun OAMapView.observeSpots(viewModel: MapViewModelContract, lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.observe(viewModel.observeHistory()) {
        setHiddenPois(it)
    }
}

/**
 * combine waits until both flows have emitted once, then on each later emission from either
 * recomputes c + s with the other flow's latest value, so setMarkers receives the full set each
 * time.
 */
private fun OAMapView.observeMarkers(viewModel: MapViewModelContract, loc: LifecycleOwner) {
    loc.observe(
        viewModel.observeItems()
            .combine(viewModel.observeSelectedItems()) { c, s -> c + s }
    ) {
        setMarkers(it)
    }
}

private fun OAMapView.observeMapEvents(viewModel: MapViewModelContract, lifecycleOwner: LifecycleOwner) {
    // A CarButton emission shows the car target with that button, and any other value hides it;
    // the two blocks below follow the same pattern for the user target and the custom button.
    lifecycleOwner.observe(viewModel.observeLocationButtonState()) { button ->
        if (button is MapButton.CarButton) showCarTarget(button) else hideCarTarget()
    }
    lifecycleOwner.observe(viewModel.observeAlerts()) { button ->
        if (button is MapButton.UserLocationButton) showUserTarget(button) else hideUserTarget()
    }
    lifecycleOwner.observe(viewModel.observeFollowMode()) { button ->
        if (button is MapButton.CustomButton) showCustomButton(button) else hideCustomButton()
    }
}

private fun OAMapView.observeCameraActions(viewModel: MapViewModelContract, lifecycleOwner: LifecycleOwner) {
    // Because combine reuses the latest op, a new padding value on its own calls moveCamera again
    // with the previous op.
    lifecycleOwner.observe(
        viewModel.observeEvents()
            .combine(viewModel.observeState()) { op, padding -> op to padding }
    ) { (op, padding) -> moveCamera(op, padding) }
}

private fun OAMapView.observeMapConfigs(viewModel: MapViewModelContract, lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.observe(viewModel.observeUserLocation()) {
        setConfig(it)
    }
    lifecycleOwner.observe(viewModel.observeCamera()) {
        setMarkerConfig(it)
    }
    lifecycleOwner.observe(viewModel.observeErrors()) {
        setUserLocationConfig(it)
    }
    lifecycleOwner.observe(viewModel.observeMarkers()) {
        // An Enabled value is passed to showLegend; any other ToggleStyle hides the legend.
        if (it is ToggleStyle.Enabled) showLegend(it) else hideLegend()
    }
}
