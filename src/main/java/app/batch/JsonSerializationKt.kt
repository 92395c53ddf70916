package app.batch

import java.util.Locale
import logging2.Logger2

// Returns null when the model cannot be serialized; the failure is logged.
fun <T : Any> Serializer<T>.serializeToBytes(model: T, internalLogger: Logger2): ByteArray? {
    return try {
        // A null string gives null here without logging; toByteArray encodes as UTF-8.
        serialize(model)?.toByteArray()
    } catch (ex: Throwable) {
        internalLogger.error(
            String.format(Locale.US, "Error serializing %s model", model::class.java.simpleName),
            ex
        )
        null
    }
}
