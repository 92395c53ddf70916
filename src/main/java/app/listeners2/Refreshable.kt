/*
 * Single-method contract: callers run refresh() on an implementer, passing no arguments and
 * getting no result back.
 */
package app.listeners2

interface Refreshable {
    fun refresh()
}
