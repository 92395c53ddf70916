/*
 * Maps a JSON object describing a Bluetooth firmware record to
 * AbbApiResponseData.GetBluetoothFirmware and back, using Moshi. fromJson reads keys in any order,
 * uses the index that selectName returns to pick a local nullable slot, and builds the object only
 * after the whole object is consumed. Every field except isBleEncryptionPack is required, and a
 * missing or null value for one of them throws. toJson writes all ten keys in the same order as
 * nameOptions. The delegate adapters are resolved once from the constructor's Moshi and shared by
 * all fields of the same type.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AbbApiResponseData_GetBluetoothFirmwareJsonAdapter(moshi: Moshi) :
    JsonAdapter<AbbApiResponseData.GetBluetoothFirmware>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson must follow
     * this exact order; for example "model" is index 7 and "upgradeType" is index 9.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("applyVersion", "checksum",
            "createdAt", "downloadPath", "firmwareVersion", "hardwareVersion",
            "isBleEncryptionPack", "model", "name", "upgradeType")

    /**
     * applyVersion is read as a list of untyped elements, so each element keeps whatever type
     * Moshi's Object adapter gives it.
     */
    private val applyVersionAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(), "applyVersion")

    /**
     * One String adapter serves all seven string fields, not only checksum.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "checksum")

    /**
     * Uses the boxed Integer type so that a JSON null is accepted, matching the nullable
     * isBleEncryptionPack.
     */
    private val boxedIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "isBleEncryptionPack")

    /**
     * Primitive int adapter for the required upgradeType field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "upgradeType")

    /**
     * Each slot stays null until its key is seen. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AbbApiResponseData.GetBluetoothFirmware {
        var applyVersion: List<Any>? = null
        var checksum: String? = null
        var createdAt: String? = null
        var downloadPath: String? = null
        var firmwareVersion: String? = null
        var hardwareVersion: String? = null
        var isBleEncryptionPack: Int? = null
        var model: String? = null
        var name: String? = null
        var upgradeType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> applyVersion = applyVersionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applyVersion",
                        "applyVersion", reader)
                1 -> checksum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checksum",
                        "checksum", reader)
                2 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "createdAt", reader)
                3 -> downloadPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadPath",
                        "downloadPath", reader)
                4 -> firmwareVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firmwareVersion",
                        "firmwareVersion", reader)
                5 -> hardwareVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hardwareVersion",
                        "hardwareVersion", reader)
                // This is the only field without a null check, so an absent or null
                // isBleEncryptionPack reaches the constructor as null.
                6 -> isBleEncryptionPack = boxedIntAdapter.fromJson(reader)
                7 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
                        "model", reader)
                8 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                9 -> upgradeType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upgradeType",
                        "upgradeType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects or arrays, so unknown fields of any
                    // shape are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys can only be detected here, after the loop. For example, a body that has
        // every key except "checksum" parses fully and then throws missingProperty for checksum.
        return AbbApiResponseData.GetBluetoothFirmware(
                applyVersion = applyVersion ?: throw Util.missingProperty("applyVersion",
                        "applyVersion", reader),
                checksum = checksum ?: throw Util.missingProperty("checksum", "checksum",
                        reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt",
                        reader),
                downloadPath = downloadPath ?: throw Util.missingProperty("downloadPath",
                        "downloadPath", reader),
                firmwareVersion = firmwareVersion ?: throw Util.missingProperty("firmwareVersion",
                        "firmwareVersion", reader),
                hardwareVersion = hardwareVersion ?: throw Util.missingProperty("hardwareVersion",
                        "hardwareVersion", reader),
                isBleEncryptionPack = isBleEncryptionPack,
                model = model ?: throw Util.missingProperty("model", "model", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                upgradeType = upgradeType ?: throw Util.missingProperty("upgradeType",
                        "upgradeType", reader)
        )
    }

    /**
     * Writes keys in nameOptions order. A null isBleEncryptionPack is passed to the boxed adapter,
     * which tolerates null.
     */
    override fun toJson(writer: JsonWriter, value_: AbbApiResponseData.GetBluetoothFirmware?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applyVersion")
        applyVersionAdapter.toJson(writer, value_.applyVersion)
        writer.name("checksum")
        stringAdapter.toJson(writer, value_.checksum)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("downloadPath")
        stringAdapter.toJson(writer, value_.downloadPath)
        writer.name("firmwareVersion")
        stringAdapter.toJson(writer, value_.firmwareVersion)
        writer.name("hardwareVersion")
        stringAdapter.toJson(writer, value_.hardwareVersion)
        writer.name("isBleEncryptionPack")
        boxedIntAdapter.toJson(writer, value_.isBleEncryptionPack)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("upgradeType")
        intAdapter.toJson(writer, value_.upgradeType)
        writer.endObject()
    }

    /**
     * The capacity 61 equals the label length: 21 for "GeneratedJsonAdapter(", plus 39 for the
     * type name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("AbbApiResponseData.GetBluetoothFirmware").append(')')
    }
}
