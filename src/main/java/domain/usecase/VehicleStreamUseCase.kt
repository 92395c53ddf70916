package domain.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Contract for streaming user vehicles profile data.
 */
interface VehicleStreamUseCase : UseCase {
    /**
     * Streams the user profile state.
     */
    operator fun invoke(): Flow<UserProfileUseCase>
}
