package app.route

import app.directions2.DistanceAndDuration
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Route state emitted by RouteCalculationUseCase; path carries its distance and duration, and is
 * null while loading or after a failure.
 */
interface Route2 : UseCaseState {

    val path: DistanceAndDuration?
}
