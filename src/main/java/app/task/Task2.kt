package app.task

/**
 * Common interface for Task
 */
interface Task2 {
    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun execute()
}
