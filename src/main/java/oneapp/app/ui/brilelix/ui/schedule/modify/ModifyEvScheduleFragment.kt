/*
 * Hosts the add or edit charging schedule screen and drives its view model. onBindingReady decodes
 * the optional schedule JSON from the intent extras, hands it with a new adapter and the status
 * type to the view model, binds it and picks the add or edit title. onViewCreated then starts
 * observing the view model's events, which open a time picker or close the activity. Up navigation
 * is intercepted while edits are pending, and the analytics screen is chosen from the status type
 * and whether a schedule was passed in.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify

import android.app.Activity
import android.os.Bundle
import android.view.View

import analytics.AnalyticsScreenData
import app.datetime.DateFormatter
import org.koin.android.ext.android.getKoin
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.navigator.BrileLixType
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenModifyEvScheduleBinding
import oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleActions.ModifyEvScheduleAction
import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ModifyEvScheduleAdapter
import oneapp.design.helpers.PickerHelper
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.utils.extensions.getIntentExtras
import app.resources3.StringResourceIds

class ModifyEvScheduleFragment : UIDataBindingFragment<ScreenModifyEvScheduleBinding>(
    ViewModelConfig(ModifyEvScheduleVM::class)
) {

    override fun getLayoutResId(): Int = LayoutIds.screen_modify_ev_schedule

    private val args: ModifyEvScheduleFragmentArgs? by lazy {
        getIntentExtras()?.let { ModifyEvScheduleFragmentArgs.fromBundle(it) }
    }

    /**
     * Extras carry the enum ordinal written by createIntent, so the value indexes
     * BrileLixType.entries; with no extras at all the type falls back to EV.
     */
    private val statusType get() = args?.statusType?.let { BrileLixType.entries[it] } ?: BrileLixType.EV
    /**
     * Used only to choose the analytics screen, while the title checks the parsed schedule
     * instead.
     */
    private val hasDataJson get() = args?.dataJson != null

    private val dateFormatter: DateFormatter = getKoin().get()

    private val picker: PickerHelper = PickerHelper(
        dateFormatter,
        lifecycle,
    )

    override fun onBindingReady(dataBinding: ScreenModifyEvScheduleBinding) {
        // A non-null schedule means an existing entry is being edited; without the extra, data is
        // null and the screen adds a new schedule.
        val data = args?.dataJson?.let {
            gsonDomain.gson.fromJson(it, EvPhevStatus.ChargingSchedule::class.java)
        }
        (viewModels.first { it is ModifyEvScheduleVM } as ModifyEvScheduleVM).let {
            it.initFromFragment(
                adapter = ModifyEvScheduleAdapter(parentFragmentManager),
                data = data,
                statusType = statusType,
            )

            dataBinding.setViewModel(it)

            setTitleResource(data?.let {
                StringResourceIds.chargemanagement_charging_schedule_edit_title
            } ?: StringResourceIds.chargemanagement_charging_schedule_add_title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        (viewModels.first { it is ModifyEvScheduleVM } as ModifyEvScheduleVM).let {
            // Bound to viewLifecycleOwner so events stop reaching handleAction once the view is
            // destroyed.
            it.viewEvent.observe(viewLifecycleOwner) { action -> handleAction(action) }
        }
    }

    private fun handleAction(action: ModifyEvScheduleAction) {
        when (action) {
            is ModifyEvScheduleAction.OpenTimePicker -> {
                picker.showTimePicker(action.date, action.callback)
            }

            is ModifyEvScheduleAction.ForceClose -> {
                activity?.let {
                    // Without needForceUpdate the activity finishes with no result set, so the
                    // caller sees the default cancelled result.
                    if (action.needForceUpdate) {
                        it.setResult(Activity.RESULT_OK)
                    }
                    it.finish()
                }
            }
        }
    }

    override fun navigateUp(): Boolean {
        val hasChanges = (viewModels.first { it is ModifyEvScheduleVM } as ModifyEvScheduleVM).hasChanges
        // Returning true consumes the up press; confirming the discard dialog finishes the whole
        // activity rather than popping a destination.
        return if (hasChanges) true.also {
            showDiscardChangesDialog {
                activity?.finish()
            }
        } else {
            super.navigateUp()
        }
    }

    override fun getCurrentScreen(): AnalyticsScreenData? =
            when (statusType) {
                BrileLixType.PHEV -> when {
                    hasDataJson ->
                        BatteryStatusAnalyticsScreenType.PHEV_CHARGING_SCHEDULE_MODIFY
                    else ->
                        BatteryStatusAnalyticsScreenType.PHEV_CHARGING_SCHEDULE_ADD
                }

                else -> when {
                    hasDataJson ->
                        BatteryStatusAnalyticsScreenType.EV_CHARGING_SCHEDULE_MODIFY
                    else ->
                        BatteryStatusAnalyticsScreenType.EV_CHARGING_SCHEDULE_ADD
                }
            }.let { screenType ->
                AnalyticsScreenData(
                    AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BatteryStatus(screenType)).screenPath
                )
            }
}
