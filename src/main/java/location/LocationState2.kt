package location

import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State emitted by LocationUseCase; location is null while loading, on errors and when no location
 * is known.
 */
interface LocationState2 : UseCaseState {
	val location: MapLatLng?
}
