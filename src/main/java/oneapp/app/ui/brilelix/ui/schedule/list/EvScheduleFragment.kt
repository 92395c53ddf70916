/*
 * Shows the charging schedules of an EV or PHEV and reacts to the view model's events. Once
 * binding is ready, EvScheduleVM gets a new adapter and the status type and then becomes the
 * layout's viewModel, and onViewCreated starts observing its events. Add and edit screens are
 * started through one result launcher, and an OK result makes the view model reload its schedules.
 * statusType is read from the intent extras anew on every access, and it also picks the analytics
 * screen.
 */
package oneapp.app.ui.brilelix.ui.schedule.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.navigator.BrileLixType
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentEvScheduleBinding
import oneapp.app.ui.brilelix.ui.schedule.list.ScheduleListState.ScheduleListEvent
import oneapp.app.ui.brilelix.ui.schedule.list.adapter.EvScheduleAdapter
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.utils.extensions.getIntentExtras
import app.viewmodel2.ViewModelConfig

class EvScheduleFragment : UIDataBindingFragment<FragmentEvScheduleBinding>(ViewModelConfig(EvScheduleVM::class)) {

    override fun getLayoutResId(): Int =
        LayoutIds.fragment_ev_schedule

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started, and both add and edit report back through it.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> onActivityResult(result) }

    // Falls back to EV when the fragment has no arguments
    private val statusType: BrileLixType
        get() {
            val bundle = getIntentExtras()
            if (bundle != null) {
                // An ordinal outside BrileLixType's range throws ArrayIndexOutOfBoundsException. A
                // bundle without "statusType" throws from fromBundle instead of falling back to
                // EV.
                return BrileLixType.values()[EvScheduleFragmentArgs.fromBundle(bundle).statusType]
            }
            return BrileLixType.EV
        }


    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Cancelled or failed returns leave the list untouched, and first throws
            // NoSuchElementException if no EvScheduleVM is among viewModels.
            viewModels.first {it is EvScheduleVM}.let {
                (it as EvScheduleVM).refreshSchedules()
            }
        }
    }

    private fun launchAddSchedule() {
        // Does nothing while the fragment has no context, and the add call passes no schedule,
        // unlike launchEditSchedule.
        context?.let {
            resultLauncher.launch(navigator.modifyEvSchedule(it, statusType = statusType))
        }
    }

    private fun launchEditSchedule(schedule: EvPhevStatus.ChargingSchedule) {
        context?.let {
            resultLauncher.launch(navigator.modifyEvSchedule(it, schedule, statusType))
        }
    }

    private fun openHelp() {
        context?.let {
            startActivity(navigator.showCharging(it))
        }
    }

    override fun onBindingReady(dataBinding: FragmentEvScheduleBinding) {

        // A new adapter is made on each binding, and statusType is resolved at that moment.
        viewModels.first {it is EvScheduleVM}.let {
            (it as EvScheduleVM).initFromFragment(EvScheduleAdapter(), statusType)
            dataBinding.setViewModel(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops event delivery once the view is destroyed.
        observeEvents()
    }

    private fun observeEvents() {
        viewModels.first {it is EvScheduleVM}.let {
            (it as EvScheduleVM).events.observe(viewLifecycleOwner, ::handleEvent)
        }
    }

    private fun handleEvent(event: ScheduleListEvent) {
        // BackEvent starts the add-schedule screen, AddScheduleEvent opens the charging help
        // screen, and OpenEditSchedule edits the schedule it carries.
        when (event) {
            is ScheduleListEvent.BackEvent -> {
                launchAddSchedule()
            }

            is ScheduleListEvent.AddScheduleEvent -> {
                openHelp()
            }

            is ScheduleListEvent.OpenEditSchedule -> {
                launchEditSchedule(event.schedule)
            }
        }
    }

    /**
     * For example, a PHEV ordinal in the extras yields PHEV_CHARGING_SCHEDULE as the reported
     * screen path.
     */
    override fun getCurrentScreen(): AnalyticsScreenData? =
        AnalyticsScreenData(
            screenName = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                    when (statusType) {
                        // Used as an expression, this when must cover every BrileLixType, so a new
                        // type fails to compile until it is given a screen here.
                        BrileLixType.EV -> BatteryStatusAnalyticsScreenType.EV_CHARGING_SCHEDULE
                        BrileLixType.PHEV -> BatteryStatusAnalyticsScreenType.PHEV_CHARGING_SCHEDULE
                    }
                )
            ).screenPath
        )
}
