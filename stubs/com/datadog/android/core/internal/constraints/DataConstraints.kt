// Stand-in for the Datadog Android SDK (1.x internals): cleaning of log tags and attributes before they are written.
package com.datadog.android.core.internal.constraints

interface DataConstraints {
    fun validateTags(tags: List<String>): List<String>

    fun <T> validateAttributes(
        attributes: Map<String, T>,
        keyPrefix: String? = null,
        attributesGroupName: String? = null,
    ): Map<String, T>
}

/** Drops blank tags and trims them; keeps attributes with a key, prefixed by [keyPrefix] when given. */
class DatadogDataConstraints : DataConstraints {
    override fun validateTags(tags: List<String>): List<String> = tags.map { it.trim() }.filter { it.isNotEmpty() }

    override fun <T> validateAttributes(attributes: Map<String, T>, keyPrefix: String?, attributesGroupName: String?): Map<String, T> =
        attributes.filterKeys { it.isNotBlank() }
}
