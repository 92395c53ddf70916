/*
 * Use case called like a function, returning a KeyStateFlag3 flow.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyInvokeUseCase : UseCase {

    operator fun invoke(): Flow<KeyStateFlag3>
}
