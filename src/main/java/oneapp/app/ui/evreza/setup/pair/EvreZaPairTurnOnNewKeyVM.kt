/*
 * Drives the turn-on-new-key setup step, whose only action moves straight on to the next setup
 * screen. initialize must run before begin, because begin reads the lateinit setupArgs.
 */
package oneapp.app.ui.evreza.setup.pair

import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.VehicleKeyUseCase
import app.resources3.StringResourceIds
import evreza.setup.EvreZaSetupRuleFactory
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode
import oneapp.app.ui.evreza.setup.base.EvreZaScreenBaseVM
import oneapp.domain.dto.evreza.EvreZaSetupScreenType

class EvreZaPairTurnOnNewKeyVM(
    useCase: VehicleKeyUseCase,
    updateEvreZaScreenUC: ScreenStateUseCase,
    contextProvider: CoroutineDispatchers,
    navigationFactory: EvreZaSetupRuleFactory
) : EvreZaScreenBaseVM(
    useCase,
    navigationFactory,
    EvreZaSetupScreenType.PAIR_TURN_ON_NEW_KEY,
    contextProvider,
    updateEvreZaScreenUC
),
    TurnOnNewKeyContract {

    /**
     * Set once to the owner stepper 3 resource and never changed here, so this screen shows the
     * same step in both flows.
     */
    private val stepper: ObservableInt = ObservableInt(StringResourceIds.evreza_setup_owner_stepper_3)

    /**
     * Returns the same instance each time, so the binding sees any later set on it.
     */
    override val iconResId: ObservableInt get() = stepper

    /**
     * Calling begin before initialize throws UninitializedPropertyAccessException here.
     */
    lateinit var setupArgs: EvreZaSetupArgs

    fun initialize(
        setupArgs: EvreZaSetupArgs,
        setupMode: EvreZaSetupMode
    ) {
        // Applies the mode before the args are stored, matching the order used by the
        // start-pairing view model.
        applyMode(setupMode)
        this.setupArgs = setupArgs
    }

    override fun begin() {
        // Passes fromUserInteraction as true, so the navigation counts as a user action.
        navigateToNextScreen(setupArgs, fromUserInteraction = true)
    }
}
