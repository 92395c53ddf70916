/*
 * Describes a setup screen whose only action is begin.
 */
package oneapp.app.ui.evreza.setup.pair

import oneapp.app.ui.evreza.setup.base.EvreZaSetupState

interface TurnOnNewKeyContract : EvreZaSetupState {

    fun begin()

}
