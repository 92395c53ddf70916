/*
 * Implements the vehicle use case over an aggregator repository, declaring no members of its own.
 */
package oneapp.usecases.vehicle

import app.vehicle.VehicleUseCase
import vehicle.aggregator.VehicleAggregatorRepository

class VehicleOperationsUC(
    private val vehicleRepository: VehicleAggregatorRepository
) : VehicleUseCase
