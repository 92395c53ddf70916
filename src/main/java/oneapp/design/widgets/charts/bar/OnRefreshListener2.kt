/*
 * Interface declaring a single no-argument, no-result callback, onRefresh.
 */
package oneapp.design.widgets.charts.bar

interface OnRefreshListener2 {
    fun onRefresh()
}
