/*
 * Converts OAuth2 token response JSON to AbbOAuth2Response and back. One String adapter serves the
 * six text fields, and an Int adapter serves expires_in. fromJson stores each value in a nullable
 * local chosen by its options index and skips unknown keys. After endObject it builds the response
 * and throws if any key never appeared. An explicit JSON null throws earlier, inside the loop.
 */
package com.zenrevo.junoappsdk.network.http.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AbbOAuth2ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AbbOAuth2Response>() {
    /**
     * The index of each name is what the when branches in fromJson match on: 0 is access_token and
     * 6 is jti.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "access_token",
        "token_type",
        "expires_in",
        "scope",
        "uid",
        "username",
        "jti",
    )

    /**
     * Moshi's built-in String adapter returns null for a JSON null. The elvis checks in fromJson
     * turn that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * expires_in must be a JSON number that fits in an Int, for example 3600.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expiresIn")

    override fun fromJson(reader: JsonReader): AbbOAuth2Response {
        var accessToken: String? = null
        var tokenType: String? = null
        var expiresIn: Int? = null
        var scope: String? = null
        var uid: String? = null
        var username: String? = null
        var jti: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For input such as {"access_token": null}, the error is thrown here and names
                // both the property accessToken and the JSON key access_token.
                0 -> accessToken =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> tokenType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
                2 -> expiresIn =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                3 -> scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope", reader)
                4 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                5 -> username =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                6 -> jti = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jti", "jti", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the whole unknown value keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without "jti" passes the loop and fails here through missingProperty. When a key
        // repeats, the last value read is used.
        return AbbOAuth2Response(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
            scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            jti = jti ?: throw Util.missingProperty("jti", "jti", reader),
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AbbOAuth2Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.name("expires_in")
        intAdapter.toJson(writer, value_.expiresIn)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("jti")
        stringAdapter.toJson(writer, value_.jti)
        writer.endObject()
    }

    /**
     * The capacity of 39 matches the length of "GeneratedJsonAdapter(AbbOAuth2Response)", which is
     * 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AbbOAuth2Response").append(')')
    }
}
