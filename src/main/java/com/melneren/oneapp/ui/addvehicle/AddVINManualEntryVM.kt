package com.melneren.oneapp.ui.addvehicle

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import analytics.AnalyticsEventData
import app.appfeatures.AppFeatureStreamUseCase
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.info.ResourceResolver
import app.resources3.StringResourceIds
import app.screen.Unexpected
import app.strings.StringResolver
import app.vehicle.VehicleDetailsProvider
import app.vehicle.VehicleRequestUseCase
import app.vehicle.VehicleRuleByVinUseCase
import app.vehicle.VehicleStreamByVinUseCase
import app.vehicle.VehicleUseCase2
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.dto.vehicle.CreateVehicleAssociation
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleAssociation
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.transformations.toVehicleDetail
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.BadRequestError
import org.koin.core.component.inject

/**
 * Drives manual VIN entry. Input is checked locally, then submitted one of two ways depending on
 * the ADD_VEHICLE feature. Results reach the screen through stateEvent and the base dialog events.
 */
class AddVINManualEntryVM(
    private val contextProvider: CoroutineDispatchers,
    private val useCase: VehicleStreamByVinUseCase,
    private val vehicleAssociationUseCase: VehicleRequestUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val getVehicleUC: VehicleRuleByVinUseCase,
): UIViewModel(), AddVehicleViewContext {

    /* Setting up the event that will be used to navigate to the next screen. */
    val stateEvent = SingleLiveEvent<AddVehicleNavigationEvent>()

    /* Injecting the StringResolver and ResourceResolver classes into the ViewModel. */
    override val stringResolver: StringResolver by inject()
    override val themeProvider: ResourceResolver by inject()

    /**
     * Stays false until the feature stream reports addVehicleManualVin. It picks the submission path
     * in submitVin.
     */
    val manualVinEnabled = ObservableBoolean(false)
    val vinErrorMessage = ObservableFieldKt<String?>()
    /**
     * Only written when input passes validation, so invalid typing leaves the last valid VIN in
     * place.
     */
    val vin = ObservableFieldKt<String?>()
    val vinValid = ObservableBoolean(false)

    /* Setting the value of the stateEvent to ClosePopupEvent. */
    fun resetEvent() {
        stateEvent.value = AddVehicleNavigationEvent.ClosePopupEvent
    }

    /**
     * This function is used to check if the manual VIN entry feature is enabled.
     */
    fun checkManualVinEnabled() {
        // Feature errors are only logged, so manualVinEnabled keeps its current value.
        launchSubscribeState({ observeAppFeaturesUC.observeFeatures(FeatureKey.ADD_VEHICLE) }, SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = CheckManualVinErrorHandler(),
            onStateUpdate = {  appFeatures->
                appFeatures.appFeatures
                    .firstOrNull { it.javaClass.superclass == AppFeature.AddVehicle::class.java }
                    ?.run {
                        // The match above requires the feature's direct superclass to be
                        // AddVehicle, so the cast is expected to succeed. The null check below
                        // still guards it.
                        val addVehicleFeature = this as? AppFeature.AddVehicle

                        //Check the global switch
                        if (appFeatures.appFeatures.isFeatureEnabled(FeatureKey.ADD_VEHICLE)
                            && addVehicleFeature != null) {

                            //Check the feature isEnabled
                            addVehicleFeature.addVehicleManualVin?.let {
                                // A null addVehicleManualVin leaves the flag unchanged rather than
                                // resetting it.
                                manualVinEnabled.set(it)
                            }
                        }

                    }
            }
        )
    }

    /**
     * Fetches the vehicle details for the given VIN.
     * @param vin The vehicle identification number.
     * @param forceUpdate Passed to the use case; when true, a successful result shows the congratulations dialog.
     */
    fun fetchVehicleDetails(vin: String, forceUpdate: Boolean) {
        // Three outcomes. With forceUpdate set, the vehicle was just associated. If a modelName is
        // present, the vehicle already exists. Otherwise an association is attempted, which calls
        // back here with forceUpdate true.
        launchSubscribeState({
            getVehicleUC.observeRulesForVin(
                forceUpdate,
                vin,
                VehicleAggregatorRule.Details,
                VehicleAggregatorRule.Capabilities,
                VehicleAggregatorRule.Features,
                VehicleAggregatorRule.Subscriptions,
                VehicleAggregatorRule.Status
            )
        },
            SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = FetchVehicleDetailsErrorHandler(),
            onStateUpdate = {
                if (forceUpdate) {
                    //Successfully Added a vehicle from the backend
                    stateEvent.value =
                        AddVehicleNavigationEvent.ShowOldVehicleDetails(it.aggregator?.toVehicleDetail())
                    // Reached only after setUpVehicleAssociation succeeds and refetches with
                    // forceUpdate true.
                    showConfirmation("CONGRATULATIONS_DIALOG")
                } else if (it.aggregator?.details?.modelName != null) {
                    //Vehicle exists in the backend --> show details
                    stateEvent.value =
                        AddVehicleNavigationEvent.ShowOldVehicleDetails(it.aggregator?.toVehicleDetail(false))
                    // The code is passed as the dialog selector for an already known vehicle.
                    showConfirmation("ORCH-6017")
                } else {
                    //Vehicle does not exist in the backend --> try to add the vehicle (vin validation) --> show details
                    setUpVehicleAssociation(vin = vin)
                }
            },
            onStateLoading = { loading, _ ->
                loadingScreenEvent.value = loading
            }
        )
    }

    /**
     * Logs an error analytics event.
     */
    private fun logErrorEvent() = logEvent(
        AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ErrorMessage, baseErrorId = Unexpected
        )
    )

    /**
     * This function is used to show a confirmation dialog.
     * @param errorCode The code that selects the content of the dialog.
     */
    private fun showConfirmation(errorCode: String?) {
        // The dialog is always built with successful = false. Dismissing it emits DismissEvent.
        confirmationScreenEvent.value =
            createErrorConfig(isGeneralError = false, errorCode = errorCode) {
                stateEvent.value = AddVehicleNavigationEvent.DismissEvent
            }
    }

    /**
     * Looks up the vehicle details for the given VIN.
     * @param vin The vehicle identification number
     */
    @VisibleForTesting
    fun getVehicleDetails(vin: String) {
        // A null vehicleDetails on success emits no navigation event.
        launchSubscribeState({ useCase.observeVehicleByVin(vin = vin) }, SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleDetailsProvider>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>, state: VehicleDetailsProvider?
                ) {
                    logErrorEvent()

                    // The cast throws if no Remote error exists or its throwable is not a
                    // BadRequestError. Either case falls to the catch and shows the generic
                    // dialog. Both dialogs close the activity.
                    try {
                        //Get the info from the error response
                        val errorResponse =
                            (errors.firstOrNull { it.type is DataSource2.Remote }?.throwable as BadRequestError).errorResponse

                        // contentEquals accepts a null receiver, so a missing response or code
                        // yields false and shows the invalid VIN text.
                        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                            errorTitle = DialogTextModel(resId = StringResourceIds.error_error),
                            errorMessage = DialogTextModel(
                                if (errorResponse?.code.contentEquals("CVS-ERROR")) {
                                    //General Error
                                    StringResourceIds.add_vehicle_general_error
                                } else {
                                    //Invalid VIN
                                    StringResourceIds.enterVIN_Error_invalidVIN
                                }
                            ),
                            positiveLabel = DialogTextModel(StringResourceIds.general_ok),
                            isCancellable = false,
                        ) { baseActionEvent.value = BaseViewModel.BaseAction.CloseActivity }
                    } catch (e: Exception) {
                        //Error has occurred
                        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                            errorTitle = DialogTextModel(resId = StringResourceIds.error_error),
                            errorMessage = DialogTextModel(StringResourceIds.error_error_occurred),
                            positiveLabel = DialogTextModel(StringResourceIds.general_ok),
                            isCancellable = false,
                        ) { baseActionEvent.value = BaseViewModel.BaseAction.CloseActivity }
                    }

                }

            },
            onStateUpdate = {
                it.vehicleDetails?.let { vehicle ->
                    stateEvent.value = AddVehicleNavigationEvent.ShowVehicleDetails(vehicle)
                }
            },
            onStateLoading = { loading, _ -> loadingScreenEvent.value = loading }
        )
    }

    /**
     * If the VIN is valid, then set the VinValid variable to true, otherwise set it to false.
     * @param newValue The new value of the VIN field.
     */
    private val vinChangeListener:  (newValue: String) -> Unit = { newValue ->
        val regex = Regex("^[A-Z0-9]{17}$")
        if (!regex.matches(newValue)) {
            // Must be exactly 17 uppercase letters or digits. For example, a lowercase or
            // 16-character input lands here.
            vinErrorMessage.set(stringResolver.getLabel(StringResourceIds.enterVIN_invalid_VIN))
            vinValid.set(false)
        } else {
            vin.set(newValue)
            vinErrorMessage.set(null)
            vinValid.set(true)
        }
    }

    /**
     * Submits the entered VIN: fetches the details directly when manual VIN entry is enabled,
     * otherwise looks the vehicle up.
     */
    fun submitVin() {
        if (manualVinEnabled.get()) {
            fetchVehicleDetails("${vin.get()}", false)
        } else {
            getVehicleDetails("${vin.get()}")
        }
    }

    /**
     * The binding gets the listener through this getter, so validation runs on every text change.
     */
    fun getVinChangeListener():  (newValue: String) -> Unit = vinChangeListener

    /**
     * It sets up the vehicle association.
     * @param vin The vehicle identification number.
     */
    @VisibleForTesting
    fun setUpVehicleAssociation(vin: String) {
        // Failures never reach fetchVehicleDetails. On success, the VIN returned by the service,
        // not the input, is refetched. A null VIN in the response ends the flow silently.
        launchSubscribeState({
            vehicleAssociationUseCase.observeVehicleRequest(
                CreateVehicleAssociation(
                    //Only the VIN is provided
                    VehicleAssociation(null, null, null, null, vin, null, null, null, null, null)
                )
            )
        },
            SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleUseCase2>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>, state: VehicleUseCase2?
                ) {
                    errors.logErrors(javaClass)
                    // Only a BadRequestError from the remote source supplies its own code.
                    // Anything else, including no remote error, uses the generic code.
                    if (errors.firstOrNull { it.type is DataSource2.Remote }?.throwable is BadRequestError) {
                        val errorResponse =
                            ((errors.firstOrNull { it.type is DataSource2.Remote }?.throwable) as BadRequestError).errorResponse

                        // A null code is passed through as the dialog selector.
                        showConfirmation(errorResponse?.code)

                    } else {
                        //Generic
                        showConfirmation("GENERIC_ERROR")
                    }
                }
            },
            onStateUpdate = {
                //Success -> fetch vehicle
                it.vin?.let { vin ->
                    fetchVehicleDetails(
                        vin = vin, true
                    )
                }

            },
            onStateLoading = { loading, _ -> loadingScreenEvent.value = loading }
        )
    }

    companion object
}
