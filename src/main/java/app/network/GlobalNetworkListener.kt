/*
 * Single network-failure hook; CallbackFactory2 hands it to every ResultObserver it creates.
 */
package app.network

interface GlobalNetworkListener {
    fun onNetworkError();
}
