/*
 * Declares what the privorio access view model hands to its screen: bound state for the
 * unlock-cable and TormeVik controls, the privorio name, the error and loading flags, and the
 * callbacks the screen invokes. One-time actions such as navigating back, showing or closing a
 * dialog, opening a manage section or updating the shared privorio go out as UiEvent values on
 * uiEvents instead.
 */
package oneapp.app.ui.wallbox.access

import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import oneapp.app.ui.wallbox.helpers.ScreenState
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

/**
 * Contract between the privorio access screen and its view model; observable fields drive the
 * layout directly.
 */
interface IPrivorioAccessVM {

    val screenState: ObservableFieldKt<ScreenState>

    val isUnlockEnabled: ObservableBoolean

    val unlockCableState: ObservableFieldKt<UnlockCableState>

    val loadingVisible: ObservableBoolean

    val isTormeVikEnabled: ObservableBoolean

    /**
     * Separate from isTormeVikEnabled: that flag holds whether the switch can be used, and this
     * field holds its on/off value.
     */
    val isTormeVikActive: ObservableFieldKt<Boolean>

    val privorioName: ObservableFieldKt<String>

    val errorMessage: ObservableFieldKt<String>

    val uiEvents: SingleLiveEvent<UiEvent>

    /**
     * Declared as a function-typed property rather than a method, so the screen gets one
     * ready-made lambda to hand to a retry control.
     */
    val retryAction: () -> Unit
    /**
     * The pending-command list is nullable, matching the payload of
     * IPrivorioSharedVM.SharedVMEvent.SharedPrivorioUpdated, which carries the same two values.
     */
    fun updatePendingCommands(
        privorio: Privorio.Details,
        pendingCommands: List<Privorio.PendingCommand>?
    )

    fun onScreenClosed()

    fun applyScreenState(state: ScreenState)

    fun onPrivorioSelected(privorio: Privorio.Details)

    /**
     * Receives both the switch that changed and the privorio it applies to.
     */
    fun onTormeVikToggled(
        view: CompoundButton,
        privorio: Privorio.Details
    )

    fun onDialogOptionSelected(option: DialogOption)

    fun onManageRfidCardsClicked()

    /**
     * Progress of an unlock-cable request, from idle through loading to success.
     */
    enum class UnlockCableState { IDLE, LOADING, SUCCESS }

    enum class DialogOption {
        TURN_OFF_SMART_CHARGING
    }

    sealed interface UiEvent {
        object NavigateBack : UiEvent
        object ConfirmDialog : UiEvent
        object DismissDialog : UiEvent
        /**
         * Reuses the shared destination enum, so both view models name the manage screens the same
         * way.
         */
        data class ManageSectionClicked(
            val destination: IPrivorioSharedVM.DestinationScreen
        ) : UiEvent
        /**
         * The option is what onDialogOptionSelected receives back when the user confirms. The
         * texts are string resource ids, and messageWithHtml says whether the description holds
         * HTML markup.
         */
        data class ShowDialog(
            val option: DialogOption,
            @StringRes val header: Int,
            @StringRes val title: Int,
            @StringRes val description: Int,
            val buttons: List<DefaultDialogConfig.ButtonInformation>,
            val messageWithHtml: Boolean
        ) : UiEvent

        /**
         * Asks for this privorio to be written into the shared view model.
         */
        data class UpdateSharedPrivorio(val privorio: Privorio.Details) : UiEvent
    }
}
