/*
 * Contract for turning a model into a string; it may return null or throw JSONException.
 */
package app.batch

import org.json.JSONException

interface Serializer<T> {
    @Throws(JSONException::class)
    fun serialize(model: T): String?
}
