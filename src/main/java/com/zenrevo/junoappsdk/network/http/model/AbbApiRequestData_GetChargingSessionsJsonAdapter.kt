/*
 * Moshi adapter for GetChargingSessions, where serialNumber is a required string and page,
 * searchCount and size are nullable Ints with constructor defaults. fromJson records in a bitmask
 * which defaulted keys were present. If all three were seen it calls the normal constructor;
 * otherwise it reflectively calls the synthetic defaults constructor and passes the mask so absent
 * fields take their defaults. The reflected constructor is cached in a volatile field after the
 * first lookup. toJson writes all four fields in a fixed order.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.zenrevo.junoappsdk.network.http.model.AbbApiRequestData.GetChargingSessions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AbbApiRequestData_GetChargingSessionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetChargingSessions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serialNumber", "page",
      "searchCount", "size")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serialNumber")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "page")

  @Volatile
  private var constructorRef: Constructor<GetChargingSessions>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AbbApiRequestData.GetChargingSessions").append(')') }

  override fun fromJson(reader: JsonReader): GetChargingSessions {
    var serialNumber: String? = null
    var page: Int? = null
    var searchCount: Int? = null
    var size: Int? = null
    // Every bit starts set. Bits 1, 2 and 3 (page, searchCount, size) are cleared when their key
    // is read; bit 0, for serialNumber, is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            serialNumber = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("serialNumber", "serialNumber", reader)
        }
        1 -> {
            // A JSON null is accepted here and still clears the bit, so an explicit null replaces
            // the default, unlike an absent key.
            page = intAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            searchCount = intAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            size = intAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 means bits 1 to 3 are all cleared. For example, input with only serialNumber and
    // page gives 0xffffffff and 0xfffffffd = 0xfffffffd, which does not match, so the reflective
    // path runs.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetChargingSessions(
          serialNumber = serialNumber ?: throw Util.missingProperty("serialNumber",
              "serialNumber", reader),
          page = page,
          searchCount = searchCount,
          size = size)
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<GetChargingSessions> = this.constructorRef ?:
        GetChargingSessions::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the synthetic constructor's order: the four values, then the mask telling
    // it which parameters get defaults, then null for the marker parameter.
    return localConstructor.newInstance(
      serialNumber ?: throw Util.missingProperty("serialNumber", "serialNumber", reader),
      page,
      searchCount,
      size,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: GetChargingSessions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serialNumber")
    stringAdapter.toJson(writer, value_.serialNumber)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("searchCount")
    intAdapter.toJson(writer, value_.searchCount)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
