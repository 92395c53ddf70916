/*
 * Callback that receives the current list of TabInfo-derived items when data changes.
 */
package app.tabs3

interface DataListener<I : TabInfo> {
    fun onDataChanged(data: List<I>)
}
