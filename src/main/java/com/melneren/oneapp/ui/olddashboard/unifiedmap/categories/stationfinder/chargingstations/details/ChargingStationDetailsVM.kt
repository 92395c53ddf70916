/*
 * Builds the charging-station details shown in the map bottom sheet and handles that sheet's
 * actions. The latest POIDetails and the chosen plug are held in atomic references. Every list
 * rebuild (first load, plug choice, favourite change) recreates all items from those two values
 * through createDetailsList. Unlock and rating actions go through checkContractThen. It reads the
 * contract state and either forwards the action or shows a subscription dialog whose button calls
 * loadSelectedVehicle. Price and review taps also set analytics events on logEventAction.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.details

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsEventData
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.dashboard.bottomsheet.ItemWrapper
import app.errorlog.logErrors
import app.poi.usecase.PoiDetailsUseCase
import app.resources3.StringResourceIds
import app.screen.StationRoute
import app.strings.StringResolver
import app.units.UnitFormatter
import app.units.UnitTypeManager
import actions.DetailsActions
import app.usecase5.FallbackUseCase
import app.usecase5.SettingsUseCase
import app.vehicle.VehicleRuleUseCase
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.PoiAction
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsType
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.details.UnifiedPOIStationDetailsVM
import java.util.concurrent.atomic.AtomicReference
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

/**
 * Loading and dispatching come from UnifiedPOIStationDetailsVM. This class supplies the item
 * mapping, favourite updates and action handling.
 */
class ChargingStationDetailsVM(
    contextProvider: CoroutineDispatchers,
    getChargingStationsDetailsUC: PoiDetailsUseCase,
    private val stringProvider: StringResolver,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val unitTypeManager: UnitTypeManager,
    private val getContractStateUC: FallbackUseCase,
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val dateTimeManager: DateFormatter,
) : UnifiedPOIStationDetailsVM(
    getChargingStationsDetailsUC,
    contextProvider
),
    ChargingStationDetailsContract {

    /**
     * This category id is fixed, so getSearchCategoryId never returns null here, despite its
     * nullable type.
     */
    private val categoryId: UnifiedMapSearchCategoryId = UnifiedMapSearchCategoryId.CHARGING_STATIONS
    override fun getSearchCategoryId(): UnifiedMapSearchCategoryId? = categoryId
    override val type: POIBase.StationType = POIBase.StationType.ChargingStation

    /**
     * Null means no plug is chosen. It is reset to null whenever new details are mapped.
     */
    private val selectedPlugId: AtomicReference<Int?> = AtomicReference()
    /**
     * Holds the last details passed to mapDetailsToState. buildFavouriteState and the unlock
     * action read it, so they expect mapping to have happened first.
     */
    private val poiDetails: AtomicReference<POIDetails> = AtomicReference()

    /**
     * The order of the builder calls below sets the order of rows in the sheet. The list always
     * starts with the title, distance and review rows.
     */
    private fun createDetailsList(isUserRatingEnabled: Boolean): List<ItemWrapper> {
        // If no details are stored yet, this returns an empty list instead of building partial
        // rows.
        val poi = poiDetails.get() ?: return ArrayList()
        return ChargingStationDetailsListCreator {
            withTitle(poi.name)
            // Distance uses the user location held at rebuild time, so a rebuild can show a
            // different distance for the same station.
            addDistanceInfo(poi, userLocationState.get(), valuesBasedOnUnitTypeManager)
            withReview(poi.review)
            addShareActions(poi, getConfig().get().albeLioEnabled)
            addAccessInfo(poi)
            // Receives the reference itself, not its value, so the plug rows read the current
            // selection.
            addPlugDetails(poi, selectedPlugId, stringProvider, unitTypeManager)
            // The operator rows reflect whether the sheet is expanded at the moment of each
            // rebuild.
            addOperatorDetails(poi, expandedFlow.value, stringProvider, dateTimeManager)
            // Callers pass the rateChargingStation config flag. When it is false, the rating rows
            // are left out.
            if (isUserRatingEnabled) {
                addUserRatingDetails(poi, dateTimeManager, stringProvider)
            }
        }.getItems()
    }

    /**
     * Only the subscribed case forwards the action. In the other case the action is dropped and a
     * dialog is shown instead.
     */
    private fun handleSubscriptionState(
        isSubscribed: Boolean,
        event: UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.CustomAction,
    ) {
        when (isSubscribed) {
            true -> sendEvent(event)
            false -> {
                // The dialog's positive button loads the selected vehicle. It does not resend the
                // blocked action.
                val retryAction = { loadSelectedVehicle() }
                // Setting defaultErrorEvent shows a dialog that cannot be dismissed outside its
                // buttons. It names the charging network subscription inside its message.
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                    errorTitle = DialogTextModel(StringResourceIds.chargingnetwork_subscription_required_title),
                    errorMessage = DialogTextModel(
                        StringResourceIds.chargingnetwork_subscription_required_description,
                        DialogTextModel.FormatArg.StringArg(stringProvider.getLabel(StringResourceIds.subscriptions_prod_charging_network_title))
                    ),
                    positiveLabel = DialogTextModel(StringResourceIds.chargingnetwork_subscription_required_cta),
                    positiveButtonClickCallback = retryAction,
                    negativeLabel = DialogTextModel(StringResourceIds.general_cancel),
                    isCancellable = false,
                )
            }
        }
    }

    /**
     * Changes the chosen plug and pushes a full list rebuild to the sheet as an UpdateList state.
     */
    private fun selectPlug(plugId: Int) {
        // Tapping the plug that is already chosen does nothing, so no redundant list update is
        // sent.
        if (selectedPlugId.get() == plugId) return
        selectedPlugId.set(plugId)

        val updatedList = createDetailsList(getConfig().get().rateChargingStation)
        val event = BottomSheetView.DetailsState.UpdateList(type = UnifiedMapDetailsType.CATEGORY_STATION_FINDER, items = updatedList)
        sendEvent(UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.SetBottomSheetState(event))
    }

    /**
     * Stores the details before building the list, because createDetailsList reads them from
     * poiDetails.
     */
    override fun mapDetailsToState(details: POIDetails): BottomSheetView.DetailsState.Success {
        poiDetails.set(details)
        // Clears the plug from any earlier station, so a new station opens with no plug chosen.
        selectedPlugId.set(null)

        return BottomSheetView.DetailsState.Success(
            type = UnifiedMapDetailsType.CATEGORY_STATION_FINDER,
            items = createDetailsList(getConfig().get().rateChargingStation),
            name = details.name
        )
    }

    /**
     * Merges the favourite state into the stored details and returns the rebuilt list.
     */
    override fun buildFavouriteState(
        favouriteDestinationId: String?,
        isLoading: Boolean,
        isSelected: Boolean?
    ): BottomSheetView.DetailsState.UpdateList {
        // The destination id changes only when isSelected is non-null. For example, isSelected =
        // null with isLoading = true keeps the earlier id and only turns on loading.
        poiDetails.set(poiDetails.get().copy(favourite = poiDetails.get().favourite.copy(
            destinationId = if (isSelected != null) favouriteDestinationId else poiDetails.get().favourite.destinationId, isLoading = isLoading, isSelected = isSelected)))

        return BottomSheetView.DetailsState.UpdateList(
            type = UnifiedMapDetailsType.CATEGORY_STATION_FINDER,
            items = createDetailsList(getConfig().get().rateChargingStation)
        )
    }

    /**
     * Plug choice and price taps act at once. Unlock and rating are gated by the contract check,
     * and any other sheet events are ignored.
     */
    override fun onBottomSheetAction(action: SheetEvent) {
        when (action) {
            is PoiAction.ChoosePlug -> selectPlug(action.id)
            is PoiAction.UnlockWithStationId -> {
                // Passes every EVSE id listed for this station along with the one that was scanned
                // or chosen.
                checkContractThen(UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.CustomAction(
                    DetailsActions.UnlockDetails(
                        action.unlockMethod, action.dataAreFromQr, action.evseId, poiDetails.get().availableEvseIds.toTypedArray())
                ))
            }

            is PoiAction.Unlock -> checkContractThen(UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.CustomAction(DetailsActions.Unlock))

            is PoiAction.OpenPrices -> logSeePricesClick()

            is PoiAction.OpenUserRating -> {
                logSeeMyReviewClick()
                // The review tap is logged before the contract check, so it is recorded even when
                // the user is not subscribed.
                checkContractThen(UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.CustomAction(
                    DetailsActions.Rate(action.rating, action.chargingStationId)
                ))
            }

            else -> {}
        }
    }

    /**
     * Each call starts a new subscription. The loading screen is shown while the contract state is
     * fetched.
     */
    @VisibleForTesting
    fun checkContractThen(successAction: UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.CustomAction) {
        // A null settings object or a null active flag counts as not subscribed, the same as
        // false.
        launchSubscribeState(
            function = { getContractStateUC.invoke() },
            config = SubscribeStateConfig(dispatcher),
            errorHandler = object : ServiceErrorHandler<SettingsUseCase>(serviceCallback) {
                // On failure the action is not sent. The errors are logged and a generic error
                // toast is shown.
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    data: SettingsUseCase?
                ) {
                    errors.logErrors(javaClass)
                    defaultToastEvent.value = OAToast(
                        OAToast.Type.ERROR,
                        DialogTextModel(StringResourceIds.error_error_occurred)
                    )
                }
            },
            onStateUpdate = {
                val subscribed = it.settings?.active == true
                handleSubscriptionState(subscribed, successAction)
            },
            onStateLoading = { active, _ -> loadingScreenEvent.value = active },
        )
    }

    /**
     * Reads the general vehicle rules without forcing a refresh. Errors are only logged.
     */
    @VisibleForTesting
    fun loadSelectedVehicle() {
        launchSubscribeState(
            function = { getSelectedVehicleUC.observeRules(forceUpdate = false, rule = VehicleAggregatorRule.General) },
            config = SubscribeStateConfig(dispatcher),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { rules ->
                rules.aggregator?.let {
                    // The VehicleSelected action is sent only when the rules include an
                    // aggregator. If there is none, nothing happens.
                    sendEvent(
                        UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.CustomAction(
                            DetailsActions.VehicleSelected(
                                it
                            )
                        )
                    )
                }
            }
        )
    }

    /**
     * Sets a button-click analytics event for the prices action on the charging-station details
     * screen.
     */
    fun logSeePricesClick() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickButton,
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.UnifiedMap(StationRoute.ChargingStation)),
            assetType = VehicleAnalyticsFlow.AssetType.ChargingStationDetails.type,
            actionType = ActionType.SeePrices.id,
        )
    }

    /**
     * Same event shape as logSeePricesClick, but with the see-my-review action id.
     */
    fun logSeeMyReviewClick() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickButton,
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.UnifiedMap(StationRoute.ChargingStation)),
            assetType = VehicleAnalyticsFlow.AssetType.ChargingStationDetails.type,
            actionType = ActionType.SeeMyReview.id,
        )
    }
}
