package com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio

import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import fenrivan.DestinationByIdUseCase
import fenrivan.DestinationItem
import fenrivan.DestinationSelection
import fenrivan.DestinationSelectionUseCase
import kotlinx.coroutines.Job
import locations.LocationDetails
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

/**
 * The My Destinations view model of the map, looked up through AlbeLioActions: the favourite button
 * of a place's details sheet saves the place among the favourites, or removes the favourite it is,
 * and the button's state (loading, selected, the saved destination's id) goes out as actions.
 */
class UnifiedAlbeLioDetailsVM(
    private val contextProvider: CoroutineDispatchers,
    private val favoriteDestinationUC: DestinationSelectionUseCase,
    private val deleteDestinationUC: DestinationByIdUseCase
) : UIViewModel(), AlbeLioActions {

    private val events = SingleLiveEvent<AlbeLioActions.Action>()

    /**
     * The favourite tapped last, so a failed save or removal can put its button back as it was.
     */
    private var pendingFavourite: SheetEvent.Favourite? = null

    fun getEvents(): SingleLiveEvent<AlbeLioActions.Action> = events

    private var favouriteJob: Job? = null

    /**
     * Subscribes to the favourite use case once: each subscription saves the selection it sees.
     */
    fun initialize() {
        if (favouriteJob?.isActive == true) return
        favouriteJob = launchSubscribeState(
            { favoriteDestinationUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<DestinationSelection>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: DestinationSelection?) {
                    errors.logErrors(javaClass)
                    favoriteDestinationUC.clear()
                    onFavouriteFailed()
                }
            },
            onStateUpdate = { state -> state.locationDetails?.let { onFavouriteSaved(it) } }
        )
    }

    /**
     * A selected favourite with an id is removed; any other place is saved as a favourite.
     */
    fun onFavouriteClick(event: SheetEvent.Favourite) {
        pendingFavourite = event
        events.value = AlbeLioActions.Action.UpdateBottomSheetFavouriteButtonState(isSelected = null, isLoading = true)
        val id = event.locationDetails.id
        if (event.isSelected == true && !id.isNullOrBlank()) {
            removeFavourite(id)
        } else {
            favoriteDestinationUC.selectDestination(event.locationDetails, AlbeLioType.FAVORITE)
        }
    }

    private fun removeFavourite(id: String) {
        launchSubscribeState(
            { deleteDestinationUC.findById(id) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<DestinationItem>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: DestinationItem?) {
                    errors.logErrors(javaClass)
                    onFavouriteFailed()
                }
            },
            onStateUpdate = {
                events.value = AlbeLioActions.Action.UpdateBottomSheetFavouriteButtonState(
                    isSelected = false,
                    locationId = null,
                    isLoading = false
                )
            }
        )
    }

    private fun onFavouriteSaved(locationDetails: LocationDetails) {
        // Cleared, so the same place can be saved again once it has been removed.
        favoriteDestinationUC.clear()
        events.value = AlbeLioActions.Action.UpdateBottomSheetFavouriteButtonState(
            isSelected = true,
            locationDetails = locationDetails,
            locationId = locationDetails.id,
            isLoading = false
        )
    }

    private fun onFavouriteFailed() {
        defaultToastEvent.value = OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.general_defaultError))
        val favourite = pendingFavourite
        events.value = AlbeLioActions.Action.UpdateBottomSheetFavouriteButtonState(
            isSelected = favourite?.isSelected,
            locationId = favourite?.locationDetails?.id,
            isLoading = false
        )
    }
}
