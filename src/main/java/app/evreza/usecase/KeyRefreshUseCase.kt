package app.evreza.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Inherits SyncState, unlike the other use cases here, which extend UseCase.
 */
interface KeyRefreshUseCase : SyncState {
    /**
     * Streams the digital key flags.
     *
     * @return A [Flow] emitting [KeyFlags] snapshots.
     */
    operator fun invoke(): Flow<KeyFlags>
}
