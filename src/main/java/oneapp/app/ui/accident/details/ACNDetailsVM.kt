/*
 * Drives the accident details screen: it loads one accident by id and turns it into display rows,
 * a destination marker and a route for the map. It then looks up a street address for the crash
 * location and puts it into the location row. The user can edit a title and notes. Saved and
 * edited copies are kept side by side, and their difference decides whether saving is enabled and
 * whether leaving opens a dialog. Every change to the private fields is followed by emitUiState,
 * which rebuilds one Data snapshot that the screen reads through events; a save's result travels
 * in that snapshot as a pending event until onEventConsumed clears it.
 */
package oneapp.app.ui.accident.details

import accident.AccidentByIdUseCase
import accident.AccidentFlag
import accident.AccidentUseCase
import accident.CreateAccidentUseCase
import analytics.AnalyticsEventData
import analytics3.RegionalSettings
import app.accident.AccidentSpeedDetails
import app.accident.AccidentVehicle
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.errorlog.logErrors
import app.map.marker.MapMarkerInfo
import app.map3.MapColorSpec
import app.map4.AddressProvider
import app.map4.MapLocationStreamUseCase
import app.mapicon.MapIcon
import app.mapicon.MapIconSize
import app.res.DrawableIds
import app.resources2.ColorResources
import app.resources2.DimenResources
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import com.melneren.oneapp.base.vm.map.BaseMapViewModel
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import job.SingleJobTracker
import kotlinx.coroutines.flow.MutableStateFlow
import oneapp.analytics.flows.ACNFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.dto.acn.AccidentImpactDirection
import oneapp.domain.dto.acn.AccidentSeverity
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.mapdata.icon.MapIconAnchor
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.bind
import oneapp.utilsnative.extensions.empty
import org.joda.time.DateTime
import app.route.MapRoute
import app.route.RouteMapSettings
import oneapp.app.ui.accident.details.AccidentDetailsContract.AccidentDetailsEvent
import oneapp.app.ui.accident.details.AccidentDetailsContract.AccidentDetailsRowData
import oneapp.app.ui.accident.details.AccidentDetailsContract.AccidentDetailsState
import oneapp.app.ui.accident.details.AccidentDetailsContract.AccidentDetailsUiState

/**
 * A null accidentID is accepted; loading then goes straight to the Error state without any
 * request. The map contract is delegated to a BaseMapViewModel built from the same dispatchers and
 * preferences.
 */
class ACNDetailsVM(
    private val accidentID: String?,
    private val getAccidentDetailsUC: AccidentByIdUseCase,
    private val getAddressFromLocationUC: MapLocationStreamUseCase,
    private val updateNotesUC: CreateAccidentUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val dateTimeManager: DateFormatter,
    private val stringProvider: StringResolver,
    private val sharePreferenceManager: PreferenceHolder,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val analytics: RegionalSettings,
) : ComposeUIViewModel(),
    AccidentDetailsContract,
    MapViewModelContract by BaseMapViewModel(contextProvider, sharePreferenceManager) {

    /**
     * Backs leaveDialogVisible; onNavigateBack sets it when edits differ from the saved values,
     * and only onDiscardClicked clears it.
     */
    private var showSaveDialog: Boolean = false
    /**
     * Backs discardDialogVisible; onNoteFocused sets it, and onDismissLeaveDialog and
     * onConfirmDiscard clear it.
     */
    private var showDiscardDialog: Boolean = false
    /**
     * True while a save request runs; the back, note-focus and text-change handlers return early
     * while it is set, and success, error and no-internet paths clear it.
     */
    private var isSaving: Boolean = false
    /**
     * Set after a save that changed the title; popPendingEvent reads it to pick CloseWithRefresh
     * over Close once, then resets it.
     */
    private var pendingNavigation: Boolean = false
    /**
     * Carried in every emitted snapshot until onDismissDiscardDialog sets it back to null, which
     * onEventConsumed also reaches.
     */
    private var pendingEvent: AccidentDetailsEvent? = null
    /**
     * Header data (map bounds and formatted date); stays null until the first accident update
     * arrives.
     */
    private var incidentSummary: AccidentDetailsState? = null
    /**
     * Rows in display order: vehicle, location, optional speed, severity, impact; index 1 is
     * replaced once the address arrives.
     */
    private var detailItems: List<AccidentDetailsRowData> = emptyList()
    /**
     * Last value known to be stored for the accident; set from each loaded accident and after a
     * successful save, and compared with editedTitle by hasUnsavedChanges.
     */
    private var savedTitle: String = String.empty
    /**
     * Text shown in the title editor, cut to 40 characters by onTitleChanged.
     */
    private var editedTitle: String = String.empty
    /**
     * Stored counterpart of editedNotes, updated the same way as savedTitle.
     */
    private var savedNotes: String = String.empty
    /**
     * Text shown in the notes editor, cut to 500 characters by onDescriptionChanged.
     */
    private var editedNotes: String = String.empty
    private val saveRequestHolder = SingleJobTracker()
    /**
     * Starts as Loading and is replaced with Error by the loader or with Data by every emitUiState
     * call.
     */
    private val uiState = MutableStateFlow<AccidentDetailsUiState>(AccidentDetailsUiState.Loading())
    override val analyticsFlow: AnalyticsScreen.ACNScreen = AnalyticsScreen.ACNScreen(
        ACNFlow.AcnRoute.Details,
    )

    init {
        // Loading starts when the view model is created, so the first state after Loading comes
        // from the accident stream or its error handler.
        fetchAccidentDetails()
    }

    /**
     * Subscribes to the accident stream; each emitted AccidentFlag rebuilds rows, map objects and
     * header, while errors replace the whole state with Error.
     */
    private fun fetchAccidentDetails() {
        accidentID ?: run {
            uiState.value = AccidentDetailsUiState.Error()
            return
        }

        launchSubscribeState(
            function = { getAccidentDetailsUC.watchAccident(accidentID) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<AccidentFlag>(
                external = serviceCallback,
            ) {
                // Any service error drops the shown data and switches to Error, after logging the
                // errors.
                override fun onError(errors: List<Resource.Error<*>>, state: AccidentFlag?) = handleError(errors)

                // After the user confirms the no-internet dialog the screen also falls back to
                // Error; null is passed because no error list exists on this path.
                override fun noInternetConnectionErrorConfirmDialogAction() {
                    super.noInternetConnectionErrorConfirmDialogAction()
                    handleError(null)
                }

                private fun handleError(errors: List<Resource.Error<*>>?) {
                    // errors is null on the no-internet path, so logging is skipped there.
                    errors?.logErrors(javaClass)
                    uiState.value = AccidentDetailsUiState.Error()
                }
            },
            onStateUpdate = { state -> onAccidentDetailsLoaded(state) },
        )
    }

    /**
     * Rebuilds everything from one accident update; it also resets editedTitle and editedNotes to
     * the stored values, so each new emission replaces unsaved edits.
     */
    private fun onAccidentDetailsLoaded(state: AccidentFlag) {
        // This generic error label fills any row whose data is missing; the location row always
        // starts with it until the address lookup succeeds.
        val placeholder = stringProvider.getLabel(StringResourceIds.acn_details_error_data)
        val rows: MutableList<AccidentDetailsRowData> =
            mutableListOf(
                AccidentDetailsRowData(
                    DrawableIds.oa_ic_car,
                    stringProvider.getLabel(StringResourceIds.acn_details_vehicle),
                    vehicleName(state.accidentDetails?.vehicle) ?: placeholder,
                ),
                AccidentDetailsRowData(
                    DrawableIds.oa_ic_pin,
                    stringProvider.getLabel(StringResourceIds.acn_details_location),
                    placeholder,
                ),
            )
        // The speed row is added only when isFlagged is true; null or false leave it out, giving
        // four rows instead of five.
        if (state.isFlagged == true) {
            val speed = state.accidentDetails
                ?.crashDetails
                ?.speed
                ?.value

            // A reported speed outside 0..300 is shown as a range error instead of a value
            val speedValue = if (speed != null && speed !in 0f..300f) {
                // For example a value of 320 or -5 lands here, while 120 falls through to
                // formatSpeed.
                stringProvider.getLabel(StringResourceIds.acn_details_error_speed_range)
            } else {
                // Also reached for a null speed; the placeholder covers a null result from
                // formatSpeed.
                formatSpeed(state.accidentDetails?.crashDetails?.speed) ?: placeholder
            }

            rows.add(
                AccidentDetailsRowData(
                    DrawableIds.oa_ic_accelleration,
                    stringProvider.getLabel(StringResourceIds.acn_details_speed),
                    speedValue,
                ),
            )
        }

        // Severity and impact rows always come after, so the location row stays at index 1 whether
        // or not the speed row exists.
        rows.apply {
            add(
                AccidentDetailsRowData(
                    severityIcon(state.accidentDetails?.crashDetails?.severity),
                    severityTitle(state.accidentDetails?.crashDetails?.severity),
                    severityDescription(state.accidentDetails?.crashDetails?.severity),
                ),
            )
            add(
                AccidentDetailsRowData(
                    DrawableIds.oa_ic_impact_direction,
                    stringProvider.getLabel(StringResourceIds.acn_details_impact),
                    impactDirectionText(state.accidentDetails?.crashDetails?.impactDirection),
                ),
            )
        }
        // A missing title or description becomes an empty string, so such an accident starts with
        // no unsaved changes.
        savedTitle = state.accidentDetails?.title ?: String.empty
        savedNotes = state.accidentDetails?.description ?: String.empty
        // Collects every point put on the map; the list is handed to the header state as bounds.
        val mapPoints = mutableListOf<MapLatLng>()
        val destinationMarker = createDestinationMarker(state.accidentDetails?.crashDetails?.location)
        // A marker is set only when the crash location exists, and its position becomes the first
        // bounds point.
        destinationMarker?.let {
            setMarkers(listOf(it))
            mapPoints.add(it.position)
        }

        // A route is drawn only from a non-empty positions list; its points are appended after the
        // marker position.
        val path = createRoute(state.accidentDetails?.crashDetails?.positions)
        path?.let {
            setRoutes(listOf(it))
            mapPoints.addAll(it.positions)
        }
        detailItems = rows

        // recordedAt is formatted only when present; a missing date leaves dateTime null.
        incidentSummary = AccidentDetailsState(
            bounds = mapPoints,
            dateTime = state.accidentDetails?.recordedAt?.let(::formatDate),
        )
        // Edits are aligned with the stored values before emitting, so save is disabled for fresh
        // data.
        editedTitle = savedTitle
        editedNotes = savedNotes
        emitUiState()
        // Started after the emit, so the rows show with the placeholder location first; each
        // accident emission starts another lookup.
        fetchLocationDisplay(state.accidentDetails?.crashDetails?.location)
    }

    /**
     * Resolves the crash location to an address; a null location leaves the placeholder in place.
     */
    private fun fetchLocationDisplay(location: MapLatLng?) {
        location ?: return
        // An update without a formatted address is ignored, and errors are only logged by
        // LocationErrorHandler, so the screen keeps its data.
        launchSubscribeState(
            function = { getAddressFromLocationUC.observeLocationAddress(location) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = LocationErrorHandler(serviceCallback),
            onStateUpdate = { state ->
                state.address?.formatAddress()?.let { address ->
                    val updated = detailItems.toMutableList()

                    // The location row is always the second one
                    updated[1] = AccidentDetailsRowData(
                        icon = DrawableIds.oa_ic_pin,
                        title = stringProvider.getLabel(StringResourceIds.acn_details_location),
                        description = address,
                    )

                    // A copy is edited and reassigned, so the previous list object is left
                    // unchanged.
                    detailItems = updated
                    emitUiState()
                }
            },
        )
    }

    /**
     * Only logs address errors, so a failed lookup never changes the screen state.
     */
    private class LocationErrorHandler(
        callback: ServiceErrorCallbacks,
    ) : ServiceErrorHandler<AddressProvider>(callback) {
        override fun onError(
            errors: List<Resource.Error<*>>,
            state: AddressProvider?,
        ) {
            errors.logErrors(LocationErrorHandler::class.java)
        }
    }

    /**
     * Builds the destination-pin marker sized from dimen_18 by dimen_24 and anchored with
     * DESTINATION_ICON; returns null without a location.
     */
    private fun createDestinationMarker(location: MapLatLng?): MapMarkerInfo? {
        location ?: return null
        return MapMarkerInfo.MapMarkerInfoBuilder()
            .setPosition(location)
            .setIcon(
                MapIcon.Builder(DrawableIds.oa_ic_trip_end)
                    .setSize(
                        MapIconSize.DimenSize(
                            dimensionWidth_ = DimenResources.dimen_18,
                            dimensionHeight_ = DimenResources.dimen_24,
                        ).build(),
                    )
                    .setAnchor(MapIconAnchor.DESTINATION_ICON)
                    .build(),
            )
            .build()
    }

    /**
     * Returns null for null or empty positions; colour stops run from transparent at 0.0 to
     * OA_systemFull at 0.5 and 1.0.
     */
    private fun createRoute(positions: List<MapLatLng>?): MapRoute? {
        return positions?.takeIf {
            it.isNotEmpty()
        }?.let {
            val gradient =
                MapColorSpec.GradientBuilder(
                    gradient = listOf(
                        MapColorSpec.MapColorGradient(0.0, android.R.color.transparent),
                        MapColorSpec.MapColorGradient(0.5, ColorResources.OA_systemFull),
                        MapColorSpec.MapColorGradient(1.0, ColorResources.OA_systemFull),
                    ),
                ).build()
            MapRoute(
                points = it,
                settings = RouteMapSettings.Builder(gradient).build(),
            )
        }
    }

    /**
     * Null maps to the rating-0 icon; the when is used as an expression, so any new enum value
     * must get a branch here.
     */
    private fun severityIcon(severity: AccidentSeverity?): Int = when (severity) {
        AccidentSeverity.MINOR -> DrawableIds.oa_ic_severity_rating_1_black
        AccidentSeverity.MEDIUM -> DrawableIds.oa_ic_severity_rating_2_black
        AccidentSeverity.MAJOR -> DrawableIds.oa_ic_severity_rating_3_black
        null -> DrawableIds.oa_ic_severity_rating_0_black
    }

    /**
     * A known severity fills the acn_details_severity template with its default title, e.g. MAJOR
     * inserts the major title; null uses the severity error label.
     */
    private fun severityTitle(severity: AccidentSeverity?): String = (
        severity?.let {
            stringProvider.getFormattedString(
                StringResourceIds.acn_details_severity,
                stringProvider.getLabel(
                    when (it) {
                        AccidentSeverity.MINOR -> StringResourceIds.acn_incident_default_title_minor
                        AccidentSeverity.MEDIUM -> StringResourceIds.acn_incident_default_title_medium
                        AccidentSeverity.MAJOR -> StringResourceIds.acn_incident_default_title_major
                    },
                ),
            )
        } ?: stringProvider.getLabel(
            StringResourceIds.acn_details_error_severity,
        )
        )

    private fun severityDescription(severity: AccidentSeverity?): String = stringProvider.getLabel(
        when (severity) {
            AccidentSeverity.MINOR -> StringResourceIds.acn_severity_description_minor
            AccidentSeverity.MEDIUM -> StringResourceIds.acn_severity_description_moderate
            AccidentSeverity.MAJOR -> StringResourceIds.acn_severity_description_major
            null -> StringResourceIds.acn_details_error_data
        },
    )

    /**
     * Null and any direction other than the four listed fall back to the generic error label.
     */
    private fun impactDirectionText(impact: AccidentImpactDirection?): String = stringProvider.getLabel(
        when (impact) {
            AccidentImpactDirection.FRONT_IMPACT -> StringResourceIds.acn_details_impact_description_front
            AccidentImpactDirection.REAR_IMPACT -> StringResourceIds.acn_details_impact_description_back
            AccidentImpactDirection.RIGHT_IMPACT -> StringResourceIds.acn_details_impact_description_right
            AccidentImpactDirection.LEFT_IMPACT -> StringResourceIds.acn_details_impact_description_left
            else -> StringResourceIds.acn_details_error_data
        },
    )

    /**
     * Returns null for a null date; otherwise formats it with the full day name, date and time.
     */
    private fun formatDate(dateTime: DateTime?): String? = dateTime?.let(dateTimeManager::getFullDayNameWithDateTime)

    /**
     * The value is converted to Double and formatted in the given unit, then inserted into the
     * speed description template.
     */
    private fun formatSpeed(speed: AccidentSpeedDetails?): String? =
        bind(speed?.unit, speed?.value) { unit, value ->
            stringProvider.getFormattedString(
                StringResourceIds.acn_details_speed_description,
                valuesBasedOnUnitTypeManager.getSpeed(
                    value.toDouble(),
                    unit,
                ),
            )
        }

    /**
     * Joins model and year with one space, model first.
     */
    private fun vehicleName(vehicle: AccidentVehicle?): String? = bind(vehicle?.model, vehicle?.year) { model, year ->
        "$model $year"
    }

    /**
     * Exposes the same mutable flow the view model writes to.
     */
    override val events: MutableStateFlow<AccidentDetailsUiState>
        get() = uiState

    /**
     * With unsaved edits the leave dialog is shown; otherwise a Close or CloseWithRefresh event is
     * set for the screen.
     */
    override fun onNavigateBack() {
        if (isSaving) return
        if (hasUnsavedChanges()) {
            showSaveDialog = true
        } else {
            pendingEvent = popPendingEvent()
        }
        emitUiState()
    }

    /**
     * Logs a discard-incident analytics click and shows the discard dialog.
     */
    override fun onNoteFocused() {
        if (isSaving) return
        tracker.logEvent(
            AnalyticsEventData(
                analyticsScreen = analyticsFlow,
                analyticsEvent = AnalyticsEvent.ClickCTA,
                assetType = ACNFlow.AssetType.ACN.type,
                actionType = ActionType.DiscardIncidentDetails.id,
            ),
        )
        showDiscardDialog = true
        emitUiState()
    }

    override fun onTitleChanged(text: String) {
        if (isSaving) return
        // take keeps the first 40 characters, so longer pasted text is cut, not rejected.
        editedTitle = text.take(n = 40)
        emitUiState()
    }

    override fun onDescriptionChanged(text: String) {
        if (isSaving) return
        // Same rule as the title, with a 500-character limit.
        editedNotes = text.take(n = 500)
        emitUiState()
    }

    /**
     * Restores the edits without emitting; a caller must emit afterwards, as onConfirmDiscard does
     * through onDismissLeaveDialog.
     */
    override fun onRefresh() {
        editedTitle = savedTitle
        editedNotes = savedNotes
    }

    /**
     * Hides only the leave dialog; the edits stay as they are.
     */
    override fun onDiscardClicked() {
        showSaveDialog = false
        emitUiState()
    }

    override fun onDismissLeaveDialog() {
        showDiscardDialog = false
        emitUiState()
    }

    /**
     * Clearing the event stops a consumed Close, Success or GenericError from appearing again in
     * later snapshots.
     */
    override fun onDismissDiscardDialog() {
        pendingEvent = null
        emitUiState()
    }

    /**
     * Confirming leave and saving-and-leaving both run the same save path.
     */
    override fun onConfirmLeave() = onLeaveClicked()

    // Discarding resets the edits to the saved values and hides the discard dialog.
    override fun onConfirmDiscard() {
        onRefresh()
        onDismissLeaveDialog()
    }

    override fun onSaveAndLeave() = onLeaveClicked()

    override fun onEventConsumed() = onDismissDiscardDialog()

    /**
     * Saves the current edited title and notes; isSaving is emitted before the request so progress
     * shows and input is blocked. With a null accidentID no request is made.
     */
    override fun onLeaveClicked() {
        logSaveClick()
        isSaving = true
        emitUiState()

        accidentID?.let { crashId ->
            saveRequestHolder.track(
                launchSubscribeState(
                    function =
                        {
                            updateNotesUC.createAccident(
                                id = crashId,
                                title = editedTitle,
                                description = editedNotes,
                            )
                        },
                    config = SubscribeStateConfig(contextProvider = contextProvider),
                    errorHandler = object : ServiceErrorHandler<AccidentUseCase>(
                        external = serviceCallback,
                    ) {
                        // The base handler runs first, then saving ends so the user can try again;
                        // no event is set.
                        override fun noInternetConnectionError(
                            error: Resource.Error<*>,
                            state: AccidentUseCase?,
                        ) {
                            super.noInternetConnectionError(error, state)
                            isSaving = false
                            emitUiState()
                        }

                        // Other failures keep the edits and report a GenericError event.
                        override fun onError(errors: List<Resource.Error<*>>, state: AccidentUseCase?) {
                            errors.logErrors(ACNDetailsVM::class.java)
                            pendingEvent = AccidentDetailsEvent.GenericError
                            isSaving = false
                            emitUiState()
                        }
                    },
                    onStateUpdate = { state -> onSaveSucceeded(state) },
                ),
            )
        }
    }

    /**
     * Marks the edited values as stored, which turns saveEnabled off in the next snapshot.
     */
    private fun onSaveSucceeded(state: AccidentUseCase) {
        pendingEvent = AccidentDetailsEvent.Success
        // A changed title means the caller has to refresh its data when closing
        if (savedTitle != editedTitle) pendingNavigation = true
        // Must come after the title comparison, or pendingNavigation would never be set.
        savedTitle = editedTitle
        savedNotes = editedNotes
        isSaving = false
        emitUiState()
    }

    /**
     * Replaces the state with Loading and subscribes to the accident again; the new data resets
     * edits to the stored values.
     */
    override fun onSaveClicked() {
        uiState.value = AccidentDetailsUiState.Loading()
        fetchAccidentDetails()
    }

    /**
     * Sets the close event without emitting, so it reaches the screen with the next emitUiState
     * call.
     */
    override fun onCloseClicked() {
        pendingEvent = popPendingEvent()
    }

    /**
     * After a save that changed the title, the first call returns CloseWithRefresh and clears the
     * flag; later calls return Close.
     */
    private fun popPendingEvent(): AccidentDetailsEvent = if (pendingNavigation) {
        pendingNavigation = false
        AccidentDetailsEvent.CloseWithRefresh
    } else {
        AccidentDetailsEvent.Close
    }

    /**
     * Compared by value, so typing text back to its stored form disables saving again.
     */
    private fun hasUnsavedChanges() = savedTitle != editedTitle || savedNotes != editedNotes

    private fun logSaveClick() {
        tracker.logEvent(
            AnalyticsEventData(
                analyticsScreen = analyticsFlow,
                analyticsEvent = AnalyticsEvent.ClickCTA,
                assetType = ACNFlow.AssetType.ACN.type,
                actionType = ActionType.SaveIncidentDetails.id,
            ),
        )
    }

    /**
     * Builds a new snapshot from all private fields; saveEnabled is derived here rather than
     * stored.
     */
    private fun emitUiState() {
        uiState.value = AccidentDetailsUiState.Data(
            accidentDetails = incidentSummary,
            accidentRowList = detailItems,
            accidentTitle = editedTitle,
            accidentDescription = editedNotes,
            saveEnabled = hasUnsavedChanges(),
            saveInProgress = isSaving,
            leaveDialogVisible = showSaveDialog,
            discardDialogVisible = showDiscardDialog,
            event = pendingEvent,
        )
    }

    /**
     * Analytics events go through the injected RegionalSettings.
     */
    override val tracker: RegionalSettings
        get() = analytics
}
