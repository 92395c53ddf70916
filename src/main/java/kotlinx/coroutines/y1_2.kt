package kotlinx.coroutines

/**
 * Base class of main dispatchers, which may have an immediate counterpart.
 */
public abstract class y1_2 : CoroutineDispatcher() {

    /**
     * Immediate counterpart of this dispatcher.
     */
    public abstract fun b0(): y1_2
    
    // Falls back to the class name and hash address when no well-known name applies
    public override fun toString(): String = c0() ?: "${j0.a(this)}@${j0.b(this)}"
    
    /**
     * Returns a well-known name only when this is the main dispatcher or its immediate
     * counterpart, and null otherwise.
     */
    protected fun c0(): String? {
        val main = u0_2.c()
        if (this === main) return "Dispatchers.Main"
        // A main dispatcher may not support an immediate counterpart, so that case counts as no
        // match instead of failing.
        val immediate = try {
            main.b0()
        } catch (ignored: UnsupportedOperationException) {
            null
        }
        if (this === immediate) return "Dispatchers.Main.immediate"
        return null
    }

    /** 
     * Limited views are not supported: the parallelism is only validated and this dispatcher is returned.
     * See [CoroutineDispatcher.limitedParallelism].
     */
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        kotlinx.coroutines.internal.n_2.a(parallelism)
        return this
    }
}
