/*
 * Immutable state for an energy contract view that holds the tariff configuration, tariff type,
 * bidding zone and off-peak periods, and exposes them to the settings interface through getters
 * that rename the fields. By default nothing is loaded and tariffType is UNRECOGNIZED.
 */
package oneapp.usecases.privorio

import app.privorio.model.TariffConfiguration
import app.valneto.PrivorioSettingsModelUseCase
import oneapp.domain.dto.privorio.TariffType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty

data class EnergyContractViewUCState(
    override val isLoading: Boolean = false,
    val tariffConfiguration: TariffConfiguration? = null,
    override val tariffType: TariffType = TariffType.UNRECOGNIZED,
    val biddingZone: String = String.empty(),
    val offPeakPeriods: List<Privorio.OffPeakPeriod> = emptyList(),
    val canAddMoreOffPeakPeriods: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioSettingsModelUseCase {
    // The energy contract screen reads these fields through the PrivorioSettingsModelUseCase names.
    override val settings: TariffConfiguration? get() = tariffConfiguration
    /**
     * serialNumber returns the bidding zone text, not a device serial, and is empty by default.
     */
    override val serialNumber: String get() = biddingZone
    /**
     * isEnabled is true only when canAddMoreOffPeakPeriods is true.
     */
    override val isEnabled: Boolean get() = canAddMoreOffPeakPeriods
    override val schedules: List<Privorio.OffPeakPeriod> get() = offPeakPeriods
}
