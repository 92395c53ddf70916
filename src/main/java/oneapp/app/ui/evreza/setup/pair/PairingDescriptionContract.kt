/*
 * Describes a setup screen that shows description text and has a single start action.
 */
package oneapp.app.ui.evreza.setup.pair

import oneapp.app.ui.evreza.setup.base.EvreZaSetupState
import oneapp.utils.bases.binding.ObservableFieldKt

interface PairingDescriptionContract : EvreZaSetupState {

    val description: ObservableFieldKt<CharSequence>

    fun onStart()

}
