package com.melneren.oneapp.ui.olddashboard.remote.vm

import oneapp.domain.dto.vehicle.remote.RemoteCommandRequestType
import oneapp.domain.internal.climate.ClimateType

/**
 * Events of the remote control card, read by the dashboard fragment.
 */
interface RemoteControlContract {

    /**
     * Variants with a payload are data classes; the others are singletons.
     */
    sealed class Event {

        data class ClimateWarning(
            val regionCode: String,
            val vehicleVin: String,
            val showInfoVersion: Boolean,
            val checkboxValue: Boolean,
        ) : Event()

        object ShortPress : Event()
        object ClimateTimeRunningOut : Event()
        object Timeout : Event()
        object Error : Event()
        object RefreshVehicleStatus : Event()

        /**
         * Opens the climate settings: [vin] tells whether climate is running, [settings] is the
         * climate type (the navigator's openClimateSettings arguments, in that order).
         */
        data class OpenBriroRo(
            val vin: Boolean,
            val settings: ClimateType,
        ) : Event()

        data class OpenClimateSchedule(
            val climateType: ClimateType,
        ) : Event()

        data class OpenRemoteFeature(
            val feature: RemoteCommandRequestType,
        ) : Event()

        object ShowAppRating : Event()
    }
}
