package kotlinx.coroutines

/**
 * A job that can _complete_ on demand.
 */
public interface y_2 : Job {
    /**
     * Makes this job _complete_ normally.
     */
    public fun complete(): Boolean
    
    /**
     * Makes this job _complete_ exceptionally with the specified [exception].
     */
    public fun c(exception: Throwable): Boolean
}
