/*
 * Marker state with no members of its own, streamed by VehicleKeyStateUseCase.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyStateFlag2 : UseCaseState
