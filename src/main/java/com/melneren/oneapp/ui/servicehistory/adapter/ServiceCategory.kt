/*
 * Pairs each service category with a short backend code and a string resource id, so a code
 * received from the backend can be matched to a displayable label.
 */
package com.melneren.oneapp.ui.servicehistory.adapter

import app.resources3.StringResourceIds

/**
 * The backendName values must stay distinct for a lookup by code to give a single answer.
 */
enum class ServiceCategory(val backendName: String, val resId: Int) {
    VEHICLE_DELIVERY("VDE", StringResourceIds.service_history_event_type_vde),
    MAINTENANCE("MNT", StringResourceIds.service_history_event_type_mnt),
    ACCESSORY_INSTALLATION("ACC", StringResourceIds.service_history_event_type_acc),
    REPAIR("RPR", StringResourceIds.service_history_event_type_rpr),
    ODOMETER_CHANGE("ODO", StringResourceIds.service_history_event_type_odo),
    HYBRID_HEALTH_CHECK("HSC", StringResourceIds.service_history_event_type_hsc)
}
