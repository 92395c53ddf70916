/*
 * Use case whose invocation yields a flow of guidance status states.
 */
package app.guidance

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface GuidanceStatusUseCase : UseCase {

    operator fun invoke(): Flow<GuidanceStatus>
}
