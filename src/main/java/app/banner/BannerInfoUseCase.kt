/*
 * Invoked with no arguments, it returns a flow of BannerDetails states.
 */
package app.banner

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface BannerInfoUseCase : UseCase {
    operator fun invoke(): Flow<BannerDetails>
}
