/*
 * Contract for turning a string model back into a typed object.
 */
package app.batch

interface Deserializer<T> {
    fun deserialize(model: String): T
}
