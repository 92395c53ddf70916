/*
 * Maps AbbApiRequestData.UploadLocation to and from a JSON object with two integer keys, latitude
 * and longitude. fromJson accepts both keys in any order and skips any other keys. It builds the
 * value only once both keys have been seen, and toJson always writes latitude and then longitude.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AbbApiRequestData_UploadLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AbbApiRequestData.UploadLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * Both coordinates share this Int adapter, so a value such as 12.5, or one beyond the Int range,
   * fails rather than being rounded.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "latitude")

  override fun fromJson(reader: JsonReader): AbbApiRequestData.UploadLocation {
    reader.beginObject()
    var latitude: Int? = null
    var longitude: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"latitude":1,"latitude":2,"longitude":3}, the second latitude wins and the result
        // has latitude 2.
        0 -> latitude = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        1 -> longitude = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only {"latitude":1}, the loop ends normally and missingProperty then fails for
    // longitude here.
    return AbbApiRequestData.UploadLocation(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AbbApiRequestData.UploadLocation?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    integerAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    integerAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AbbApiRequestData.UploadLocation").append(')') }
}
