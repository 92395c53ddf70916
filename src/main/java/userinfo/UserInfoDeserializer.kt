/*
 * Parses a serialized UserInfo string and returns null instead of throwing when the JSON cannot be
 * parsed.
 */
package userinfo

import app.batch.Deserializer
import com.google.gson.JsonParseException
import logging2.InternalLogger
import logutils.reportError
import user2.UserInfo
import java.util.Locale

class UserInfoDeserializer(private val internalLogger: InternalLogger) : Deserializer<UserInfo> {
    override fun deserialize(model: String): UserInfo? {
        return try {
            UserInfo.fromJson(model)
        } catch (e: JsonParseException) {
            // Logs the raw input together with the exception. Exception types other than
            // JsonParseException are not caught and propagate.
            internalLogger.reportError(
                String.format(
                    Locale.US,
                    "Error while trying to deserialize the serialized UserInfo: %s",
                    model
                ), e
            )
            null
        }
    }

    companion object
}
