/*
 * Declares the contract for a screen that lists share items: observable fields for the title, the
 * list adapter, and loading and empty state, plus callbacks for user actions. It also holds a
 * sealed set of events the screen can emit for navigation, authentication, sharing and a
 * delete-confirmation dialog.
 */
package oneapp.app.ui.evreza.manage

import androidx.databinding.ObservableBoolean
import app.result.DataAdapter
import evreza.share.EvreZaShareItemWrapper
import java.security.Signature
import oneapp.app.ui.evreza.manage.base.EvreZaManageViewModel
import oneapp.utils.bases.binding.ObservableFieldKt

interface EvreZaManageView : EvreZaManageViewModel {
    val title: ObservableFieldKt<String>
    val items: ObservableFieldKt<DataAdapter<EvreZaShareItemWrapper>>
    val isLoading: ObservableFieldKt<Boolean>
    val isEmpty: ObservableFieldKt<Boolean>
    val isSharingEnabled: ObservableBoolean
    val isEmptyVisible: ObservableBoolean

    fun onForceClose()
    fun onItemClick(adapterPosition: Int, item: Any?)

    fun onHowToUseClick()
    fun onDeactivateClick()
    fun onDeleteClick()

    fun onRefresh()

    sealed class EvreZaManageEvent {
        data object OpenHowToUse : EvreZaManageEvent()
        data object OpenDeactivateEvreZa : EvreZaManageEvent()
        data object OpenCalibration : EvreZaManageEvent()
        data object ForceClose : EvreZaManageEvent()
        data object ShareEvreZa : EvreZaManageEvent()
        // The signature may be null, so whatever handles this event has to cope with a missing
        // signature object.
        data class Authenticate(val signature: Signature?) : EvreZaManageEvent()
        data class DisplayConfirmDeleteKeyDialog(val personaId: String, val personaName: String) : EvreZaManageEvent()
    }
}
