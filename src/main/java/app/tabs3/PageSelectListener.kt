package app.tabs3

/**
 * Notified with the position of the page that became selected.
 */
interface PageSelectListener {
    fun onPageSelected(position: Int)
}
