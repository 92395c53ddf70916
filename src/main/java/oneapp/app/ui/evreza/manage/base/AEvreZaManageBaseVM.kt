/*
 * Shared base for the manage view models. It watches a vehicle's authorization and turns a lost
 * authorization into a one-shot ForceOpenDashboardEvent on eventLiveData. It also merges lists of
 * resource errors into one error dialog. The watch only starts when initWithVehicleVin is called,
 * which the base fragment does once its binding is ready.
 */
package oneapp.app.ui.evreza.manage.base

import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import evreza.DKErrorMessageBuilder
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.evreza.usecase.VehicleKeyFetchUseCase

abstract class AEvreZaManageBaseVM(
    private val canUseEvreZaUC: VehicleKeyFetchUseCase,
    private val contextProvider: CoroutineDispatchers,
) : UIViewModel(), EvreZaManageViewModel {
    val eventLiveData = SingleLiveEvent<EvreZaManageViewModel.ViewEvent>()

    override fun initWithVehicleVin(vehicleVin: String) {
        // Only a state whose isAuthorized is false sets the event. Authorized states emit nothing,
        // so the screen stays where it is.
        launchSubscribeState(
            function = { canUseEvreZaUC.observeVehicle(vehicleVin) },
            config = SubscribeStateConfig(
                contextProvider = contextProvider
            ),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { if (!it.isAuthorized) eventLiveData.value = EvreZaManageViewModel.ViewEvent.ForceOpenDashboardEvent }
        )
    }

    fun showErrorDialog(
        stringProvider: StringResolver,
        errors: List<Resource.Error<*>>,
        closeCallback: (() -> Unit)?
    ) {
        // All errors are merged into one string, which fills the general placeholder as the dialog
        // message.
        val fullErrorMessage = DKErrorMessageBuilder.buildErrorMessage(stringProvider, errors)
        // The dialog is cancellable only when no callback is given. The close lambda wraps the
        // nullable callback, so a missing callback becomes a no-op.
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
            errorTitle = DialogTextModel(StringResourceIds.error_error),
            errorMessage = DialogTextModel(
                StringResourceIds.general_args_placeholder,
                DialogTextModel.FormatArg.StringArg(fullErrorMessage)
            ),
            isCancellable = closeCallback == null,
            closeCallback = { closeCallback?.invoke() }
        )
    }
}
