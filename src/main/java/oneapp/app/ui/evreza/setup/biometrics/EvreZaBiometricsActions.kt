/*
 * Extends setup state with an observable button label, a biometric check request and its single
 * event type.
 */
package oneapp.app.ui.evreza.setup.biometrics

import androidx.databinding.ObservableInt
import oneapp.app.ui.evreza.setup.base.EvreZaSetupState

interface EvreZaBiometricsActions : EvreZaSetupState {
    val buttonText: ObservableInt
    fun requestBiometricCheck()

    sealed interface BiometricsEvent {
        data object CheckAndTurnOn : BiometricsEvent
    }
}
