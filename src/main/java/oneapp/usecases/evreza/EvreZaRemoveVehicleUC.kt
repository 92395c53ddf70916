/*
 * Removes the stored keys tied to vehicles, either for every VIN the vehicle repository holds
 * locally or for one given VIN. Both entry points go through runSuspend, which starts from a
 * loading state and maps a thrown error to an error state. The keys from EvreZaService are
 * narrowed to matching VINs, and their keyInfoId values go to getKeyInfoDetails. Whenever a
 * resource reports sources, they become the returned state and the later steps are skipped.
 */
package oneapp.usecases.evreza

import evreza.aggregator.EvreZaService
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.KeyAccessFlag
import app.evreza.usecase.KeyNamesUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import vehicle.aggregator.VehicleAggregatorRepository

class EvreZaRemoveVehicleUC(
    private val vehicleRepository: VehicleAggregatorRepository,
    private val evreZaRepository: EvreZaService,
    private val dkFileLogger: EvreZaFileLogger
) : KeyNamesUseCase {

    private fun List<EvreZaInfo>.filterByVins(selectedVins: List<String>): List<EvreZaInfo> = this.filter { it.vin in selectedVins }

    /**
     * Builds the same single use-case error state as failViaAccount; only observeNamesByVin uses
     * this one.
     */
    private fun failViaVehicle(error: Throwable): KeyAccessFlag =
        EvreZaRemoveVehicleUCState(listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())))

    private fun failViaAccount(error: Throwable): KeyAccessFlag =
        EvreZaRemoveVehicleUCState(listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())))

    private suspend fun removeKeysForVins(vinList: List<String>): KeyAccessFlag {
        val keysResource = evreZaRepository.getVehicleKeys()
        // The key lookup's reported sources end the step here, so no key ids are gathered.
        if(keysResource.hasSources()) return EvreZaRemoveVehicleUCState(keysResource.collectSources())

        val selectedKeys = keysResource.sdkSource.data
            ?.filterByVins(vinList)
        // Null key data or no VIN match both give an empty list, so the next line returns an empty
        // state without asking for removal.
        val keyList = selectedKeys?.map { it.keyInfoId }.orEmpty()
        if (keyList.isEmpty()) return EvreZaRemoveVehicleUCState()

        dkFileLogger.logD(
            EvreZaRemoveVehicleUC::class.java,
            "DKLog remove keys on vehicle/account deletion - [${keyList.joinToString(",")}]",
            true
        )
        // All matched key ids go in one batch call, and its collected sources form the result.
        val keyRemoving = evreZaRepository.getKeyInfoDetails(keyList)
        return EvreZaRemoveVehicleUCState(keyRemoving.collectSources())
    }

    override fun observeNames(): Flow<KeyAccessFlag> {
        return runSuspend(EvreZaRemoveVehicleUCState(isLoading = true), ::failViaAccount) {
            val accountResource = vehicleRepository.loadVehiclesWithRules(false, VehicleAggregatorRule.Default)
            // VINs come only from the local source.
            val vinExist = accountResource.localSource.data?.map { it.vin }.orEmpty()
            if(accountResource.hasSources()) return@runSuspend EvreZaRemoveVehicleUCState(accountResource.collectSources())
            // With no local vehicles, the key service is never queried.
            if(vinExist.isEmpty()) return@runSuspend EvreZaRemoveVehicleUCState()
            removeKeysForVins(vinList = vinExist)
        }
    }

    override fun observeNamesByVin(vin: String?): Flow<KeyAccessFlag> {
        return runSuspend(EvreZaRemoveVehicleUCState(isLoading = true), ::failViaVehicle) {
            // A null VIN yields an empty state without any key lookup.
            if (vin == null) return@runSuspend EvreZaRemoveVehicleUCState()
            removeKeysForVins(vinList = listOf(vin))
        }
    }
}
