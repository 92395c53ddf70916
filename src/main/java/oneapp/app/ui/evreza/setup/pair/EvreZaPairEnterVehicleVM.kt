/*
 * Runs the enter-vehicle pairing step. initFromFragment stores the setup arguments and picks the
 * subtitle, description and stepper labels for the Owner or Guest flow. onContinue then hands
 * those stored arguments to the base navigation.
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
import oneapp.domain.internal.evreza.EvreZaFlow

class EvreZaPairEnterVehicleVM(
    useCase: VehicleKeyUseCase,
    updateEvreZaScreenUC: ScreenStateUseCase,
    contextProvider: CoroutineDispatchers,
    navigationFactory: EvreZaSetupRuleFactory,
) : EvreZaScreenBaseVM(
    useCase,
    navigationFactory,
    currentScreen = EvreZaSetupScreenType.PAIR_ENTER_VEHICLE,
    contextProvider,
    updateEvreZaScreenUC
),PairingStepContract {
    /**
     * onContinue reads this value, so calling onContinue before initFromFragment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var setupArgs: EvreZaSetupArgs
    /**
     * Both subtitle and the stepper hold 0 until initFromFragment sets them.
     */
    override val subtitle: ObservableInt = ObservableInt()
    private val description = ObservableInt()
    private val stepper = ObservableInt()
    override val iconResId: ObservableInt
        get() = stepper

    /**
     * This exposes the private description field, so setting stepperText writes the step
     * description.
     */
    override val stepperText: ObservableInt
        get() = description


    fun initFromFragment(setupArgs: EvreZaSetupArgs, setupMode: EvreZaSetupMode) {
        applyMode(setupMode)
        this.setupArgs = setupArgs
        // Guest, for example, gets the guest subtitle, the guest description and the guest step 2
        // label, while Owner gets the owner equivalents.
        when (setupArgs.flow) {
            EvreZaFlow.Owner -> {
                subtitle.set(StringResourceIds.evreza_setup_pair_step1_subtitle)
                stepperText.set(StringResourceIds.evreza_setup_pair_step1_description)
                stepper.set(StringResourceIds.evreza_setup_owner_stepper_2)
            }
            EvreZaFlow.Guest -> {
                subtitle.set(StringResourceIds.evreza_guest_setup_pair_step1_subtitle)
                stepperText.set(StringResourceIds.evreza_guest_setup_pair_step1_description)
                stepper.set(StringResourceIds.evreza_setup_guest_stepper_2)
            }
        }
    }

    /**
     * Navigation always counts as user-driven here and uses the arguments stored by
     * initFromFragment.
     */
    override fun onContinue() {
        navigateToNextScreen(setupArgs, fromUserInteraction = true)
    }
}
