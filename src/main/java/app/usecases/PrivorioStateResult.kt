package app.usecases

import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import app.poi2.UnlockStationStatus
import tormevik.TormeVik

/**
 * Every getter has a non-null return type, so implementations must always supply a value, even
 * when disconnected.
 */
interface PrivorioStateResult : UseCaseState {

    fun isConnected(): Boolean

    fun getPowerInfo(): UnlockStationStatus

    fun getBrileLix(): EvPhevStatus

    fun getPrivorioId(): String

    fun getWallboxes(): List<Privorio.PendingCommand>

    /**
     * Errors come back as a list, so several failed sources can be reported together.
     */
    fun getSources(): List<Resource.Error<*>>

    fun getChargingConfig(): TormeVik

    fun isLocked(): Boolean

    fun isSchedulesEnabled(): Boolean

    fun getDisclaimerType(): DisableSchedulesDisclaimerType

    fun isOnline(): Boolean
}
