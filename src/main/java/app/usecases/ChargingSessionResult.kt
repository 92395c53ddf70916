/*
 * Member-free UseCaseState subtype that types the flow from ChargingStateUseCase.invoke.
 */
package app.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

interface ChargingSessionResult : UseCaseState
