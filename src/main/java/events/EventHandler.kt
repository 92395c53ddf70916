/*
 * Registers receivers against action and category filters, unregisters them, and dispatches events
 * carrying an action, optional package name and data map.
 */
package events

interface EventHandler {

    data class ReceiverFilter(
        val actions: List<String>,
        val categories: List<String>
    )

    data class Event(
        val action: String,
        val packageName: String? = null,
        val eventData: Map<String, Any?> = emptyMap()
    )

    interface Receiver

    fun register(receiver: Receiver, filterData: ReceiverFilter)

    fun unregister(receiver: Receiver)

    fun dispatch(event: Event)

}
