package oneapp.usecases.privorio

import app.privorio.model.TariffConfiguration
import app.valneto.PrivorioSettingsModelUseCase
import oneapp.domain.dto.privorio.TariffType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty

/**
 * Defaults describe an unset contract: no configuration, UNRECOGNIZED tariff type, empty bidding
 * zone, no off-peak periods, and adding more periods disallowed.
 */
data class EnergyContractViewUCState(
    override val isLoading: Boolean = false,
    override val tariffConfiguration: TariffConfiguration? = null,
    override val tariffType: TariffType = TariffType.UNRECOGNIZED,
    override val biddingZone: String = String.empty(),
    override val offPeakPeriods: List<Privorio.OffPeakPeriod> = emptyList(),
    override val canAddMoreOffPeakPeriods: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioSettingsModelUseCase
