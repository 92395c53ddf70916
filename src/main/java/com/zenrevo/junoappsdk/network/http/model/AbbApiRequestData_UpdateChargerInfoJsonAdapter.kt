package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [AbbApiRequestData.UpdateChargerInfo].
 *
 * It provides manual JSON serialization/deserialization for the UpdateChargerInfo API model.
 *
 * The adapter uses the JSON field names: firmwareVersion, hardwareVersion, bleProtocolVersion.
 */
class AbbApiRequestData_UpdateChargerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AbbApiRequestData.UpdateChargerInfo>() {
    // JsonReader.Options for efficient field name matching
    // The names array contains JSON field names: "firmwareVersion", "hardwareVersion", "bleProtocolVersion"
    // Moshi uses these options to efficiently map incoming JSON field names to indices
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firmwareVersion", "hardwareVersion", "bleProtocolVersion"
    )

    // Adapter for String with no qualifier annotations
    // moshi.adapter() looks up the appropriate adapter for String type
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "firmwareVersion"
    )

    @Volatile
    private var constructorRef: Constructor<AbbApiRequestData.UpdateChargerInfo>? = null

    override fun fromJson(reader: JsonReader): AbbApiRequestData.UpdateChargerInfo {
        // Explicit JSON null is accepted for these fields, so a null local cannot mean "absent".
        // Each flag records that the key appeared, even if its value was null.
        var firmwareVersion: String? = null
        var firmwareVersionSet = false
        var hardwareVersion: String? = null
        var hardwareVersionSet = false
        var bleProtocolVersion: String? = null
        var bleProtocolVersionSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 without consuming an unmatched name, so that branch must skip
            // the name before the value. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // Field 1: firmwareVersion (String)
                    firmwareVersion = stringAdapter.fromJson(reader)
                    firmwareVersionSet = true
                }
                1 -> {
                    // Field 2: hardwareVersion (String)
                    hardwareVersion = stringAdapter.fromJson(reader)
                    hardwareVersionSet = true
                }
                2 -> {
                    // Field 3: bleProtocolVersion (String)
                    bleProtocolVersion = stringAdapter.fromJson(reader)
                    bleProtocolVersionSet = true
                }
                -1 -> {
                    // Unknown field - skip name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If every key is present, including one present with a null value, the plain constructor
        // is used. Otherwise the mask has one bit set per missing field. With only firmwareVersion
        // present it is ~1 & -1 & -1 = -2, so bits 1 and 2 select the defaults for hardwareVersion
        // and bleProtocolVersion.
        return if (firmwareVersionSet && hardwareVersionSet && bleProtocolVersionSet) {
            // Fast path: use primary constructor
            AbbApiRequestData.UpdateChargerInfo(firmwareVersion, hardwareVersion, bleProtocolVersion)
        } else {
            // Slow path: use reflection constructor for partial deserialization
            val localConstructor = this.constructorRef ?:
                    AbbApiRequestData.UpdateChargerInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Construct with defaults for unset fields; a set bit in the mask marks a field left at its default
            localConstructor.newInstance(
                firmwareVersion, hardwareVersion, bleProtocolVersion,
                (if (firmwareVersionSet) (1 shl 0).inv() else -1) and
                        (if (hardwareVersionSet) (1 shl 1).inv() else -1) and
                        (if (bleProtocolVersionSet) (1 shl 2).inv() else -1),
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AbbApiRequestData.UpdateChargerInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firmwareVersion")
        stringAdapter.toJson(writer, value_.firmwareVersion)
        writer.name("hardwareVersion")
        stringAdapter.toJson(writer, value_.hardwareVersion)
        writer.name("bleProtocolVersion")
        stringAdapter.toJson(writer, value_.bleProtocolVersion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AbbApiRequestData.UpdateChargerInfo)"
}
