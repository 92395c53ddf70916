/*
 * Queued action with the OperationEvent it waits for, an optional type and a priority.
 */
package app.operation.queue

import oneapp.data.maps.map.operation.OperationEvent

data class Operation(val stateRequired: OperationEvent,
                     val type: Any? = null,
                     val priority: Int = 0,
                     val operation : () -> Unit)
