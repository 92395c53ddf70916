/*
 * Abstract view model that loads and stores recent destinations through two use cases. Each call
 * starts a state subscription via launchSubscribeState, which runs on the dispatchers taken from
 * contextProvider. Loaded lists are turned into AlbeLioItem entries and handed to onRecentsLoaded.
 * Store results, loading updates and the errors passed to both handlers' onError get no handling
 * in this class.
 */
package com.melneren.oneapp.ui.destinations.destination

import app.context.CoroutineDispatchers
import app.destinations.items.AlbeLioItem
import com.melneren.oneapp.base.vm.UIViewModel
import locations.LocationDetails
import fenrivan.DestinationItemUseCase
import fenrivan.DestinationList
import fenrivan.DestinationState
import fenrivan.DestinationsFlowUseCase
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

/**
 * Base viewmodel that gets recent destinations
 */
abstract class DestinationsRecentsVM(
    private val getRecentDestinationsUC: DestinationsFlowUseCase,
    private val storeRecentDestinationUC: DestinationItemUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), DestinationsListener {

    /**
     * onError has an empty body, so failed loads lead to no call to onRecentsLoaded from here.
     */
    class LoadErrorHandler(
        callbacks: ServiceErrorCallbacks
    ) : ServiceErrorHandler<DestinationList>(callbacks) {
        override fun onError(errors: List<Resource.Error<*>>, state: DestinationList?) {
        }
    }

    class StoreErrorHandler(callbacks: ServiceErrorCallbacks) :
        ServiceErrorHandler<DestinationState>(callbacks) {
        override fun onError(errors: List<Resource.Error<*>>, state: DestinationState?) {
            return
        }
    }

    /**
     * Every call launches a new subscription with a fresh config and handler, and nothing here
     * cancels an earlier one.
     */
    fun loadRecentDestinations() {
        val config = SubscribeStateConfig(contextProvider)

        val errorHandler = LoadErrorHandler(serviceCallback)

        launchSubscribeState(
            { getRecentDestinationsUC.invoke() },
            config,
            errorHandler,
            onStateUpdate = ::mapRecentDestinations,
            onStateLoading = ::ignoreLoadResult
        )
    }

    /**
     * The subscription's value is observed only to drive the store call, and its updates are
     * discarded.
     */
    fun storeRecentDestination(locationDetails: LocationDetails) {
        val config = SubscribeStateConfig(contextProvider)

        val errorHandler = StoreErrorHandler(serviceCallback)

        launchSubscribeState(
            { storeRecentDestinationUC.observeItem(locationDetails) },
            config,
            errorHandler,
            onStateUpdate = ::ignoreStoreSuccess,
            onStateLoading = ::ignoreStoreError
        )
    }

    private fun mapRecentDestinations(state: DestinationList) {
        // A null destinations list becomes empty, so onRecentsLoaded still runs, with an empty
        // list. Three destinations give three items in the same order.
        val destinations = state.destinations.orEmpty().map {
            AlbeLioItem(
                transformResult(it)
            )
        }

        // A new mutable copy is passed, so the receiver may change it without touching the mapped
        // list.
        onRecentsLoaded(destinations.toMutableList())
    }

    private fun ignoreLoadResult(loaded: Boolean, state: DestinationList) {
        return
    }

    private fun ignoreStoreSuccess(state: DestinationState) {
        return
    }

    /**
     * Despite its name, this is wired as the loading callback of the store subscription.
     */
    private fun ignoreStoreError(loaded: Boolean, state: DestinationState) {
        return
    }
}
