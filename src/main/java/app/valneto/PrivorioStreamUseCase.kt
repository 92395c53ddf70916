/*
 * Invoking it returns a flow of connection and charging status states.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PrivorioStreamUseCase : UseCase {
    fun invoke(): Flow<PrivorioStatusUseCase>
}
