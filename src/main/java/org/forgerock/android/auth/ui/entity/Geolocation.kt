/*
 * Gson model of a nullable latitude and longitude pair, nested in DeviceInfo.
 */
package org.forgerock.android.auth.ui.entity

import com.google.gson.annotations.SerializedName

data class Geolocation(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
