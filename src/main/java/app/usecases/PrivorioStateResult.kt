package app.usecases

import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import app.poi2.UnlockStationStatus
import tormevik.TormeVik

/**
 * The status, power info and charging config may be null; the other values are always supplied,
 * even when disconnected.
 */
interface PrivorioStateResult : UseCaseState {

    fun isConnected(): Boolean

    val powerInfo: UnlockStationStatus?

    val brileLix: EvPhevStatus?

    val privorioId: String

    val wallboxes: List<Privorio.PendingCommand>

    /**
     * Errors come back as a list, so several failed sources can be reported together.
     */
    val sources: List<Resource.Error<*>>

    val chargingConfig: TormeVik?

    fun isLocked(): Boolean

    fun isSchedulesEnabled(): Boolean

    val disclaimerType: DisableSchedulesDisclaimerType

    fun isOnline(): Boolean
}
