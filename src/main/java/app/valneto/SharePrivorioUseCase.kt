package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Shares a privorio by serial number with an email address and emits a member-less marker.
 */
interface SharePrivorioUseCase : UseCase {
    fun sharePrivorio(serialNumber: String, email: String): Flow<ShareMarkerUseCase>
}
