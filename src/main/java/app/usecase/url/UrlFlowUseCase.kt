/*
 * Invokable use case that takes no input and emits UrlProvider states as a flow.
 */
package app.usecase.url

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface UrlFlowUseCase:
        UseCase  {

    operator fun invoke(): Flow<UrlProvider>
}
