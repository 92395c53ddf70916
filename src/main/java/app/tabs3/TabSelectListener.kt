package app.tabs3

/**
 * Notified with the position of a tab once it is selected.
 */
interface TabSelectListener {
    fun onTabSelected(position: Int)
}
