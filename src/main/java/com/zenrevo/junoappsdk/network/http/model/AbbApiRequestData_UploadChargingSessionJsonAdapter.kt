package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [AbbApiRequestData.UploadChargingSession].
 *
 * It provides manual JSON serialization/deserialization for the UploadChargingSession API model.
 *
 * The adapter obtains a JsonAdapter for the List<Data> field via moshi.adapter().
 * It uses the JSON field names (data_ -> "data", messageType, operationType, transferType, type).
 * The inner class naming uses Moshi's separator format: Outer.Inner (not Outer$Inner).
 */
class AbbApiRequestData_UploadChargingSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AbbApiRequestData.UploadChargingSession>() {
    // JsonReader.Options for efficient field name matching
    // The names array contains JSON field names: "data", "messageType", "operationType", "transferType", "type"
    // Moshi uses these options to efficiently map incoming JSON field names to indices
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data", "messageType", "operationType", "transferType", "type"
    )

    // Adapter for List<Data> with no qualifier annotations
    // moshi.adapter() looks up the appropriate adapter for List<Data> type
    private val dataAdapter: JsonAdapter<List<AbbApiRequestData.UploadChargingSession.Data>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AbbApiRequestData.UploadChargingSession.Data::class.java
            ),
            emptySet(),
            "data"
        )

    // Adapter for String with no qualifier annotations
    // moshi.adapter() looks up the appropriate adapter for String type
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "messageType"
    )

    /**
     * All five keys are required and none may be null. A local still null after the loop therefore
     * means that key was absent.
     */
    override fun fromJson(reader: JsonReader): AbbApiRequestData.UploadChargingSession {
        var data: List<AbbApiRequestData.UploadChargingSession.Data>? = null
        var messageType: String? = null
        var operationType: String? = null
        var transferType: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Field 1: data_ (List<Data>)
                    // A null value is rejected
                    data = dataAdapter.fromJson(reader)
                    if (data == null) {
                        // The Kotlin property is data_ while the JSON key is data. unexpectedNull
                        // takes the property name and then the JSON name, so both reach the error.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                // One String adapter serves all four string fields, although it was looked up
                // under the name messageType only.
                1 -> {
                    // Field 2: messageType (String)
                    // A null value is rejected
                    messageType = stringAdapter.fromJson(reader)
                    if (messageType == null) {
                        throw Util.unexpectedNull("messageType", "messageType", reader)
                    }
                }
                2 -> {
                    // Field 3: operationType (String)
                    // A null value is rejected
                    operationType = stringAdapter.fromJson(reader)
                    if (operationType == null) {
                        throw Util.unexpectedNull("operationType", "operationType", reader)
                    }
                }
                3 -> {
                    // Field 4: transferType (String)
                    // A null value is rejected
                    transferType = stringAdapter.fromJson(reader)
                    if (transferType == null) {
                        throw Util.unexpectedNull("transferType", "transferType", reader)
                    }
                }
                4 -> {
                    // Field 5: type (String)
                    // A null value is rejected
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown field - skip name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A repeated key overwrites the earlier value, so only the last occurrence of each key
        // reaches the constructor.
        return if (data != null && messageType != null && operationType != null && transferType != null && type != null) {
            AbbApiRequestData.UploadChargingSession(data, messageType, operationType, transferType, type)
        } else {
            // Throw appropriate exception for the missing required field
            when {
                // Only the first missing field is reported, checked in this order. If both
                // messageType and type are absent, the error names messageType.
                data == null -> throw Util.missingProperty("data_", "data", reader)
                messageType == null -> throw Util.missingProperty("messageType", "messageType", reader)
                operationType == null -> throw Util.missingProperty("operationType", "operationType", reader)
                transferType == null -> throw Util.missingProperty("transferType", "transferType", reader)
                else -> throw Util.missingProperty("type", "type", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AbbApiRequestData.UploadChargingSession?) {
        if (value_ == null) {
            // A null object is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in this fixed order whatever the input order was, and all five are
        // always written.
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("messageType")
        stringAdapter.toJson(writer, value_.messageType)
        writer.name("operationType")
        stringAdapter.toJson(writer, value_.operationType)
        writer.name("transferType")
        stringAdapter.toJson(writer, value_.transferType)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AbbApiRequestData.UploadChargingSession)"
}
