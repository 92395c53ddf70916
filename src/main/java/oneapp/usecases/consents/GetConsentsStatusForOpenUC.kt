/*
 * Decides whether the consent screen should open for a vehicle by watching the
 * consent-for-standard-services feature flag and, only while it is enabled, streaming
 * connected-services consent data for the given VIN. Each result is a
 * GetConsentsStatusForOpenState carrying shouldOpenConsent plus errors gathered from both the
 * feature stream and the consent stream.
 */
package oneapp.usecases.consents

import app.appfeatures.LegacyAppFeatureStreamUseCase
import app.vehicle.usecase.VehicleAvailabilityUseCase
import app.vehicle.usecase.VehicleFlowUseCase
import app.vehicle.usecase.VehicleStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isInterruption

class GetConsentsStatusForOpenUC(
    private val observeAppFeaturesUC: LegacyAppFeatureStreamUseCase,
    private val getConnectedServicesConsentCentreDataUC: VehicleFlowUseCase
) : VehicleStreamUseCase {

    /**
     * A null vin is not checked here; it is forwarded unchanged to observeByVin when the flag is
     * on.
     */
    override fun streamByVin(
        vin: String?
    ): Flow<VehicleAvailabilityUseCase> = runFlow(
        startWith = GetConsentsStatusForOpenState(isLoading = true),
        onError = {
            GetConsentsStatusForOpenState(errors = listOf(Resource.Error<Nothing>(it, DataSource2.UseCase())))
        }
    ) {
        // flatMapLatest cancels the consent stream started for an earlier flag emission as soon as
        // a new one arrives, so toggling the flag switches branch without stale results.
        observeAppFeaturesUC.observeFeatures(
            FeatureKey.CONSENT_FOR_STANDARD_SERVICES
        ).loadingFlow().flatMapLatest { appFeatures ->
            val consentForStandardServicesEnabled = appFeatures.appFeatures.isFeatureEnabled(
                FeatureKey.CONSENT_FOR_STANDARD_SERVICES
            )
            if (consentForStandardServicesEnabled) {
                // Errors from the consent stream come first, then the feature errors; one of each
                // gives a two-element list.
                getConnectedServicesConsentCentreDataUC.observeByVin(vin)
                    .loadingFlow()
                    .map { connectedServicesState ->
                        GetConsentsStatusForOpenState(
                            errors = connectedServicesState.errors + appFeatures.errors,
                            shouldOpenConsent = true,
                            existingConsent = connectedServicesState.vehicleInfo,
                            consentDomain = connectedServicesState.vehicleStatus
                        )
                    }
            } else {
                // A single emission: with the flag off, shouldOpenConsent is false and only the
                // feature errors are reported.
                flowOf(
                    GetConsentsStatusForOpenState(
                        errors = appFeatures.errors,
                        shouldOpenConsent = false
                    )
                )
            }
        }
    }.catch { ex ->
        // Interruptions (also as the cause) are swallowed; anything else is rethrown.
        if (!ex.isInterruption() && ex.cause?.isInterruption() != true) throw ex
    }

}
