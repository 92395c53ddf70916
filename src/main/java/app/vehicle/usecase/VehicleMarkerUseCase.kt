/*
 * A use-case state type with no members; consent requests emit it.
 */
package app.vehicle.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleMarkerUseCase : UseCaseState
