/*
 * Shows the charging-time screen and connects its view model to the time picker, analytics and
 * navigation. Arguments come from the host's intent extras through ChargingTimeFragmentArgs.
 * onBindingReady passes them to ChargingTimeVM, turning the -1 time into null, and binds the view
 * model to the layout. The view model's pickerEvent drives the flow: a picker request opens the
 * time picker, whose chosen time goes back through onDateTimeChanged, and Close finishes the
 * activity with RESULT_OK. Leaving with unsaved changes goes through a discard dialog instead.
 */
package oneapp.app.ui.brilelix.ui.chargingtime

import analytics.AnalyticsScreenData
import org.koin.core.annotation.KoinInternalApi
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.navigator.BrileLixType
import app.datetime.DateFormatter
import org.koin.android.ext.android.getKoin
import kotlin.reflect.KClass
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenChargingTimeBinding
import oneapp.design.helpers.PickerHelper
import oneapp.utils.extensions.getIntentExtras
import org.joda.time.DateTime
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.viewmodel2.ViewModelConfig

class ChargingTimeFragment : UIDataBindingFragment<ScreenChargingTimeBinding>(
    *arrayOf(ViewModelConfig(ChargingTimeVM::class))
) {

    /**
     * Resolved from the root Koin scope when the fragment is constructed, before any view exists,
     * so the picker helper below can be built in the same initializer.
     */
    @OptIn(KoinInternalApi::class)
    private val dependency: DateFormatter =
        getKoin().scopeRegistry.rootScope.get(DateFormatter::class, null, null)
    private val pickerHelper: PickerHelper = PickerHelper(dependency, lifecycle)
    override fun getLayoutResId(): Int =
        LayoutIds.screen_charging_time

    /**
     * Any ordinal other than those of EV and PHEV, including the -1 sent for a missing type, gives
     * null, so no analytics screen is reported.
     */
    override fun getCurrentScreen(): AnalyticsScreenData? =
        when (getNavArgs()?.statusType) {
            BrileLixType.EV.ordinal -> AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(BatteryStatusAnalyticsScreenType.EV_CHARGING_TIME)
                )
            )
            BrileLixType.PHEV.ordinal -> AnalyticsScreenData(
                    analyticsScreen = AnalyticsScreen.VehicleScreen(
                        path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(BatteryStatusAnalyticsScreenType.PHEV_CHARGING_TIME)
                    )
            )
            else -> null
        }

    /**
     * The lambda ignores viewModelClass, so every view model this fragment creates receives the
     * parent fragment manager as its only parameter.
     */
    override fun createViewModelParams(viewModelClass: KClass<out UIViewModel>): () -> ParametersHolder = {
        parametersOf(parentFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModelEvents()
    }

    override fun onBindingReady(dataBinding: ScreenChargingTimeBinding) {
        val chargingTimeVM = viewModels.first { it is ChargingTimeVM } as ChargingTimeVM
        chargingTimeVM.initialize(
            // -1 marks a missing initial time
            initialTime = getNavArgs()?.initialTime?.let { if (it == -1L) null else DateTime(it) },
            statusType = getNavArgs()?.statusType
        )
        dataBinding.setViewModel(chargingTimeVM)
    }

    override fun navigateUp(): Boolean {
        val chargingTimeVM = viewModels.first { it is ChargingTimeVM } as ChargingTimeVM
        // Returning true consumes the up action; the activity is finished only by the callback
        // handed to the dialog, so dismissing the dialog leaves the user on the screen with their
        // edits.
        return if (chargingTimeVM.isDateTimeChanged) {
            showDiscardChangesDialog { activity?.finish() }
            true
        } else {
            super.navigateUp()
        }
    }

    private fun observeViewModelEvents() {
        val chargingTimeVM = viewModels.first { it is ChargingTimeVM } as ChargingTimeVM
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view registers a fresh observer instead of stacking observers.
        chargingTimeVM.pickerEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ChargingTimeContract.UiEvent.OpenTimePicker -> pickerHelper.showTimePicker(
                    date = event.date,
                    callback = ::updateViewModelTime
                )
                ChargingTimeContract.UiEvent.Close -> {
                    // RESULT_OK tells the caller that the screen closed through the view model's
                    // Close event rather than by up navigation.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }
    }

    private fun updateViewModelTime(dateTime: DateTime) {
        (viewModels.first { it is ChargingTimeVM } as ChargingTimeVM).onDateTimeChanged(dateTime)
    }

    /**
     * fromBundle throws IllegalArgumentException if the extras lack statusType. With no extras at
     * all this returns null, and callers treat both values as missing.
     */
    private fun getNavArgs() : ChargingTimeFragmentArgs? = getIntentExtras()?.let { ChargingTimeFragmentArgs.fromBundle(it) }

}
