/*
 * Implements the vehicle data use case over an aggregator repository, declaring no members of its
 * own.
 */
package oneapp.usecases.vehicle

import app.vehicle.VehicleDataUseCase
import vehicle.aggregator.VehicleAggregatorRepository

class VehicleStatusUC(
    private val vehicleRepository: VehicleAggregatorRepository
) : VehicleDataUseCase
