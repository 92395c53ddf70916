// Stand-in for the Datadog Android SDK (1.x internals): the SDK's internal loggers (which record nothing), JSON conversion, and the after-crash upload hook (no upload host here).
package com.datadog.android.core.internal.utils

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** The SDK's internal logger. */
class e {
    fun warn(message: String, throwable: Throwable? = null) {
    }

    fun debug(message: String, throwable: Throwable? = null) {
    }

    /** Logs [message] at debug level. */
    fun d(message: String) {
    }

    companion object {
        /** [value] as a JSON element: null, booleans, numbers, strings, JSON elements, maps and iterables; anything else as its text. */
        @JvmStatic
        fun d(value: Any?): JsonElement = when (value) {
            null -> JsonNull.INSTANCE
            is JsonElement -> value
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            is Char -> JsonPrimitive(value)
            is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), d(v)) } }
            is Iterable<*> -> JsonArray().apply { value.forEach { add(d(it)) } }
            else -> JsonPrimitive(value.toString())
        }
    }
}

/** The SDK's user-facing logger. */
class d {
    fun info(message: String) {
    }

    fun error(message: String) {
    }
}

object h_2 {
    /** Asks for the stored events to be uploaded; there is no upload host, so nothing is done. */
    @JvmStatic
    fun b(context: Context) {
    }
}
