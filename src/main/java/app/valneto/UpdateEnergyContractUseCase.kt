/*
 * Updates a serial number's energy contract for a country and emits member-less
 * PrivorioNoopUseCase states as a flow.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.usecase.UseCase

interface UpdateEnergyContractUseCase : UseCase {
    fun updateEnergyContract(
        serialNumber: String,
        countryIso: String,
        energyContract: Privorio.EnergyContract,
    ): Flow<PrivorioNoopUseCase>
}
