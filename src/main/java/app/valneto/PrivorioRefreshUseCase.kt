/*
 * refreshState returns nothing, while invoking the use case returns a PrivorioConnectorsState
 * flow.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PrivorioRefreshUseCase : UseCase {
    fun refreshState()

    operator fun invoke(): Flow<PrivorioConnectorsState>
}
