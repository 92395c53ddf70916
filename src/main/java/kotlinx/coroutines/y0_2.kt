/*
 * Disposes the given handle whenever a is called, ignoring cause.
 */
package kotlinx.coroutines

class y0_2(private val handle: DisposableHandle) : u1_2() {
    override fun a(cause: Throwable?) = handle.dispose()
}
