/*
 * Removes a charger by its serial number and reports the outcome through the base view model's
 * events. setPrivorio stores the serial number. removeCharger then starts useCase.observeCharges
 * with it through launchSubscribeState, which sends loading changes to the loading-screen event,
 * state updates to a non-cancelable success confirmation, and errors to a generic error toast.
 */
package oneapp.app.ui.privorio.removecharger

import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import app.resources3.StringResourceIds
import app.valneto.ChargeHistoryUseCase
import app.valneto.PrivorioMarkerUseCase

class RemoveChargerVM(
    private val contextProvider: CoroutineDispatchers,
    private val useCase: ChargeHistoryUseCase
) : UIViewModel(), RemoveChargerActions {

    /**
     * Stays at its initial value until setPrivorio runs; removeCharger sends whatever is held at
     * call time.
     */
    private var privorioId: String = String.empty()


    override fun setPrivorio(privorio: Privorio) {
        // Only the serial number is kept; the rest of the Privorio is dropped.
        privorioId = privorio.serialNumber
    }


    override fun removeCharger() {
        launchSubscribeState(function = { useCase.observeCharges(privorioId) },
                             config = SubscribeStateConfig(contextProvider),
                             errorHandler = object : ServiceErrorHandler<PrivorioMarkerUseCase>(serviceCallback) {
                                 // The error list and state are ignored, so every failure shows
                                 // the same generic error toast.
                                 override fun onError(errors: List<Resource.Error<*>>, state: PrivorioMarkerUseCase?) {
                                     defaultToastEvent.value = OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.error_error_occurred))
                                 }
                             },
                             onStateUpdate = ::showRemovedConfirmation,
                             onStateLoading = ::updateLoading)
    }

    /**
     * Only the loading flag is used; the state passed alongside it is ignored.
     */
    private fun updateLoading(loading: Boolean, result: PrivorioMarkerUseCase) {
        loadingScreenEvent.value = loading
    }

    private fun showRemovedConfirmation(chargeHistory: PrivorioMarkerUseCase) {
        // Raises a non-cancelable SUCCESS dialog. RemoveChargerFragment finishes the activity when
        // its StartButtonClicked event arrives.
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
            confirmationConfig = ConfirmationConfig(
                    state = ConfirmationConfig.ViewState.SUCCESS,
                    titleResId = StringResourceIds.calmelio_charger_removed_title,
                    descriptionResId = StringResourceIds.calmelio_charger_removed_description,
                    startButtonTextRexId = StringResourceIds.general_continue,
                    isCancelable = false))
    }
}
