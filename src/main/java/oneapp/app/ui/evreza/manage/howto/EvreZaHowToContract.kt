package oneapp.app.ui.evreza.manage.howto

import oneapp.app.ui.evreza.manage.base.EvreZaManageViewModel

/**
 * Adds no members to EvreZaManageViewModel; it gives this screen its own contract type.
 */
interface EvreZaHowToContract :
    EvreZaManageViewModel
