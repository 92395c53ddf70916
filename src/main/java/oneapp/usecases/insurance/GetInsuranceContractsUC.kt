/*
 * Combines the insurance-services feature stream with the user's contracts into one
 * `ContractDetails` flow. For each feature emission it loads contracts from the repository and
 * looks up the `InsuranceServices` feature. It then switches to one of three sub-streams: the FHI
 * use case, the UBI use case, or a single state carrying only the repository errors. Because
 * `transformLatest` is used, a new feature value cancels whichever sub-stream is running and
 * starts the whole lookup again. Each emitted state lists the repository errors first, followed by
 * those from the chosen sub-use-case.
 */
package oneapp.usecases.insurance

import app.appfeatures.AppFeatureStreamUseCase
import app.ubi.trips.findFhiDetails
import app.ubi.trips.findUbiDetails
import app.ubi.trips.hasActiveContract
import pritetor.PriteTorRepository
import insurance.ContractDetails
import insurance.ContractDetailsUseCase
import insurance.ContractsStreamUseCase
import insurance.ContractsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.insurance.ContractType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * Retrieves the composed insurance state by combining current app features and user contracts.
 *
 * The UseCase processes and transforms data from external sources to create an aggregated state
 * for full hybrid (FHI) and usage-based (UBI) insurance contracts.
 *
 * @param repository The repository providing access to insurance data sources.
 * @param getFullHybridInsuranceUC UseCase for fetching the full hybrid insurance contract summary.
 * @param getUsageBasedInsuranceUC UseCase for fetching the usage-based insurance contract summary.
 * @param appFeatureUC UseCase for observing the app features.
 */
class GetInsuranceContractsUC(
    private val repository: PriteTorRepository,
    private val getFullHybridInsuranceUC: ContractsUseCase,
    private val getUsageBasedInsuranceUC: ContractsStreamUseCase,
    private val appFeatureUC: AppFeatureStreamUseCase
) : ContractDetailsUseCase {

    /**
     * The flow starts from a loading state. Any throwable caught by `runFlow` becomes a single
     * error with a generic data source.
     */
    override fun invoke(): Flow<ContractDetails> = runFlow(
        startWith = GetInsuranceContractsState(isLoading = true),
        onError = { t -> GetInsuranceContractsState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Generic()))) }
    ) {
        // react to the latest app features
        appFeatureUC.observeFeatures(FeatureKey.INSURANCE_SERVICES).loadingFlow()
            .transformLatest { currentAppFeatureUC ->

                val insuranceAggregator = repository.getInsuranceContracts()
                // `data` can be null when the repository result holds no contracts. `contracts` is
                // then null, so both contract branches are skipped and the `else` state is
                // emitted.
                val aggregator = insuranceAggregator.contracts.data
                val contracts = aggregator?.contracts

                // This stays null when no feature matches. That also sends the flow to the `else`
                // branch, even if active contracts exist.
                val featureInsuranceServices =
                    currentAppFeatureUC.appFeatures.firstOrNull {
                        // Matching is on the superclass of the runtime class. So a class declared
                        // directly as a subclass of `InsuranceServices` matches, while a class two
                        // levels below it does not.
                        it::class.java.superclass == AppFeature.InsuranceServices::class.java
                    } as AppFeature.InsuranceServices?

                val stream = when {
                    // the user has an active FHI contract and the insurance services feature allows it
                    contracts != null &&
                            contracts.hasActiveContract(ContractType.FHI) &&
                            featureInsuranceServices != null &&
                            featureInsuranceServices.fullHybridInsuranceEnabled -> {

                        // FHI is tested before UBI. If both contracts are active and both flags
                        // are enabled, only the FHI stream is used.
                        getFullHybridInsuranceUC().loadingFlow().transformLatest { fhiContract ->
                            val errorsFhi = insuranceAggregator.errors.toMutableList()
                            // The repository error list is copied before being extended, so the
                            // aggregator's own list is never changed. For example, one repository
                            // error plus two FHI errors gives three errors in that order.
                            errorsFhi.addAll(fhiContract.errors)
                            // When the FHI summary has a contract, `isLoading` is not passed here,
                            // so the state's default value applies.
                            if (fhiContract.contract != null) {
                                emit(
                                    GetInsuranceContractsState(
                                        errors = errorsFhi.toList(),
                                        contracts = insuranceAggregator.contracts.data,
                                        contractType = ContractType.FHI,
                                        insuranceDetails = fhiContract.contract
                                    )
                                )
                            } else {
                                // Without a contract from the FHI use case, details fall back to
                                // the FHI entry found in the repository's contracts. The summary's
                                // loading flag is forwarded as well.
                                emit(
                                    GetInsuranceContractsState(
                                        errors = errorsFhi.toList(),
                                        isLoading = fhiContract.isLoading,
                                        contracts = insuranceAggregator.contracts.data,
                                        contractType = ContractType.FHI,
                                        insuranceDetails = insuranceAggregator.contracts.data?.contracts.findFhiDetails()
                                    )
                                )
                            }
                        }
                    }
                    // the user has an active UBI contract and the insurance services feature allows it
                    contracts != null &&
                            contracts.hasActiveContract(ContractType.UBI) &&
                            featureInsuranceServices != null &&
                            featureInsuranceServices.usageBasedInsuranceEnabled -> {

                        // This branch is reached only when the FHI branch did not match, for
                        // example when FHI is disabled but an active UBI contract exists.
                        getUsageBasedInsuranceUC().transformLatest { ubiContract ->
                            val errorsUbi = insuranceAggregator.errors.toMutableList()
                            // The error lists are merged the same way as in the FHI branch:
                            // repository errors first, then UBI errors.
                            errorsUbi.addAll(ubiContract.errors)
                            if (ubiContract.contract != null) {
                                // Only this UBI state carries `coverage` as `insuranceTrips`. The
                                // fallback below leaves trips unset.
                                emit(
                                    GetInsuranceContractsState(
                                        errors = errorsUbi.toList(),
                                        contracts = insuranceAggregator.contracts.data,
                                        contractType = ContractType.UBI,
                                        insuranceDetails = ubiContract.contract,
                                        insuranceTrips = ubiContract.coverage
                                    )
                                )
                            } else {
                                // Details fall back to the UBI entry in the repository's
                                // contracts, and the summary's loading flag is passed on.
                                emit(
                                    GetInsuranceContractsState(
                                        errors = errorsUbi.toList(),
                                        isLoading = ubiContract.isLoading,
                                        contracts = insuranceAggregator.contracts.data,
                                        contractType = ContractType.UBI,
                                        insuranceDetails = insuranceAggregator.contracts.data?.contracts.findUbiDetails()
                                    )
                                )
                            }
                        }
                    }
                    // no FHI or UBI contract that the app features allow
                    else -> {
                        // A single state whose only non-default field is the repository errors.
                        // The contracts list itself is not included here.
                        flowOf(
                            GetInsuranceContractsState(
                                errors = insuranceAggregator.errors
                            )
                        )
                    }
                }
                // This suspends while the chosen stream is collected. It ends when that stream
                // completes or when a newer feature value cancels it through `transformLatest`.
                emitAll(stream)
            }
    }
}
