/*
 * Declares editing of an energy contract: setters take a tariff type, a bidding zone, and indexed
 * charging dates, days and dates, removeItem takes an index, clearSelection takes nothing, and
 * loadEnergyContract emits PrivorioSettingsModelUseCase states for a country and contract.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.privorio.TariffType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.usecase.UseCase
import org.joda.time.DateTime

interface EnergyContractUseCase : UseCase {
    fun setTariffType(tariffType: TariffType)

    fun setBiddingZone(biddingZone: String)

    /**
     * This index, like those in setDays, setDate and removeItem, has no range declared here.
     */
    fun setChargingDate(dateTime: DateTime, index: Int)

    fun setDays(days: List<Day>, index: Int)

    fun setDate(dateTime: DateTime, index: Int)

    fun removeItem(index: Int)

    fun clearSelection()

    fun loadEnergyContract(
        countryIso: String,
        energyContract: Privorio.EnergyContract,
    ): Flow<PrivorioSettingsModelUseCase>
}
