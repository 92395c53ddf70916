/*
 * Checks a typed registration plate, sends it as a vehicle-association request, and then loads
 * details for the vehicle the request resolves to. Each text change runs validatePlate, which
 * stores the input in plateNumber and toggles the button. onBackPressed later reads plateNumber to
 * build the request. A successful response carries a VIN, which leads to fetchVehicleDetails with
 * vehicleExists false. An ORCH-6017 error instead takes the VIN from the error text and passes
 * vehicleExists true. Results reach the view through resultEvent, confirmationScreenEvent and
 * loadingScreenEvent.
 */
package com.melneren.oneapp.ui.addvehicle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.addvehicle.AddVehicleContract.AddVehicleAction
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.info.ResourceResolver
import oneapp.domain.dto.vehicle.CreateVehicleAssociation
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleAssociation
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toVehicleDetail
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.BadRequestError
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.space
import org.koin.core.component.inject
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRequestUseCase
import app.vehicle.VehicleRuleByVinUseCase
import app.vehicle.VehicleUseCase2

@StabilityInferred(parameters = 0)
class AddVehicleRegistrationPlateVM(
    private val vehicleAssociationUseCase: VehicleRequestUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val getVehicleUC: VehicleRuleByVinUseCase
) : UIViewModel(), AddVehicleContract, AddVehicleViewContext {

    override val stringResolver: StringResolver by inject()

    override val themeProvider: ResourceResolver by inject()
    /**
     * Holds the validation message shown under the field; it is set to null once the input matches
     * the plate pattern.
     */
    override val inputText: ObservableFieldKt<String> = ObservableFieldKt()
    /**
     * Keeps the latest raw input even when it is invalid, and onBackPressed sends whatever it
     * holds as regPlate.
     */
    val plateNumber = ObservableFieldKt<String>()
    override val isButtonEnabled: ObservableBoolean = ObservableBoolean(false)
    /**
     * Carries vehicle details and the dismiss action to the view, one event per emission.
     */
    val resultEvent = SingleLiveEvent<AddVehicleAction>()
    override val vinChangeCallback: (String) -> Unit = { validatePlate(it) }

    /**
     * Observes five rule groups for the VIN and forwards vehicleExists to handleVehicleDetails as
     * addVehicle, where it chooses both the detail flag and the dialog shown.
     */
    fun fetchVehicleDetails(vin: String, forceUpdate: Boolean, vehicleExists: Boolean) {
        launchSubscribeState(
            function = {
                getVehicleUC.observeRulesForVin(
                    forceUpdate,
                    vin,
                    VehicleAggregatorRule.General,
                    VehicleAggregatorRule.Details,
                    VehicleAggregatorRule.HeadUnit,
                    VehicleAggregatorRule.Legacy,
                    VehicleAggregatorRule.Features
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = RegistrationErrorHandler(),
            onStateUpdate = { state -> handleVehicleDetails(vehicleExists, state) }
        )
    }

    private fun handleVehicleDetails(
        addVehicle: Boolean,
        state: VehicleAggregatorProvider
    ) {
        // The detail is built with !addVehicle, so an existing vehicle passes false; a null
        // aggregator yields an action that carries null.
        resultEvent.value = AddVehicleAction.ShowOldVehicleDetails(state.aggregator?.toVehicleDetail(!addVehicle))
        addVehicle.let {
            // An existing vehicle reuses the ORCH-6017 code to pick its dialog, and a newly
            // associated one gets the congratulations dialog; both end in DismissAction when
            // closed.
            if (addVehicle) showConfirmationScreen("ORCH-6017")
            else showConfirmationScreen("CONGRATULATIONS_DIALOG")
        }
    }

    /**
     * The dialog config is built from the code string, and its dismiss lambda emits DismissAction
     * through onConfirmationDismissed.
     */
    private fun showConfirmationScreen(errorCode: String?) = confirmationScreenEvent.setValue(
        createErrorConfig(
            true,
            errorCode,
        ) { onConfirmationDismissed() }
    )


    private fun onConfirmationDismissed() = resultEvent.setValue(AddVehicleAction.DismissAction)
    override fun onBackPressed() {
        val config = SubscribeStateConfig(
            contextProvider = contextProvider
        )

        // Chooses the outcome from the first remote error only. ORCH-6017 fetches details for the
        // parsed VIN, any other bad-request code opens a dialog for that code, which may be null,
        // and every other case opens VAS-0010.
        val errorHandler = object : ServiceErrorHandler<VehicleUseCase2>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: VehicleUseCase2?) {
                errors.logErrors(this::class.java)
                // Picks the first error whose source type is Remote, so errors from other sources
                // are ignored here.
                val remoteError = errors.find { it.type is DataSource2.Remote }?.throwable
                if (remoteError is BadRequestError) {
                    val errorCode = remoteError.errorResponse?.code
                    // ORCH-6017: the vehicle already exists; its VIN is read from the error description
                    if (errorCode == "ORCH-6017") {
                        fetchVehicleDetails(
                            parseVinFromResponse(remoteError.errorResponse?.detailedDescription),
                            true, true
                        )
                    } else showConfirmationScreen(errorCode)
                } else showConfirmationScreen("VAS-0010")
            }
        }

        launchSubscribeState(
            function = {
                vehicleAssociationUseCase.observeVehicleRequest(
                    CreateVehicleAssociation(
                        VehicleAssociation(
                            null, null, null, null, null, null, null, null, null,
                            regPlate = plateNumber.get()
                        )
                    )
                )
            },
            config = config,
            errorHandler = errorHandler,
            onStateUpdate = { state -> handleAssociationState(state) },
            onStateLoading = { show, _ -> handleLoadingState(show) }
        )
    }

    // The VIN is the third space-separated word of the description.
    private fun parseVinFromResponse(response: String?) =
        response?.split(String.space)?.get(2) ?: String.empty

    private fun validatePlate(value: String) {
        plateNumber.set(value)

        // Accepts 1 to 14 uppercase letters or digits, so "AB12CDE" passes while "ab12", "AB 12"
        // or a 15-character input fails and disables the button.
        if (!Regex("^[A-Z0-9]{1,14}$").matches(value)) {
            inputText.set(stringResolver.getLabel(StringResourceIds.enterVIN_invalid_reg_plate))
            isButtonEnabled.set(false)
        } else {
            inputText.set(null)
            isButtonEnabled.set(true)
        }
    }

    private fun handleAssociationState(state: VehicleUseCase2) {
        // Only a response that has a VIN goes on; forceUpdate is true and vehicleExists false,
        // which leads to the congratulations dialog.
        state.vin?.let {
            fetchVehicleDetails(
                it, true, false
            )
        }
    }

    private fun handleLoadingState(
        show: Boolean
    ) {
        // Mirrors the request's loading flag onto the shared loading screen.
        loadingScreenEvent.value = show
    }

    companion object
}
