/*
 * A use-case type adding no members beyond UseCase.
 */
package app.vehicle.usecase

import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleUseCase : UseCase
