/*
 * Moshi adapter for GetLatestFirmware, which has a required string serialNumber and a nullable
 * string type with a constructor default. fromJson clears bit 1 of mask0 when type is read. If
 * type was read, the regular constructor runs. Otherwise the synthetic defaults constructor is
 * looked up once, cached, and given the mask so type takes its default. Separate adapters are held
 * for the non-null and nullable string fields. toJson writes both fields in order.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.zenrevo.junoappsdk.network.http.model.AbbApiRequestData.GetLatestFirmware
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AbbApiRequestData_GetLatestFirmwareJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetLatestFirmware>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serialNumber", "type")

  private val serialNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "serialNumber")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<GetLatestFirmware>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("AbbApiRequestData.GetLatestFirmware").append(')') }

  override fun fromJson(reader: JsonReader): GetLatestFirmware {
    var serialNumber: String? = null
    var type: String? = null
    // Only bit 1, for type, is ever cleared; all other bits stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            serialNumber = serialNumberAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("serialNumber", "serialNumber", reader)
        }
        1 -> {
            // An explicit JSON null is kept as null and still marks type as present, so the
            // default is not used.
            type = typeAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"serialNumber":"x","type":"a"} leaves mask0 at 0xfffffffd and takes the direct
    // constructor, while {"serialNumber":"x"} leaves -1 and goes reflective.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetLatestFirmware(
          serialNumber = serialNumber ?: throw Util.missingProperty("serialNumber", "serialNumber",
              reader),
          type = type)
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<GetLatestFirmware> = this.constructorRef ?:
        GetLatestFirmware::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With bit 1 still set, the mask tells the synthetic constructor to substitute the default for
    // type; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
      serialNumber ?: throw Util.missingProperty("serialNumber", "serialNumber", reader),
      type,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: GetLatestFirmware?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serialNumber")
    serialNumberAdapter.toJson(writer, value_.serialNumber)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
