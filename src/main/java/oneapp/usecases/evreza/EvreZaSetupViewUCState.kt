/*
 * Immutable state for the setup view: Bluetooth, biometric and phone flags, the last screen and
 * two EvreZa flags, each republished under a SetupScreenState name.
 */
package oneapp.usecases.evreza

import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.SetupScreenState

data class EvreZaSetupViewUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val isBluetoothEnabled: Boolean = false,
    val isBluetoothGranted: Boolean = false,
    val isBiometricEnabled: Boolean = false,
    val isPhoneVerified: Boolean = false,
    val lastScreen: EvreZaSetupScreenType? = null,
    val isEvreZaExist: Boolean = false,
    val isEvreZaRotated: Boolean = false
) : SetupScreenState {
    /**
     * Every SetupScreenState property is a getter over one field, so no value is stored twice.
     */
    override val screenType: EvreZaSetupScreenType? get() = lastScreen
    override val isReady3: Boolean get() = isEvreZaExist
    override val isPaired: Boolean get() = isBluetoothGranted
    override val isActive: Boolean get() = isPhoneVerified
    override val isLocked: Boolean get() = isEvreZaRotated
    override val isVerified: Boolean get() = isBiometricEnabled
    override val isEnabled: Boolean get() = isBluetoothEnabled
}
