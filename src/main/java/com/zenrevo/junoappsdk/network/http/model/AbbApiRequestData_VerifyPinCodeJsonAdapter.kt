/*
 * Reads and writes AbbApiRequestData.VerifyPinCode as a JSON object holding the single required
 * string key pinCode, ignoring any other keys on input.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AbbApiRequestData_VerifyPinCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AbbApiRequestData.VerifyPinCode>() {

  private val options: JsonReader.Options = JsonReader.Options.of("pinCode")

  /**
   * pinCode is held as a string, so a string value such as "0042" keeps its leading zeros.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pinCode")

  override fun fromJson(reader: JsonReader): AbbApiRequestData.VerifyPinCode {
    reader.beginObject()
    var pinCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"pinCode":null} fails here with unexpectedNull. By contrast, {} gets through the loop
        // and fails at construction with missingProperty.
        0 -> pinCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode",
            "pinCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AbbApiRequestData.VerifyPinCode(
        pinCode = pinCode ?: throw Util.missingProperty("pinCode", "pinCode", reader)
    )
  }

  /**
   * A null value throws here rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: AbbApiRequestData.VerifyPinCode?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pinCode")
    stringAdapter.toJson(writer, value_.pinCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AbbApiRequestData.VerifyPinCode").append(')') }
}
