package app.cyvilix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/** Use case that streams cyvilix states. */
interface FlowUseCase : UseCase {

    /** Cancels the running use case. */
    fun cancel()

    /** Executes the use case and emits cyvilix states. */
    operator fun invoke(): Flow<CyvilixUseCase>
}
