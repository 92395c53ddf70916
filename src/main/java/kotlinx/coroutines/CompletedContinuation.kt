package kotlinx.coroutines

/**
 * Result of a cancellable continuation together with its cancellation handlers
 * and the cause of its cancellation, if any.
 */
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: l_2? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    // True when a cancel cause is recorded
    fun c(): Boolean = cancelCause != null

    /**
     * Invokes the cancel handler and the cancellation callback, when present, with [cause].
     */
    fun d(cont: n_2<*>, cause: Throwable?) {
        // The handler runs before the callback, and a null one is skipped, so a record holding
        // neither does nothing.
        cancelHandler?.let { cont.m(it, cause) }
        onCancellation?.let { cont.n(it, cause) }
    }
}
