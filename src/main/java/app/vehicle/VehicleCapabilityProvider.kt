/*
 * Marker state type that adds no members. VehicleNicknameUseCase returns a flow of it.
 */
package app.vehicle

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleCapabilityProvider : UseCaseState
