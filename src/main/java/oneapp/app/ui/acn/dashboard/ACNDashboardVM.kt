/*
 * Loads accidents through the observer use case and turns each emission into a dashboard state for
 * the screen. Creating the view model starts the first fetch. Refresh and retry each set their own
 * flags on uiState and then fetch again. Errors go to a handler that shows the error view. Each
 * successful state replaces uiState with accidents sorted newest first and mapped to display
 * items.
 */
package oneapp.app.ui.acn.dashboard

import accident.AccidentListUseCase
import accident.AccidentObserverUseCase
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.analytics.flows.ACNFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.domain.dto.acn.AccidentSeverity
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.Resource
import oneapp.mapdata.staticmap.ToyotaMarkerType
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.isNotBlank
import org.joda.time.DateTime
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.staticmap.StaticMapMarker
import app.staticmap.StaticMapState
import app.strings.StringResolver
import analytics3.RegionalSettings

internal class ACNDashboardVM(
    private val contextProvider: CoroutineDispatchers,
    private val getAccidentsUC: AccidentObserverUseCase,
    private val stringProvider: StringResolver,
    private val dateTimeManager: DateFormatter,
    private val analytics: RegionalSettings,
) : ComposeUIViewModel(), AccidentDashboardContract {
    /**
     * Starts in the loading state so the first frame shows the loader until the fetch begun in
     * init reports back.
     */
    override val uiState: MutableStateFlow<AccidentDashboardContract.DashboardState> =
        MutableStateFlow(
            AccidentDashboardContract.DashboardState(
                showLoader = true,
                showError = false,
                isRefreshing = false,
                accidents = emptyList(),
            ),
        )

    private val analyticsScreen = AnalyticsScreen.ACNScreen(ACNFlow.AcnRoute.Overview)

    override val analyticsFlow: AnalyticsScreen.ACNScreen get() = analyticsScreen

    override val tracker: RegionalSettings get() = analytics

    init {
        // Loading begins as soon as the view model is created, with no call needed from the
        // screen.
        fetchAccidents()
    }

    override fun onRefresh() {
        // Only isRefreshing is set, so the current list stays visible until the next state or
        // error clears the flag.
        uiState.update { it.copy(isRefreshing = true) }
        fetchAccidents()
    }

    override fun onRetry() {
        // Shows the loader and hides the error view before subscribing again; isRefreshing is left
        // unchanged.
        uiState.update { it.copy(showLoader = true, showError = false) }
        fetchAccidents()
    }

    private fun fetchAccidents() {
        // On success the state is rebuilt rather than copied, which clears the loader, error and
        // refresh flags at once. Accidents are sorted by recordedAt descending, so a later
        // accident comes before an earlier one. A null title is passed on as an empty string, so
        // resolveTitle falls back to the severity default.
        launchSubscribeState(
            function = { getAccidentsUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler =
                object : ServiceErrorHandler<AccidentListUseCase>(serviceCallback) {
                    // Clears all three progress flags together so no spinner stays up behind the
                    // error view; the accident list is kept.
                    private fun showErrorState() {
                        uiState.update { it.copy(showLoader = false, showError = true, isRefreshing = false) }
                    }

                    override fun onError(
                        errors: List<Resource.Error<*>>,
                        state: AccidentListUseCase?,
                    ) {
                        // Every error list leads to the same error view; the state passed in is
                        // not used.
                        showErrorState()
                    }

                    override fun noInternetConnectionErrorConfirmDialogAction() {
                        // The base handler's dialog action runs first, then the screen drops into
                        // its error state so the user can retry.
                        super.noInternetConnectionErrorConfirmDialogAction()
                        showErrorState()
                    }
                },
            onStateUpdate = { state ->
                uiState.value =
                    AccidentDashboardContract.DashboardState(
                        showLoader = false,
                        showError = false,
                        isRefreshing = false,
                        accidents =
                            state.accidents
                                .sortedByDescending { accident -> accident.recordedAt }
                                .map { accident ->
                                    AccidentDashboardContract.AccidentItemState(
                                        id = accident.accidentId,
                                        title = resolveTitle(accident.title.orEmpty(), accident.severity),
                                        dateTime = formatDateTime(accident.recordedAt),
                                        severityIcon = severityIcon(accident.severity),
                                        mapState = buildMapState(accident.location),
                                    )
                                },
                    )
            },
        )
    }

    private fun formatDateTime(dateTime: DateTime): String = dateTimeManager.getFullDayNameWithDateTime(dateTime)

    /**
     * The camera centres on the same point as the only marker, so each card's map shows just the
     * accident spot.
     */
    private fun buildMapState(accidentLocation: MapLatLng): StaticMapState =
        StaticMapState(
            markers =
                listOf(
                    StaticMapMarker.Toyota(
                        position = accidentLocation,
                        type = ToyotaMarkerType.DESTINATION,
                    ),
                ),
            cameraLocation = accidentLocation,
        )

    /**
     * Maps the three severities to rating icons 1 to 3. The when is an expression with no else, so
     * it must stay exhaustive as severities change.
     */
    private fun severityIcon(severity: AccidentSeverity): Int =
        when (severity) {
            AccidentSeverity.MINOR -> DrawableIds.oa_ic_severity_rating_1
            AccidentSeverity.MEDIUM -> DrawableIds.oa_ic_severity_rating_2
            AccidentSeverity.MAJOR -> DrawableIds.oa_ic_severity_rating_3
        }

    /**
     * The accident's own title wins unless it is blank. A MAJOR accident with a whitespace-only
     * title gets the localized major default.
     */
    private fun resolveTitle(
        title: String,
        severity: AccidentSeverity,
    ): String =
        if (title.isNotBlank()) {
            title
        } else {
            stringProvider.getLabel(
                when (severity) {
                    AccidentSeverity.MINOR -> StringResourceIds.acn_incident_default_title_minor
                    AccidentSeverity.MEDIUM -> StringResourceIds.acn_incident_default_title_medium
                    AccidentSeverity.MAJOR -> StringResourceIds.acn_incident_default_title_major
                },
            )
        }
}
