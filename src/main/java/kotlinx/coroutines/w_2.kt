/*
 * Deferred built on JobSupport and joined to parent when created; o passes m0 a value, c a wrapped
 * exception.
 */
package kotlinx.coroutines

internal class w_2<T>(parent: Job?) : JobSupport(true), v_2<T> {
    init { g0(parent) }
    override fun Y(): Boolean = true
    override fun d(): T = this.T() as T
    override suspend fun i(): T = D() as T
    override fun o(value: T): Boolean = m0(value)
    override fun c(exception: Throwable): Boolean = m0(a0_2(exception))
}
