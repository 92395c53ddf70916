/*
 * Converts a TokenProfile to and from a JSON object with Moshi, mapping the snake_case keys in
 * options to the Kotlin properties. Each list or string value goes to an element adapter obtained
 * once from the Moshi instance at construction. fromJson collects each field into a nullable local
 * while scanning the object, then builds TokenProfile only after endObject, so all eight keys must
 * appear with non-null values. toJson writes the eight keys in a fixed order, whatever order they
 * were read in, and the nested Acl and Configurable lists go through whichever adapters Moshi
 * resolves for those types.
 */
package com.zenrevo.junoappsdk.model

import com.zenrevo.junoappsdk.model.TokenProfile.Acl
import com.zenrevo.junoappsdk.model.TokenProfile.Configurable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TokenProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenProfile>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the numbered
     * branches in fromJson; for example "org_id" is index 5 and lands in branch 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acl", "authorize",
            "configurable", "device_prefix", "has_orgs", "org_id", "resource_ids", "tailor")

    private val aclAdapter: JsonAdapter<List<Acl>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Acl::class.java), emptySet(),
            "acl")

    /**
     * A single adapter serves authorize, device_prefix, has_orgs, resource_ids and tailor, because
     * all five are lists of strings; the "authorize" label is passed to the lookup, but the
     * adapter is used for all of them.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "authorize")

    private val configurableListAdapter: JsonAdapter<List<Configurable>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Configurable::class.java),
            emptySet(), "configurable")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "orgId")

    override fun fromJson(reader: JsonReader): TokenProfile {
        var acl: List<Acl>? = null
        var authorize: List<String>? = null
        var configurable: List<Configurable>? = null
        var devicePrefix: List<String>? = null
        var hasOrgs: List<String>? = null
        var orgId: String? = null
        var resourceIds: List<String>? = null
        var tailor: List<String>? = null
        reader.beginObject()
        // Each pass consumes one name and its value, so a repeated key overwrites the earlier
        // value, and an explicit JSON null throws at once through unexpectedNull instead of being
        // treated as absent.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> acl = aclAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acl",
                        "acl", reader)
                1 -> authorize = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authorize", "authorize", reader)
                2 -> configurable = configurableListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "configurable", "configurable", reader)
                3 -> devicePrefix = stringListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("devicePrefix", "device_prefix", reader)
                4 -> hasOrgs = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasOrgs", "has_orgs", reader)
                5 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId",
                        "org_id", reader)
                6 -> resourceIds = stringListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("resourceIds", "resource_ids", reader)
                7 -> tailor = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tailor", "tailor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects, so
                    // the reader is left at the next name or the closing brace.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and missingProperty throws; the checks
        // run in argument order, so an empty object {} fails on "acl" first.
        return TokenProfile(
                acl = acl ?: throw Util.missingProperty("acl", "acl", reader),
                authorize = authorize ?: throw Util.missingProperty("authorize", "authorize",
                        reader),
                configurable = configurable ?: throw Util.missingProperty("configurable",
                        "configurable", reader),
                devicePrefix = devicePrefix ?: throw Util.missingProperty("devicePrefix",
                        "device_prefix", reader),
                hasOrgs = hasOrgs ?: throw Util.missingProperty("hasOrgs", "has_orgs", reader),
                orgId = orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
                resourceIds = resourceIds ?: throw Util.missingProperty("resourceIds",
                        "resource_ids", reader),
                tailor = tailor ?: throw Util.missingProperty("tailor", "tailor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokenProfile?) {
        if (value_ == null) {
            // A null profile is rejected outright, so callers that may hold null need the
            // nullSafe() wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Input such as {"tailor":[],"acl":[],...} comes back out starting with "acl", because
        // keys are always written in this order under their JSON spellings.
        writer.name("acl")
        aclAdapter.toJson(writer, value_.acl)
        writer.name("authorize")
        stringListAdapter.toJson(writer, value_.authorize)
        writer.name("configurable")
        configurableListAdapter.toJson(writer, value_.configurable)
        writer.name("device_prefix")
        stringListAdapter.toJson(writer, value_.devicePrefix)
        writer.name("has_orgs")
        stringListAdapter.toJson(writer, value_.hasOrgs)
        writer.name("org_id")
        stringAdapter.toJson(writer, value_.orgId)
        writer.name("resource_ids")
        stringListAdapter.toJson(writer, value_.resourceIds)
        writer.name("tailor")
        stringListAdapter.toJson(writer, value_.tailor)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of "GeneratedJsonAdapter(TokenProfile)": 21 characters
     * of prefix, 12 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TokenProfile").append(')')
    }
}
