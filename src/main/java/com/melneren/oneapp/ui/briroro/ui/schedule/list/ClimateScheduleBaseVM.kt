/*
 * Base view model for a list of climate schedules. Subclasses supply the data and decide what row
 * clicks, toggles and deletions do, while this class builds the rows, tracks the empty state and
 * sends analytics. bindAdapter must be called first: it stores the climate type and adapter,
 * starts listening for item clicks in viewModelScope, then calls onDataBound. Subclasses then pass
 * their results to showSchedules, which fills the bound adapter. Each user action and error report
 * posts an AnalyticsEventData to logEventAction, tagged with the current climate type, and
 * navigation requests go out through actionEvent.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list

import app.result.DataAdapter
import analytics.AnalyticsEventData
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.resources3.StringResourceIds
import climatenames.toTrackingName
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter.ClimateScheduleItem
import app.res.DrawableIds
import errorcodes.DeleteScheduleFailed
import errorcodes.FetchScheduleFailed
import errorcodes.UpdateScheduleFailed
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import climate.schedule.ClimateScheduleItemWrapper
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.ClimateScheduleAnalyticsScreenType
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.design.widgets.views.OAStateView
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.ClimateScheduleWrapped
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import app.rowlist.RowItem
import app.screen.LocalTimeout
import app.analytics2.TrackingProperty

/**
 * View Model for the ClimateSchedule list view
 */
abstract class ClimateScheduleBaseVM : UIViewModel(), ClimateScheduleContract {

  /**
   * Carries one-shot UI events to the view; onAddSchedule posts AddSchedule here.
   */
  val actionEvent = SingleLiveEvent<ClimateScheduleContract.UiEvent>()

  private val adapterField = ObservableFieldKt<DataAdapter<ClimateScheduleItemWrapper>>()

  /**
   * Starts as the no-schedules icon, and nothing in this class changes it.
   */
  private val stateViewField = ObservableFieldKt<OAStateView.IconState>(
    OAStateView.IconState.Custom(DrawableIds.oa_ic_no_schedules)
  )

  private val emptyStateField = ObservableBoolean(false)

  /**
   * Published through isLoading. It starts true, and onScrollStateChanged sets it to the inverse
   * of the scrolling flag.
   */
  private val swipeEnabled = ObservableBoolean(true)

  /**
   * Holds the default climate type until bindAdapter sets it. Every analytics event reads this
   * field, so any event logged before binding carries the default type.
   */
  private var climateType: ClimateType = ClimateType.DefaultClimateType.instance

  override val stateView: ObservableFieldKt<OAStateView.IconState> get() {
    return stateViewField
  }

  override val emptyState: ObservableBoolean get() {
    return emptyStateField
  }

  override val isLoading: ObservableBoolean get() {
    return swipeEnabled
  }

  override val schedules: ObservableFieldKt<DataAdapter<ClimateScheduleItemWrapper>> get() {
    return adapterField
  }

  /**
   * A click on a row goes to onScheduleClicked; a click on its toggle is logged and goes to
   * onEditSchedule
   */
  private fun handleItemEvent(obj: RowItem<ClimateScheduleItemWrapper>) {
    // Only Row items react, and the tag picks the action. Info rows, or any other tag, fall
    // through to the empty branch.
    when {
      obj.item?.item is ClimateScheduleItem.Row && obj.tag == "item" ->
        (obj.item?.item as ClimateScheduleItem.Row).wrapper.let { onScheduleClicked(it.data) }
      obj.item?.item is ClimateScheduleItem.Row && obj.tag == "toggle" -> {
        (obj.item?.item as ClimateScheduleItem.Row).wrapper.let {
          // Logs the state the toggle moves to: an active schedule logs ScheduleOff and an
          // inactive one logs ScheduleOn. The wrapper is then passed on unchanged, and the
          // subclass decides the new state.
          logToggleEvent(!it.isScheduleActive)
          onEditSchedule(it)
        }
      }
      else -> {
        // do nothing
      }
    }
  }

  /**
   * Called once the adapter has been bound
   */
  abstract fun onDataBound()

  /**
   * Sets the adapter and routes its item clicks to this view model
   */
  fun bindAdapter(adapter: DataAdapter<ClimateScheduleItemWrapper>, climateType: ClimateType) {
    // Stored before anything else, so analytics from later clicks carry this type.
    this.climateType = climateType
    schedules.set(adapter)

    // The collection is tied to viewModelScope, so it stops when the view model is cleared.
    FlowRecyclerView.onItemClick(adapter = adapter)
      .onEach { handleItemEvent(it) }
      .launchIn(viewModelScope)

    // Runs last, once the adapter is in place, so a subclass can load data and call showSchedules,
    // which writes into schedules.
    onDataBound()
  }

  /**
   * Called with the [ClimateSchedule] of a clicked row
   */
  abstract fun onScheduleClicked(data: ClimateSchedule)

  override fun onAddSchedule() {
    actionEvent.value = ClimateScheduleContract.UiEvent.AddSchedule
  }

  override fun onScrollStateChanged(isScrolling: Boolean) {
    isLoading.set(!isScrolling)
  }

  /**
   * A null id is ignored, and so is any id that is not an Int. Only Int ids log the delete click
   * and reach onItemClicked; for example, itemId 7 logs DeleteSchedule and then calls
   * onItemClicked(7).
   */
  override fun onItemMoved(adapterPosition: Int, itemId: Any?) {
    if (itemId != null) {
      if (itemId !is Int) return
      logDeleteClick()
      onItemClicked(itemId)
    }
  }

  /**
   *  Called with the id of the schedule whose deletion was requested
   */
  abstract fun onItemClicked(itemId: Int)

  protected fun showSchedules(data: List<ClimateScheduleWrapped>) {
    // A non-empty list gets one info row with the description first, then one Row per schedule, so
    // three schedules give four items. An empty list gives no items at all, not even the info row.
    val list: List<ClimateScheduleItemWrapper> =
      if (data.isNotEmpty()) {
        mutableListOf<ClimateScheduleItemWrapper>().apply {
          add(
            ClimateScheduleItemWrapper(
              ClimateScheduleItem.Info(
                StringResourceIds.remoteclimate_climate_schedule_description
              )
            )
          )

          addAll(data.map {
            ClimateScheduleItemWrapper(ClimateScheduleItem.Row(it))
          })
        }
      } else {
        emptyList()
      }

    // If no adapter is bound yet, the list is dropped, but emptyState is still updated.
    schedules.get()?.setList(list)
    // This reads the input rather than the built list, which gives the same result, since the list
    // is empty exactly when the input is.
    emptyState.set(data.isEmpty())
  }

  /**
   * Called with the schedule whose toggle was clicked
   */
  abstract fun onEditSchedule(itemToEdit: ClimateScheduleWrapped)

  /**
   * Logged as a ClickCTA on the list screen, with the DeleteSchedule button text.
   */
  private fun logDeleteClick() {
    logEventAction.value = AnalyticsEventData(
      analyticsEvent = AnalyticsEvent.ClickCTA,
      analyticsScreen = AnalyticsScreen.VehicleScreen(
        path = VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(
          screen = ClimateScheduleAnalyticsScreenType.LIST
        )
      ),
      actionType = VehicleAnalyticsFlow.ButtonText.DeleteSchedule.text,
      properties = listOf(TrackingProperty.ClimateTypeProperty(climateType
        .toTrackingName()))
    )
  }

  private fun logToggleEvent(isOn: Boolean) {
    logEventAction.value = AnalyticsEventData(
      analyticsEvent = AnalyticsEvent.ClickCTA,
      analyticsScreen = AnalyticsScreen.VehicleScreen(
        path = VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(
          screen = ClimateScheduleAnalyticsScreenType.LIST
        )
      ),
      actionType = when (isOn) {
        true -> VehicleAnalyticsFlow.ButtonText.ScheduleOn.text
        false -> VehicleAnalyticsFlow.ButtonText.ScheduleOff.text
      },
      properties = listOf(TrackingProperty.ClimateTypeProperty(climateType
        .toTrackingName()))
    )
  }

  /**
   * The four error loggers differ only in their error id: deletion failure here, then fetch
   * failure, update failure and local timeout below. Subclasses choose which one to call.
   */
  protected fun logErrorDialog() {
    logEventAction.value = AnalyticsEventData(
      analyticsEvent = AnalyticsEvent.ErrorMessage,
      analyticsScreen = AnalyticsScreen.VehicleScreen(
        path = VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(
          screen = ClimateScheduleAnalyticsScreenType.LIST
        )
      ),
      baseErrorId = DeleteScheduleFailed,
      properties = listOf(
        TrackingProperty.ClimateTypeProperty(climateType
        .toTrackingName())
      )
    )
  }

  protected fun logErrorToast() {
    logEventAction.value = AnalyticsEventData(
      analyticsEvent = AnalyticsEvent.ErrorMessage,
      analyticsScreen = AnalyticsScreen.VehicleScreen(
        path = VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(
          screen = ClimateScheduleAnalyticsScreenType.LIST
        )
      ),
      baseErrorId = FetchScheduleFailed,
      properties = listOf(
        TrackingProperty.ClimateTypeProperty(climateType
        .toTrackingName())
      )
    )
  }

  protected fun logErrorBanner() {
    logEventAction.value = AnalyticsEventData(
      analyticsEvent = AnalyticsEvent.ErrorMessage,
      analyticsScreen = AnalyticsScreen.VehicleScreen(
        path = VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(
          screen = ClimateScheduleAnalyticsScreenType.LIST
        )
      ),
      baseErrorId = UpdateScheduleFailed,
      properties = listOf(
        TrackingProperty.ClimateTypeProperty(climateType
        .toTrackingName())
      )
    )
  }

  protected fun logErrorSnackbar() {
    logEventAction.value = AnalyticsEventData(
      analyticsEvent = AnalyticsEvent.ErrorMessage,
      analyticsScreen = AnalyticsScreen.VehicleScreen(
        path = VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(
          screen = ClimateScheduleAnalyticsScreenType.LIST
        )
      ),
      baseErrorId = LocalTimeout,
      properties = listOf(
        TrackingProperty.ClimateTypeProperty(climateType
        .toTrackingName())
      )
    )
  }
}
