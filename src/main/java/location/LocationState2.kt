package location

import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State emitted by LocationUseCase; location is non-null in every emission.
 */
interface LocationState2 : UseCaseState {
	val location: MapLatLng
}
