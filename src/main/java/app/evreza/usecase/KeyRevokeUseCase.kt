/*
 * Contract that streams KeyStatusQuery values; revokeKey requires a non-null VIN.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow

interface KeyRevokeUseCase : SyncState {
    operator fun invoke(): Flow<KeyStatusQuery>

    fun revokeKey(vehicleVin: String)
}
