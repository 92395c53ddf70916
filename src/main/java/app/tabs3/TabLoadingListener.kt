/*
 * Callback for per-tab loading changes and for refresh requests, kept as separate methods.
 */
package app.tabs3

interface TabLoadingListener {
    fun onTabLoadingChanged(tabLoadingConfig: TabLoadingConfig)
    fun onRefresh()
}
