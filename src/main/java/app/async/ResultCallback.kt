package app.async

/**
 * An interface for getting notifications or results for a completed task.
 */
interface ResultCallback<T> {

    /**
     * Called when the task is completed successfully.
     * @param result The result returned out of the task.
     */
    fun onSuccess(result: T?)

    /**
     * Called when there is an exception occurred while running the task
     * @param exception The exception occurred while running the task.
     */
    fun onError(exception: Exception)
}
