/*
 * Marker interface that adds nothing to the UseCase base type.
 */
package app.vehicle

import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleDataUseCase : UseCase
