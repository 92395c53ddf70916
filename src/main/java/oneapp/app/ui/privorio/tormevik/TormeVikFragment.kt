/*
 * Turns the smart-charging view model's navigation events into screen actions: finishing the
 * activity, moving to the charger picker, opening a time picker whose choice goes back to the view
 * model, or showing non-cancelable dialogs. The wall-box dialogs set RESULT_OK with the serial
 * number and a navigation target before finishing, while the other exits finish without a result.
 * The dialog texts are picked here from resource ids, and the schedules disclaimer also depends on
 * the vehicle type.
 */
package oneapp.app.ui.privorio.tormevik

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import app.datetime.DateFormatter
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.navigator.BrileLixType
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentTormeVikBinding
import oneapp.app.ui.brilelix.ui.BrileLixFragment
import oneapp.app.ui.privorio.tormevik.ITormeVikVM.NavigationEvent
import oneapp.app.ui.privorio.tormevik.ITormeVikVM.SchedulesDisclaimerType
import oneapp.design.helpers.PickerHelper
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The smart charging screen, start of smart_charging_nav_graph. Its view model belongs to
 * TormeVikActivity, which loads it, so the charger picker (SelectPrivorioFragment) shares it.
 */
class TormeVikFragment : UIDataBindingFragment<FragmentTormeVikBinding>() {

    private val viewModel: TormeVikVM by activityViewModel()

    /**
     * Taken from Koin when the fragment is constructed; only the picker helper uses it.
     */
    private val dateFormatter: DateFormatter = getKoin().get()

    /**
     * Built with the fragment's own lifecycle, not the view lifecycle used for the event observer.
     */
    private val pickerHelper: PickerHelper = PickerHelper(dateFormatter, lifecycle)

    /**
     * The activity's view model gets the default observers (toasts, loading) of this screen.
     */
    override val extraViewModels: List<UIViewModel>
        get() = listOf(viewModel)

    override fun getLayoutResId(): Int = LayoutIds.fragment_smart_charging

    override fun getMessageResId(): Int = StringResourceIds.calmelio_smart_charging

    /**
     * The screen name is read from the view model's analytics flow on every call.
     */
    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(screenName = viewModel.analyticsFlow.screenPath)

    override fun onBindingReady(dataBinding: FragmentTormeVikBinding) {
        // Gives the layout the same activity-scoped view model that sends the navigation events.
        dataBinding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle stops delivery when the view is destroyed and
        // registers again on a new view, so events are not handled against a destroyed view.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun handleEvent(event: NavigationEvent) {
        when (event) {
            // Both finish without setting a result, so the caller receives the default
            // Activity.RESULT_CANCELED.
            NavigationEvent.NavigateBack, NavigationEvent.CloseScreen -> activity?.finish()
            is NavigationEvent.OpenSelectChargerScreen -> navigateTo(TormeVikFragmentDirections.toSelectPrivorioFragment())
            is NavigationEvent.OpenTimePicker -> pickerHelper.showTimePicker(event.currentTime) { viewModel.onTimeSelected(it) }
            is NavigationEvent.ShowConfigureEnergyContractDialog -> showPrivorioDialog(
                StringResourceIds.calmelio_set_energy_tariff_title,
                StringResourceIds.calmelio_set_energy_tariff_description,
                StringResourceIds.calmelio_set_energy_tariff_cta,
                event.serialNumber, BrileLixFragment.Companion.NavigationTarget.ENERGY_CONTRACT, event.navigateBackOnDismiss
            )
            is NavigationEvent.ShowDisableQuickAccessDialog -> showPrivorioDialog(
                StringResourceIds.calmelio_turn_off_quick_access_title,
                StringResourceIds.calmelio_turn_off_quick_access_description,
                StringResourceIds.calmelio_turn_off_quick_access_cta,
                event.serialNumber, BrileLixFragment.Companion.NavigationTarget.QUICK_ACCESS, event.navigateBackOnDismiss
            )
            is NavigationEvent.ShowDisableOffPeakChargingDialog -> showPrivorioDialog(
                StringResourceIds.calmelio_turn_off_off_peak_charging_title,
                StringResourceIds.calmelio_turn_off_off_peak_charging_description,
                StringResourceIds.calmelio_turn_off_off_peak_charging_cta,
                event.serialNumber, BrileLixFragment.Companion.NavigationTarget.OFF_PEAK_CONFIGURATION, event.navigateBackOnDismiss
            )
            is NavigationEvent.ShowDisableSchedulesDisclaimerDialog -> showSchedulesDisclaimer(event)
            // The "how does smart charging work" link (see ITormeVikVM.onDialogDismissed)
            NavigationEvent.SaveChanges -> showDialog(
                StringResourceIds.calmelio_how_does_smart_charging_work,
                StringResourceIds.calmelio_how_does_smart_charging_work_description,
                listOf(button(DefaultDialogConfig.ButtonType.START, StringResourceIds.general_ok) {})
            )
        }
    }

    /**
     * The wall-box's setting that keeps smart charging off is changed on its own screen: the
     * battery status screen opens it from this screen's result (BrileLixFragment.handlePrivorioResult).
     */
    private fun showPrivorioDialog(
        titleResId: Int,
        messageResId: Int,
        ctaResId: Int,
        serialNumber: String,
        target: BrileLixFragment.Companion.NavigationTarget,
        navigateBackOnDismiss: Boolean
    ) = showDialog(
        titleResId, messageResId, listOf(
            button(DefaultDialogConfig.ButtonType.START, ctaResId) {
                // With no attached activity the tap does nothing.
                activity?.run {
                    // The target goes as its ordinal, so the reader must map it back through the
                    // same NavigationTarget order; reordering that enum changes what the number
                    // means.
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("PRIVORIO_SERIAL_NUMBER", serialNumber).putExtra("NAVIGATION_TARGET", target.ordinal)
                    )
                    // Finishing right after setResult hands the serial number and target to the
                    // caller.
                    finish()
                }
            },
            button(DefaultDialogConfig.ButtonType.END, StringResourceIds.general_cancel) {
                // Cancel leaves the screen open unless the event asked to go back on dismiss; no
                // result is set either way.
                if (navigateBackOnDismiss) activity?.finish()
            }
        )
    )

    private fun showSchedulesDisclaimer(event: NavigationEvent.ShowDisableSchedulesDisclaimerDialog) {
        // brileLixType stores an ordinal, so it is compared with PHEV.ordinal rather than with the
        // enum value.
        val isPhev = viewModel.brileLixType.get() == BrileLixType.PHEV.ordinal
        // Two disclaimer types pick the when-updating texts and all others the plain ones. For
        // example, UPDATE_VEHICLE_WITH_DISABLE_SCHEDULE_CAPABILITIES_DISCLAIMER on a PHEV gives
        // calmelio_charging_schedules_detected_when_updating_smart_charging_description_phev,
        // while any other type on a non-PHEV gives
        // calmelio_charging_schedules_detected_description.
        val messageResId = when (event.schedulesDisclaimerType) {
            SchedulesDisclaimerType.UPDATE_VEHICLE_WITH_DISABLE_SCHEDULE_CAPABILITIES_DISCLAIMER,
            SchedulesDisclaimerType.UPDATE_VEHICLE_WITH_CHARGING_SCHEDULES_LIMITED_FUNCTIONALITY_DISCLAIMER ->
                if (isPhev) StringResourceIds.calmelio_charging_schedules_detected_when_updating_smart_charging_description_phev
                else StringResourceIds.calmelio_charging_schedules_detected_when_updating_smart_charging_description
            else ->
                if (isPhev) StringResourceIds.calmelio_charging_schedules_detected_description_phev
                else StringResourceIds.calmelio_charging_schedules_detected_description
        }
        // Only an OK button is offered and the dialog cannot be cancelled, so the user must press
        // it.
        showDialog(
            StringResourceIds.calmelio_charging_schedules_detected_title, messageResId, listOf(
                button(DefaultDialogConfig.ButtonType.START, StringResourceIds.general_ok) {
                    if (event.navigateBackOnDismiss) activity?.finish()
                }
            )
        )
    }

    /**
     * Wraps a no-argument action into the dialog callback, whose two arguments are ignored; the
     * text is given only by resource id, with label null.
     */
    private fun button(type: DefaultDialogConfig.ButtonType, labelResId: Int, action: () -> Unit) =
        DefaultDialogConfig.ButtonInformation(
            buttonType = type,
            labelResId = labelResId,
            label = null,
            callback = { _, _ -> action() }
        )

    /**
     * Every dialog of this screen goes through here, so none can be dismissed without a button.
     * The same dialog id finds the manager and tags the config, and a null manager shows nothing.
     */
    private fun showDialog(titleResId: Int, messageResId: Int, buttons: List<DefaultDialogConfig.ButtonInformation>) {
        getDialogManager(getDialogId())?.handle(
            DefaultDialogConfig(
                dialogId = getDialogId(),
                information = DefaultDialogConfig.DialogInformation.BasicInformation(
                    titleResId = titleResId,
                    title = null,
                    messageResId = messageResId,
                    message = null,
                    cancelable = false,
                    messageWithHtml = false
                ),
                buttons = buttons
            )
        )
    }
}
