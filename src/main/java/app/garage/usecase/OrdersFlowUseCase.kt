/*
 * Use case whose no-argument invocation yields a flow of VehicleCheckUseCase states, each carrying
 * a boolean response.
 */
package app.garage.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface OrdersFlowUseCase : UseCase {
    operator fun invoke(): Flow<VehicleCheckUseCase>
}
