package oneapp.usecases.consents

import app.domain.aggregators.AggregatorProvider
import consentcontract.ConsentsStatusSetResult
import app.vehicle.usecase.VehicleConsentUseCase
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
        vin: String,
        domainId: String,
        consents: List<ConsentPurpose>,
        brandName: String
    ): Flow<ConsentsStatusSetResult> = runSuspend(
        startWith = SetConsentsStatusState(isLoading = true),
        onError = {
            SetConsentsStatusState(resources = listOf(Resource.Error(it, DataSource2.UseCase())))
        }
    ) {
        // A missing account guid does not stop the request; it falls back to orEmpty.
        val accountId = appRepository.authAggregator().guidSourceData.data.orEmpty()
        val result = consentRepository.updateConsents(
            consentDomainId = domainId,
            accountId = accountId,
            vin = vin,
            consents = consents,
            brandName = brandName
        )
        // Only the repository's sources reach the state; the result carries nothing else forward
        // here.
        SetConsentsStatusState(resources = result.sources)
    }

}
