/*
 * Holds the display state for the received-share dialog and turns the user's choice into an event.
 * bindArguments fills the observable fields and stores the persona id. onAccept and onDecline then
 * post that id as a one-shot event for the fragment to handle.
 */
package com.melneren.oneapp.evreza.ui.receivedshare

import androidx.compose.runtime.internal.StabilityInferred
import app.resources3.StringResourceIds
import app.strings.StringResolver
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.empty

@StabilityInferred(parameters = 0)
class EvreZaReceivedShareDialogVM(
    private val stringProvider: StringResolver,
) : UIViewModel(),
    EvreZaReceivedShareActions {
    val events = SingleLiveEvent<Event>()
    override val imageUrl = ObservableFieldKt(String.empty)
    override val carName = ObservableFieldKt(String.empty)
    override val ownerName = ObservableFieldKt(String.empty)

    private var taskId = String.empty

    /**
     * Must run before either action, or the events carry an empty task id. The owner line is the
     * evreza_guest_ownername string with userName filled in.
     */
    fun bindArguments(args: EvreZaReceivedShareDialogFragmentArguments) {
        carName.set(args.carName)
        ownerName.set(stringProvider.getFormattedString(StringResourceIds.evreza_guest_ownername, args.userName))
        imageUrl.set(args.carImageUrl)
        taskId = args.personaId
    }

    override fun onDecline() {
        events.value = Event.Decline(taskId)
    }

    override fun onAccept() {
        events.value = Event.Accept(taskId)
    }

    sealed class Event {
        data class Accept(val taskId: String) : Event()

        data class Decline(val taskId: String) : Event()
    }
}
