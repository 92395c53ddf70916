package oneapp.usecases.brilelix

import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import app.poi2.UnlockStationStatus
import tormevik.TormeVik
import app.usecases.PrivorioStateResult

/**
 * Every field has a default, so a no-argument instance is a valid starting state: not loading, no
 * errors, no status or VIN, all flags off and the disclaimer type NONE.
 */
data class EvPhevStatusViewBaseUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val brileLix: EvPhevStatus? = null,
    override val showSchedule: Boolean = false,
    override val showNextCharge: Boolean = false,
    override val showChargeTime: Boolean = false,
    override val publicWelviVia: Boolean = false,
    override val chargingRequestStatus: UnlockStationStatus? = null,
    override val vin: String = String.empty,
    override val tormeVik: TormeVik? = null,
    override val pendingCommands: List<Privorio.PendingCommand> = emptyList(),
    override val tormeVikErrors: List<Resource.Error<*>> = emptyList(),
    override val disableSchedulesDisclaimerType: DisableSchedulesDisclaimerType = DisableSchedulesDisclaimerType.NONE
) : PrivorioStateResult
