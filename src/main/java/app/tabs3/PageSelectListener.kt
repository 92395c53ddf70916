/*
 * Single-method callback, usable as a lambda, reporting a selected page's position.
 */
package app.tabs3

fun interface PageSelectListener {
    fun onPageSelected(position: Int)
}
