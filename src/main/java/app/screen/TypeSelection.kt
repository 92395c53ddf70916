/*
 * Holds a type string that is either accept-all, reject-all or the exact text passed to Selected.
 */
package app.screen

sealed class TypeSelection private constructor(val type: String) {
    object AcceptAll : TypeSelection("accept-all")
    object RejectAll : TypeSelection("reject-all")
    data class Selected(private val customTypes: String) : TypeSelection(customTypes)
}
