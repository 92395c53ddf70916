/*
 * Builds a flow of consent-centre state for one vehicle. It passes a loading state to runSuspend
 * as the starting value, and an onError mapper that turns any throwable into a state holding one
 * use-case error. The main block fetches the customer-service consent purposes and the user's
 * existing consent for this VIN at the same time. It then merges their data and collected sources
 * into a single state.
 */
package oneapp.usecases.consents

import app.domain.aggregators.AggregatorProvider
import consent.aggregator.ConsentDataSubjectSourceAggregator
import consent.aggregator.ConsentPurposesSourceAggregator
import consent.aggregator.ConsentRepository2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.consents.PurposeDomainType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.usecase.VehicleFlowUseCase
import app.vehicle.usecase.VehicleStatusUseCase

class GetConnectedServicesConsentCentreDataUC(
    private val consentRepository: ConsentRepository2,
    private val appRepository: AggregatorProvider
) : VehicleFlowUseCase {

    override fun observeByVin(vin: String?): Flow<VehicleStatusUseCase> =
        runSuspend(
            startWith = GetConnectedServicesConsentCentreDataState(
                isLoading = true
            ),
            onError = { throwable ->
                GetConnectedServicesConsentCentreDataState(
                    errors = listOf(
                        Resource.Error<Nothing>(
                            throwable = throwable,
                            type = DataSource2.UseCase()
                        )
                    )
                )
            }
        ) {
            val auth = appRepository.getAuthAggregator()
            // The data subject is identified by the user's guid joined with the VIN
            val identifier = auth.guidSourceData.data.orEmpty() + "_" + vin.orEmpty()

            // These are declared outside coroutineScope so the results can be read after it
            // returns; they are nullable because they are only assigned inside the lambda.
            var consentDomain: ConsentPurposesSourceAggregator? = null
            var existingConsent: ConsentDataSubjectSourceAggregator? = null
            // coroutineScope returns only after both async fetches finish. If one fails, the other
            // is cancelled and the exception propagates to the onError mapper.
            coroutineScope {
                val consentDomainAsync = async {
                    consentRepository.fetchConsentPurposes(PurposeDomainType.CUSTOMER_SERVICE)
                }

                val existingConsentAsync = async {
                    consentRepository.fetchConsentDataSubject(identifier)
                }
                consentDomain = consentDomainAsync.await()
                existingConsent = existingConsentAsync.await()
            }

            // Either value is null when its aggregator or its sourceData data is null.
            val consentData = existingConsent?.sourceData?.data
            val consentDomainData = consentDomain?.sourceData?.data

            // The existing consent's sources come first, with the purposes' sources appended after
            // them. If existingConsent is null, the result is an empty list.
            val sources = existingConsent?.collectSources()?.toMutableList()?.let { set ->
                consentDomain?.collectSources()?.let { errors -> set.addAll(errors) }
                set.toList()
            } ?: listOf()

            // existingConsent receives the data-subject data, and consentDomain receives the
            // purposes data.
            GetConnectedServicesConsentCentreDataState(
                errors = sources,
                existingConsent = consentData,
                consentDomain = consentDomainData
            )
        }
}
