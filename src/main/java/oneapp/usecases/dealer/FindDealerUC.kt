/*
 * Produces a stream of dealer-list states for the dealer finder, driven by a parameter state that
 * reset and setText replace. invoke reads the app-brand aggregator and the dealer flag once, then
 * follows stateFlow with flatMapLatest, so each new parameter set cancels the search still
 * running. Depending on needUpdateUserLocation, a search waits on the location use case, reuses
 * the last stored location, or emits an empty result. getAggregator runs the repository lookup and
 * remembers the location for later text searches, and results are reduced to FindDealerUCState and
 * passed through filterDealers.
 */
package oneapp.usecases.dealer

import app.dealers.DealerUseCase
import app.dealers.DealerListUseCase
import app.domain.aggregators.AggregatorProvider
import app.domain.aggregators.AppBrandSourceAggregator
import aggregate.AccountRepository
import dealer.DealerRepository2
import dealer.FindDealerAggregator
import location.LocationState2
import location.LocationUseCase
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Use that class to do:
 * + get user location
 * + update dealer for user text query, use [setText] to set user query
 * + update dealer for new user location
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FindDealerUC(
    private val dealerRepository: DealerRepository2,
    private val appRepository: AggregatorProvider,
    private val userRepository: AccountRepository,
    private val getLastKnownUserLocationUC: LocationUseCase,
) : DealerUseCase {

    /**
     * Both fields start as null, and a null needUpdateUserLocation selects the branch in invoke
     * that emits an empty, non-loading result without any lookup.
     */
    private class FindDealerParams(val userQuery: String?, val needUpdateUserLocation: Boolean?)

    private val stateFlow = MutableStateFlow(
        FindDealerParams(
            userQuery = null,
            needUpdateUserLocation = null
        )
    )

    /**
     * Written only in getAggregator when a location state is given, and read by every lookup, so a
     * setText search reuses the location from the last location-driven search. It stays null until
     * such a search has run.
     */
    private val lastKnownLocation: AtomicReference<MapLatLng?> = AtomicReference()

    /**
     * Intermediate result of one search step, which invoke later reduces to FindDealerUCState.
     */
    private data class FindDealerSubstate(
        val aggregator: FindDealerAggregator?,
        val lastLocationStateResult: LocationState2?,
        val isLoading: Boolean,
        val errors: List<Resource.Error<*>>,
    )

    override fun reset() {
        /**
         * An empty query with needUpdateUserLocation true makes invoke ask for a fresh location,
         * and the empty query reaches the repository as null.
         */
        stateFlow.value = FindDealerParams(
            userQuery = String.empty(),
            needUpdateUserLocation = true,
        )
    }

    override fun setText(text: String) {
        // needUpdateUserLocation false skips the location use case and searches with the stored
        // lastKnownLocation, which may still be null.
        stateFlow.value = FindDealerParams(
            userQuery = text,
            needUpdateUserLocation = false,
        )
    }

    /**
     * startWith and onError are handed to runFlow, and onError wraps a thrown exception in a state
     * whose single error is tagged as coming from the use case.
     */
    override operator fun invoke(): Flow<DealerListUseCase> = runFlow(
        startWith = FindDealerUCState(isLoading = true),
        onError = { t ->
            FindDealerUCState(
                errors = listOf(
                    Resource.Error<FindDealerUCState>(
                        throwable = t,
                        type = DataSource2.UseCase(),
                    )
                )
            )
        }
    ) {
        flow {
            val appBrandAggregator = appRepository.appBrandAggregator
            val isDealerAggregator = userRepository.isDealer()
            // These two values are fetched once per collection of invoke and shared by every later
            // parameter change.
            emit(Pair(appBrandAggregator, isDealerAggregator))
        }.flatMapLatest { (appBrandAggregator, isDealerAggregator) ->
            stateFlow.flatMapLatest { params ->

                val loadIntermediateFlow = when (params.needUpdateUserLocation) {
                    true -> getLastKnownUserLocationUC
                        .invoke()
                        .loadingFlow()
                        .mapLatest { locationState ->
                            if (!locationState.hasError()) {
                                // Only an error-free location state reaches the lookup, so only
                                // such states update lastKnownLocation.
                                getAggregator(
                                    params = params,
                                    locationState = locationState,
                                    appBrandAggregator = appBrandAggregator
                                )
                            } else {
                                // On a location error no lookup is made. isLoading follows the
                                // location state, and the error travels in lastLocationStateResult
                                // rather than in errors.
                                FindDealerSubstate(
                                    aggregator = null,
                                    lastLocationStateResult = locationState,
                                    isLoading = locationState.isLoading,
                                    errors = emptyList()
                                )
                            }
                        }
                    false -> flow {
                        emit(
                            getAggregator(
                                params = params,
                                locationState = null,
                                appBrandAggregator = appBrandAggregator
                            )
                        )
                    }
                    else -> flow {
                        emit(
                            FindDealerSubstate(
                                aggregator = null,
                                lastLocationStateResult = null,
                                isLoading = false,
                                errors = emptyList()
                            )
                        )
                    }
                }

                // Example: a location state that has errors and has finished loading gives an
                // empty dealerList. A text search has a null locationState, so it takes the
                // aggregator's dealers and reports withUserLocation false even when a stored
                // location was used.
                return@flatMapLatest loadIntermediateFlow.mapLatest { partlyResult ->
                    FindDealerUCState(
                        //TODO: specify all errors
                        errors = partlyResult.errors,
                        isLoading = partlyResult.isLoading,
                        dealerList = filterDealers(
                            if (partlyResult.lastLocationStateResult?.errors.isNullOrEmpty().not() &&
                                partlyResult.lastLocationStateResult?.isLoading == false
                            ) {
                                emptyList()
                            } else {
                                partlyResult.aggregator?.dealerSourceData?.data
                            }
                        ),
                        withUserLocation = partlyResult.lastLocationStateResult?.hasError()?.not() ?: false,
                        isDealer = isDealerAggregator.isDealerSourceData.data ?: false,
                    )
                }
                    .onStart {
                        // Each new parameter set first shows a loading state before its own result
                        // arrives.
                        emit(
                            FindDealerUCState(
                                isLoading = true,
                            )
                        )
                    }
            }
        }
    }

    private suspend fun getAggregator(
        params: FindDealerParams,
        locationState: LocationState2?,
        appBrandAggregator: AppBrandSourceAggregator,
    ): FindDealerSubstate {
        if (locationState != null) lastKnownLocation.set(locationState.location)
        // The double negation evaluates to hasSources(), and when that is true the repository is
        // not queried and the aggregator is null.
        val findDealerAggregator = if (!appBrandAggregator.hasSources().not()) {
            null
        } else {
            dealerRepository.findDealer(
                latLng = lastKnownLocation.get(),
                userValue = params.userQuery?.let { q ->
                    if (q.isBlank()) {
                        // A blank query, such as an empty string or only spaces, is passed as
                        // null, and any other query is passed unchanged.
                        null
                    } else {
                        params.userQuery
                    }
                },
                brandId = appBrandAggregator.appBrandSourceData.data?.apiCode
            )
        }
        // errors combine the brand aggregator's collected sources with those of the dealer lookup,
        // or hold only the former when no lookup ran.
        return FindDealerSubstate(
            aggregator = findDealerAggregator,
            lastLocationStateResult = locationState,
            isLoading = false,
            errors = appBrandAggregator.collectSources() + findDealerAggregator?.collectSources().orEmpty()
        )
    }

    /**
     * A null list stays null, and otherwise only dealers whose name passes isNotBlank and whose
     * latLng is non-null are kept.
     */
    private fun filterDealers(dealerlist: List<Dealer>?): List<Dealer>? = dealerlist?.filter {
        if (it.dealerName.isNotBlank().not()) {
            return@filter false
        }
        if (it.latLng == null) {
            return@filter false
        }
        return@filter true
    }
}
