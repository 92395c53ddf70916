package bratenia

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * UseCase domain model contract responsible for providing metric data.
 */
interface TripMetricsFlowUseCase : UseCase {
    /**
     * Because invoke is an operator, callers write useCase() to get the metrics stream.
     */
    operator fun invoke(): Flow<TripMetrics>
}
