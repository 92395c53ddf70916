/*
 * Holds the privorio selected for the access screens and the events that carry it between them,
 * together with its pending commands.
 */
package oneapp.app.ui.wallbox.access

import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt

interface IPrivorioSharedVM {

    enum class DestinationScreen {
        MANAGE_RFID_CARDS,
        MANAGE_MYT_USER_ACCESS
    }

    sealed class SharedVMEvent {
        /**
         * Carries no data.
         */
        object EmptyEvent : SharedVMEvent()
        data class SharedPrivorioUpdated(
            val privorio: Privorio.Details,
            val pendingCommands: List<Privorio.PendingCommand>?
        ) : SharedVMEvent()
    }

    val sharedPrivorio: ObservableFieldKt<Privorio.Details>
}
