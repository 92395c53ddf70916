package oneapp.design.widgets.dialogs.bottomsheet

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import oneapp.design.helpers.BindingTextSource
import oneapp.utils.bases.binding.SingleLiveEvent
import app.ui.state2.ButtonViewBindings

/**
 * Data binding for the bottom sheet dialog.
 * It holds the texts, button states, and the events that tell the screen what to do.
 */
interface OABottomSheetDialogContract : ButtonViewBindings {
    val title: ObservableField<BindingTextSource>
    val header: ObservableField<BindingTextSource>
    val message: ObservableField<BindingTextSource>
    val checkboxText: ObservableField<BindingTextSource>
    val checkboxVisible: ObservableField<Boolean>
    val checkboxChecked: ObservableBoolean
    /**
     * Filled by button and cancel clicks. The dialog observes it to run callbacks and dismiss
     * itself.
     */
    val actionEvent: SingleLiveEvent<Action>

    fun onCheckboxChanged(isChecked: Boolean)

    fun onCancelClick()

    fun updateFromConfig(config: DefaultDialogConfig)

    fun describe(): String

    /**
     * Events that the view model sends to the dialog.
     */
    sealed class Action {
        /**
         * Carries the button's own information plus the checkbox value read when the click
         * happened.
         */
        data class ButtonClick(val config: DefaultDialogConfig.ButtonInformation, val checkboxValue: Boolean) : Action()
        object Dismiss : Action()
    }
}
