/*
 * Supplies the action from the intro screen to serial-code entry as an ActionOnlyNavDirections, so
 * no arguments are passed.
 */
package oneapp.app.ui.privorio.add.info

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import oneapp.app.ViewIds

internal class AddPrivoRioInfoNavigation {

    companion object NavigationActions {
        fun toNavDirections(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_addPrivoRioFragment_to_enterPrivoRioSerialCodeFragment)
    }
}
