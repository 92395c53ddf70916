/*
 * Lambda-friendly callback reporting the position of a newly selected tab.
 */
package app.tabs3

fun interface TabSelectListener {
    fun onTabSelected(position: Int)
}
