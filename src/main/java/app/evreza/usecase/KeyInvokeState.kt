/*
 * Contract whose invoke operator returns a stream of KeyAccessState values.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow

interface KeyInvokeState : SyncState {
    operator fun invoke(): Flow<KeyAccessState>
}
