/*
 * Shows the screen for editing the next charging event and connects it to
 * ModifyNextChargingEventVM. The intent extras are decoded into a NextChargingEvent, parsed from
 * JSON with Gson, and a BrileLixType, recovered from its ordinal. onBindingReady hands both to the
 * view model, and onCreate uses the type to log the EV or PHEV analytics screen. Events from the
 * view model then open a time picker or close the activity, and back navigation asks before
 * discarding while saving is enabled.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent

import analytics.AnalyticsScreenData
import android.app.Activity
import android.os.Bundle
import android.view.View
import app.datetime.DateFormatter
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.navigator.BrileLixType
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenModifyNextChargingEventBinding
import oneapp.app.ui.brilelix.ui.nextchargingevent.ModifyNextChargingContract.ModifyNextChargingEvent
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingAdapter
import oneapp.design.helpers.PickerHelper
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.utils.extensions.getIntentExtras
import org.koin.android.ext.android.getKoin

class ModifyNextChargingFragment : UIDataBindingFragment<ScreenModifyNextChargingEventBinding>(
    ViewModelConfig(ModifyNextChargingEventVM::class)
) {
    /**
     * Resolved on first use. If no ModifyNextChargingEventVM is in viewModels, first throws
     * NoSuchElementException.
     */
    private val viewModel: ModifyNextChargingContract by lazy { findViewModel() }
    /**
     * Null when getIntentExtras returns null, so every read of args has to be null-safe.
     */
    private val args by lazy { getIntentExtras()?.let { ModifyNextChargingFragmentArgs.fromBundle(it) } }
    /**
     * Resolved from Koin when the fragment is constructed, before onCreate runs.
     */
    private val DateTimeManager: DateFormatter = getKoin().get()
    private val pickerHelper = PickerHelper(DateTimeManager, lifecycle)

    override fun getLayoutResId(): Int =
        LayoutIds.screen_modify_next_charging_event

    override fun onBindingReady(dataBinding: ScreenModifyNextChargingEventBinding) {
        // A missing dataJson gives null data, which bindState receives as is. A malformed JSON
        // string makes Gson throw.
        val data = args?.dataJson?.let {
            gsonDomain.gson.fromJson(
                it,
                EvPhevStatus.NextChargingEvent::class.java
            )
        }
        viewModel.bindState(
            ModifyNextChargingAdapter(parentFragmentManager),
            data,
            when (args?.statusType) {
                BrileLixType.EV.ordinal -> BrileLixType.EV
                BrileLixType.PHEV.ordinal -> BrileLixType.PHEV
                else -> null
            }
        )
        dataBinding.setPresenter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When args is null or statusType matches neither ordinal, no screen is logged.
        when (args?.statusType) {
            BrileLixType.EV.ordinal -> logScreen(
                AnalyticsScreenData(
                    AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.BatteryStatus(BatteryStatusAnalyticsScreenType.EV_UPCOMING_CHARGING)
                    ).screenPath
                )
            )

            BrileLixType.PHEV.ordinal -> logScreen(
                AnalyticsScreenData(
                    AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.BatteryStatus(BatteryStatusAnalyticsScreenType.PHEV_UPCOMING_CHARGING)
                    ).screenPath
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeActions()
    }

    override fun navigateUp(): Boolean {
        // While isSaveEnabled is true, back opens the discard dialog and returns true to consume
        // the navigation, and the dialog's callback finishes the activity.
        return if (viewModel.isSaveEnabled()) {
            showDiscardChangesDialog(::finishActivity)
            true
        } else {
            super.navigateUp()
        }
    }

    private fun finishActivity() {
        // Does nothing when the fragment is detached, because activity is then null.
        activity?.finish()
    }

    private fun observeActions() {
        // Bound to viewLifecycleOwner, so events stop when the view is destroyed and are observed
        // again after it is recreated.
        viewModel.getEvents().observe(viewLifecycleOwner, ::handleAction)
    }

    private fun handleAction(action: ModifyNextChargingEvent) {
        when (action) {
            is ModifyNextChargingEvent.OpenTimePicker -> pickerHelper.showTimePicker(
                action.date,
                action.callback,
            )

            is ModifyNextChargingEvent.ForceClose -> {
                activity?.let { act ->
                    if (action.needForceUpdate) act.setResult(Activity.RESULT_OK)
                    act.finish()
                }
            }
        }
    }

    private fun findViewModel(): ModifyNextChargingContract =
        viewModels.first { it is ModifyNextChargingEventVM } as ModifyNextChargingEventVM
}
