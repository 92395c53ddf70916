/*
 * Disposes the wrapped handle each time a runs, whatever the cause.
 */
package kotlinx.coroutines

internal class DisposeOnCancel(private val handle: DisposableHandle) : l_2 {
    override fun a(cause: Throwable?) = handle.dispose()
    override fun toString(): String = "DisposeOnCancel[$handle]"
}
