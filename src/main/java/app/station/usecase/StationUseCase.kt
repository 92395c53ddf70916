/*
 * State with no members of its own, emitted by StationFlowUseCase's observeStation flow.
 */
package app.station.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface StationUseCase : UseCaseState
