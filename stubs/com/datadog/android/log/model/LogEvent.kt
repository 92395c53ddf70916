// Stand-in for the Datadog Android SDK (1.x internals): a log event as written to the log batch.
package com.datadog.android.log.model

import com.datadog.android.core.internal.utils.e
import com.google.gson.JsonObject

data class LogEvent(
    val message: String,
    val ddtags: String,
    val usr: Usr? = null,
    val additionalProperties: Map<String, Any?> = emptyMap(),
) {
    data class Usr(
        val id: String? = null,
        val name: String? = null,
        val email: String? = null,
        val additionalProperties: Map<String, Any?> = emptyMap(),
    )

    /**
     * Writes only message, ddtags, usr and extra keys; the SDK's log event also writes status,
     * service, date and logger.
     */
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("message", message)
        addProperty("ddtags", ddtags)
        usr?.let { user ->
            add("usr", JsonObject().apply {
                user.id?.let { addProperty("id", it) }
                user.name?.let { addProperty("name", it) }
                user.email?.let { addProperty("email", it) }
                user.additionalProperties.forEach { (k, v) -> add(k, e.d(v)) }
            })
        }
        additionalProperties.forEach { (k, v) -> add(k, e.d(v)) }
    }
}
