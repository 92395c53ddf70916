/*
 * Use case called like a function that returns KeyAccessFlag4 values, plus a refresh call.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyRefreshUseCase3 : UseCase {
    operator fun invoke(): Flow<KeyAccessFlag4>

    fun refresh()
}
