/*
 * Shows the RFID cards of a privorio on a data-binding screen and lets the user manage them. It
 * pairs a screen-local card view model with an activity-scoped shared view model. When the view is
 * created, the fragment starts observing both event streams and then asks the shared model to load
 * the privorio. A SharedPrivorioUpdated event hands the loaded privorio to the card model, while
 * an EmptyEvent puts the screen into its error state. Card events lead to the nickname or add-card
 * screens, a confirm dialog before deletion, or a changed privorio pushed back into the shared
 * model.
 */
package oneapp.app.ui.wallbox.access.rfidcard

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsScreenData
import app.resources3.StringResourceIds
import app.screen.Screen
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import dialogs.DialogActionListener
import dialogs.DialogHelper
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentManageRfidCardsAccessBinding
import oneapp.app.ui.wallbox.access.IPrivorioSharedVM
import oneapp.app.ui.wallbox.access.PrivorioSharedVM
import oneapp.app.ui.wallbox.access.rfidcard.ManageRfidCardsViewModel.ManageRfidCardsEvent.AddRfidCard
import oneapp.app.ui.wallbox.access.rfidcard.ManageRfidCardsViewModel.ManageRfidCardsEvent.DeleteRfidCard
import oneapp.app.ui.wallbox.access.rfidcard.ManageRfidCardsViewModel.ManageRfidCardsEvent.NavigateBack
import oneapp.app.ui.wallbox.access.rfidcard.ManageRfidCardsViewModel.ManageRfidCardsEvent.OpenRfidCardDetails
import oneapp.app.ui.wallbox.access.rfidcard.ManageRfidCardsViewModel.ManageRfidCardsEvent.UpdateSharedPrivorio
import oneapp.app.ui.wallbox.access.rfidcard.adapter.RfidCardAdapter
import oneapp.app.ui.wallbox.helpers.ScreenState
import oneapp.domain.internal.dialogs.DialogTextModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ManageRfidCardsAccessFragment :
    UIDataBindingFragment<FragmentManageRfidCardsAccessBinding>(ViewModelConfig(viewModelClass = ManageRfidCardsAccessVM::class)) {

    private val args: ManageRfidCardsAccessFragmentArgs by navArgs()
    /**
     * Activity-scoped, so every privorio screen in this activity shares this instance and its
     * loaded privorio.
     */
    private val sharedVM: PrivorioSharedVM by activityViewModel()

    /**
     * Searches viewModels on every read; first throws NoSuchElementException if no
     * ManageRfidCardsViewModel is registered.
     */
    private val rfidCardsVM: ManageRfidCardsViewModel
        get() = viewModels.first { it is ManageRfidCardsViewModel } as ManageRfidCardsViewModel

    override fun getLayoutResId(): Int = LayoutIds.fragment_manage_rfid_cards_access
    override fun getMessageResId(): Int =
        StringResourceIds.calmelio_manage_rfid_card_access

    /**
     * Adds the activity-scoped model to this screen's view model list, next to the one built from
     * ViewModelConfig.
     */
    override val extraViewModels: List<UIViewModel> get() = listOf(sharedVM)

    override fun onBindingReady(binding: FragmentManageRfidCardsAccessBinding) {
        binding.setSharedVM(sharedVM)
        // Read the getter once, so the same instance is used for the privorio hand-off and the
        // binding.
        val rfidCardsVM = rfidCardsVM
        // When no shared privorio is loaded yet, no cards are passed here; the SharedPrivorioUpdated
        // event later supplies the privorio.
        sharedVM.sharedPrivorio.get()?.let { privorioData ->
            rfidCardsVM.onRfidCardsChanged(RfidCardAdapter(), privorioData, args.newRfidCardAdded)
        }
        binding.setRfidCardVM(rfidCardsVM)
    }

    private fun observeEvents() {
        // Both observers are bound to the view lifecycle, so this may run only once a view exists,
        // and observing stops when the view is destroyed.
        rfidCardsVM.events.observe(viewLifecycleOwner, ::handleEvent)
        sharedVM.events.observe(viewLifecycleOwner, ::handleSharedEvent)
    }

    private fun handleEvent(event: ManageRfidCardsViewModel.ManageRfidCardsEvent) {
        with (event) {
            when (this) {
                // NavigateBack does not pop this screen; it only reloads the privorio details.
                NavigateBack -> sharedVM.loadPrivorioDetails()
                is OpenRfidCardDetails -> with (gsonDomain.gson) {
                    navigateTo(
                        ManageRfidCardsAccessFragmentDirections.actionToUpdateRfidCardNickname(
                            this.toJson(rfidCard, rfidCard::class.java)
                        )
                    )
                }
                is DeleteRfidCard -> showRemoveDialog(rfidCardId)
                is UpdateSharedPrivorio -> sharedVM.updatePrivorio(privorio)
                is AddRfidCard -> navigateTo(
                    ManageRfidCardsAccessFragmentDirections.actionToAddRfidCard(privorioSerialNumber)
                )
            }
        }
    }

    private fun showRemoveDialog(rfidCardId: String) {
        // No dialog is shown if the fragment is no longer attached to an activity.
        activity?.let {
            DialogHelper.showConfirmDialog(
                activity = it,
                titleText = DialogTextModel(StringResourceIds.calmelio_remove_rfid_card_description),
                messageText = DialogTextModel(StringResourceIds.calmelio_remove_rfid_card_subtitle),
                positiveText = DialogTextModel(StringResourceIds.calmelio_remove_rfid_card),
                negativeText = DialogTextModel(StringResourceIds.general_cancel),
                dialogAction = object : DialogActionListener {
                    override fun onConfirmClick() {
                        // Deletion happens only on confirm; because the dialog is not cancelable,
                        // the user must pick one of the two buttons.
                        rfidCardsVM.deleteRfidCard(
                            rfidCardId
                        )
                    }

                    // Cancelling leaves the card and the screen unchanged.
                    override fun onCancelClick() { /* Do Nothing */ }
                },
                cancelable = false
            )
        }
    }

    private fun handleSharedEvent(event: IPrivorioSharedVM.SharedVMEvent) {
        when (event) {
            is IPrivorioSharedVM.SharedVMEvent.SharedPrivorioUpdated -> {
                // This is how the cards arrive when onBindingReady found no privorio loaded yet,
                // and again after every reload.
                rfidCardsVM.updateSharedPrivorio(event.privorio)
            }
            IPrivorioSharedVM.SharedVMEvent.EmptyEvent -> {
                // An empty load result leaves no privorio to show, so the card screen switches to
                // its error state.
                rfidCardsVM.setScreenState(ScreenState.ERROR)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the load starts, so the events the load posts find a
        // listener.
        observeEvents()
        sharedVM.loadPrivorioDetails()
    }

    override fun getCurrentScreen(): AnalyticsScreenData {
        // Reports this screen to analytics as the RFID management screen within the wallbox flow.
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.Wallboxes(
                    screen = Screen.ManageRfidScreen
                )
            )
        )
    }
}
