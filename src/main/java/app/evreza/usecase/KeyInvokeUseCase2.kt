/*
 * Use case called like a function, returning a KeyAccessFlag2 flow.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyInvokeUseCase2 : UseCase {
    operator fun invoke(): Flow<KeyAccessFlag2>
}
