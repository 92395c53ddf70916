/*
 * Generic contract that handles one context value of type C per call.
 */
package app.evreza

interface ContextHandler<C> {
    fun handle(context: C)
}
