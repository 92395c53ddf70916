/*
 * Enumerates three navigation targets, each carrying no data or behaviour of its own.
 */
package com.melneren.oneapp.ui.selectvehicle.models

enum class SelectVehicleNavigateTo {
    VEHICLE_SUPPORT,
    FAQ,
    SUBMIT_FEEDBACK
}
