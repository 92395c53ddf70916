/*
 * Use case that observes the key for a vehicle, by VIN and account GUID, both nullable, as
 * EvreZaMarkerState values.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleKeyUseCase2 : UseCase {
    fun observeKeyForVehicle(vin: String?, accountGuid: String?): Flow<EvreZaMarkerState>

    object VehicleKeyDefaults {
        // Forwards to runSuspend, which turns one suspend call into a Flow.
        fun <Type : UseCaseState> runSuspend(
            useCase: VehicleKeyUseCase2,
            startWith: Type,
            onError: (Throwable) -> Type,
            function: suspend () -> Type,
        ): Flow<Type> = useCase.runSuspend(startWith, onError, function)
    }
}
