/*
 * View model for the biometrics setup screen, registered with the base as the BIOMETRIC screen. It
 * chooses the button label from the enabled state that the fragment reports, and it turns a check
 * request into a one-time event that the fragment observes.
 */
package oneapp.app.ui.evreza.setup.biometrics

import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import evreza.setup.EvreZaSetupRuleFactory
import oneapp.app.ui.evreza.setup.base.EvreZaScreenBaseVM
import oneapp.app.ui.evreza.setup.base.EvreZaScreenEvents
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.utils.bases.binding.SingleLiveEvent
import app.resources3.StringResourceIds
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.VehicleKeyUseCase

internal class EvreZaBiometricsVM(
    contextProvider: CoroutineDispatchers,
    useCase: VehicleKeyUseCase,
    updateEvreZaScreenUC: ScreenStateUseCase,
    navigationFactory: EvreZaSetupRuleFactory
) : EvreZaScreenBaseVM(
    updateEvreZaScreenUC = updateEvreZaScreenUC,
    contextProvider = contextProvider,
    navigationFactory = navigationFactory,
    currentScreen = EvreZaSetupScreenType.BIOMETRIC,
    useCase = useCase
), EvreZaBiometricsActions {
    override val events: SingleLiveEvent<EvreZaScreenEvents.ScreenEvent> = SingleLiveEvent()
    /**
     * Kept separate from the base screen events so that biometric checks have their own event
     * type.
     */
    val biometricEvents: SingleLiveEvent<EvreZaBiometricsActions.BiometricsEvent> =
        SingleLiveEvent()
    override val buttonText: ObservableInt = ObservableInt()

    fun setBiometricsEnabled(biometricsEnabled: Boolean) {
        buttonText.set(
            if (biometricsEnabled) {
                StringResourceIds.general_continue
            } else {
                StringResourceIds.evreza_setup_enable_biometric_button
            }
        )
    }

    override fun requestBiometricCheck() {
        // Repeated requests post the same object each time; the fragment reacts by dispatching a
        // biometric request.
        biometricEvents.value = EvreZaBiometricsActions.BiometricsEvent.CheckAndTurnOn
    }
}
