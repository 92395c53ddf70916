package com.melneren.oneapp.ui.insurance.ui.fhi

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.res.DrawableIds
import app.resources2.ColorResources
import app.resources2.DimenResources
import app.resources3.StringResourceIds
import app.result.DataAdapter
import app.rowlist.RowItem
import app.ubi.trips.ContractDetails.FhiDetails
import app.units.UnitFormatter
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleUseCase
import app.errorlog.logErrors
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewBuilder
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.dash
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.throttleFirst
import org.joda.time.LocalDate

/**
 * ViewModel for Full Hybrid Insurance screen.
 */
class FullHybridInsuranceVM(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    dateTimeManager: DateFormatter,
    private val selectedVehicleUC: VehicleRuleUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), AdapterProvider {

    sealed class UiEvent {
        object Reload : UiEvent()
    }

    private val uiEvents = SingleLiveEvent<UiEvent>()
    fun getUiEvents(): SingleLiveEvent<UiEvent> = uiEvents

    override val adapter = ObservableFieldKt<DataAdapter<CommonItemWrapper>>()

    private val dateFormatter: DateFormatter = dateTimeManager

    private fun formatDateRange(fromDate: LocalDate?, toDate: LocalDate?): String {
        // Falls back to a dash whenever either date is null.
        return safeLet(fromDate, toDate) { fromDateSafe, toDateSafe ->
            formatDateRangeSafe(fromDateSafe, toDateSafe)
        } ?: String.dash
    }

    private fun formatDateRangeSafe(fromDateSafe: LocalDate, toDateSafe: LocalDate): String {
        return dateFormatter.formatDateRange(
            from = fromDateSafe,
            to = toDateSafe
        )
    }


    /**
     * Initializes the ViewModel with an adapter and contract details.
     *
     * This function serves as the entry point for initializing essential components of the ViewModel,
     * including setting up the adapter for the RecyclerView, configuring click event handlers,
     * and fetching any required data.
     *
     * @param adapter The adapter for the RecyclerView. It handles lists of CommonItemWrapper.
     * @param item The FHI contract details containing information about the insurance.
     */
    fun initialize(adapter: DataAdapter<CommonItemWrapper>, item: FhiDetails?) {
        // Set before loading, because updateOverview writes through adapter.get() and silently
        // drops the list while the field is empty.
        this.adapter.set(adapter)

        // throttleFirst keeps only the first click of a rapid burst, so one tap on the score row
        // posts a single Reload.
        FlowRecyclerView.onItemClick(adapter)
            .throttleFirst()
            .onEach { itemModel ->
                handleItemEvent(itemModel)
            }.launchIn(viewModelScope)

        loadVehicleDetails(item)
    }

    /**
     * Loads vehicle details based on the provided FHI contract details.
     *
     * It observes the selected vehicle and updates the overview accordingly;
     * on error the overview is shown as for a non plug-in hybrid.
     *
     * @param item The FHI contract details containing information about the insurance.
     */
    fun loadVehicleDetails(item: FhiDetails?) {
        launchSubscribeState(
            function = { selectedVehicleUC.observeRules(false, VehicleAggregatorRule.General) },
            config = SubscribeStateConfig(
                contextProvider = contextProvider
            ),
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
                // Errors are logged before the fallback overview is built, so a failed vehicle
                // lookup still shows the contract data.
                override fun onError(errors: List<Resource.Error<*>>, state: VehicleAggregatorProvider?) {
                    errors.logErrors(javaClass)
                    updateOverview(item, false)
                }
            },
            onStateUpdate = {
                applyVehicleState(item, it)
            }
        )
    }

    private fun applyVehicleState(item: FhiDetails?, ucState: VehicleAggregatorProvider) {
        if (!ucState.hasError()) {
            updateOverview(
                item,
                ucState.aggregator?.general?.fuelType == VehicleGeneral.FuelType.PLUGIN_HYBRID
            )
        }
    }

    private fun handleItemEvent(itemModel: RowItem<CommonItemWrapper>) = when (itemModel.item?.item) {
        is OverviewItem.ScoreItem -> {
            // SingleLiveEvent hands Reload to its observer once, and postValue lets it be sent
            // from any thread.
            uiEvents.postValue(UiEvent.Reload)
        }

        else -> {}
    }

    /**
     * Updates the overview screen with the details from the FHI contract and vehicle information.
     *
     * This function constructs the UI for the overview screen based on the provided data.
     * It uses an OverviewBuilder to create the list of items to be displayed in the RecyclerView.
     *
     * @param item The FHI contract details.
     * @param isPHEV A boolean indicating whether the vehicle is a plug-in hybrid.
     */
    @VisibleForTesting
    fun updateOverview(item: FhiDetails?, isPHEV: Boolean) {
        // With no contract there is nothing to show; the adapter keeps whatever list it already
        // had.
        if (item == null) return
        // The whole list is rebuilt from scratch on every call, so repeated calls replace rows
        // rather than append to them.
        val items = OverviewBuilder {
            populateOverview(item, isPHEV, this)
        }.getItems()
        adapter.get()?.setList(items)
    }

    /**
     * Row order here is display order. A missing evDistance or evUsage is shown as 0, and
     * evDistance is read in metres and converted by the unit formatter.
     */
    private fun populateOverview(item: FhiDetails, isPHEV: Boolean, builder: OverviewBuilder) = with(builder) {
        /* ---- Header ---- */
        addMargin(DimenResources.oa_medium_margin)
        addPeriod(formatDateRange(item.from, item.to))

        /* ---- Expected Savings Score ---- */
        addTitleSection(
            titleResId = StringResourceIds.insurance_fhi_expected_savings_title
        )
        // A missing summary or percentage passes null rather than 0, leaving the bar without a
        // value.
        addProgressScore(
            score = item.summary?.savingsPercentage?.toDouble(),
            showInfoIcon = true,
            finishedColor = ColorResources.OA_blackHigh
        )

        /* ---- EV usage ---- */
        if (isPHEV) {
            // Plug-in hybrids get the EV usage note wrapped in margins; other vehicles get one
            // extra-large margin in its place, so the rows below start at a similar height.
            addMargin(DimenResources.oa_large_margin)
            addNote(disclaimerResId = StringResourceIds.insurance_fhi_ev_mode_usage_description)
            addMargin(DimenResources.oa_margin)
        } else {
            addMargin(DimenResources.oa_xlarge_margin)
        }

        /* ---- EV mode: Distances ---- */
        addClickableRow(
            value = valuesBasedOnUnitTypeManager.getDistance(item.summary?.evDistance?.toDouble() ?: 0.0, DistanceUnit.M),
            titleResId = StringResourceIds.insurance_fhi_ev_mode_distance_label,
            iconResId = DrawableIds.oa_ic_da_avg_speed
        )

        /* ---- EV mode: Usage (%) ---- */
        addClickableRow(
            value = valuesBasedOnUnitTypeManager.formatDefault(item.summary?.evUsage?.toDouble() ?: 0.0),
            titleResId = StringResourceIds.insurance_fhi_ev_mode_usage_label,
            iconResId = DrawableIds.oa_ic_electric
        )

        // The disclaimer always closes the list, after the EV rows.
        addMargin(DimenResources.oa_margin)
        addDisclaimer(disclaimerResId = StringResourceIds.insurance_data_disclaimer_1)
    }
}
