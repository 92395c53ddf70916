/*
 * Bundles device details for a request; advertising_id alone defaults to null.
 */
package com.melneren.oneapp.domainoneapp.remote

data class SendDeviceStatusRequest(
    val GUID: String?,
    val device_id: String,
    val advertising_id: String? = null,
    val brand: String,
    val appVersion: String,
    val deviceVersion: String,
    val deviceModel: String,
    val label: String,
) {
    /**
     * Declared in the body, so equals, toString and copy leave it out.
     */
    val device_type = "android"
}
