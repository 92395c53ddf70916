/*
 * Builds the data a support form needs by combining the vehicle stream with the user details
 * stream, after an initial loading state. Each vehicle is requested with the General and Details
 * rules and becomes a SupportFormVehicle with a display name. The user supplies the name and first
 * email. Each combined emission yields a SupportFormState whose loading flag and errors merge both
 * sources.
 */
package oneapp.usecases.support.supportform

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.support.SupportFormVehicle
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import user.UserDetailsUseCase
import domain.usecase.VehicleStreamUseCase
import domain.usecase.UserProfileUseCase
import app.vehicle.VehicleRuleStreamUseCase

class SupportFormUC(
    private val getUserDetailsUC: UserDetailsUseCase,
    private val getAllVehiclesUC: VehicleRuleStreamUseCase,
) : VehicleStreamUseCase {

    override operator fun invoke(): Flow<UserProfileUseCase> =
        runFlow(
            startWith = SupportFormState(isLoading = true),
            onError = ::toErrorState
        ) {
            val vehicles = getAllVehiclesUC.observeVehicleRules(
                false,
                VehicleAggregatorRule.General,
                VehicleAggregatorRule.Details,
            )

            val user = getUserDetailsUC()

            // combine emits only after both flows have emitted at least once, and then again on
            // each later emission from either flow.
            vehicles.combine(user) { vehicleState, userState ->
                val supportFormVehicles = vehicleState.aggregators.orEmpty().map { vehicle ->
                    // Falls back to the VIN when there is no non-blank carline name
                    val carlineName =
                        vehicle.details?.let { it.carlineName?.ifBlank { null } ?: vehicle.vin }
                            ?: vehicle.vin
                    // For example, brand display name X and carline Y give "X Y". With no brand,
                    // trim drops the leading space, so only the carline or VIN remains.
                    val vehicleName =
                        "${vehicle.general?.brand?.displayName ?: ""} $carlineName".trim()
                    SupportFormVehicle(
                        vin = vehicle.vin,
                        carlineName = vehicleName,
                        modelCode = vehicle.details?.modelCode,
                        modelDescription = vehicle.details?.modelDescription,
                        engineType = vehicle.general?.fuelType,
                    )
                }
                SupportFormState(
                    userName = userState.userDetails?.fullName ?: String.empty(),
                    userEmail = userState.userDetails?.emails?.firstOrNull(),
                    vehicles = supportFormVehicles,
                    isLoading = vehicleState.isLoading || userState.isLoading,
                    errors = vehicleState.errors + userState.errors,
                )
            }
        }

    /**
     * Unlike the combined state, this keeps the default empty vehicle list and user name.
     */
    private fun toErrorState(error: Throwable) =
        SupportFormState(
            errors = listOf(Resource.Error<Unit>(error, DataSource2.UseCase()))
        )
}
