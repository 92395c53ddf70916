/*
 * Base view model for the single digital key setup screens, built on EvreZaBaseVM. applyMode fills
 * the step-count and step-number observables that the EvreZaSetupState properties expose.
 * showError turns a list of error resources into a blocking dialog whose button closes the flow
 * through the shared events stream. setVehicleVin records, in the background, that the current
 * screen was reached for a vehicle.
 */
package oneapp.app.ui.evreza.setup.base

import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import evreza.DKErrorMessageBuilder
import evreza.setup.EvreZaSetupRuleFactory
import oneapp.app.ui.evreza.setup.EvreZaSetupMode
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.VehicleKeyUseCase

/**
 * VM for digital key setup screens.
 *
 * Adds UI-side responsibilities:
 * - progress indicators for the short/long flow
 * - marking the current screen as seen for a vehicle
 */
open class EvreZaScreenBaseVM constructor(
    useCase: VehicleKeyUseCase,
    navigationFactory: EvreZaSetupRuleFactory,
    private val currentScreen: EvreZaSetupScreenType,
    private val contextProvider: CoroutineDispatchers,
    private val updateEvreZaScreenUC: ScreenStateUseCase,
) : EvreZaBaseVM(contextProvider, useCase, navigationFactory), EvreZaSetupState {

    // Fields
    private val stepCount: ObservableInt = ObservableInt()
    /**
     * titleResId, subtitleResId and iconResId below are read-only getters onto these fields, so a
     * write through either name changes the same ObservableInt.
     */
    private val indicatorStep: ObservableInt = ObservableInt()

    @Suppress("UnusedPrivateProperty")
    private val screenIndex: ObservableInt = ObservableInt()

    // Methods
    private fun dismissErrorAndClose() {
        // ForceClose keeps its default result code here, so observers receive RESULT_CANCELED.
        events.value = EvreZaScreenEvents.ScreenEvent.ForceClose()
    }

    /**
     * Writes into stepCount and indicatorStep through their titleResId and subtitleResId getters,
     * so the title field receives the mode's total step count.
     */
    fun applyMode(mode: EvreZaSetupMode) {
        titleResId.set(mode.stepCount)
        subtitleResId.set(
            when (mode) {
                // SHORT shifts the step number by the screen's offset: with indicatorStep 3 and
                // shortFlowStepOffset 2, the field holds 3 in LONG and 5 in SHORT.
                EvreZaSetupMode.LONG -> currentScreen.indicatorStep
                EvreZaSetupMode.SHORT -> currentScreen.indicatorStep + currentScreen.shortFlowStepOffset
            }
        )
    }

    fun showError(stringProvider: StringResolver, errors: List<Resource.Error<*>>) {
        val msg = DKErrorMessageBuilder.buildErrorMessage(stringProvider, errors)
        // The dialog is not cancellable, so it is dismissed through the positive button, which
        // closes the flow rather than returning to this screen.
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
            DialogTextModel(
                StringResourceIds.error_error,
            ),
            DialogTextModel(
                StringResourceIds.general_args_placeholder,
                *arrayOf(DialogTextModel.FormatArg.StringArg(msg)),
            ),
            isCancellable = false,
            positiveButtonClickCallback = {
                dismissErrorAndClose()
            },
        )
    }

    override val titleResId: ObservableInt get() = stepCount
    override val subtitleResId: ObservableInt get() = indicatorStep
    override val iconResId: ObservableInt get() = screenIndex

    /**
     * Marks the current setup screen as seen for the given vehicle.
     */
    final override fun setVehicleVin(vehicleVin: String) {
        launchSubscribeState(
            {
                // The screen is passed by ordinal, so reordering the EvreZaSetupScreenType
                // constants changes the value written for a screen; failures go to the handler
                // returned by logOnlyErrorHandler().
                updateEvreZaScreenUC.loadScreen(
                    vehicleVin,
                    currentScreen.ordinal,
                )
            },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
        )
    }
}
