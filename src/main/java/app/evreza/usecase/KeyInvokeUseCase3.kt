/*
 * Use case called like a function, returning a KeyAccessFlag3 flow.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyInvokeUseCase3 : UseCase {
    operator fun invoke(): Flow<KeyAccessFlag3>
}
