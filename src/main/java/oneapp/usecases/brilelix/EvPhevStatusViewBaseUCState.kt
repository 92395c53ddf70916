/*
 * State for the EV/PHEV status view, exposed through PrivorioStateResult by renaming its own
 * fields. Each override below returns one constructor property directly. Every property has a
 * default, so a bare constructor call gives a non-loading state with no status, no errors and
 * every flag false.
 */
package oneapp.usecases.brilelix

import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import app.poi2.UnlockStationStatus
import tormevik.TormeVik
import app.usecases.PrivorioStateResult

data class EvPhevStatusViewBaseUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val brileLix: EvPhevStatus? = null,
    val showSchedule: Boolean = false,
    val showNextCharge: Boolean = false,
    val showChargeTime: Boolean = false,
    val publicWelviVia: Boolean = false,
    val chargingRequestStatus: UnlockStationStatus? = null,
    val vin: String = String.empty,
    val tormeVik: TormeVik? = null,
    val pendingCommands: List<Privorio.PendingCommand> = emptyList(),
    val tormeVikErrors: List<Resource.Error<*>> = emptyList(),
    val disableSchedulesDisclaimerType: DisableSchedulesDisclaimerType = DisableSchedulesDisclaimerType.NONE
) : PrivorioStateResult {
    // The four flags are read in the order the battery status takes them: schedule, next charge,
    // charge time, public charging.
    override fun isSchedulesEnabled(): Boolean = showSchedule
    /**
     * isOnline, isLocked and isConnected have no fields of the same name; they return
     * showNextCharge, showChargeTime and publicWelviVia respectively.
     */
    override fun isOnline(): Boolean = showNextCharge
    override fun isLocked(): Boolean = showChargeTime
    override fun isConnected(): Boolean = publicWelviVia
    override val powerInfo: UnlockStationStatus? get() = chargingRequestStatus
    override val privorioId: String get() = vin
    override val chargingConfig: TormeVik? get() = tormeVik
    override val wallboxes: List<Privorio.PendingCommand> get() = pendingCommands
    /**
     * sources returns only tormeVikErrors, while the general error list is exposed separately as
     * errors.
     */
    override val sources: List<Resource.Error<*>> get() = tormeVikErrors
    override val disclaimerType: DisableSchedulesDisclaimerType get() = disableSchedulesDisclaimerType
}
