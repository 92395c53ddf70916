/*
 * Accepts operations, optionally dropping queued ones of the same type first.
 */
package app.operation.queue

interface OperationQueue {
    fun addOperation(operation: Operation, removeFirstWithSameType : Boolean = false)
}
