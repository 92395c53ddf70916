/*
 * Serializes a LogEvent to JSON after applying data constraints to its tags, attributes and user
 * attributes. sanitize builds an adjusted copy, and serialize encodes that copy.
 */
package app.serialization

import app.batch.Serializer
import com.datadog.android.core.internal.constraints.DataConstraints
import com.datadog.android.core.internal.constraints.DatadogDataConstraints
import com.datadog.android.log.model.LogEvent

internal class LogEventSerializer(private val dataConstraints: DataConstraints = DatadogDataConstraints()) :
    Serializer<LogEvent> {

    private fun sanitize(log: LogEvent): LogEvent {
        // Tags are stored as one comma-joined string, so they are split, validated one by one and
        // rejoined. For example, "env:prod,team:x" is checked as two tags.
        val ddTags = dataConstraints.validateTags(log.ddtags.split(",")).joinToString(",")
        // Keys that are blank after validation are dropped.
        val attributes = dataConstraints.validateAttributes(log.additionalProperties).filterKeys { it.isNotBlank() }

        // A null user stays null; otherwise only its extra attributes are replaced.
        val usr = log.usr?.run {
            copy(
                additionalProperties = dataConstraints.validateAttributes(
                    this.additionalProperties,
                    USR_ATTRIBUTE_PREFIX,
                    USER_INFO_TYPE_LABEL
                )
            )
        }
        return log.copy(usr = usr, ddtags = ddTags, additionalProperties = attributes)
    }

    override fun serialize(model: LogEvent): String {
        return sanitize(model).toJson().toString()
    }

    private companion object {
        private const val USR_ATTRIBUTE_PREFIX: String = "usr"
        private const val USER_INFO_TYPE_LABEL: String = "user extra information"
    }
}
