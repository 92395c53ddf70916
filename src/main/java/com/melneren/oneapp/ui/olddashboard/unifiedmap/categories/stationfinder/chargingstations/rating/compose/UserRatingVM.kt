/*
 * Backs the charging-station review editor. showReviewEditor stores the station id and fills the
 * state with the existing rating and labels, and updateRating tracks the chosen value. The save
 * and delete actions each log an analytics click, launch a use-case subscription and report
 * success through ratingResultFlow. Both actions need the id set by showReviewEditor and do
 * nothing without it. Loading and errors come back through the shared state and the inherited
 * toast event.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.compose

import analytics.AnalyticsEventData
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.RatingResultType
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.compose.UserRatingContract.State
import app.context.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.emitInScope as emitToFlow
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import app.resources3.StringResourceIds
import app.screen.NavigationRoute
import app.station.usecase.RatingUseCase
import app.station.usecase.StationCheckUseCase
import app.station.usecase.StationFlowUseCase
import app.station.usecase.StationUseCase
import app.strings.StringResolver

/**
 * updateUC submits the new rating and deleteUC serves the delete action; contextProvider supplies
 * the dispatchers for both subscriptions and for emitting results.
 */
class UserRatingVM(
    private val updateUC: RatingUseCase,
    private val deleteUC: StationFlowUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver
) : UIViewModel(), UserRatingContract {
    // region Startup
    private var chargingStationId: String? = null

    /**
     * Starts with zero ratings, empty labels, save disabled and no loading, so a screen that
     * collects before showReviewEditor sees an inert editor.
     */
    private val stateFlow: MutableStateFlow<State> by lazy {
        MutableStateFlow(State(0, 0, false, String.empty, String.empty, String.empty, false))
    }

    /**
     * Exposes the same flow read-only, so only this class can change the state.
     */
    override val state: StateFlow<State>
        get() = stateFlow
    // endregion

    // region State management
    private val mutableRatingResultFlow = MutableSharedFlow<RatingResultType>()

    /**
     * No replay is configured, so a CHANGED result emitted while nothing collects is lost rather
     * than delivered later.
     */
    override val ratingResultFlow: SharedFlow<RatingResultType> = mutableRatingResultFlow

    /**
     * The two tracking methods differ only in actionType; writing logEventAction hands the event
     * to whatever observes that inherited value.
     */
    private fun trackDeleteReviewClick() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                    NavigationRoute.MyReview,
                ),
            ),
            assetType = VehicleAnalyticsFlow.ScreenType.ChargingStationDetails.type,
            actionType = VehicleAnalyticsFlow.ButtonText.DeleteReview.text,
        )
    }

    private fun trackSaveReviewClick() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                    NavigationRoute.MyReview,
                ),
            ),
            assetType = VehicleAnalyticsFlow.ScreenType.ChargingStationDetails.type,
            actionType = VehicleAnalyticsFlow.ButtonText.SaveReview.text,
        )
    }
    // endregion

    // region Use cases
    override fun updateRating(rating: Float) {
        // toInt truncates toward zero, so 3.8 becomes 3; with a stored rating of 3, save stays
        // disabled until the value reaches 4.0.
        val newRating = rating.toInt()
        stateFlow.update { state ->
            state.copy(newRating = newRating, saveEnabled = newRating != state.rating)
        }
    }

    override fun onSaveActionClick() {
        // The return inside let leaves the whole method, so a click before showReviewEditor has
        // set an id does nothing and logs nothing.
        chargingStationId.let { safeId ->
            if (safeId == null) return

            // Read once here so the submitted value is the one shown at click time, not a later
            // slider change.
            val newRatingValue = state.value.newRating
            trackSaveReviewClick()
            // launchSubscribeState drives the call: loading flags toggle loadingVisible, failures
            // go to the handler below, and an update emits CHANGED in viewModelScope.
            launchSubscribeState(
                { updateUC.submitRating(newRatingValue, safeId) },
                config = SubscribeStateConfig(contextProvider = contextProvider),
                errorHandler = object : ServiceErrorHandler<StationCheckUseCase>(serviceCallback) {
                    // The error list is ignored, so every failure shows the same generic warning
                    // toast.
                    override fun onError(errors: List<Resource.Error<*>>, state: StationCheckUseCase?) {
                        defaultToastEvent.value = OAToast(
                            OAToast.Type.WARNING,
                            DialogTextModel(StringResourceIds.error_error_occurred),
                        )
                    }
                },
                onStateUpdate = {
                    mutableRatingResultFlow.emitToFlow(
                        RatingResultType.CHANGED,
                        viewModelScope,
                        contextProvider,
                    )
                },
                onStateLoading = { showLoading, _ ->
                    stateFlow.update { state -> state.copy(loadingVisible = showLoading) }
                },
            )
        }
    }

    /**
     * Must run before save or delete because it stores the id those actions need; newRating is
     * reset to the stored rating, so editing starts from it.
     */
    override fun showReviewEditor(rating: Int, chargingStationId: String) {
        this.chargingStationId = chargingStationId
        // A rating of 0 means there is no existing review, so the delete label is blank; any other
        // value shows the delete text.
        val myReviewButton =
            if (rating == 0) {
                String.empty
            } else {
                stringProvider.getLabel(StringResourceIds.general_delete)
            }
        stateFlow.update { state ->
            state.copy(
                rating = rating,
                newRating = rating,
                subtitleText = stringProvider.getLabel(StringResourceIds.chargingnetwork_my_review_subtitle),
                saveText = stringProvider.getLabel(StringResourceIds.general_save),
                deleteText = myReviewButton,
            )
        }
    }

    override fun onDeleteActionClick() {
        chargingStationId.let { safeId ->
            if (safeId == null) return
            trackDeleteReviewClick()
            // Follows the save path but subscribes to deleteUC.observeStation; success also
            // reports CHANGED, so collectors cannot tell a save from a delete by this result.
            launchSubscribeState(
                { deleteUC.observeStation(safeId) },
                config = SubscribeStateConfig(contextProvider = contextProvider),
                errorHandler = object : ServiceErrorHandler<StationUseCase>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, state: StationUseCase?) {
                        defaultToastEvent.value = OAToast(
                            OAToast.Type.WARNING,
                            DialogTextModel(StringResourceIds.error_error_occurred),
                        )
                    }
                },
                onStateUpdate = {
                    mutableRatingResultFlow.emitToFlow(
                        RatingResultType.CHANGED,
                        viewModelScope,
                        contextProvider,
                    )
                },
                onStateLoading = { showLoading, _ ->
                    stateFlow.update { state -> state.copy(loadingVisible = showLoading) }
                },
            )
        }
    }
    // endregion
}
