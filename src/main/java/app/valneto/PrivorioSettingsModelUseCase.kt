/*
 * Tariff settings state for one serial number: a nullable configuration, a tariff type, an enabled
 * flag and off-peak schedules, emitted by EnergyContractUseCase.loadEnergyContract.
 */
package app.valneto

import oneapp.domain.dto.privorio.TariffType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.usecase.UseCaseState
import app.privorio.model.TariffConfiguration

interface PrivorioSettingsModelUseCase : UseCaseState {
    val settings: TariffConfiguration?

    val serialNumber: String

    val tariffType: TariffType

    val isEnabled: Boolean

    val schedules: List<Privorio.OffPeakPeriod>
}
