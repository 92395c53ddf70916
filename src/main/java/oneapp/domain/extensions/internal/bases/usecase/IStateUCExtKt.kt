package oneapp.domain.extensions.internal.bases.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Skips the states that are still loading and emits only the other ones.
 */
fun <T : UseCaseState> Flow<T>.skipLoading() = filter {
    // Only states whose isLoading is false are passed on to collectors.
    !it.isLoading
}
