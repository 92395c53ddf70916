/*
 * Runs each added operation at once if the current event already satisfies its required event
 * according to isAtLast. Otherwise it parks the operation until setCurrentEvent advances the
 * event. The pending list and the current event are guarded by a lock, but operations are invoked
 * outside it.
 */
package app.operation.queue

import oneapp.data.maps.map.operation.OperationEvent

class OperationQueueImpl: OperationQueue {
    val operations = mutableListOf<Operation>()

    private val lock = Any()
    private var currentEvent = OperationEvent.NONE

    private fun runOperation(operation: Operation) {
        operation.operation.invoke()
    }

    override fun addOperation(operation: Operation, removeFirstWithSameType: Boolean) {
        if (removeFirstWithSameType) {
            operation.type?.let {
                removeOperationsOfType(it)
            }
        }

        when {
            synchronized(lock) {
                // The readiness check and the add happen under one lock, so a concurrent
                // runReadyOperations cannot miss an operation that was found not ready.
                currentEvent.isAtLast(operation.stateRequired).also { ready -> if (!ready) operations.add(operation) }
            } -> runOperation(operation)
        }

    }

    /** Sets the current state of the chain of operations. */
    fun setCurrentEvent(event : OperationEvent){
        //we only move forward
        if(event.isAtLast(currentEvent)){
            // Reached only when event.isAtLast(currentEvent); other events are ignored, so the
            // current event never moves back.
            synchronized(lock) {
                currentEvent = event
            }
            runReadyOperations()
        }
    }

    fun removeOperationsOfType(type: Any) {
        synchronized(lock) {
            operations.removeAll(operations.filter { it.type == type })
        }
    }

    fun runReadyOperations() {
        var executeOperations: List<Operation>? = null
        synchronized(lock) {
            // Ready operations are taken out under the lock, highest priority first, and run after
            // the lock is released, so it is not held while operation code runs.
            executeOperations = operations.filter { currentEvent.isAtLast(it.stateRequired) }
                    .sortedByDescending { it.priority }
            operations.removeAll(executeOperations.orEmpty())
        }

        //execute the operations
        executeOperations?.forEach { runOperation(it) }
    }
}
