/*
 * Works out whether the current user may use a vehicle's subscription features and exposes the
 * result as a Flow of SubscriptionAuthState. observeAuthorization hands getState to runSuspend,
 * together with a loading state and a mapper that turns a throwable into an error state. getState
 * reads the first value of the VERIFY_ACCESS_TO_VEHICLE feature stream and loads association info
 * for the vehicle's VIN at the current time. If either source reports errors, the info is missing,
 * or the feature is absent or disabled, the state is AUTHORISED and carries the collected errors.
 * Otherwise the blacklist check and the 21MM bypass check feed resolveAuthorization.
 */
package oneapp.usecases.subscriptions

import app.domain.aggregators.AggregatorProvider
import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import app.datetime.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import oneapp.domain.appfeatures.AppFeature.VerifyAccessToVehicle
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization.AUTHORISED
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization.BLACKLISTED
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization.NOT_AUTHORISED
import oneapp.domain.dto.vehicle.AdditionalVehicleAssociationInfo
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import app.subscriptions.SubscriptionAuthState
import app.subscriptions.VehicleAuthorizationUseCase
import vehicle.aggregator.GetAdditionalVehicleAssociationInfoAggregator
import vehicle.aggregator.VehicleAggregatorRepository

class GetUserAuthorizedDataUC(
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val appRepository: AggregatorProvider,
    private val vehicleRepository: VehicleAggregatorRepository,
    private val dateTimeManager: DateFormatter
) : VehicleAuthorizationUseCase {

    /**
     * Branch order sets precedence: a blacklist hit wins even when remoteUser is true. Example:
     * remoteUser=false, not blacklisted, bypass=true gives AUTHORISED; with bypass=false it gives
     * NOT_AUTHORISED. A null remoteUser without a blacklist hit falls through to AUTHORISED.
     */
    private fun resolveAuthorization(
        remoteUser: Boolean?,
        isBlacklistedUser: Boolean,
        bypassMelraNix: Boolean
    ): SubscriptionAuthorization = when {
        isBlacklistedUser -> BLACKLISTED
        remoteUser == true -> AUTHORISED
        bypassMelraNix -> AUTHORISED
        remoteUser == false -> NOT_AUTHORISED
        else -> AUTHORISED
    }

    private fun isUserOrVinAuthorized(
        verifyAccessToVehicle: VerifyAccessToVehicle,
        userId: String,
        vehicleVin: String
    ): Boolean {
        // Entries with no userId are dropped, and IDs are compared ignoring case.
        val isBlacklistedUser = verifyAccessToVehicle.blacklistedUsers
            .mapNotNull { it.userId }
            .let { blockedUsers ->
                blockedUsers.isNotEmpty() && blockedUsers.any { blockedUserId -> blockedUserId.equalsIgnoreCase(userId) }
            }

        // Blocked VINs from every entry are pooled, whichever user they belong to, so the VIN
        // matches on any entry.
        val isBlacklistedVin = verifyAccessToVehicle.blacklistedUsers
            .mapNotNull { it.blockedVins }
            .flatten()
            .any { blockedVin -> blockedVin.equalsIgnoreCase(vehicleVin) }

        // A true result means a blacklist hit on the user or the VIN.
        return isBlacklistedUser || isBlacklistedVin
    }

    private fun isVehicle21MMAccessible(
        verifyAccessToVehicleFeature: VerifyAccessToVehicle,
        vehicleInfo: AdditionalVehicleAssociationInfo,
        vehicleAggregator: VehicleAggregator?
    ): Boolean {
        // This is true only when the feature's bypass flag is set, the vehicle generation is 21MM
        // and the QR scan flag is set. A null aggregator or generation yields false.
        return if (verifyAccessToVehicleFeature.bypassMelraNix) {
            vehicleAggregator?.general?.generation?.is21MMVehicle == true && vehicleInfo.qrCodeScan
        } else false
    }

    private suspend fun getAuthorizedData(
        verifyAccessToVehicleFeature: VerifyAccessToVehicle,
        vehicleVin: String,
        vehicleInfo: AdditionalVehicleAssociationInfo,
        vehicleAggregator: VehicleAggregator?
    ): SubscriptionAuthState {
        val authAggregator = appRepository.getAuthAggregator()
        // If the auth source has no GUID, orEmpty supplies the fallback used in the user
        // comparison.
        val userId = authAggregator.guidSourceData.data.orEmpty()
        val isVehicle21MMAccessible = isVehicle21MMAccessible(
            verifyAccessToVehicleFeature,
            vehicleInfo,
            vehicleAggregator
        )
        val isUserOrVinAuthorized =
            isUserOrVinAuthorized(verifyAccessToVehicleFeature, userId, vehicleVin)
        // The blacklist result is passed as isBlacklistedUser, so a VIN hit also yields
        // BLACKLISTED.
        val authorization =
            resolveAuthorization(vehicleInfo.remoteUser, isUserOrVinAuthorized, isVehicle21MMAccessible)

        return GetUserAuthorizedDataState(
            subscriptionAuthorization = authorization
        )
    }

    /**
     * This fallback reports AUTHORISED even when errors are present, and it concatenates the
     * feature errors with the vehicle-info source errors.
     */
    private fun combineState(
        appFeaturesState: AppFeatureUseCase,
        vehicleInfoAggregator: GetAdditionalVehicleAssociationInfoAggregator,
    ) = GetUserAuthorizedDataState(
        subscriptionAuthorization = AUTHORISED,
        errors = appFeaturesState.errors + vehicleInfoAggregator.collectSources()
    )

    private fun loadingState() = GetUserAuthorizedDataState(
        isLoading = true
    )

    /**
     * The throwable is wrapped as a single Resource.Error tagged with a UseCase data source.
     */
    private fun errorState(throwable: Throwable) = GetUserAuthorizedDataState(
        errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase()))
    )

    private suspend fun getState(vehicleAggregator: VehicleAggregator?): SubscriptionAuthState {
        // Only the first emission of loadingFlow is used, so later feature updates do not reach
        // this result.
        val appFeaturesState =
            observeAppFeaturesUC.observeFeatures(FeatureKey.VERIFY_ACCESS_TO_VEHICLE).loadingFlow().first()
        // A null aggregator gives the orEmpty VIN, which is passed on to both the lookup and the
        // blacklist check.
        val vin = vehicleAggregator?.vin.orEmpty()
        val vehicleInfoAggregator =
            vehicleRepository.getVehicleAtTimeForVin(dateTimeManager.getCurrentMillis(), vin)
        val vehicleInfo = vehicleInfoAggregator.remoteSource.data
        // Any one of these three conditions short-circuits to the fallback state, before the
        // feature is looked up.
        return when {
            appFeaturesState.errors.isNotEmpty() ||
                    vehicleInfoAggregator.collectSources().isNotEmpty() ||
                    vehicleInfo == null -> combineState(appFeaturesState, vehicleInfoAggregator)
            else -> {
                // the feature is matched by its direct superclass
                val verifyAccessToVehicleFeature = appFeaturesState.appFeatures
                    .firstOrNull { it::class.java.superclass == VerifyAccessToVehicle::class.java } as? VerifyAccessToVehicle
                    ?: return combineState(appFeaturesState, vehicleInfoAggregator)

                val isFeatureEnabled = verifyAccessToVehicleFeature.isEnabled
                // A disabled feature skips every blacklist and bypass check.
                if (!isFeatureEnabled) return combineState(appFeaturesState, vehicleInfoAggregator)

                getAuthorizedData(verifyAccessToVehicleFeature, vin, vehicleInfo, vehicleAggregator)
            }
        }
    }

    /**
     * Each call builds a new flow for the given aggregator. Failures inside getState are mapped
     * through errorState.
     */
    override fun observeAuthorization(vehicleAggregator: VehicleAggregator?): Flow<SubscriptionAuthState> =
        runSuspend(
            loadingState(),
            onError = { errorState(it) }
        ) { getState(vehicleAggregator) }
}
