/*
 * Fixed scanner setup for unlocking a charging station: a black toolbar with a back icon and
 * header title, a QR frame drawable, a description and an enter-station-id bottom action.
 */
package app.scanner

import analytics.AnalyticsScreenData

import android.view.View
import app.res.DrawableIds

import app.resources2.ColorResources

import app.resources3.StringResourceIds

import app.screen.NavigationRoute

import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow

/**
 * Accepts two QR types and checks values with StationIdValidator, so both bare ids and links
 * holding one pass. It sets no ignore rules, so the empty default applies, and tags analytics as
 * the UnlockScanQrCode route of the vehicle ChargingStation flow.
 */
class ChargingStationScanConfig : ScanScreenConfig(
    toolbarResources = ToolbarResources(
        visibility = View.VISIBLE,
        resIdTitle = StringResourceIds.chargingnetwork_unlock_station_header,
        navigationIcon = DrawableIds.oa_ic_back,
        backgroundColor = ColorResources.OA_blackFull,
        textColor = ColorResources.OA_whiteFull,
        navigationIconTint = ColorResources.OA_whiteFull,
    ),
    errorResources = ErrorResources(
        message = StringResourceIds.chargingnetwork_QR_code_not_recognised,
        duration = 2000
    ),
    description = StringResourceIds.chargingnetwork_scan_code_description,
    bottomAction = StringResourceIds.chargingnetwork_enter_station_id,
    targetDrawable = DrawableIds.oa_qr_code_frame,
    qrTypeList = listOf(256, 8),
    qrValidators = listOf(StationIdValidator()),
    analyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(
            VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                screen = NavigationRoute.UnlockScanQrCode
            )
        )
    ),
)
