/*
 * Holds the JSON payload shapes for server responses, as Moshi-mapped classes grouped under one
 * object so callers can name them as AbbApiResponseData.X. Each @Json name binds a property to its
 * exact JSON key, and @JsonClass(generateAdapter = true) makes Moshi codegen build an adapter per
 * class. Non-null properties make a generated adapter throw when their key is missing or null, so
 * only the properties typed with a question mark tolerate absent values.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object AbbApiResponseData {

    /**
     * applyVersion is List<Any>, so Moshi fills it with untyped values: strings, maps, lists,
     * booleans, or Double for any JSON number. Callers must cast each element. isBleEncryptionPack
     * is the only nullable field here, so a missing or null value becomes null rather than a parse
     * failure.
     */
    @JsonClass(generateAdapter = true)
    data class GetBluetoothFirmware(
        @Json(name = "applyVersion")
        val applyVersion: List<Any>,
        @Json(name = "checksum")
        val checksum: String,
        @Json(name = "createdAt")
        val createdAt: String,
        @Json(name = "downloadPath")
        val downloadPath: String,
        @Json(name = "firmwareVersion")
        val firmwareVersion: String,
        @Json(name = "hardwareVersion")
        val hardwareVersion: String,
        @Json(name = "isBleEncryptionPack")
        val isBleEncryptionPack: Int?,
        @Json(name = "model")
        val model: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "upgradeType")
        val upgradeType: Int
    )

    /**
     * Data class representing Bluetooth session key information from the server.
     */
    @JsonClass(generateAdapter = true)
    data class GetBluetoothSessionKey(
        @Json(name = "secretKey")
        val secretKey: String,
        @Json(name = "random")
        val random: String
    )

    /**
     * A plain class, not a data class, so two instances with equal fields are not equal and there
     * is no copy or field-listing toString.
     */
    @JsonClass(generateAdapter = true)
    class GetChargerInfo(
        @Json(name = "firmwareVersion")
        val firmwareVersion: String,
        @Json(name = "hardwareModel")
        val hardwareModel: String,
        @Json(name = "hardwareVersion")
        val hardwareVersion: String,
        @Json(name = "model")
        val model: String,
        @Json(name = "netModule")
        val netModule: List<String>,
        @Json(name = "netType")
        val netType: Int,
        @Json(name = "ratedCurrent")
        val ratedCurrent: String,
        @Json(name = "ratedPower")
        val ratedPower: String,
        @Json(name = "serialNumber")
        val serialNumber: String
    )

    /**
     * Data class representing charging session information from the server.
     */
    @JsonClass(generateAdapter = true)
    data class GetChargingSessions(
        @Json(name = "duration")
        val duration: Int,
        @Json(name = "energy")
        val energy: String,
        @Json(name = "idTag")
        val idTag: String,
        @Json(name = "ouid")
        val ouid: String,
        @Json(name = "sessionId")
        val sessionId: String,
        @Json(name = "siteId")
        val siteId: String,
        @Json(name = "startTime")
        val startTime: String,
        @Json(name = "startTimeLocal")
        val startTimeLocal: String,
        @Json(name = "stopReason")
        val stopReason: String,
        @Json(name = "stopTime")
        val stopTime: String,
        @Json(name = "stopTimeLocal")
        val stopTimeLocal: String,
        @Json(name = "timeZone")
        val timeZone: Int
    )

    /**
     * records takes its element type from T, so its adapter must be requested with a parameterized
     * type naming T. pages and total may be absent or null, while current, size and records must
     * always be present.
     */
    @JsonClass(generateAdapter = true)
    data class Paging<T>(
        @Json(name = "current")
        val current: Int,
        @Json(name = "size")
        val size: Int,
        @Json(name = "records")
        val records: List<T>,
        @Json(name = "pages")
        val pages: Int?,
        @Json(name = "total")
        val total: Int?
    )
}
