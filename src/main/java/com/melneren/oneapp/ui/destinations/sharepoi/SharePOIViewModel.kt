/*
 * Drives a point-of-interest sheet: it loads the saved destinations, works out whether the given
 * place is already stored as home, work or favorite, and lets the user save it, remove it or send
 * it to the car. initialize starts two subscriptions. The destination stream resolves the place's
 * id, type and saved flag, and the favorite-destination use case delivers the results of saves and
 * removals. The callbacks rewrite shared state: currentDetails, contextType, locationsData and
 * isSaved. setLocationDetails reads contextType, so the context must be assigned before it.
 * Distance and duration come from the details or, failing that, from a route from the user's last
 * known location.
 */
package com.melneren.oneapp.ui.destinations.sharepoi

import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import analytics.AnalyticsEventData
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.route.Route2
import app.route.RouteCalculationUseCase
import app.strings.StringResolver
import app.units.UnitFormatter
import com.melneren.oneapp.base.vm.UIViewModel
import location.LocationState2
import location.LocationUseCase
import locations.LocationDetails
import locations.Locations
import locations.hasSameNameAndAddress
import locations.updateLocations
import fenrivan.DestinationAddress
import fenrivan.DestinationDetailsItem
import fenrivan.DestinationSelection
import fenrivan.DestinationSelectionUseCase
import fenrivan.DestinationTypeUseCase
import fenrivan.DestinationsStreamUseCase
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.AlbeLioAnalyticsScreenType
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.albelio.AlbeLioType.FAVORITE
import oneapp.domain.dto.albelio.AlbeLioType.GENERAL
import oneapp.domain.dto.albelio.AlbeLioType.HOME
import oneapp.domain.dto.albelio.AlbeLioType.S2C
import oneapp.domain.dto.albelio.AlbeLioType.WORK
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.letBoth
import oneapp.utilsnative.extensions.orEmpty
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * View Model which receives POI details and allows for saving
 */
class SharePOIViewModel(
    private val getDirectionsUC: RouteCalculationUseCase,
    private val getLastKnownUserLocationUC: LocationUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val timeFormatter: TimeFormatter,
    private val favoriteDestinationUC: DestinationSelectionUseCase,
    private val sendToCarUC: DestinationTypeUseCase,
    private val getAlbeLioDataUC: DestinationsStreamUseCase
) : UIViewModel(),
    SharePOIBindings {

    /**
     * The place being shown. prepareDetails and the resolve steps change this object in place
     * rather than copying it.
     */
    private var currentDetails: LocationDetails? = null
    /**
     * Snapshot of saved destinations. It limits favorites in onSaveClicked, feeds id and type
     * lookups, and is returned to the caller in the Close event.
     */
    private var locationsData: Locations = Locations()
    /**
     * The slot the sheet was opened for, such as HOME, WORK or GENERAL. It decides the save
     * target, titles, icons and analytics screen.
     */
    private var contextType: AlbeLioType = AlbeLioType.GENERAL

    private val titleField = ObservableFieldKt<String>()
    private val distanceAndDuration = ObservableFieldKt<String>()
    private val addressText = ObservableFieldKt<String>()
    private val actionTextResId = ObservableInt()
    private val actionIconResId = ObservableInt()
    private val hasLocationData = ObservableBoolean(true)
    private val isPrimaryEnabled = ObservableBoolean()
    private val isActionVisible = ObservableBoolean()
    /**
     * True when the place already occupies the current slot. onCloseClicked then removes it
     * instead of saving it, and updateActionTexts then shows the trash icon and remove text.
     */
    private val isSaved = AtomicBoolean()

    /**
     * One-shot events for the screen, carrying navigation, map updates and confirmations.
     */
    private val eventLiveData = SingleLiveEvent<SharePOIBindings.SharePOIEvent>()

    override val title: ObservableFieldKt<String> get() = titleField

    override val subtitle: ObservableFieldKt<String> get() = distanceAndDuration

    override val address: ObservableFieldKt<String> get() = addressText

    /**
     * updateActionTexts fills this field with a string resource id.
     */
    override val iconRes: ObservableInt get() = actionTextResId

    /**
     * updateActionTexts fills this field with a drawable resource id.
     */
    override val titleRes: ObservableInt get() = actionIconResId

    /**
     * Starts true and becomes false when no user location or no route path is available.
     */
    override val isSaveEnabled: ObservableBoolean get() = hasLocationData

    override val isMapVisible: ObservableBoolean get() = isPrimaryEnabled

    override val isRemoveVisible: ObservableBoolean get() = isActionVisible

    /**
     * Sends the place to the car. prepareDetails decodes HTML in currentDetails itself, so the id
     * change below also lands on currentDetails.
     */
    override fun onRemoveClicked() {
        logSendToCarEvent()
        prepareDetails()?.apply {
            // GENERAL places are sent without an id. Every other type, including null, keeps its
            // id.
            id = if (locationType != GENERAL) id else null
            sendToCar(
                this,
                when (locationType) {
                    // WORK, HOME, S2C and FAVORITE are sent under their own type. GENERAL, null
                    // and any other type are sent as S2C.
                    WORK, HOME, S2C, FAVORITE -> locationType ?: S2C
                    else -> S2C
                },
            )
        }
    }

    override fun onCloseClicked() {
        // Acts as a toggle. A saved place is removed, asking for confirmation first for home and
        // work. An unsaved place is saved.
        if (isSaved.get()) {
            when (contextType) {
                WORK, HOME -> eventLiveData.value = SharePOIBindings.SharePOIEvent.RemoveConfirmation(contextType)
                else -> {
                    navigateToRoute()
                }
            }
        } else {
            onSaveClicked()
        }
    }

    /**
     * Home and work can always be overwritten. Other places become favorites, which are limited in
     * number.
     */
    private fun onSaveClicked() {
        logSaveEvent()
        when (contextType) {
            WORK, HOME -> {
                sendDetails()
            }

            else -> {
                // Allowed while fewer than 20 favorites exist. For example, 19 favorites lets the
                // save go ahead, but at 20 the sheet is dismissed.
                if (locationsData.favList.size < 20) {
                    sendDetails()
                } else {
                    eventLiveData.value = SharePOIBindings.SharePOIEvent.DismissEvent
                }
            }
        }
    }

    /**
     * Runs after the use case reports a save or a removal. For home and work the sheet closes with
     * the updated locations. For other types the map is told about the change and the sheet stays
     * open.
     */
    private fun onSaveCompleted() {
        when (contextType) {
            WORK, HOME -> {
                saveAndClose()
            }

            else -> {
                eventLiveData.value = SharePOIBindings.SharePOIEvent.UpdateMap(currentDetails, contextType)
                saveLocations()
            }
        }
    }

    private fun saveLocations() {
        locationsData = locationsData.updateLocations(
            prepareDetails(),
            contextType,
        )
    }

    /**
     * Route result from findCurrentPlace. The raw path duration is passed on as seconds, without
     * the minute conversion used in updateDistance.
     */
    private fun onLocationDetailsLoaded(state: Route2) {
        letBoth(state.path?.duration?.value, state.path?.distance?.value) {
                duration,
                distance,
            ->
            updateDistanceText(duration, distance)
        }
        // Saving stays possible only when a path was found.
        isSaveEnabled.set(state.path != null)
    }

    private fun updateDistanceText(
        duration: Double,
        distance: Double,
    ) {
        // The argument order is swapped here to match setDistanceAndDuration's distance-first
        // signature.
        setDistanceAndDuration(distance, duration)
    }

    private fun onFindCurrentPlaceLoading(
        isLoading: Boolean,
        state: Route2,
    ) {
        // The route loading state is not shown
    }

    /**
     * Shows the loading overlay until onServiceStateLoaded or the error handler hides it. Nothing
     * happens when currentDetails is null.
     */
    private fun sendDetails() {
        prepareDetails()?.let {
            loadingScreenEvent.setValue(true)
            addDestination(it)
        }
    }

    /**
     * A HOME or WORK context decides the screen type directly. Otherwise the place's own type
     * decides it, and a null or GENERAL type counts as DESTINATION.
     */
    private fun getAnalyticsScreenType() = when (contextType) {
        WORK -> AlbeLioAnalyticsScreenType.WORK
        HOME -> AlbeLioAnalyticsScreenType.HOME
        else -> {
            when (currentDetails?.locationType) {
                WORK -> AlbeLioAnalyticsScreenType.WORK
                HOME -> AlbeLioAnalyticsScreenType.HOME
                FAVORITE -> AlbeLioAnalyticsScreenType.FAVOURITE
                else -> AlbeLioAnalyticsScreenType.DESTINATION
            }
        }
    }

    /**
     * Decodes HTML entities and tags in name and address on currentDetails itself and returns that
     * same object, or null. A null name or address becomes an empty string.
     */
    private fun prepareDetails() =
        currentDetails?.apply {
            name = HtmlCompat.fromHtml(name.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            formattedAddress = HtmlCompat.fromHtml(formattedAddress.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }

    /**
     * The argument is the POI position. The user's last known location is fetched first, and its
     * errors are only logged.
     */
    private fun fetchLocationDetails(latLng: MapLatLng) {
        launchSubscribeState(
            {
                getLastKnownUserLocationUC.invoke()
            },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { onLocationFound(latLng, it) },
        )
    }

    private fun onLocationFound(
        poiLatLng: MapLatLng,
        it: LocationState2,
    ) {
        val latLng = it.location
        // Without a user location no route can be calculated, so saving is disabled.
        if (latLng != null) {
            findCurrentPlace(latLng, poiLatLng)
        } else {
            isSaveEnabled.set(false)
        }
    }

    /**
     * The defaults reuse the current details and context, so calling this with no arguments
     * reloads the sheet as it is.
     */
    fun loadAlbeLioData(
        details: LocationDetails? = currentDetails,
        locationContextType: AlbeLioType = contextType,
    ) {
        launchSubscribeState(
            {
                getAlbeLioDataUC()
            },
            SubscribeStateConfig(contextProvider),
            AlbeLioErrorHandler(serviceCallback),
            { onAlbeLioLoaded(details, locationContextType, it) },
            { isLoading, it -> onLoadingChanged(isLoading, it) },
        )
    }

    private fun onAlbeLioLoaded(
        details: LocationDetails?,
        locationContextType: AlbeLioType,
        it: DestinationAddress,
    ) {
        // The id has to be resolved before the type, because resolveDetailsName reads the place's
        // original locationType.
        details?.id = resolveDetailsName(details, it.address, locationContextType)
        details?.locationType = resolveLocationType(details, it.address, locationContextType)
        val resolvedContextType = details?.locationType
        // && binds tighter than ||. For example, context HOME with resolved type HOME is saved,
        // context HOME with resolved FAVORITE is not, and context GENERAL with resolved FAVORITE
        // is saved.
        isSaved.set(
            resolvedContextType == locationContextType &&
                resolvedContextType in HOME_WORK_FAVORITE_TYPES ||
                resolvedContextType == FAVORITE && locationContextType != HOME && locationContextType != WORK,
        )
        // This is assigned before setLocationDetails, which uses contextType to pick the title and
        // action texts.
        contextType = locationContextType
        setLocationDetails(details)
        setLocations(it.address ?: Locations())
        // In a home or work context the map only shows once the place already holds that slot.
        // Every other context shows it.
        isMapVisible.set(
            when (locationContextType) {
                WORK -> currentDetails?.locationType == WORK
                HOME -> currentDetails?.locationType == HOME
                else -> true
            },
        )
        // The home and work slots always show it and S2C never does. Otherwise it is hidden when
        // the place is stored as home or work.
        isRemoveVisible.set(
            when (locationContextType) {
                WORK, HOME -> true
                S2C -> false
                else -> resolvedContextType != WORK && resolvedContextType != HOME
            },
        )

        // Distance and duration stored on the details are used when present, with the duration
        // given in minutes. When letBoth yields null, a user location and route lookup starts
        // instead.
        letBoth(currentDetails?.distanceInMeters, currentDetails?.durationInMinutes) { dist, dur ->
            updateDistance(dist, dur)
        } ?: fetchLocationIfMissing()

        address.set(currentDetails?.formattedAddress)
    }

    private fun updateDistance(
        dist: Double,
        dur: Double,
    ) {
        // Converts minutes to seconds. For example, 12 minutes becomes 720 seconds.
        setDistanceAndDuration(dist, dur * ONE_MINUTE_IN_SECONDS)
    }

    private fun onLoadingChanged(
        isLoading: Boolean,
        state: DestinationAddress,
    ) {
        // The destination stream's loading state drives the full-screen loading overlay.
        loadingScreenEvent.setValue(isLoading)
    }

    /**
     * Contains favorite destination usecase callbacks
     */
    private fun initUseCase() {
        // Collects the results of addDestination and navigateToRoute. On error it shows a generic
        // toast, clears the use case and hides the overlay, which sendDetails or navigateToRoute
        // showed.
        launchSubscribeState(
            { favoriteDestinationUC.invoke() },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<DestinationSelection>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: DestinationSelection?,
                ) {
                    logErrors(errors, this::class.java)
                    defaultToastEvent.setValue(OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.general_defaultError)))
                    favoriteDestinationUC.clear()
                    loadingScreenEvent.setValue(false)
                }
            },
            { onServiceStateLoaded(it) },
        )
    }

    /**
     * A state with an id counts as a removal and is checked first. A state with only
     * locationDetails counts as a save. Any other state only hides the overlay.
     */
    private fun onServiceStateLoaded(state: DestinationSelection) {
        when {
            state.id != null -> {
                isSaved.set(false)
                // The place is reset to GENERAL with no timestamp while it still carries its id,
                // so updateLocations in onSaveCompleted sees the removed entry.
                setLocationDetails(
                    currentDetails?.apply {
                        locationType = GENERAL
                        timestamp = null
                    },
                )
                onSaveCompleted()
                // The id is cleared afterwards and the details are set again, so the title and
                // action texts are refreshed for the unsaved place.
                currentDetails?.id = null
                setLocationDetails(currentDetails)
            }

            state.locationDetails != null -> {
                isSaved.set(true)
                // This decodes the returned details and makes them the current place before
                // onSaveCompleted reads currentDetails.
                applyHtmlDetails(state.locationDetails)
                onSaveCompleted()
            }
        }
        loadingScreenEvent.setValue(false)
    }

    private fun logRemoveEvent() {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.AlbeLioAction,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.AlbeLio(getAnalyticsScreenType()),
                ),
                eventLocation = getAnalyticsScreenType().screen,
                actionType = ActionType.Remove.id,
            ),
        )
    }

    /**
     * The HOME and WORK screen types log a Save action. Every other screen type logs Favourite.
     */
    private fun logSaveEvent() {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.AlbeLioAction,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.AlbeLio(getAnalyticsScreenType()),
                ),
                eventLocation = getAnalyticsScreenType().screen,
                actionType = when (getAnalyticsScreenType()) {
                    AlbeLioAnalyticsScreenType.HOME,
                    AlbeLioAnalyticsScreenType.WORK,
                    -> ActionType.Save.id

                    else -> ActionType.Favourite.id
                },
            ),
        )
    }

    private fun logSendToCarEvent() {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.AlbeLioAction,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.AlbeLio(getAnalyticsScreenType()),
                ),
                eventLocation = getAnalyticsScreenType().screen,
                actionType = ActionType.SendToCar.id,
            ),
        )
    }

    /**
     * Public, so callers outside this class can report the favorite limit. The analytics screen is
     * resolved in the same way as the other events.
     */
    fun logFavouriteLimitReachedEvent() {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.AlbeLioAction,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.AlbeLio(getAnalyticsScreenType()),
                ),
                eventLocation = getAnalyticsScreenType().screen,
                actionType = ActionType.FavouriteLimitReached.id,
            ),
        )
    }

    /**
     * Replaces currentDetails with the decoded details and refreshes the title and actions. A null
     * argument clears currentDetails.
     */
    private fun applyHtmlDetails(details: LocationDetails?) {
        details?.apply {
            name = HtmlCompat.fromHtml(name.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }
        details?.apply {
            formattedAddress = HtmlCompat.fromHtml(formattedAddress.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }
        setLocationDetails(details)
    }

    /**
     * Once the place is saved, the trash icon and remove text show for every context. Otherwise
     * home and work get their own icon and save text, and all other contexts use the favorite icon
     * and text.
     */
    fun updateActionTexts(locationContextType: AlbeLioType) {
        titleRes.set(
            if (isSaved.get()) {
                DrawableIds.oa_ic_trash
            } else {
                when (locationContextType) {
                    WORK -> DrawableIds.oa_ic_work_dashboard
                    HOME -> DrawableIds.oa_ic_home_dashboard
                    else -> DrawableIds.oa_ic_favorites_dashboard
                }
            },
        )
        iconRes.set(
            if (isSaved.get()) {
                StringResourceIds.albelio_remove
            } else {
                when (locationContextType) {
                    WORK, HOME -> StringResourceIds.albelio_save
                    else -> StringResourceIds.albelio_favourite
                }
            },
        )
    }

    /**
     * The subtitle reads as the formatted distance, a comma, then the formatted duration. Distance
     * is expected in meters and duration in seconds.
     */
    fun setDistanceAndDuration(
        distanceInMeters: Double,
        durationInSeconds: Double,
    ) {
        subtitle.set(
            "${
                valuesBasedOnUnitTypeManager.getDistance(
                    distanceInMeters,
                    DistanceUnit.M,
                )
            }, ${timeFormatter.formatDouble(durationInSeconds, TimeFormatter.TimeFormat.SECONDS)}",
        )
    }

    /**
     * The place is saved into the home or work slot when that is the context, and as a FAVORITE in
     * every other case.
     */
    fun addDestination(details: LocationDetails) {
        favoriteDestinationUC.selectDestination(
            details,
            when (contextType) {
                WORK,
                HOME,
                -> contextType

                else -> FAVORITE
            },
        )
    }

    /**
     * updateActionTexts and updateTitle both use contextType, so it should already match the new
     * details.
     */
    fun setLocationDetails(value: LocationDetails?) {
        currentDetails = value
        updateActionTexts(contextType)
        updateTitle(value, contextType)
    }

    /**
     * A place stored as work shows its own name when the home slot is being edited, and shows the
     * localized work label everywhere else. Home places follow the same rule with the two slots
     * swapped.
     */
    fun updateTitle(
        locationDetails: LocationDetails?,
        locationContextType: AlbeLioType,
    ) {
        title.set(
            when (locationDetails?.locationType) {
                WORK -> if (locationContextType == HOME) {
                    locationDetails.name
                } else {
                    stringProvider.getLabel(StringResourceIds.albelio_work)
                }

                HOME -> if (locationContextType == WORK) {
                    locationDetails.name
                } else {
                    stringProvider.getLabel(StringResourceIds.albelio_home)
                }

                else -> locationDetails?.name
            },
        )
    }

    /**
     * Logs a remove event, then removes the place by id. A place without an id is only logged.
     */
    fun navigateToRoute() {
        logRemoveEvent()
        currentDetails?.let {
            it.id?.apply {
                loadingScreenEvent.setValue(true)
                favoriteDestinationUC.removeById(this)
            }
        }
    }

    /**
     * A null argument is stored as an empty Locations so that later lookups never see null.
     */
    fun setLocations(locations: Locations?) {
        locationsData = locations ?: Locations()
    }

    fun getEventLiveData(): SingleLiveEvent<SharePOIBindings.SharePOIEvent> {
        return eventLiveData
    }

    /**
     * updateLocations merges the current place into locationsData before the Close event carries
     * that data out.
     */
    override fun saveAndClose() {
        saveLocations()
        close()
    }

    /**
     * The route runs from the user to the POI. Errors are only logged, and the loading state is
     * ignored.
     */
    fun findCurrentPlace(
        location: MapLatLng,
        poiLatLong: MapLatLng,
    ) {
        launchSubscribeState(
            { getDirectionsUC.calculateRoute(location, poiLatLong) },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { onLocationDetailsLoaded(it) },
            { isLoading, it -> onFindCurrentPlaceLoading(isLoading, it) },
        )
    }

    fun close() {
        eventLiveData.value = SharePOIBindings.SharePOIEvent.Close(locationsData)
    }

    fun getCurrentDetails() = currentDetails

    fun fetchLocationIfMissing() {
        // With no position on the details, the route target falls back to MapLatLng.empty().
        val lng = currentDetails?.location ?: MapLatLng.empty()
        fetchLocationDetails(lng)
    }

    /**
     * Success shows a sent toast and takes the returned details as the current place. Failure
     * shows a not-sent toast and leaves the details unchanged.
     */
    fun sendToCar(
        details: LocationDetails,
        locationType: AlbeLioType,
    ) {
        launchSubscribeState(
            { sendToCarUC.observeType(details, locationType) },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<DestinationDetailsItem>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: DestinationDetailsItem?,
                ) {
                    logErrors(errors, this::class.java)
                    defaultToastEvent.setValue(
                        OAToast(
                            OAToast.Type.ERROR,
                            DialogTextModel(StringResourceIds.albelio_poi_not_sent),
                        ),
                    )
                }
            },
            { onSendSuccess(it) },
            { isLoading, it -> onSendLoading(isLoading, it) },
        )
    }

    private fun onSendSuccess(state: DestinationDetailsItem) {
        defaultToastEvent.setValue(
            OAToast(
                OAToast.Type.SUCCESS,
                DialogTextModel(StringResourceIds.albelio_poi_sent),
            ),
        )
        applyHtmlDetails(state.locationDetails)
    }

    private fun onSendLoading(
        isLoading: Boolean,
        state: DestinationDetailsItem,
    ) {
        loadingScreenEvent.setValue(isLoading)
    }

    /**
     * The stored-destination load starts before the favorite-destination subscription, and both
     * stay active.
     */
    override fun initialize(
        details: LocationDetails?,
        locationContextType: AlbeLioType,
    ) {
        loadAlbeLioData(details, locationContextType)
        initUseCase()
    }

    /**
     * Returns the id the place should carry. An existing id is kept when the place's type matches
     * the context, or when the place is already home or work. Saving into home or work starts
     * without an id. Otherwise the id is taken from a favorite, then from an S2C entry, with the
     * same name and address, and it is null when nothing matches.
     */
    private fun resolveDetailsName(
        details: LocationDetails?,
        locationData: Locations?,
        locationContextType: AlbeLioType,
    ) = when {
        // A context whose locationType is below zero skips this branch and falls through to the
        // later cases.
        details?.locationType == locationContextType && locationContextType.locationType >= 0 -> {
            // Same type as the current context: the existing id is kept
            details?.id
        }

        locationContextType in listOf(HOME, WORK) -> {
            // Saving into the home or work context starts without an id
            null
        }

        details?.locationType in listOf(HOME, WORK) -> {
            // work and home locations keep their id
            details?.id
        }

        else -> {
            val name = details?.name
            val address = details?.formattedAddress
            locationData?.favList?.firstOrNull {
                it.hasSameNameAndAddress(name, address)
            }?.id ?: locationData?.s2cList?.firstOrNull {
                it.hasSameNameAndAddress(name, address)
            }?.id
        }
    }

    /**
     * Returns the type the place should carry. The type is kept when it matches the context or is
     * home or work. Otherwise it comes from a favorite, then from an S2C entry, with the same name
     * and address, and finally falls back to the place's own type, which may be null.
     */
    private fun resolveLocationType(
        details: LocationDetails?,
        locationData: Locations?,
        locationContextType: AlbeLioType,
    ): AlbeLioType? =
        when {
            locationContextType == details?.locationType -> {
                // Same type as the current context: the type is kept
                details?.locationType
            }

            details?.locationType in listOf(HOME, WORK) -> {
                details?.locationType
            }

            else -> {
                locationData?.favList?.firstOrNull {
                    it.hasSameNameAndAddress(details?.name, details?.formattedAddress)
                }?.locationType
                    ?: locationData?.s2cList?.firstOrNull {
                        it.hasSameNameAndAddress(details?.name, details?.formattedAddress)
                    }?.locationType
                    ?: details?.locationType
            }
        }

    companion object {
        /**
         * The resolved types that can count as saved when they match the current context.
         */
        private val HOME_WORK_FAVORITE_TYPES =
            setOf(
                HOME,
                WORK,
                FAVORITE,
            )
        /**
         * Equal to 60. updateDistance multiplies minutes by it to get seconds.
         */
        private val ONE_MINUTE_IN_SECONDS = TimeUnit.MINUTES.toSeconds(1)
    }
}
