/*
 * Maps a charging-session JSON object to and from AbbApiResponseData.GetChargingSessions with
 * Moshi, following the same single-pass pattern. Keys are matched by index in options, values
 * collect in nullable locals, and the object is built only after endObject. All twelve properties
 * are required and non-null: two integers are read through intAdapter and ten strings through
 * stringAdapter. toJson emits the twelve keys in options order.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AbbApiResponseData_GetChargingSessionsJsonAdapter(moshi: Moshi) : JsonAdapter<AbbApiResponseData.GetChargingSessions>() {
  /**
   * Twelve names with indices 0 to 11; the when in fromJson uses these numbers directly, so this
   * list and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "energy", "idTag",
      "ouid", "sessionId", "siteId", "startTime", "startTimeLocal", "stopReason", "stopTime",
      "stopTimeLocal", "timeZone")

  /**
   * Serves both duration and timeZone; a JSON number that is not a whole Int value fails in this
   * delegate.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "duration")

  /**
   * Serves all ten string properties, energy through stopTimeLocal, so the time fields are kept as
   * unparsed strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "energy")

  override fun fromJson(reader: JsonReader): AbbApiResponseData.GetChargingSessions {
    // Boxed Int? rather than a default 0, so an absent duration can be told apart from a real
    // zero.
    var duration: Int? = null
    var energy: String? = null
    var idTag: String? = null
    var ouid: String? = null
    var sessionId: String? = null
    var siteId: String? = null
    var startTime: String? = null
    var startTimeLocal: String? = null
    var stopReason: String? = null
    var stopTime: String? = null
    var stopTimeLocal: String? = null
    var timeZone: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        1 -> energy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("energy",
            "energy", reader)
        2 -> idTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idTag", "idTag",
            reader)
        3 -> ouid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ouid", "ouid",
            reader)
        4 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        5 -> siteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId", "siteId",
            reader)
        6 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "startTime", reader)
        // The throw is reached only when the key is present with a JSON null. That case is
        // rejected here, naming the property, rather than deferred to the missing-key check.
        7 -> startTimeLocal = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("startTimeLocal", "startTimeLocal", reader)
        8 -> stopReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopReason",
            "stopReason", reader)
        9 -> stopTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopTime",
            "stopTime", reader)
        10 -> stopTimeLocal = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("stopTimeLocal", "stopTimeLocal", reader)
        11 -> timeZone = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone",
            "timeZone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array whole, so an unknown key never shifts the
          // reader off the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before any required-key check, so a missing key is reported only
    // after the whole object has been read.
    reader.endObject()
    // Checks run in argument order and stop at the first failure: an object with only sessionId
    // set reports duration, not the other ten absent keys.
    return AbbApiResponseData.GetChargingSessions(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        energy = energy ?: throw Util.missingProperty("energy", "energy", reader),
        idTag = idTag ?: throw Util.missingProperty("idTag", "idTag", reader),
        ouid = ouid ?: throw Util.missingProperty("ouid", "ouid", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        siteId = siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        startTimeLocal = startTimeLocal ?: throw Util.missingProperty("startTimeLocal",
            "startTimeLocal", reader),
        stopReason = stopReason ?: throw Util.missingProperty("stopReason", "stopReason", reader),
        stopTime = stopTime ?: throw Util.missingProperty("stopTime", "stopTime", reader),
        stopTimeLocal = stopTimeLocal ?: throw Util.missingProperty("stopTimeLocal",
            "stopTimeLocal", reader),
        timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: AbbApiResponseData.GetChargingSessions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No key is skipped on output, so a value written here always satisfies every required-key
    // check in fromJson.
    writer.beginObject()
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("energy")
    stringAdapter.toJson(writer, value_.energy)
    writer.name("idTag")
    stringAdapter.toJson(writer, value_.idTag)
    writer.name("ouid")
    stringAdapter.toJson(writer, value_.ouid)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("siteId")
    stringAdapter.toJson(writer, value_.siteId)
    writer.name("startTime")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("startTimeLocal")
    stringAdapter.toJson(writer, value_.startTimeLocal)
    writer.name("stopReason")
    stringAdapter.toJson(writer, value_.stopReason)
    writer.name("stopTime")
    stringAdapter.toJson(writer, value_.stopTime)
    writer.name("stopTimeLocal")
    stringAdapter.toJson(writer, value_.stopTimeLocal)
    writer.name("timeZone")
    intAdapter.toJson(writer, value_.timeZone)
    writer.endObject()
  }

  /**
   * Capacity 60 is the exact length: 21 for the prefix, 38 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AbbApiResponseData.GetChargingSessions").append(')')
    }
}
