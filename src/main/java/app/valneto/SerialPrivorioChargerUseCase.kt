package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface SerialPrivorioChargerUseCase : UseCase {

    /**
     * Emits charger data holders for the privorio with this serial number.
     */
    fun observeChargerBySerial(serialNumber: String): Flow<PrivorioChargerHolder>

}
