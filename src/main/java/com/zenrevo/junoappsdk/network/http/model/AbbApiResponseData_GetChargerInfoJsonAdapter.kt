/*
 * Converts a charger-info JSON object to and from AbbApiResponseData.GetChargerInfo with Moshi.
 * fromJson reads the object in one pass. It matches each key against options by index, stores the
 * value in a local nullable slot, and builds the result only after the closing brace, so all nine
 * keys are required and none may be null. toJson writes the nine keys back in a fixed order. Both
 * directions use the same three delegate adapters, which are looked up once from the Moshi passed
 * to the constructor.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AbbApiResponseData_GetChargerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AbbApiResponseData.GetChargerInfo>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson are bound
   * to this exact order; reordering names without renumbering those branches would put values in
   * the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firmwareVersion", "hardwareModel",
      "hardwareVersion", "model", "netModule", "netType", "ratedCurrent", "ratedPower",
      "serialNumber")

  /**
   * One String delegate is shared by all seven string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firmwareVersion")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "netModule")

  /**
   * Used only for netType; a JSON number that is not a whole Int value fails inside this delegate.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "netType")

  override fun fromJson(reader: JsonReader): AbbApiResponseData.GetChargerInfo {
    // A slot that is still null after the loop means its key never appeared.
    var firmwareVersion: String? = null
    var hardwareModel: String? = null
    var hardwareVersion: String? = null
    var model: String? = null
    var netModule: List<String>? = null
    var netType: Int? = null
    var ratedCurrent: String? = null
    var ratedPower: String? = null
    var serialNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here at once instead of being treated as
        // absent.
        0 -> firmwareVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firmwareVersion", "firmwareVersion", reader)
        1 -> hardwareModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hardwareModel", "hardwareModel", reader)
        2 -> hardwareVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hardwareVersion", "hardwareVersion", reader)
        3 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
        4 -> netModule = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("netModule", "netModule", reader)
        5 -> netType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("netType", "netType", reader)
        6 -> ratedCurrent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratedCurrent", "ratedCurrent", reader)
        7 -> ratedPower = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratedPower", "ratedPower", reader)
        8 -> serialNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serialNumber", "serialNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order after endObject, so for {"model":"X"} the error
    // names firmwareVersion, the first absent key.
    return AbbApiResponseData.GetChargerInfo(
        firmwareVersion = firmwareVersion ?: throw Util.missingProperty("firmwareVersion", "firmwareVersion", reader),
        hardwareModel = hardwareModel ?: throw Util.missingProperty("hardwareModel", "hardwareModel", reader),
        hardwareVersion = hardwareVersion ?: throw Util.missingProperty("hardwareVersion", "hardwareVersion", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        netModule = netModule ?: throw Util.missingProperty("netModule", "netModule", reader),
        netType = netType ?: throw Util.missingProperty("netType", "netType", reader),
        ratedCurrent = ratedCurrent ?: throw Util.missingProperty("ratedCurrent", "ratedCurrent", reader),
        ratedPower = ratedPower ?: throw Util.missingProperty("ratedPower", "ratedPower", reader),
        serialNumber = serialNumber ?: throw Util.missingProperty("serialNumber", "serialNumber", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: AbbApiResponseData.GetChargerInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in options order, so the output always carries all nine keys and
    // reads back through fromJson.
    writer.beginObject()
    writer.name("firmwareVersion")
    stringAdapter.toJson(writer, value_.firmwareVersion)
    writer.name("hardwareModel")
    stringAdapter.toJson(writer, value_.hardwareModel)
    writer.name("hardwareVersion")
    stringAdapter.toJson(writer, value_.hardwareVersion)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("netModule")
    stringListAdapter.toJson(writer, value_.netModule)
    writer.name("netType")
    intAdapter.toJson(writer, value_.netType)
    writer.name("ratedCurrent")
    stringAdapter.toJson(writer, value_.ratedCurrent)
    writer.name("ratedPower")
    stringAdapter.toJson(writer, value_.ratedPower)
    writer.name("serialNumber")
    stringAdapter.toJson(writer, value_.serialNumber)
    writer.endObject()
  }

  /**
   * Capacity 55 is the exact length: 21 characters of prefix, 33 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AbbApiResponseData.GetChargerInfo").append(')')
    }
}
