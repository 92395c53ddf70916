package oneapp.usecases.vehicle.health

import app.appfeatures.LegacyAppFeatureStreamUseCase
import usecase.status.StatusResult
import usecase.status.StatusUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey.ONLINE_SERVICE_BOOKING
import oneapp.domain.appfeatures.FeatureKey.ROADSIDE_ASSISTANCE
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.appfeatures.isNmscBookingReady
import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.isTrue
import vehicle.aggregator.VehicleAggregatorRepository
import vehicle.health.VehicleHealthStatus
import vehicle.health.VehicleHealthStatus.Warning
import app.vehicle.compat.LegacyVehicleInfo

/**
 * Emits the vehicle health status, with warning links pruned by app and vehicle features.
 */
class GetVehicleHealthStatusUC(
    private val vehicleRepository: VehicleAggregatorRepository,
    private val vehicleInfoProvider: LegacyVehicleInfo,
    private val observeAppFeaturesUC: LegacyAppFeatureStreamUseCase
) : StatusUseCase {

    /**
     Filters the warnings in a VehicleHealthStatus.

    This function filters the warnings in a VehicleHealthStatus, removing any warnings that do not have a code.

    @param warnings The list of warnings to filter.
    @return The filtered VehicleHealthStatus instance, or null when the receiver is null.
     */
    private fun VehicleHealthStatus?.filterStatusWarnings(
        warnings: List<Warning>?
    ): VehicleHealthStatus? =
        this?.copy(
            warnings = warnings?.let { warnings -> ArrayList<Warning>().apply { warnings.forEach { if (it.code.isNotBlank()) add(it) } } }.orEmpty()
        )

    /**
     * Resolves the links in a list of warnings.
     *
     * This function resolves the links in a list of warnings, filtering out the roadside assistance and
     * service booking links that are not enabled. Other links are kept.
     *
     * @param warnings The list of warnings to resolve.
     * @param vehicleInfo The vehicle information.
     * @param appFeatures The app features.
     * @return The resolved list of warnings.
     */
    private fun List<Warning>?.resolveWarningLinks(
        vehicleInfo: Vehicle2?,
        appFeatures: Set<AppFeature>?
    ): List<Warning>? = this?.map { warning ->
        warning.copy(
            cta = warning.cta?.mapNotNull { link ->
                when (link) {
                    "contactRsa" ->
                        link.takeIf { appFeatures?.isFeatureEnabled(ROADSIDE_ASSISTANCE) == true }

                    "bookService" ->
                        link.takeIf {
                            // bookService survives only if all three hold. The vehicle supports
                            // dealer appointments, and online service booking is enabled. The
                            // first feature whose class directly extends OnlineServiceBooking is
                            // also PANE or NMSC-ready. With no such feature, the link is dropped.
                            vehicleInfo?.features?.isFeatureEnabled(VehicleFeatures.Feature.DEALER_APPOINTMENT) == true &&
                                appFeatures?.isFeatureEnabled(ONLINE_SERVICE_BOOKING) == true &&
                                (
                                    appFeatures?.firstOrNull { it.javaClass.superclass == AppFeature.OnlineServiceBooking::class.java }.let { feature ->
                                        feature?.let {
                                            (it as? AppFeature.OnlineServiceBooking)?.serviceType == AppFeature.OnlineServiceBooking.ServiceType.PANE ||
                                                (it as? AppFeature.OnlineServiceBooking)?.isNmscBookingReady.isTrue()
                                        }
                                    } == true
                                    )
                        }

                    else -> link
                }
            }
        )
    }

    /**
     Wraps an error into a [GetVehicleHealthStatusUCState] object.

     @param error The error to wrap.
     @return The created [GetVehicleHealthStatusUCState] object.
     */
    private fun errorState(error: Throwable) = GetVehicleHealthStatusUCState(
        errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
        isLoading = false
    )

    /**
     * The loading state and errorState go to runFlow as its starting and failure states.
     */
    override operator fun invoke(): Flow<StatusResult> =
        runFlow(GetVehicleHealthStatusUCState(isLoading = true), ::errorState) {
            // mapLatest cancels an unfinished status fetch when the feature set changes, so only
            // the newest features produce a state.
            observeAppFeaturesUC.observeFeatures(
                    ONLINE_SERVICE_BOOKING,
                    ROADSIDE_ASSISTANCE
                ).loadingFlow()
                .mapLatest { appFeatureUseCase ->
                    val vehicleInfo = vehicleInfoProvider.primaryService
                    // Read on every feature emission, so each fetch uses the current primary
                    // service and name.
                    val vehicleName = vehicleInfoProvider.vehicleName
                    // The status is fetched again for each feature emission.
                    vehicleRepository.getVehicleStatus(vehicleName).run {
                        // Repository and feature-stream errors are merged. Links are resolved
                        // before warnings with blank codes are dropped. Null warnings become an
                        // empty list, and null data gives a null status.
                        GetVehicleHealthStatusUCState(
                            errors = collectSources() + appFeatureUseCase.errors,
                            isLoading = false,
                            status = remoteData.data.filterStatusWarnings(
                                warnings = remoteData.data?.warnings.resolveWarningLinks(
                                    vehicleInfo,
                                    appFeatures = appFeatureUseCase.appFeatures
                                )
                            )
                        )
                    }
                }
        }
}
