/*
 * Holds a consent repository and an aggregator provider as a VehicleUseCase; it defines no
 * behaviour of its own.
 */
package oneapp.usecases.consents

import app.domain.aggregators.AggregatorProvider
import app.vehicle.usecase.VehicleUseCase
import consent.aggregator.ConsentRepository2

class ConsentsUseCaseFactory(
    private val consentRepository: ConsentRepository2,
    private val appRepository: AggregatorProvider
) : VehicleUseCase
