/*
 * Converts the diagnostic upload payload between JSON and AbbApiRequestData.UploadDiagnose.Data
 * with Moshi. fromJson reads the object once and matches each key against the options table. It
 * keeps each value in a nullable local and builds the object only after the closing brace, so key
 * order in the input does not matter. toJson writes all eight keys in a fixed order through two
 * delegate adapters, which are looked up once when the adapter is constructed.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AbbApiRequestData_UploadDiagnose_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AbbApiRequestData.UploadDiagnose.Data>() {
  /**
   * The position of each name in this list is the index selectName returns, so reordering it means
   * renumbering the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connectorId", "transactionId",
      "generateTimeLocal", "generateTime", "timeZone", "type", "infoCode", "attachment")

  /**
   * This one String adapter serves all seven string properties, and the name passed in belongs
   * only to the first property that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "connectorId")

  /**
   * Only timeZone uses this Int adapter, so a non-integral value such as 5.5 fails instead of
   * being truncated.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "timeZone")

  override fun fromJson(reader: JsonReader): AbbApiRequestData.UploadDiagnose.Data {
    reader.beginObject()
    var connectorId: String? = null
    var transactionId: String? = null
    var generateTimeLocal: String? = null
    var generateTime: String? = null
    // A null local means the key has not been seen yet, which lets a missing key be told apart
    // from a present one.
    var timeZone: Int? = null
    var type: String? = null
    var infoCode: String? = null
    var attachment: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once and reported with both the Kotlin and JSON
        // names. A repeated key overwrites the earlier value.
        0 -> connectorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectorId", "connectorId", reader)
        1 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId", "transactionId", reader)
        2 -> generateTimeLocal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("generateTimeLocal", "generateTimeLocal", reader)
        3 -> generateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("generateTime", "generateTime", reader)
        4 -> timeZone = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone", "timeZone", reader)
        5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        6 -> infoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoCode", "infoCode", reader)
        7 -> attachment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachment", "attachment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported here, after the whole object has been consumed. For
    // example, a body lacking attachment parses every other field and then fails on attachment.
    return AbbApiRequestData.UploadDiagnose.Data(
        connectorId = connectorId ?: throw Util.missingProperty("connectorId", "connectorId",
            reader),
        transactionId = transactionId ?: throw Util.missingProperty("transactionId",
            "transactionId", reader),
        generateTimeLocal = generateTimeLocal ?: throw
            Util.missingProperty("generateTimeLocal", "generateTimeLocal", reader),
        generateTime = generateTime ?: throw Util.missingProperty("generateTime", "generateTime",
            reader),
        timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        infoCode = infoCode ?: throw Util.missingProperty("infoCode", "infoCode", reader),
        attachment = attachment ?: throw Util.missingProperty("attachment", "attachment", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AbbApiRequestData.UploadDiagnose.Data?): Unit {
    // A null value cannot be written directly, so callers who need JSON null output wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectorId")
    stringAdapter.toJson(writer, value_.connectorId)
    writer.name("transactionId")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.name("generateTimeLocal")
    stringAdapter.toJson(writer, value_.generateTimeLocal)
    writer.name("generateTime")
    stringAdapter.toJson(writer, value_.generateTime)
    writer.name("timeZone")
    integerAdapter.toJson(writer, value_.timeZone)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("infoCode")
    stringAdapter.toJson(writer, value_.infoCode)
    writer.name("attachment")
    stringAdapter.toJson(writer, value_.attachment)
    writer.endObject()
  }

  /**
   * The 59 passed to buildString is only an initial capacity, not a limit on length.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AbbApiRequestData.UploadDiagnose.Data")
          .append(')')
    }
}
