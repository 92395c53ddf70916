package oneapp.app.ui.wallbox.access

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import analytics.AnalyticsScreenData
import app.resources3.StringResourceIds
import app.screen.Screen
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentPrivorioAccessBinding
import oneapp.app.ui.wallbox.access.IPrivorioAccessVM.UiEvent
import oneapp.app.ui.wallbox.access.IPrivorioSharedVM.DestinationScreen.MANAGE_MYT_USER_ACCESS
import oneapp.app.ui.wallbox.access.IPrivorioSharedVM.DestinationScreen.MANAGE_RFID_CARDS
import oneapp.app.ui.wallbox.access.IPrivorioSharedVM.SharedVMEvent
import oneapp.app.ui.wallbox.helpers.ScreenState
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Privorio Access Fragment
 *
 */
class PrivorioAccessFragment :
    UIDataBindingFragment<FragmentPrivorioAccessBinding>(ViewModelConfig(PrivorioAccessVM::class)) {

    override fun getLayoutResId(): Int =
        LayoutIds.fragment_privorio_access

    override fun getMessageResId(): Int =
        StringResourceIds.calmelio_privorio_access

    /**
     * Scoped to the activity, so sibling screens opened from here share the same privorio state and
     * pending commands.
     */
    private val sharedViewModel: PrivorioSharedVM by activityViewModel()

    /**
     * Observe view model events.
     */
    private fun observeViewModelEvents() {
        // Observe shared Events
        sharedViewModel.events.observe(
            viewLifecycleOwner,
            Observer(::handleSharedEvent)
        )

        // Observe UI events
        accessViewModel.uiEvents.observe(
            viewLifecycleOwner,
            Observer(::handleAccessEvent)
        )
    }

    private fun handleSharedEvent(sharedVMEvent: SharedVMEvent) = when (sharedVMEvent) {
        is SharedVMEvent.SharedPrivorioUpdated -> accessViewModel.updatePendingCommands(
            sharedVMEvent.privorio, sharedVMEvent.pendingCommands
        )

        // A failed details load arrives as EmptyEvent and is shown as the error state.
        SharedVMEvent.EmptyEvent -> {
            accessViewModel.applyScreenState(ScreenState.ERROR)
        }
    }

    /**
     * NavigateBack and ConfirmDialog both just reload privorio details from the shared view model.
     */
    private fun handleAccessEvent(uiEvent: UiEvent): Unit = when (uiEvent) {
        is UiEvent.UpdateSharedPrivorio -> sharedViewModel.updatePrivorio(uiEvent.privorio)

        is UiEvent.NavigateBack -> sharedViewModel.loadPrivorioDetails()

        is UiEvent.ConfirmDialog -> sharedViewModel.loadPrivorioDetails()

        is UiEvent.ShowDialog -> handleShowDialog(uiEvent)

        UiEvent.DismissDialog -> {
            // When the fragment has no context, the event is dropped and nothing is started.
            val context = context ?: return
            startActivity(navigator.showPairing(context))
        }

        is UiEvent.ManageSectionClicked -> when (uiEvent.destination) {
            MANAGE_RFID_CARDS -> navigateTo(
                PrivorioAccessDirections.toManageRfidCards()
            )

            MANAGE_MYT_USER_ACCESS -> navigateTo(
                PrivorioAccessDirections.toManageMyTUserAccess()
            )
        }
    }

    private fun handleShowDialog(uiEvent: UiEvent.ShowDialog) {
        // Without a dialog manager, no dialog appears and the dismiss callback never fires.
        val dialogManager = getDialogManager(getDialogId()) ?: return

        val dialogInformation = DefaultDialogConfig.DialogInformation.BasicInformation(
            titleResId = uiEvent.title,
            title = null,
            headerResId = uiEvent.header,
            messageResId = uiEvent.description,
            message = null,
            messageWithHtml = uiEvent.messageWithHtml
        )

        val dismissAction = DefaultDialogConfig.DismissDialogAction {
            dismissed: Boolean, buttonType: DefaultDialogConfig.ButtonType? ->
            handleDialogButton(uiEvent, dismissed, buttonType)
        }

        // The fragment's UUID is the dialog id, so all dialogs from this screen share one id.
        val dialogConfig = DefaultDialogConfig(
            dialogId = getDialogId(),
            information = dialogInformation,
            dismissDialogAction = dismissAction,
            buttons = uiEvent.buttons
        )

        dialogManager.handle(dialogConfig)
    }

    /**
     * The option comes from the ShowDialog event that opened the dialog. The cast holds because
     * this is called only from handleShowDialog.
     */
    private fun handleDialogButton(
        uiEvent: UiEvent,
        dismissed: Boolean,
        buttonType: DefaultDialogConfig.ButtonType?
    ) = accessViewModel.onDialogOptionSelected((uiEvent as UiEvent.ShowDialog).option)

    /**
     * Bind view model
     * @see UIDataBindingFragment.bindViewModel
     * @param dataBinding data binding for current
     */
    override fun onBindingReady(dataBinding: FragmentPrivorioAccessBinding) {
        dataBinding.setSharedVM(sharedViewModel)

        val viewModel = accessViewModel
        // Seeds the access view model with any privorio already loaded before data binding takes
        // it. If nothing is loaded yet, this step is skipped and the reload in onViewCreated fills
        // it in.
        sharedViewModel.sharedPrivorio.get()?.let { privorio ->
            viewModel.updatePendingCommands(
                privorio,
                sharedViewModel.userAccessList.get()
            )
        }
        dataBinding.setAccessVM(viewModel)
    }

    /**
     * The predicate matches every element, so this is simply the first entry of viewModels cast to
     * IPrivorioAccessVM. It throws if the list is empty or the first entry is another type.
     */
    private val accessViewModel: IPrivorioAccessVM
        get() = viewModels.first { it is Any } as IPrivorioAccessVM

    override val extraViewModels: List<UIViewModel> get() {
        return listOf(sharedViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the load starts, so the resulting SharedPrivorioUpdated
        // or EmptyEvent reaches this view.
        observeViewModelEvents()
        sharedViewModel.loadPrivorioDetails()
    }

    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(analyticsScreen = AnalyticsScreen.VehicleScreen(
            path = VehicleAnalyticsFlow.FlowRoute.Wallboxes(Screen.AccessSharingScreen)
        ))
    }
}
