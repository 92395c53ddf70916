package oneapp.app.ui.privorio.removecharger

import oneapp.domain.dto.privorio.Privorio

/**
 * setPrivorio must be called before removeCharger so the request carries the charger's serial
 * number.
 */
interface RemoveChargerActions {

    fun setPrivorio(privorio: Privorio)

    fun removeCharger()
}
