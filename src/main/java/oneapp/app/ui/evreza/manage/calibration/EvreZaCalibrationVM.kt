/*
 * Drives the sensitivity calibration screen. startCalibration stores the VIN and flow, logs a
 * screen view and subscribes to the calibration observation, and each CalibrationState sets both
 * the selected and the default toggle. selectToggle changes only the selection and flags unsaved
 * changes when it differs from the default. save sends the selected toggle's sensitivity and, on
 * success, makes it the new default. All screen data sits in one MutableStateFlow exposed
 * read-only as state, and startCalibration must run before save because save's analytics reads the
 * lateinit flow.
 */
package oneapp.app.ui.evreza.manage.calibration

import app.context.CoroutineDispatchers
import app.evreza.usecase.CalibrationState
import app.evreza.usecase.SensitivityResult
import app.evreza.usecase.SensitivityUpdater
import app.evreza.usecase.VehicleKeyFetchUseCase
import app.evreza.usecase.VehicleKeyListUseCase
import app.resources3.StringResourceIds
import app.screen.FlowRoute.ManageRoute
import app.strings.StringResolver
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import evreza.DKErrorMessageBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.evreza.manage.base.AEvreZaManageBaseVM
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import java.util.Locale

class EvreZaCalibrationVM(
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val getCalibrationUC: VehicleKeyListUseCase,
    private val setCalibrationUC: SensitivityUpdater,
    canUseEvreZaUC: VehicleKeyFetchUseCase
) : AEvreZaManageBaseVM(canUseEvreZaUC, contextProvider), IEvreZaCalibrationVM {
    /**
     * Stays null until startCalibration runs; save passes it on unchanged, so a save made before
     * that sends a null VIN.
     */
    var vehicleVin: String? = null
        private set
    /**
     * Reading this before startCalibration throws UninitializedPropertyAccessException, and both
     * analytics helpers read it.
     */
    lateinit var flow: EvreZaFlow

    /**
     * Built lazily, so the labels are resolved on first access rather than at construction. It
     * starts with FACTORY as both selected and default and no changes until the first
     * CalibrationState replaces them.
     */
    private val _state: MutableStateFlow<IEvreZaCalibrationVM.State> by lazy {
        MutableStateFlow(
            IEvreZaCalibrationVM.State(
                labels = IEvreZaCalibrationVM.Labels(
                    header = stringProvider.getLabel(StringResourceIds.evreza_calibration_page_subtitle),
                    description = stringProvider.getLabel(StringResourceIds.evreza_calibration_page_informative_text),
                    factorySetting = stringProvider.getLabel(StringResourceIds.evreza_calibration_page_factory_option),
                    lowSetting = stringProvider.getLabel(StringResourceIds.evreza_calibration_page_low_option),
                    lowSettingDescription = stringProvider.getLabel(StringResourceIds.evreza_calibration_page_low_option_text),
                    mediumSetting = stringProvider.getLabel(StringResourceIds.evreza_calibration_page_medium_option),
                    mediumSettingDescription = stringProvider.getLabel(StringResourceIds.evreza_calibration_page_medium_option_text),
                    highSetting = stringProvider.getLabel(StringResourceIds.evreza_calibration_page_high_option),
                    highSettingDescription = stringProvider.getLabel(StringResourceIds.evreza_calibration_page_high_option_text),
                    disclaimer = stringProvider.getLabel(StringResourceIds.evreza_calibration_page_disclaimer),
                    saveButton = stringProvider.getLabel(StringResourceIds.general_save)
                ),

                selectedToggle = IEvreZaCalibrationVM.ToggleType.FACTORY,
                defaultToggle = IEvreZaCalibrationVM.ToggleType.FACTORY,
                hasChanges = false
            )
        )
    }

    override val state: StateFlow<IEvreZaCalibrationVM.State>
        get() = _state

    override fun hasChanges(): Boolean {
        return _state.value.hasChanges
    }

    override fun save() {
        // Captured once, so the analytics event, the request and onSaveResult all use the same
        // toggle even if the user selects another while the request is in flight.
        val toggleType = _state.value.selectedToggle

        trackSaveEvent(toggleType)

        launchSubscribeState(
            {
                setCalibrationUC.updateSensitivity(
                    vehicleVin, with(IEvreZaCalibrationVM.ToggleType) { toggleType.toSensitivity() }
                )
            },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<SensitivityResult>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: SensitivityResult?) {
                    // Turns the whole error list into one message, which is shown through a
                    // generic placeholder string with the message as its only argument.
                    val message = DKErrorMessageBuilder.buildErrorMessage(stringProvider, errors)
                    defaultToastEvent.value = OAToast(
                        OAToast.Type.ERROR,
                        DialogTextModel(
                            StringResourceIds.general_args_placeholder,
                            *arrayOf(DialogTextModel.FormatArg.StringArg(message))
                        )
                    )
                }
            },
            onStateUpdate = {
                onSaveResult(toggleType, it)
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }

    /**
     * hasChanges is measured against the default, not the previous selection: with default
     * FACTORY, picking another toggle sets it true, and picking FACTORY again sets it back to
     * false.
     */
    override fun selectToggle(toggle: IEvreZaCalibrationVM.ToggleType) {
        _state.update {
            it.copy(
                selectedToggle = toggle,
                hasChanges = toggle != it.defaultToggle
            )
        }
    }

    override fun startCalibration(vehicleVin: String, flow: EvreZaFlow) {
        this.vehicleVin = vehicleVin
        this.flow = flow

        // Runs after flow is assigned, because trackScreenView reads it.
        trackScreenView()

        // Loading changes drive loadingScreenEvent, and errors go to StateErrorHandler, which only
        // logs them, so a failed load leaves the FACTORY defaults in place.
        launchSubscribeState(
            { getCalibrationUC.observeCalibration(vehicleVin) },
            SubscribeStateConfig(contextProvider),
            StateErrorHandler(serviceCallback),
            onStateUpdate = {
                onState(it)
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }

    /**
     * Every emission overwrites both toggles and clears hasChanges, so a newer state discards any
     * selection the user has not saved.
     */
    private fun onState(state: CalibrationState) {
        val toggle = IEvreZaCalibrationVM.ToggleType.fromSensitivity(state.sensitivity)

        _state.update {
            it.copy(selectedToggle = toggle, defaultToggle = toggle, hasChanges = false)
        }
    }

    private fun onSaveResult(selectedToggle: IEvreZaCalibrationVM.ToggleType, state: SensitivityResult) {
        // When the result has an error, this branch does nothing, so the default and hasChanges
        // stay as they were.
        if (!state.hasError()) {
            defaultToastEvent.value = OAToast(
                OAToast.Type.SUCCESS,
                DialogTextModel(
                    StringResourceIds.evreza_calibration_page_success_toast
                )
            )
            // The saved toggle becomes the new default
            _state.update {
                // Compared against the current selection: if the user saved MEDIUM and then picked
                // HIGH before the result came back, the default becomes MEDIUM and hasChanges
                // stays true.
                it.copy(
                    defaultToggle = selectedToggle,
                    hasChanges = it.selectedToggle != selectedToggle
                )
            }
        }
    }

    /**
     * excludeVehicleModelData is true only in the Guest flow, both here and in trackSaveEvent.
     */
    private fun trackScreenView() {
        logScreen(
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.EvreZa(
                        ManageRoute.Calibration
                    )
                ),
                excludeVehicleModelData = flow == EvreZaFlow.Guest
            )
        )
    }

    private fun trackSaveEvent(value: IEvreZaCalibrationVM.ToggleType) {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.EvreZa(
                        ManageRoute.Calibration
                    )
                ),
                assetType = VehicleAnalyticsFlow.AssetType.EvreZaCalibration.type,
                actionType = "${VehicleAnalyticsFlow.ButtonText.SaveCalibration.text}-${
                    value.name.lowercase(
                        Locale.ROOT
                    )
                }",
                excludeVehicleModelData = flow == EvreZaFlow.Guest,
            )
        )
    }
}
