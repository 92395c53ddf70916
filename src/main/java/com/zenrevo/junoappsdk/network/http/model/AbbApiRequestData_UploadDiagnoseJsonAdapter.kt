/*
 * Converts UploadDiagnose objects to and from JSON objects holding a required "data" list and four
 * required string fields. fromJson collects each key's value into a nullable local, skips any
 * unknown keys, and builds the object only after the closing brace, once every field is set. The
 * list is read and written through a collection adapter that Moshi resolves for the Data element
 * type. toJson emits the same five keys in table order.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantNullableReturnType", "UNCHECKED_CAST", "DEPRECATION", "SpellCheckingInspection")
public class AbbApiRequestData_UploadDiagnoseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AbbApiRequestData.UploadDiagnose>() {
  /**
   * The index of each name here selects the when branch in fromJson, so 0 is data and 4 is type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "messageType",
      "operationType", "transferType", "type")

  /**
   * Moshi builds this adapter for the parameterized List<Data> type, so every element of the JSON
   * array is converted by whatever adapter Moshi resolves for UploadDiagnose.Data.
   */
  private val dataAdapter: JsonAdapter<List<AbbApiRequestData.UploadDiagnose.Data>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AbbApiRequestData.UploadDiagnose.Data::class.java), emptySet(), "data")

  /**
   * This String adapter is shared by messageType, operationType, transferType and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageType")

  override fun fromJson(reader: JsonReader): AbbApiRequestData.UploadDiagnose {
    var data: List<AbbApiRequestData.UploadDiagnose.Data>? = null
    var messageType: String? = null
    var operationType: String? = null
    var transferType: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name the property "data_" and the JSON key "data"; an explicit null list
        // fails here, while an empty array [] is accepted as an empty list.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> messageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageType",
            "messageType", reader)
        2 -> operationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationType",
            "operationType", reader)
        3 -> transferType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferType",
            "transferType", reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so the name and its value are both
          // skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked in order from data to type, and only the first one missing
    // is reported.
    var result = AbbApiRequestData.UploadDiagnose(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        messageType = messageType ?: throw Util.missingProperty("messageType", "messageType",
            reader),
        operationType = operationType ?: throw Util.missingProperty("operationType",
            "operationType", reader),
        transferType = transferType ?: throw Util.missingProperty("transferType", "transferType",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: AbbApiRequestData.UploadDiagnose?) {
    // A null object is refused outright; nullable values must go through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The data key comes first, and its list is written as a JSON array by the element-aware
    // dataAdapter.
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("messageType")
    stringAdapter.toJson(writer, value.messageType)
    writer.name("operationType")
    stringAdapter.toJson(writer, value.operationType)
    writer.name("transferType")
    stringAdapter.toJson(writer, value.transferType)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * The resulting text is 52 characters, 21 + 31 + 1 (the type name
   * "AbbApiRequestData.UploadDiagnose" is 31), so a capacity of 54 leaves two spare.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AbbApiRequestData.UploadDiagnose").append(')')
    }
}
