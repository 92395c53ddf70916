/*
 * Holds the introduction screen's state: a description string id for the layout and a one-shot
 * event that the fragment observes. Setup state, navigation and screen tracking come from the base
 * view model, which is created here with the INTRO screen type. requestPermission only emits
 * CheckPermissionAndTurnOn. The fragment does the permission and Bluetooth work and then calls
 * navigateToNextScreen.
 */
package oneapp.app.ui.evreza.setup.introduction

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.VehicleKeyUseCase
import app.resources3.StringResourceIds
import evreza.setup.EvreZaSetupRuleFactory
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.base.EvreZaScreenBaseVM
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.binding.SingleLiveEvent

class EvreZaIntroductionVM(
    contextProvider: CoroutineDispatchers,
    useCase: VehicleKeyUseCase,
    updateEvreZaScreenUC: ScreenStateUseCase,
    navigationFactory: EvreZaSetupRuleFactory
) : EvreZaScreenBaseVM(
        useCase,
        navigationFactory,
        currentScreen = EvreZaSetupScreenType.INTRO,
        contextProvider,
        updateEvreZaScreenUC
    ),
    EvreZaIntroductionActions {
    /**
     * Starts with the owner text; updateDescription replaces it according to the flow.
     */
    override val description = ObservableInt(StringResourceIds.evreza_setup_intro_description)

    private val _events = SingleLiveEvent<EvreZaIntroductionActions.Event>()
    val introEvents: SingleLiveEvent<EvreZaIntroductionActions.Event> get() = _events

    override fun requestPermission() {
        emitCheckPermission()
    }

    /**
     * Public so tests can fire the event directly; requestPermission delegates here.
     */
    @VisibleForTesting
    fun emitCheckPermission() {
        _events.setValue(EvreZaIntroductionActions.Event.CheckPermissionAndTurnOn)
    }

    fun updateDescription(setupArgs: EvreZaSetupArgs) {
        // This `when` is used as a value and has no else, so a new EvreZaFlow case fails to
        // compile until it gets a string here.
        description.set(
            when (setupArgs.flow) {
                // Example: a Guest flow switches to the guest string, while an Owner flow sets the
                // same id the field started with.
                EvreZaFlow.Owner -> StringResourceIds.evreza_setup_intro_description
                EvreZaFlow.Guest -> StringResourceIds.evreza_setup_intro_description_guest
            }
        )
    }
}
