package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface SerialPrivorioSettingsUseCase : UseCase {

    /**
     * Emits settings holders for the privorio with this serial number.
     */
    fun observeSettingsBySerial(serialNumber: String): Flow<PrivorioSettingsHolder>

}
