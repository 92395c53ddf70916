/*
 * Publishes navigation bar state as a flow and navigates by destination id.
 */
package oneapp.design.widgets.navbar

import kotlinx.coroutines.flow.StateFlow
import navbar.NavBarState

interface NavBarController {
    val menuItems: StateFlow<NavBarState>
    fun navigateTo(destinationId: Int)
}
