/*
 * Declares a vehicle list state that adds no members to UseCaseState.
 */
package app.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleListState : UseCaseState
