/*
 * State with no members of its own, emitted by RatingUseCase's submitRating flow.
 */
package app.station.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface StationCheckUseCase : UseCaseState
