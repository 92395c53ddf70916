/*
 * Builds the bottom-sheet details for a map point of interest from one of three inputs: a named
 * map POI, a bare location, or a search result. onInput routes the input to a named-location
 * lookup, a reverse address lookup or the search result's own data, and each of these paths emits
 * a PoiDataState into poiDataFlow. The collector started in initialize combines that data with
 * loadingFlow and sends a Success sheet state each time either flow changes. Favourite changes
 * edit the cached PoiDataState in poiDataRef and send an UpdateList built from it.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.mappoi.details

import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.map.MapViewModelContract.LatestUserLocationState
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView.DetailsState
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsType
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.SetBottomSheetState
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract
import app.dashboard.bottomsheet.ItemWrapper
import app.datetime.DateFormatter
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import geocoder.GeocoderResult
import job.SingleJobTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.map4.AddressProvider
import app.map4.MapLocationStreamUseCase
import app.map4.NamedLocationUseCase
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.map.orEmpty
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.emitInScope
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmptyList
import app.domain.map.PoiName
import app.domain.map.PoiPhoneNumber
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter
import app.util4.AnalyticsTracker
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Sheet contents reach the UI only through sendEvent, as Loading, Error, Success or UpdateList
 * states, all tagged with the MAP_POI type.
 */
class MapPoiDetailsVM(
  private val contextProvider: CoroutineDispatchers,
  private val valuesBasedOnUnitTypeManager: UnitFormatter,
  private val getDetailsForMapPoiUC: NamedLocationUseCase,
  private val getAddressFromLocationUC: MapLocationStreamUseCase,
  private val stringProvider: StringResolver,
  private val dateTimeManager: DateFormatter,
) : UnifiedCategoryDetailsVM() {
  /**
   * Holds the fetch job started by invokeFetchFunction, so reset and handleDroppedPin can cancel
   * it.
   */
  private val jobTracker = SingleJobTracker()
  /**
   * Kept only so retry can run the last input again.
   */
  private var lastInput: UnifiedCategoryContract.Input? = null
  /**
   * Despite its name, this flag is passed as the expanded value of the opening-hours section, and
   * loadContent flips it.
   */
  private val loadingFlow = MutableStateFlow(false)
  /**
   * Created with no replay, so only values emitted while the collector from initialize is active
   * reach the sheet.
   */
  private val poiDataFlow: MutableSharedFlow<PoiDataState> = MutableSharedFlow()
  /**
   * Stores the PoiDataState most recently given to buildPoiDetails, before the dropped-pin name is
   * applied, so favourite updates can rebuild the list.
   */
  private val poiDataRef = AtomicReference<PoiDataState>()
  /**
   * Favourite id taken from the input and written into the favourite state of fetched data.
   */
  private val favouriteDestinationIdRef = AtomicReference<String>()

  override val dispatcher
    get() = contextProvider

  // Map POIs are not a search category.
  override fun getSearchCategoryId(): UnifiedMapSearchCategoryId? = null

  /**
   * The location states are stored before handleInput because buildListItems reads
   * userLocationState for the distance row. Setting the flag to false shows each new POI with its
   * hours collapsed.
   */
  override fun onInput(input: UnifiedCategoryDetailsContract.Input) {
    lastInput = input.value
    loadingFlow.value = false
    vehicleLocationState.set(input.vehicleLocationState)
    userLocationState.set(input.userLocationState)
    favouriteDestinationIdRef.set(input.favouriteId)
    handleInput(input.value)
  }

  override fun loadContent() {
    // Flips the flag, for example from false to true. The StateFlow then emits, and combine runs
    // again with the last POI data, rebuilding the items with the hours expanded.
    loadingFlow.tryEmit(!loadingFlow.value)
  }

  override fun updateFavouriteState(
    favouriteDestinationId: String?,
    isLoading: Boolean,
    isSelected: Boolean?
  ) {
    sendEvent(
      SetBottomSheetState(
        state = updateFavourite(favouriteDestinationId, isLoading, isSelected)
      )
    )
  }

  override fun onBottomSheetAction(action: SheetEvent) {
    // Sheet actions need no handling for map POIs.
    AnalyticsTracker.noOp()
  }

  override fun initialize() {
    viewModelScope.launch(dispatcher.ioContext) {
      // combine waits for a value from both flows. loadingFlow is a StateFlow, so the first POI
      // emission alone produces a sheet. collectLatest drops a send that is still running when
      // newer data arrives.
      poiDataFlow.combine(loadingFlow) { poiData, _ ->
        buildPoiDetails(poiData)
      }.collectLatest {
        sendEvent(SetBottomSheetState(state = it))
      }
    }
  }

  override fun reset() {
    jobTracker.cancelActive()
    loadingFlow.value = false
  }

  /**
   * If lastInput is null or of another type, handleInput falls through to its empty branch and
   * nothing happens.
   */
  override fun retry() {
    handleInput(lastInput)
  }

  private fun buildListItems(poiData: PoiDataState): List<ItemWrapper> {
    return MapPoiDetailsCreator {
      withTitle(
        title = if (poiData.name.value.isNotBlank()) {
          poiData.name.value
        } else {
          stringProvider.getLabel(StringResourceIds.map_dropped_pin)
        }
      )

      withDistance(
        poiDataState = poiData,
        userLocationState = userLocationState.get() as LatestUserLocationState,
        valuesBasedOnUnitTypeManager = valuesBasedOnUnitTypeManager
      )

      withReview(poiData.review)

      // The albeLioEnabled flag is read from the config each time the list is built.
      withPoiDetails(poiDataState = poiData, isAlbeLioEnabled = getConfig().get().albeLioEnabled)

      withHours(
        poiDataState = poiData,
        expanded = loadingFlow.value,
        stringProvider = stringProvider,
        dateTimeManager = dateTimeManager
      )
    }.getItems()
  }

  private fun buildPoiDetails(poiDataState: PoiDataState): DetailsState.Success {
    // Stores the raw state, with its name possibly blank, before the fallback below is applied.
    poiDataRef.set(poiDataState)

    val poiData = poiDataState.run {
      copy(
        name = if (poiDataState.name.value.isNotBlank()) {
          poiDataState.name
        } else {
          PoiName(stringProvider.getLabel(StringResourceIds.map_dropped_pin))
        }
      )
    }
    return DetailsState.Success(
      type = UnifiedMapDetailsType.MAP_POI,
      name = poiData.name.value,
      items = buildListItems(poiData)
    )
  }

  /**
   * Rebuilds from poiDataRef, so a Success state must already have been built. When isSelected is
   * null, for example during a loading step, the previous destinationId is kept. Otherwise the
   * given id replaces it. isLoading and isSelected are always overwritten.
   */
  private fun updateFavourite(
    favouriteDestinationId: String?,
    isLoading: Boolean,
    isSelected: Boolean?
  ): DetailsState.UpdateList {
    poiDataRef.set(
      poiDataRef.get().let {
        it.copy(
          favourite = it.favourite.copy(
            destinationId = if (isSelected != null) {
              favouriteDestinationId
            } else {
              poiDataRef.get().favourite.destinationId
            },
            isLoading = isLoading,
            isSelected = isSelected
          )
        )
      }
    )

    return DetailsState.UpdateList(
      type = UnifiedMapDetailsType.MAP_POI,
      items = buildListItems(poiDataRef.get())
    )
  }

  /**
   * Map POIs and locations are fetched, search results are shown directly, and any other input is
   * ignored.
   */
  private fun handleInput(input: UnifiedCategoryContract.Input?) {
    when (input) {
      is UnifiedCategoryContract.Input.MapPoi -> {
        handleDetailsRequest(input)
      }

      is UnifiedCategoryContract.Input.Location -> {
        handleAddressRequest(input)
      }

      is UnifiedCategoryContract.Input.SearchResult -> {
        handleDroppedPin(input)
      }

      else -> {}
    }
  }

  private fun handleAddressRequest(input: UnifiedCategoryContract.Input.Location) {
    invokeFetchFunction {
      getAddressFromLocationUC.observeLocationAddress(
        location = input.position
      )
    }
  }

  private fun handleDetailsRequest(input: UnifiedCategoryContract.Input.MapPoi) {
    invokeFetchFunction {
      // A null local name is passed on as an empty string.
      getDetailsForMapPoiUC.observeNamedLocation(input.localName.value.orEmpty(), input.position)
    }
  }

  /**
   * Shared path for both lookups. Each state update either becomes PoiDataState for the combined
   * flow or becomes an Error state when it carries no address.
   */
  private fun invokeFetchFunction(flowToInvoke: () -> Flow<AddressProvider>) {
    // The external callback is read once, before the error handler is built, and passed to it.
    val callback = serviceCallback

    jobTracker.track(
      launchSubscribeState(
        function = { flowToInvoke.invoke() },
        config = SubscribeStateConfig(dispatcher),
        errorHandler = object : ServiceErrorHandler<AddressProvider>(
          external = callback
        ) {

          // Errors are logged against this handler's class, and the sheet switches to the Error
          // state.
          override fun onError(errors: List<Resource.Error<*>>, state: AddressProvider?) {
            errors.logErrors(javaClass)
            sendEvent(
              event = SetBottomSheetState(
                state = DetailsState.Error(UnifiedMapDetailsType.MAP_POI)
              )
            )
          }
        },
        onStateUpdate = { state ->
          state.address?.let { address ->
            val poiData = PoiDataState(
              name = PoiName(address.name),
              location = address.originLatLng ?: address.latLng,
              address = address.formatAddress(Locale.US),
              phone = address.metadata?.phone,
              website = address.metadata?.website,
              review = address.metadata?.review,
              openingHours = address.metadata?.openHours,
              primaryPhotos = address.metadata?.primaryPhotos.orEmptyList(),
              otherPhotos = address.metadata?.otherPhotos.orEmptyList(),
              favourite = POIDetails.FavouritePoiState(
                destinationId = favouriteDestinationIdRef.get(),
                isSelected = favouriteDestinationIdRef.get().isNotBlank()
              )
            )
            poiDataFlow.emitInScope(poiData, viewModelScope, dispatcher)
          } ?: run {
            sendEvent(
              event = SetBottomSheetState(
                state = DetailsState.Error(UnifiedMapDetailsType.MAP_POI)
              )
            )
          }
        },
        onStateLoading = { loading, _ ->
          if (loading) {
            sendEvent(
              event = SetBottomSheetState(
                state = DetailsState.Loading(UnifiedMapDetailsType.MAP_POI)
              )
            )
          }
        }
      )
    )
  }

  private fun handleDroppedPin(input: UnifiedCategoryContract.Input.SearchResult) {
    // Cancels any running lookup first, so its result cannot replace the search result emitted
    // below.
    jobTracker.cancelActive()
    sendEvent(
      SetBottomSheetState(
        state = DetailsState.Loading(UnifiedMapDetailsType.MAP_POI)
      )
    )

    val poiData = PoiDataState(
      name = input.result.name,
      location = input.result.location.orEmpty(),
      address = input.result.address,
      phone = input.result.phoneNumber,
      website = input.result.website,
      review = input.result.review,
      openingHours = input.result.openingHours,
      primaryPhotos = input.result.primaryPhotos,
      otherPhotos = input.result.otherPhotos,
      favourite = POIDetails.FavouritePoiState()
    )

    poiDataFlow.emitInScope(poiData, viewModelScope, dispatcher)
  }

  /**
   * The POI data that both the Success and UpdateList states are built from. The photo lists are
   * never null, and fetched data gets empty lists when metadata is missing.
   */
  data class PoiDataState(
    val name: PoiName,
    val location: MapLatLng,
    val address: String,
    val phone: PoiPhoneNumber?,
    val website: String?,
    val review: POIDetails.Review?,
    val openingHours: POIDetails.OpeningHours?,
    val primaryPhotos: List<GeocoderResult.ImageInfo>,
    val otherPhotos: List<GeocoderResult.ImageInfo>,
    val favourite: POIDetails.FavouritePoiState
  )
}
