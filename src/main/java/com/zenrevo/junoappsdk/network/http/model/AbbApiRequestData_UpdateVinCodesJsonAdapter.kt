package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [AbbApiRequestData.UpdateVinCodes].
 *
 * It provides manual JSON serialization/deserialization for the UpdateVinCodes API model.
 *
 * The adapter obtains a JsonAdapter for the entities field (List<Entity>) via moshi.adapter().
 * It uses the JSON field name "entities".
 */
class AbbApiRequestData_UpdateVinCodesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AbbApiRequestData.UpdateVinCodes>() {
    // JsonReader.Options for efficient field name matching
    // The names array contains JSON field names: "entities"
    // Moshi uses these options to efficiently map incoming JSON field names to indices
    private val options: JsonReader.Options = JsonReader.Options.of("entities")

    // Adapter for List<Entity> with no qualifier annotations
    // moshi.adapter() looks up the appropriate adapter for List<Entity> type
    private val entitiesAdapter: JsonAdapter<List<AbbApiRequestData.UpdateVinCodes.Entity>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            AbbApiRequestData.UpdateVinCodes.Entity::class.java
                    ),
                    emptySet(),
                    "entities"
            )

    /**
     * The entities key is required and must be a non-null array. An empty array is accepted and
     * passed through.
     */
    override fun fromJson(reader: JsonReader): AbbApiRequestData.UpdateVinCodes {
        var entities: List<AbbApiRequestData.UpdateVinCodes.Entity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Field: entities (List<Entity>)
                    // A null value is rejected
                    entities = entitiesAdapter.fromJson(reader)
                    // An explicit null fails here, with the reader's path, as soon as it is read
                    // and before the rest of the object is consumed.
                    if (entities == null) {
                        throw Util.unexpectedNull("entities", "entities", reader)
                    }
                }
                -1 -> {
                    // Unknown field - skip name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // entities can only be null here if the key never appeared, since a null value has already
        // thrown. A repeated key keeps the last list read.
        return if (entities != null) {
            AbbApiRequestData.UpdateVinCodes(entities)
        } else {
            throw Util.missingProperty("entities", "entities", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AbbApiRequestData.UpdateVinCodes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entities")
        // The entities key is always written, even when the list is empty.
        entitiesAdapter.toJson(writer, value_.entities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AbbApiRequestData.UpdateVinCodes)"
}
