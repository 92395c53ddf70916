/*
 * Callback for an action on a row, given its adapter position and a nullable id of any type.
 */
package app.result

interface ItemActionListener {
    fun onItemAction(adapterPosition: Int, itemId: Any?)
}
