/*
 * Wraps each BaseCallback in a ResultObserver that shares the one listener given at construction.
 */
package app.network

class CallbackFactory2 (private val globalNetworkListener: GlobalNetworkListener) {

    fun <T> createCallback(baseCallback : BaseCallback<T>)  : ResultObserver<T> =
        ResultObserver(baseCallback, globalNetworkListener)
}
