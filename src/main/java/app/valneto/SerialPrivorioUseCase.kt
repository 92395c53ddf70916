package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface SerialPrivorioUseCase : UseCase {

    /**
     * Emits privorio list states for the privorio with this serial number.
     */
    fun observeBySerial(serialNumber: String): Flow<PrivorioListUseCase2>

}
