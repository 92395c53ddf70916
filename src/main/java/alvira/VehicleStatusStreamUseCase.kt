package alvira

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * The operator invoke emits VehicleDataHolder values, each wrapping a
 * AlviRaCommandMapWrapper.
 */
interface VehicleStatusStreamUseCase : UseCase {
  public operator fun invoke(): Flow<VehicleDataHolder>
}
