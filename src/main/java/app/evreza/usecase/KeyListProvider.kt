/*
 * The operator invoke lets callers write provider() to get a Flow of KeyListState.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyListProvider : UseCase {

    operator fun invoke(): Flow<KeyListState>
}
