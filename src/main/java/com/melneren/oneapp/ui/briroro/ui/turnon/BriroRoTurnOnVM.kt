/*
 * Backs the turn-on screen. The fragment passes its list adapter and climate type to
 * initFromFragment, which routes row clicks to local edits and then subscribes to the settings use
 * case. Each loaded SettingsState is sent out as SetDisclaimerData. Its ClimateSettings2 is stored
 * in settings and drawn into the adapter through ClimateItemsBuilder. Temperature and toggle
 * clicks rewrite that stored copy, and startBriroRo sends it through the update use case. Loading
 * flags, error dialogs and analytics go out through the base class's loadingScreenEvent,
 * defaultErrorEvent and logEventAction.
 */
package com.melneren.oneapp.ui.briroro.ui.turnon

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.briroro.ui.turnon.BriroRoTurnOnContract.BriroRoTurnOnViewState
import com.melneren.oneapp.ui.briroro.ui.turnon.adapter.TurnOnItem

import remote.usecase.RemoteStatusResult
import remote.usecase.SettingsFlowUseCase
import remote.usecase.SettingsState
import remote.usecase.SettingsUpdateUseCase
import remote.usecase.VehicleWatchUseCase

import app.analytics2.TrackingProperty
import analytics.AnalyticsEventData
import errorcodes.SaveSettingsFailed
import app.climate.settings.ClimateSettings2
import climatenames.toTrackingName
import climate.ClimateItemsBuilder
import briroro.BriroRoItemWrapper
import app.result.DataAdapter
import app.rowlist.RowItem
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.BriroRoAnalyticsScreenType
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty

@StabilityInferred(parameters = 0)
class BriroRoTurnOnVM(
    val getRemoteClimateSettingsUC: SettingsFlowUseCase,
    val putRemoteClimateSettingsUC: SettingsUpdateUseCase,
    private val setCanShowBriroRoDisclaimerUC: VehicleWatchUseCase,
    private val contextProvider: CoroutineDispatchers,
) : UIViewModel(), BriroRoTurnOnContract {

    /**
     * Written by the load handlers, the start path and navigateBack; the view reads each assigned
     * state from here.
     */
    val viewState = SingleLiveEvent<BriroRoTurnOnContract.BriroRoTurnOnViewState>()
    override val adapter = ObservableFieldKt<DataAdapter<BriroRoItemWrapper>?>()
    /**
     * Working copy of the loaded settings. It stays null until the first successful load, and
     * while it is null startBriroRo sends nothing and logs no click.
     */
    private var settings: ClimateSettings2? = null
    /**
     * Used only to build the tracking property in both analytics events; initFromFragment replaces
     * the default.
     */
    private var climateType: ClimateType = ClimateType.DefaultClimateType.instance

    /**
     * Successful states go to onSettingsLoaded and loading flags to onSettingsLoading, so every
     * state delivered there rebuilds the list.
     */
    private fun loadRemoteSettings() {
        launchSubscribeState(
            function = { getRemoteClimateSettingsUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<SettingsState>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: SettingsState?) {
                    // The disclaimer data is still sent from whatever state comes with the error.
                    // With a null state, canShowDisclaimer is true because null != false, so the
                    // disclaimer stays allowed.
                    viewState.value = BriroRoTurnOnViewState.SetDisclaimerData(
                            countryCode = state?.title.orEmpty(),
                            hasClimateStartEngine = state?.isVisible.isTrue(),
                            canShowDisclaimer = state?.isEnabled != false,
                            vehicleVin = state?.subtitle.orEmpty()
                        )
                    errors.logErrors(BriroRoTurnOnVM::class.java)
                    // Non-cancellable dialog; pressing OK moves the view to EmptyState. The stored
                    // settings are left as they were, so edits made after an earlier load remain.
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                        errorTitle = DialogTextModel(StringResourceIds.error_error),
                        errorMessage = DialogTextModel(StringResourceIds.error_error_occurred),
                        positiveLabel = DialogTextModel(StringResourceIds.general_ok),
                        isCancellable = false,
                        positiveButtonClickCallback = { viewState.value = BriroRoTurnOnViewState.EmptyState }
                    )
                }
            },
            onStateUpdate = ::onSettingsLoaded,
            onStateLoading = ::onSettingsLoading,
        )
    }

    /**
     * Passes only the loading flag on to the base class's loading event.
     */
    private fun onSettingsLoading(isLoading: Boolean, settingsState: SettingsState) {
        loadingScreenEvent.value = isLoading
    }

    private fun onSettingsLoaded(
        state: SettingsState,
    ) {
        viewState.value = BriroRoTurnOnViewState.SetDisclaimerData(
                countryCode = state.title,
                vehicleVin = state.subtitle,
                hasClimateStartEngine = state.isVisible,
                canShowDisclaimer = state.isEnabled
            )
        // Replacing settings here discards any local edits each time a new state is delivered, and
        // the list is then rebuilt from the fresh copy.
        settings = state.settings
        renderSettings(settings)
    }

    private fun onStartLoading(isLoading: Boolean, state: RemoteStatusResult) {
        loadingScreenEvent.value = isLoading
    }

    private fun onStartError(state: RemoteStatusResult) {
        viewState.value = BriroRoTurnOnViewState.ErrorState
    }

    /**
     * Only the two TurnOnItem kinds cause an edit; any other row payload is ignored. For example,
     * a ToggleItem with category "Front" and param "Seat" and tag "toggle" flips enabled on that
     * one parameter and leaves all others as they are. A toggle row with any other tag changes
     * nothing.
     */
    private fun onAdapterUpdate(rowItem: RowItem<BriroRoItemWrapper>) {
        val item = rowItem.item?.item

        // Edits change only the local settings copy. Nothing is sent until startBriroRo. While
        // settings is still null, edits are dropped.
        when (item) {
            is TurnOnItem.TemperatureItem -> settings = settings?.copy(temperature = item.temperature)
            is TurnOnItem.ToggleItem -> if (rowItem.tag != ITEM_TAG) return else {
                // Flip only the parameter that matches the toggled item's category and parameter
                settings = settings?.copy(
                    categories =  settings?.categories?.map { category ->
                        category.copy(
                            parameters = category.parameters?.map { parameter ->
                                parameter.copy(
                                    enabled = if (category.categoryName == item.category && parameter.parameter == item.param)
                                        parameter.enabled.not() else parameter.enabled
                                )
                            }
                        )
                    }
                )
            }

            else -> {}
        }
    }

    /**
     * Must run first: it stores the adapter that renderSettings writes to and the climate type
     * used by analytics. It also starts collecting clicks in viewModelScope, so collection ends
     * with the view model. Calling it again launches another collector and another load.
     */
    fun initFromFragment(adapter: DataAdapter<BriroRoItemWrapper>, climateType: ClimateType) {
        this.adapter.set(adapter)
        this.climateType = climateType
        FlowRecyclerView.onItemClick(adapter).onEach {
            onAdapterUpdate(it)
        }.launchIn(this.viewModelScope)
        // The load starts only after the adapter is set, so the first render has a list to fill.
        loadRemoteSettings()
    }

    /**
     * Sends the current copy of the settings, including local edits made since the last load.
     */
    fun startBriroRo() {
        settings?.let {
            logStartClimateClick()
            launchSubscribeState(
                function = { putRemoteClimateSettingsUC.updateSettings(it) },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = object : ServiceErrorHandler<RemoteStatusResult>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, state: RemoteStatusResult?) {
                        errors.logErrors(BriroRoTurnOnVM::class.java)
                        // Unlike the load error dialog, this one leaves isCancellable at its
                        // default, and it is followed by an ErrorMessage analytics event.
                        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                            errorTitle = DialogTextModel(StringResourceIds.error_error),
                            errorMessage = DialogTextModel(
                                StringResourceIds.remoteclimate_save_settings_error_description
                            ),
                            positiveLabel = DialogTextModel(StringResourceIds.general_ok)
                        )
                        logErrorEvent()
                    }
                },
                onStateUpdate = ::onStartError,
                onStateLoading = ::onStartLoading,
            )
        }
    }

    override fun navigateBack() {
        viewState.value = BriroRoTurnOnViewState.NavigateBackState
    }

    @VisibleForTesting
    fun renderSettings(settings: ClimateSettings2?) {
        settings?.let {
            adapter.get()?.setList(ClimateItemsBuilder().buildItems(it))
        }
    }

    /**
     * Reports the failed save with the SaveSettingsFailed error id, tagged with the current
     * climate type.
     */
    private fun logErrorEvent() {
        logEventAction.value =
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.BriroRo(
                        BriroRoAnalyticsScreenType.SETTINGS
                    )
                ),
                baseErrorId = SaveSettingsFailed,
                properties = listOf(
                    TrackingProperty.ClimateTypeProperty(climateType.toTrackingName())
                ),
            )
    }

    /**
     * This is logged before the request is launched, so the click is recorded whether or not the
     * save succeeds.
     */
    private fun logStartClimateClick() {
        logEventAction.value =
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.BriroRo(
                        BriroRoAnalyticsScreenType.SETTINGS
                    )
                ),
                properties = listOf(
                    TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()),
                ),
                actionType = VehicleAnalyticsFlow.ButtonText.StartClimate.text
            )
    }

    /**
     * Stores the disclaimer choice for the given VIN. No update or loading callbacks are passed,
     * and errors go to logOnlyErrorHandler.
     */
    fun setDisclaimerShowState(vehicleVin: String, canShow: Boolean) {
        launchSubscribeState(
            function = { setCanShowBriroRoDisclaimerUC(vehicleVin, canShow) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
        )
    }

    private companion object {
        /**
         * The tag a ToggleItem row must carry for onAdapterUpdate to flip a parameter.
         */
        const val ITEM_TAG = "toggle"
    }
}
