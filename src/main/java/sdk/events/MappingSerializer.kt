/*
 * Serializer decorator that passes each model through the event mapper, then serializes the mapped
 * result with the wrapped serializer.
 */
package sdk.events

import app.batch.Serializer

public class MappingSerializer<T : Any>(
    private val eventMapper: EventMapper<T>,
    private val serializer: Serializer<T>
) : Serializer<T> {

    override fun serialize(model: T): String? {
        return eventMapper.map(model)?.let(serializer::serialize)
    }
}
