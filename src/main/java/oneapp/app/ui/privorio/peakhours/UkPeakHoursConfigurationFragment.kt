/*
 * Shows the UK peak hours screen. It reads the "dataJson" extra, parses it with Gson into a
 * Privorio and hands it to the view model before binding. Once the view exists, it observes the
 * view model's events. A time picker result goes back through applyPickedTime, the info event
 * starts the pairing activity, and the close event finishes the host activity.
 */
package oneapp.app.ui.privorio.peakhours

import android.os.Bundle
import org.koin.core.annotation.KoinInternalApi
import android.view.View
import analytics.AnalyticsScreenData
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import app.datetime.DateFormatter
import org.koin.android.ext.android.getKoin
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentUkPeakHoursConfigurationBinding
import oneapp.app.ui.privorio.peakhours.IUkPeakHoursConfigurationVM.UkPeakHoursEvent
import oneapp.design.helpers.PickerHelper
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.extensions.getIntentExtras
import app.screen.Screen
import app.viewmodel2.ViewModelConfig

class UkPeakHoursConfigurationFragment :
    UIDataBindingFragment<FragmentUkPeakHoursConfigurationBinding>(*arrayOf(
        ViewModelConfig(UkPeakHoursConfigurationVM::class)
    )) {

    /**
     * The lookup is deferred to first access, after the base class has built its viewModels from
     * the ViewModelConfig passed to the constructor.
     */
    private val viewModel: IUkPeakHoursConfigurationVM by lazy { findViewModel() }
    /**
     * Null when getIntentExtras returns null.
     */
    private val args: UkPeakHoursConfigurationFragmentArgs? by lazy(this::resolveArgs)

    @OptIn(KoinInternalApi::class)
    private val dateFormatter : DateFormatter = getKoin().scopeRegistry.rootScope.get(DateFormatter::class, null, null)
    /**
     * The picker helper is given this fragment's lifecycle and the formatter resolved just above
     * from Koin's root scope.
     */
    private val pickerHelper : PickerHelper = PickerHelper(dateFormatter,lifecycle)

    private fun resolveArgs(): UkPeakHoursConfigurationFragmentArgs? =
        getIntentExtras()?.let(UkPeakHoursConfigurationFragmentArgs::fromBundle)

    /**
     * first throws NoSuchElementException if no entry in viewModels is a
     * UkPeakHoursConfigurationVM.
     */
    private fun findViewModel(): UkPeakHoursConfigurationVM = viewModels.first { it is UkPeakHoursConfigurationVM } as UkPeakHoursConfigurationVM

    private fun handleEvent(event: UkPeakHoursEvent) {
        when (event) {
            is UkPeakHoursEvent.OpenTimePicker -> {
                // The current time is the picker's initial value. The picked time is sent back
                // with event.timePicker, so only the slot that opened the picker is updated.
                pickerHelper.showTimePicker(event.currentTime) { selectedTime ->
                    viewModel.applyPickedTime(selectedTime, event.timePicker)
                }
            }
            // Does nothing when the fragment is detached and context is null.
            UkPeakHoursEvent.OpenInfoEvent -> context?.let { startActivity(navigator.showPairing(it)) }
            // Ends the whole hosting activity, not just this fragment. A detached fragment skips
            // the call.
            UkPeakHoursEvent.CloseScreenEvent -> activity?.finish()
        }
    }

    override fun getCurrentScreen(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(
            path = VehicleAnalyticsFlow.FlowRoute.Wallboxes(Screen.UkOffPeakChargingScreen)
        ),
    )

    override fun getLayoutResId(): Int = LayoutIds.fragment_uk_peak_hours_configuration

    override fun getMessageResId(): Int = StringResourceIds.calmelio_uk_off_peak_charging

    override fun onBindingReady(dataBinding: FragmentUkPeakHoursConfigurationBinding) {
        // Null when the extras or args are missing. Malformed JSON makes Gson throw
        // JsonSyntaxException during parsing.
        val data = args?.dataJson
        // A null dataJson gives a null privorio, so loadPrivorio is skipped and nothing is loaded.
        val privorio = data?.run<String, Privorio> { gsonDomain.gson.fromJson(this, Privorio::class.java) }

        with(viewModel) {
            // Runs before setViewModel, so the binding's first read sees values set by loading.
            privorio?.let(this::loadPrivorio)
            dataBinding.setViewModel(this)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed and
        // re-subscribes when the view is recreated.
        viewModel.events.observe(viewLifecycleOwner) { handleEvent(it) }

    }



}
