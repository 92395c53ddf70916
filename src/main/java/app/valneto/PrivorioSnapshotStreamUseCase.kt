/*
 * Invoking it returns a flow of PrivorioSnapshotUseCase states.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PrivorioSnapshotStreamUseCase : UseCase {
    fun invoke(): Flow<PrivorioSnapshotUseCase>
}
