/*
 * Invoking it returns a flow of providers that carry a nullable banner request.
 */
package app.banner

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface BannerStreamUseCase : UseCase {
    operator fun invoke(): Flow<BannerInfoProvider>
}
