/*
 * Moshi adapter that reads and writes ExportWelviVia as a JSON object with three required string
 * fields: endTime, mail and startTime. fromJson reads the object once and matches each key through
 * the options table, whose index order decides the when branches. It builds the object only after
 * endObject. toJson writes the three fields in a fixed order, and one string adapter serves all
 * three.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.zenrevo.junoappsdk.network.http.model.AbbApiRequestData.ExportWelviVia
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AbbApiRequestData_ExportWelviViaJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExportWelviVia>() {
  /**
   * The indices 0, 1 and 2 must stay in step with the branches in fromJson; reordering names
   * without renumbering branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endTime", "mail", "startTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "endTime")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("AbbApiRequestData.ExportWelviVia").append(')') }

  override fun fromJson(reader: JsonReader): ExportWelviVia {
    var endTime: String? = null
    var mail: String? = null
    var startTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails at once with unexpectedNull, while an absent key is
            // caught later by missingProperty.
            endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                "endTime", reader)
        }
        1 -> {
            mail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mail", "mail",
                reader)
        }
        2 -> {
            startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                "startTime", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so an empty object {} reports endTime as missing first.
    return ExportWelviVia(
      endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
      mail = mail ?: throw Util.missingProperty("mail", "mail", reader),
      startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: ExportWelviVia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("mail")
    stringAdapter.toJson(writer, value_.mail)
    writer.name("startTime")
    stringAdapter.toJson(writer, value_.startTime)
    writer.endObject()
  }
}
