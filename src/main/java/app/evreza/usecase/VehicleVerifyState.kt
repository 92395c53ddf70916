/*
 * Use-case state holding a nullable SyncState.VerifySubstate beside nullable VIN and account GUID;
 * default means isIdle.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleVerifyState : UseCaseState {
    val verifyState: SyncState.VerifySubstate?
    val vin: String?
    val accountGuid: String?

    object VehicleVerifyDefaults {
        fun isDefaultState(marker: VehicleVerifyState): Boolean = marker.isIdle
    }
}
