package app.async

/**
 * Handle to a running task. Completion may be normal, an exception or cancellation.
 */
interface TaskFuture {

    /**
     * Cancels the task.
     */
    fun cancel()

    /**
     * Returns `true` if this task was cancelled before it completed
     * normally.
     *
     * @return `true` if task was cancelled, false otherwise
     */
    fun isCancelled(): Boolean

    /**
     * Returns `true` if this task completed.
     *
     * Completion may be due to normal termination, an exception, or
     * cancellation -- in all of these cases, this method will return `true`.
     *
     * @return `true` if this task completed.
     */
    fun isDone(): Boolean
}
