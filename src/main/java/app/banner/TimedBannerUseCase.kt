/*
 * Returns a flow of visibility states for a given Long duration argument.
 */
package app.banner

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface TimedBannerUseCase : UseCase {
    fun observeAfter(duration: Long): Flow<BannerVisibility>
}
