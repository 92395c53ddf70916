/*
 * Records a user's consent choices for a vehicle by reading the account guid from the auth
 * aggregator, sending the purposes to the consent repository and turning the outcome into a
 * SetConsentsStatusState. A thrown failure instead becomes a state carrying one use-case error.
 */
package oneapp.usecases.consents

import app.domain.aggregators.AggregatorProvider
import app.vehicle.usecase.VehicleConsentUseCase
import app.vehicle.usecase.VehicleMarkerUseCase
import app.consent.domain.ConsentPurpose
import consent.aggregator.ConsentRepository2
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty

class SetConsentsStatusUC(
    private val consentRepository: ConsentRepository2,
    private val appRepository: AggregatorProvider
) : VehicleConsentUseCase {

    override fun requestConsents(
        vin: String?,
        domainId: String?,
        consents: List<ConsentPurpose>,
        brandName: String?
    ): Flow<VehicleMarkerUseCase> = runSuspend(
        startWith = SetConsentsStatusState(isLoading = true),
        onError = {
            SetConsentsStatusState(errors = listOf(Resource.Error<Nothing>(it, DataSource2.UseCase())))
        }
    ) {
        // The guid and the nullable inputs all pass through orEmpty, so no null check stops the
        // update call here.
        val accountId = appRepository.getAuthAggregator().guidSourceData.data.orEmpty()
        val result = consentRepository.updateConsent(
            collectionPointId = domainId.orEmpty(),
            guid = accountId,
            vin = vin.orEmpty(),
            purposes = consents,
            brandName = brandName.orEmpty()
        )
        // The state's errors come from result.collectSources(), so problems the repository reports
        // arrive as errors rather than through onError.
        SetConsentsStatusState(errors = result.collectSources())
    }

}
