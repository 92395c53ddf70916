package oneapp.app.ui.evreza.setup

import oneapp.app.ui.evreza.setup.base.EvreZaScreenEvents

/**
 * Declares no members of its own. The base fragment finds the view model through
 * EvreZaScreenEvents to observe its events.
 */
internal interface EvreZaSetupContract : EvreZaScreenEvents
