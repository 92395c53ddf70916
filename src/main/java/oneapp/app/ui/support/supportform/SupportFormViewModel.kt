package oneapp.app.ui.support.supportform

import app.support.SupportFormVehicle
import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import kotlinx.coroutines.flow.StateFlow
import uistate.UiState
import ui.dropdown.DropdownItem
import ui.dropdown.OADropdownItem
import ui.dropdown.OAHintDropdownItem

/**
 * Exposes reactive state and interaction handlers for the support form screen.
 */
interface SupportFormViewModel : ComposeUiContract {

    /** Shared state flow rendered by the support form UI. */
    val state: StateFlow<SupportFormState>

    /**
     * Stores the currently selected support topic.
     *
     * @param selectedItem topic item chosen in the dropdown.
     */
    fun selectTopic(selectedItem: OADropdownItem<SupportFormTopic>)

    /**
     * Stores the currently selected vehicle.
     *
     * @param selectedItem vehicle item chosen in the dropdown.
     */
    fun selectVehicle(selectedItem: OADropdownItem<SupportFormVehicle>)

    /**
     * Updates the support request message.
     *
     * @param messageContent latest text typed by the user.
     */
    fun updateMessage(messageContent: String)

    /** Submits the current form. */
    fun submit()

    /** Dismisses the currently visible dialog. */
    fun dismissDialog()

    /**
     * Immutable view state for the support form screen.
     *
     * @param title screen title.
     * @param inputInfo instructional text shown above the form.
     * @param topicLabel label shown above the topic dropdown.
     * @param vehicleLabel label shown above the vehicle dropdown.
     * @param messageLabel label shown above the message field.
     * @param messagePlaceholder placeholder shown inside the message field.
     * @param messageCharacterLimit helper text describing the current character budget.
     * @param buttonLabel text shown on the submit button.
     * @param userName current user's name.
     * @param userEmail current user's email.
     * @param topics list of available support topic options.
     * @param selectedTopic currently selected support topic item.
     * @param vehicles list of available vehicle options.
     * @param selectedVehicle currently selected vehicle item.
     * @param messageContent user-entered request body.
     * @param dialog current dialog state shown on top of the form.
     */
    data class SupportFormState(
        val title: String,
        val inputInfo: String,
        val topicLabel: String,
        val vehicleLabel: String,
        val messageLabel: String,
        val messagePlaceholder: String,
        val messageCharacterLimit: String,
        val buttonLabel: String,
        val userName: String,
        val userEmail: String,
        val topics: List<OADropdownItem<SupportFormTopic>>,
        val selectedTopic: DropdownItem<SupportFormTopic>,
        val vehicles: List<OADropdownItem<SupportFormVehicle>>,
        val selectedVehicle: DropdownItem<SupportFormVehicle>,
        val messageContent: String,
        val dialog: UiState,
    ) {
        /** Indicates whether the current form satisfies the minimum submit requirements. */
        val canSubmit: Boolean
            get() = selectedTopic !is OAHintDropdownItem && (selectedVehicle !is OAHintDropdownItem || vehicles.isEmpty()) && messageContent.isNotBlank()
    }
}
