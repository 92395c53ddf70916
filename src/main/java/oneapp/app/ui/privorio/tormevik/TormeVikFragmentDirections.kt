/*
 * Supplies one navigation action, with no arguments, by its action id. The private constructor
 * leaves the companion factory as the only way in.
 */
package oneapp.app.ui.privorio.tormevik

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import oneapp.app.ViewIds

class TormeVikFragmentDirections private constructor() {
  companion object {
    fun toSelectPrivorioFragment(): NavDirections = ActionOnlyNavDirections(ViewIds.action_tormeVikFragment_to_selectPrivorioFragment)
  }
}
