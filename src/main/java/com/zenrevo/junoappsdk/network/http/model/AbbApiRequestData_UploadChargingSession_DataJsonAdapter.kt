/*
 * Converts charging-session Data objects to and from flat JSON objects with fifteen required
 * fields: eight strings and seven ints. fromJson matches each key against the options table and
 * stores its value in a nullable local, where null means the key has not been seen yet. Once the
 * object closes, it builds Data and fails on the first field still unset. toJson writes every
 * field back in the same fixed order. Two delegate adapters, fetched from the Moshi instance once
 * at construction, handle every field.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantNullableReturnType", "UNCHECKED_CAST", "DEPRECATION", "SpellCheckingInspection")
public class AbbApiRequestData_UploadChargingSession_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AbbApiRequestData.UploadChargingSession.Data>() {
  /**
   * Each name's position here is the index selectName returns, so 0 is connectorId and 14 is
   * userType; the when branches below depend on this order, and reordering one list without the
   * other would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connectorId", "duration",
      "electricity", "idTag", "idTagType", "nettingMode", "startTime", "startTimeLocal",
      "startingMode", "stopReason", "stopTime", "stopTimeLocal", "timeZone", "transactionId",
      "userType")

  /**
   * This one String adapter is shared by all eight string fields, not only connectorId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "connectorId")

  /**
   * This one primitive Int adapter is shared by all seven int fields: duration, electricity,
   * idTagType, nettingMode, startingMode, timeZone and userType.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "duration")

  override fun fromJson(reader: JsonReader): AbbApiRequestData.UploadChargingSession.Data {
    // Every local starts as null so that, after the loop, an absent key can be told apart from one
    // that was read.
    var connectorId: String? = null
    var duration: Int? = null
    var electricity: Int? = null
    var idTag: String? = null
    var idTagType: Int? = null
    var nettingMode: Int? = null
    var startTime: String? = null
    var startTimeLocal: String? = null
    var startingMode: Int? = null
    var stopReason: String? = null
    var stopTime: String? = null
    var stopTimeLocal: String? = null
    var timeZone: Int? = null
    var transactionId: String? = null
    var userType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, because each branch
      // simply reassigns its local.
      when (reader.selectName(options)) {
        // A key that is present with an explicit JSON null, such as {"connectorId": null}, fails
        // here with unexpectedNull, which is a different error from the missingProperty thrown
        // when the key is absent.
        0 -> connectorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectorId",
            "connectorId", reader)
        1 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        2 -> electricity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("electricity",
            "electricity", reader)
        3 -> idTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idTag", "idTag",
            reader)
        4 -> idTagType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idTagType",
            "idTagType", reader)
        5 -> nettingMode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nettingMode",
            "nettingMode", reader)
        6 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "startTime", reader)
        7 -> startTimeLocal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTimeLocal",
            "startTimeLocal", reader)
        8 -> startingMode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startingMode",
            "startingMode", reader)
        9 -> stopReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopReason",
            "stopReason", reader)
        10 -> stopTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopTime",
            "stopTime", reader)
        11 -> stopTimeLocal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopTimeLocal",
            "stopTimeLocal", reader)
        12 -> timeZone = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone",
            "timeZone", reader)
        13 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
            "transactionId", reader)
        14 -> userType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
            "userType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // When selectName returns -1 it has not consumed the name, so both skipName and
          // skipValue are needed to move the reader on to the next key; unknown keys are then
          // ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before any missing-field check, so a missing field is reported
    // only after the reader has passed the closing brace.
    reader.endObject()
    // Fields are checked in declaration order and only the first gap is reported; for example,
    // input holding only connectorId fails on duration and says nothing of the other thirteen.
    var result = AbbApiRequestData.UploadChargingSession.Data(
        connectorId = connectorId ?: throw Util.missingProperty("connectorId", "connectorId",
            reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        electricity = electricity ?: throw Util.missingProperty("electricity", "electricity",
            reader),
        idTag = idTag ?: throw Util.missingProperty("idTag", "idTag", reader),
        idTagType = idTagType ?: throw Util.missingProperty("idTagType", "idTagType", reader),
        nettingMode = nettingMode ?: throw Util.missingProperty("nettingMode", "nettingMode",
            reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        startTimeLocal = startTimeLocal ?: throw Util.missingProperty("startTimeLocal",
            "startTimeLocal", reader),
        startingMode = startingMode ?: throw Util.missingProperty("startingMode", "startingMode",
            reader),
        stopReason = stopReason ?: throw Util.missingProperty("stopReason", "stopReason", reader),
        stopTime = stopTime ?: throw Util.missingProperty("stopTime", "stopTime", reader),
        stopTimeLocal = stopTimeLocal ?: throw Util.missingProperty("stopTimeLocal",
            "stopTimeLocal", reader),
        timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
        transactionId = transactionId ?: throw Util.missingProperty("transactionId",
            "transactionId", reader),
        userType = userType ?: throw Util.missingProperty("userType", "userType", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: AbbApiRequestData.UploadChargingSession.Data?) {
    // A null object is refused outright; writing a nullable value requires the nullSafe() wrapper
    // named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fifteen keys are always written, in the same order as the options table, since the Data
    // fields cannot be null.
    writer.beginObject()
    writer.name("connectorId")
    stringAdapter.toJson(writer, value.connectorId)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("electricity")
    intAdapter.toJson(writer, value.electricity)
    writer.name("idTag")
    stringAdapter.toJson(writer, value.idTag)
    writer.name("idTagType")
    intAdapter.toJson(writer, value.idTagType)
    writer.name("nettingMode")
    intAdapter.toJson(writer, value.nettingMode)
    writer.name("startTime")
    stringAdapter.toJson(writer, value.startTime)
    writer.name("startTimeLocal")
    stringAdapter.toJson(writer, value.startTimeLocal)
    writer.name("startingMode")
    intAdapter.toJson(writer, value.startingMode)
    writer.name("stopReason")
    stringAdapter.toJson(writer, value.stopReason)
    writer.name("stopTime")
    stringAdapter.toJson(writer, value.stopTime)
    writer.name("stopTimeLocal")
    stringAdapter.toJson(writer, value.stopTimeLocal)
    writer.name("timeZone")
    intAdapter.toJson(writer, value.timeZone)
    writer.name("transactionId")
    stringAdapter.toJson(writer, value.transactionId)
    writer.name("userType")
    intAdapter.toJson(writer, value.userType)
    writer.endObject()
  }

  /**
   * The capacity matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 44 for the
   * type name and 1 for ")" make 66.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("AbbApiRequestData.UploadChargingSession.Data").append(')')
    }
}
