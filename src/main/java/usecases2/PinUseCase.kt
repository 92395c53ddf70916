package usecases2

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Observes state for the given pin.
 */
public interface PinUseCase : UseCase {
    /**
     * Each value the Flow emits is a FlaggedUseCase state for this pin.
     */
    public fun observeByPin(pin: String): Flow<FlaggedUseCase>
}
