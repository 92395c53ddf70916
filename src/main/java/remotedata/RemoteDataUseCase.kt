/*
 * invoke returns a RemoteDataState flow; clearCache defaults to false when omitted.
 */
package remotedata

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface RemoteDataUseCase : UseCase {
    operator fun invoke(forceRemote: Boolean, clearCache: Boolean = false): Flow<RemoteDataState>
}
