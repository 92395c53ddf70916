/*
 * Feeds each result of the pending-command stream into BrileLixBaseVM. A push-received outcome
 * turns loading on and calls onRemoteCommandStarted, while a timeout shows an error toast.
 */
package oneapp.app.ui.brilelix.ui.base

import kotlinx.coroutines.flow.FlowCollector

import app.resources3.StringResourceIds
import app.valneto.PrivorioCommandResult

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast

/**
 * Maps privorio command outcomes onto the screen's loading, refresh and toast state.
 */
internal class PushEventCollector(
    private val vm: BrileLixBaseVM
) : FlowCollector<PrivorioCommandResult> {

    override suspend fun emit(value: PrivorioCommandResult) {
        // Results without an outcome are skipped, so nothing is consumed for them.
        value.commandOutcome?.let { event ->
            when (event) {
                is Privorio.CommandResponse.PushReceived -> {
                    vm.loadingScreenEvent.value = true
                    vm.onRemoteCommandStarted()
                }

                is Privorio.CommandResponse.Timeout -> {
                    vm.defaultToastEvent.value = OAToast(
                        OAToast.Type.ERROR,
                        DialogTextModel(StringResourceIds.calmelio_error_remote_timeout)
                    )
                }
            }
            // Every non-null outcome is consumed after handling, including types the when does not
            // match.
            vm.consumeRemoteEvent(event)
        }
    }
}
