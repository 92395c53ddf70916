/*
 * Runs the pairing-connect step of setup. initFromFragment fills the description and the flow's
 * stepper label, then subscribes to the key cache for the vehicle's VIN and moves to the next
 * screen whenever that subscription reports a state. Errors from the subscription are written to
 * the file log and then shown to the user. The contract's connect button carries a cancel label
 * and the secondary style, and begin only closes the screen. The observed cache use case is
 * cleared together with the view model.
 */
package oneapp.app.ui.evreza.setup.pair

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import app.context.CoroutineDispatchers
import app.evreza.EvreZaFileLogger
import app.errorlog.logErrorsToFile
import app.resources3.StringResourceIds
import evreza.setup.EvreZaSetupRuleFactory
import app.strings.StringResolver
import app.evreza.usecase.KeyCacheUseCase
import app.evreza.usecase.PersonaState
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.VehicleKeyUseCase

import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode
import oneapp.app.ui.evreza.setup.base.EvreZaScreenBaseVM
import oneapp.app.ui.evreza.setup.base.EvreZaScreenEvents
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

/**
 * Only the logger, dispatchers, cache use case and string resolver are kept as properties; the
 * remaining dependencies go straight to the base view model, which is told this is the
 * PAIR_CONNECT screen.
 */
class EvreZaPairConnectVM(
    useCase: VehicleKeyUseCase,
    updateEvreZaScreenUC: ScreenStateUseCase,
    private val dkFileLogger:EvreZaFileLogger,
    private val contextProvider: CoroutineDispatchers,
    private val pairConnectUC: KeyCacheUseCase,
    private val stringProvider: StringResolver,
    navigationFactory: EvreZaSetupRuleFactory,
) : EvreZaScreenBaseVM(
    useCase,
    navigationFactory,
    currentScreen = EvreZaSetupScreenType.PAIR_CONNECT,
    contextProvider,
    updateEvreZaScreenUC
), StartPairingContract {

    /**
     * These back the contract's connect button with the general cancel label as a secondary
     * button, which matches begin emitting Close.
     */
    private val cancelText = ObservableInt(StringResourceIds.general_cancel)
    private val cancelButtonType: ObservableFieldKt<OAButtonContainer.ButtonType> =
        ObservableFieldKt(OAButtonContainer.ButtonType.SECONDARY)
    private val titleField = ObservableInt(StringResourceIds.evreza_setup_pair_step4_subtitle)
    private val descriptionField: ObservableFieldKt<CharSequence> = ObservableFieldKt()
    private val hintTextField = ObservableInt(StringResourceIds.evreza_setup_pair_connect_hint)
    private val loading = ObservableBoolean(false)
    /**
     * Defaults to the owner step 5 label until initFromFragment sets it from the flow, and it is
     * exposed through iconResId.
     */
    private val stepper = ObservableInt(StringResourceIds.evreza_setup_owner_stepper_5)

    override val title: ObservableInt get() = titleField

    override val description: ObservableFieldKt<CharSequence> get() = descriptionField

    override val hintText: ObservableInt get() = hintTextField

    override val isLoading: ObservableBoolean get() = loading

    override val iconResId: ObservableInt
        get() = stepper

    override val connectButtonText: ObservableInt get() = cancelText

    override val buttonType: ObservableFieldKt<OAButtonContainer.ButtonType> get() = cancelButtonType

    fun initFromFragment(setupArgs: EvreZaSetupArgs, setupMode: EvreZaSetupMode) {
        applyMode(setupMode)
        description.set(stringProvider.getLabel(StringResourceIds.evreza_setup_pair_step4_description))
        when (setupArgs.flow) {
            EvreZaFlow.Owner -> {
                stepper.set(StringResourceIds.evreza_setup_owner_stepper_5)
            }

            EvreZaFlow.Guest -> {
                stepper.set(StringResourceIds.evreza_setup_guest_stepper_4)
            }
        }


        // Every state update navigates onward as a user-driven move, so the screen leaves as soon
        // as the cache for this VIN reports a state.
        launchSubscribeState(
            function = { pairConnectUC.observeCache(setupArgs.vehicleVin) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<PersonaState>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: PersonaState?) {
                    // The errors are written to the file log first and then shown with text from
                    // the string resolver.
                    logErrorsToFile(errors, javaClass, dkFileLogger, true)
                    showError(stringProvider, errors)
                }
            },
            onStateUpdate = {
                navigateToNextScreen(setupArgs, fromUserInteraction = true)
            },
        )
    }


    override fun begin() {
        events.value = EvreZaScreenEvents.ScreenEvent.Close
    }

    @VisibleForTesting
    override fun onCleared() {
        // The base cleanup runs first, and then the cache use case that initFromFragment
        // subscribed to is cleared.
        super.onCleared()
        pairConnectUC.clear()
    }
}
