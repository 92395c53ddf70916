/*
 * Defines the JSON request bodies sent to the backend as nested data classes, covering charger
 * info, location, diagnose records, charging sessions, VIN codes, PIN checks, firmware lookup,
 * session paging and export. Each class carries @JsonClass(generateAdapter = true), so Moshi's
 * code generator builds its adapter. Every @Json name equals its property name, so renaming a
 * property keeps the wire name unchanged. Nested Data and Entity classes are the element types of
 * the outer lists.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds no state or methods; it only qualifies nested names, as in
 * AbbApiRequestData.UploadDiagnose.Data.
 */
class AbbApiRequestData {

    /**
     * All three versions are nullable with null defaults, so a caller may fill only what it knows;
     * by default Moshi leaves null properties out of the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class UpdateChargerInfo(
        @Json(name = "firmwareVersion")
        val firmwareVersion: String? = null,
        @Json(name = "hardwareVersion")
        val hardwareVersion: String? = null,
        @Json(name = "bleProtocolVersion")
        val bleProtocolVersion: String? = null,
    )

    /**
     * Both coordinates are Int, so only whole numbers are serialized.
     */
    @JsonClass(generateAdapter = true)
    data class UploadLocation(
        @Json(name = "latitude")
        val latitude: Int,
        @Json(name = "longitude")
        val longitude: Int,
    )

    /**
     * Shares its envelope with UploadChargingSession: four required strings wrapped around a data
     * list. With no defaults, every field must be supplied.
     */
    @JsonClass(generateAdapter = true)
    data class UploadDiagnose(
        @Json(name = "data")
        val data: List<Data>,
        @Json(name = "messageType")
        val messageType: String,
        @Json(name = "operationType")
        val operationType: String,
        @Json(name = "transferType")
        val transferType: String,
        @Json(name = "type")
        val type: String
    ) {
        /**
         * Each record gives its time twice, as the generateTime and generateTimeLocal strings,
         * plus an Int timeZone. This class does not fix their formats.
         */
        @JsonClass(generateAdapter = true)
        data class Data(
            @Json(name = "connectorId")
            val connectorId: String,
            @Json(name = "transactionId")
            val transactionId: String,
            @Json(name = "generateTimeLocal")
            val generateTimeLocal: String,
            @Json(name = "generateTime")
            val generateTime: String,
            @Json(name = "timeZone")
            val timeZone: Int,
            @Json(name = "type")
            val type: String,
            @Json(name = "infoCode")
            val infoCode: String,
            @Json(name = "attachment")
            val attachment: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class UploadChargingSession(
        @Json(name = "data")
        val `data`: List<Data>,
        @Json(name = "messageType")
        val messageType: String,
        @Json(name = "operationType")
        val operationType: String,
        @Json(name = "transferType")
        val transferType: String,
        @Json(name = "type")
        val type: String
    ) {
        /**
         * All fifteen fields are required. The coded values idTagType, nettingMode, startingMode
         * and userType are plain Ints, with no meanings defined here.
         */
        @JsonClass(generateAdapter = true)
        data class Data(
            @Json(name = "connectorId")
            val connectorId: String,
            @Json(name = "duration")
            val duration: Int,
            @Json(name = "electricity")
            val electricity: Int,
            @Json(name = "idTag")
            val idTag: String,
            @Json(name = "idTagType")
            val idTagType: Int,
            @Json(name = "nettingMode")
            val nettingMode: Int,
            @Json(name = "startTime")
            val startTime: String,
            @Json(name = "startTimeLocal")
            val startTimeLocal: String,
            @Json(name = "startingMode")
            val startingMode: Int,
            @Json(name = "stopReason")
            val stopReason: String,
            @Json(name = "stopTime")
            val stopTime: String,
            @Json(name = "stopTimeLocal")
            val stopTimeLocal: String,
            @Json(name = "timeZone")
            val timeZone: Int,
            @Json(name = "transactionId")
            val transactionId: String,
            @Json(name = "userType")
            val userType: Int
        )
    }

    /**
     * Each VIN is wrapped in its own object, so one code serializes as
     * {"entities":[{"vinCode":"..."}]} and an empty list as {"entities":[]}.
     */
    @JsonClass(generateAdapter = true)
    data class UpdateVinCodes(
        @Json(name = "entities")
        val entities: List<Entity>
    ) {
        @JsonClass(generateAdapter = true)
        data class Entity(
            @Json(name = "vinCode")
            val vinCode: String
        )
    }

    /**
     * Has the same JSON shape as VerifyPinCode but is kept as a separate type.
     */
    @JsonClass(generateAdapter = true)
    data class GetBluetoothSessionKey(
        @Json(name = "pinCode")
        val pinCode: String,
    )

    @JsonClass(generateAdapter = true)
    data class VerifyPinCode(
        @Json(name = "pinCode")
        val pinCode: String
    )

    /**
     * When type is left null it is omitted, so the body carries only serialNumber.
     */
    @JsonClass(generateAdapter = true)
    data class GetLatestFirmware(
        @Json(name = "serialNumber")
        val serialNumber: String,
        @Json(name = "type")
        val type: String? = null,
    )

    /**
     * Only serialNumber is required; each paging value left null is dropped from the body.
     */
    @JsonClass(generateAdapter = true)
    data class GetChargingSessions(
        @Json(name = "serialNumber")
        val serialNumber: String,
        @Json(name = "page")
        val page: Int? = null,
        @Json(name = "searchCount")
        val searchCount: Int? = null,
        @Json(name = "size")
        val size: Int? = null,
    )

    /**
     * All three fields are required strings.
     */
    @JsonClass(generateAdapter = true)
    data class ExportWelviVia(
        @Json(name = "endTime")
        val endTime: String,
        @Json(name = "mail")
        val mail: String,
        @Json(name = "startTime")
        val startTime: String,
    )
}
