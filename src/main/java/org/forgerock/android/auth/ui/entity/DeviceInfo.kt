/*
 * Gson model of a device description in which each @SerializedName pins the JSON field to the
 * property's own name, so renaming or shrinking the property won't change the wire format. Every
 * field is nullable, so a field missing from the JSON is read as null.
 */
package org.forgerock.android.auth.ui.entity

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("appId")
    val appId: String?,
    @SerializedName("biometricEnabled")
    val biometricEnabled: Boolean?,
    @SerializedName("deviceType")
    val deviceType: String?,
    @SerializedName("emulator")
    val emulator: String?,
    @SerializedName("geolocation")
    val geolocation: Geolocation?,
    @SerializedName("hardwareId")
    val hardwareId: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("pushTokenId")
    val pushTokenId: String?,
    @SerializedName("systemOS")
    val systemOS: String?,
    @SerializedName("timeZone")
    val timeZone: String?
)
