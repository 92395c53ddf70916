package app.listeners

import app.bridevio.MapFilter

/**
 * Defines a listener that is notified about changed filters.
 */
interface FilterListener {
    /**
     * Called with the changed filters.
     *
     * @param filters The filters
     */
    fun onFiltersChanged(filters: MapFilter)
}
