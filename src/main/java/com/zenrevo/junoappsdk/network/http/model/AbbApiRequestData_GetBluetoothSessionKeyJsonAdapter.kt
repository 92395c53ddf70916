/*
 * Moshi adapter that converts GetBluetoothSessionKey to and from a JSON object holding one
 * required string, pinCode. fromJson accepts keys in any order, skips unknown ones and builds the
 * object once the object closes. toJson writes the single field.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.zenrevo.junoappsdk.network.http.model.AbbApiRequestData.GetBluetoothSessionKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AbbApiRequestData_GetBluetoothSessionKeyJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetBluetoothSessionKey>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pinCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pinCode")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AbbApiRequestData.GetBluetoothSessionKey").append(')')
      }

  override fun fromJson(reader: JsonReader): GetBluetoothSessionKey {
    var pinCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A literal null throws unexpectedNull; a repeated pinCode key overwrites the earlier
            // value.
            pinCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode", "pinCode",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // pinCode is still null here only when the key never appeared, for example {} or {"other":1},
    // and then missingProperty is thrown.
    return GetBluetoothSessionKey(
      pinCode = pinCode ?: throw Util.missingProperty("pinCode", "pinCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: GetBluetoothSessionKey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pinCode")
    stringAdapter.toJson(writer, value_.pinCode)
    writer.endObject()
  }
}
