/*
 * Lambda-friendly handler receiving one of three stateless tab actions: reload, select or clear.
 */
package app.tabs3

fun interface TabActionHandler {

    fun handleAction(action: TabAction)

    sealed class TabAction {
        object ReloadAction : TabAction()
        object SelectAction : TabAction()
        object ClearAction : TabAction()
    }
}
