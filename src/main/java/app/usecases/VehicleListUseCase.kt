/*
 * Calling the use case itself, through invoke, returns a Flow of list states.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleListUseCase : UseCase {
    operator fun invoke(): Flow<VehicleListState>
}
