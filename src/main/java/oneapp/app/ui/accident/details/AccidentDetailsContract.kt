/*
 * Defines what the accident-details screen and its view model share: one StateFlow of screen state
 * plus callbacks for user actions on the note, save, leave and discard flows. State is Loading,
 * Error or Data, and each variant carries an optional one-shot event, so navigation and result
 * signals travel in the same stream as the content.
 */
package oneapp.app.ui.accident.details

import androidx.annotation.DrawableRes
import com.melneren.oneapp.base.compose.screen.AnalyticsScreen
import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import kotlinx.coroutines.flow.StateFlow
import oneapp.domain.dto.map.MapLatLng
import oneapp.utilsnative.extensions.empty

interface AccidentDetailsContract :
    ComposeUiContract,
    MapViewModelContract,
    AnalyticsScreen {
    /**
     * Every state variant exposes event, so the screen can read it without first checking which
     * variant is current.
     */
    val events: StateFlow<AccidentDetailsUiState>

    fun onCloseClicked()

    fun onRefresh()

    fun onNavigateBack()

    fun onSaveClicked()

    fun onNoteFocused()

    fun onTitleChanged(text: String)

    fun onDescriptionChanged(text: String)

    /**
     * These dialog callbacks pair with the leaveDialogVisible and discardDialogVisible flags in
     * Data.
     */
    fun onDismissLeaveDialog()

    fun onConfirmLeave()

    fun onLeaveClicked()

    fun onDiscardClicked()

    fun onDismissDiscardDialog()

    fun onConfirmDiscard()

    fun onSaveAndLeave()

    fun onEventConsumed()

    sealed interface AccidentDetailsUiState {
        val event: AccidentDetailsEvent?

        data class Loading(override val event: AccidentDetailsEvent? = null) : AccidentDetailsUiState

        data class Error(override val event: AccidentDetailsEvent? = null) : AccidentDetailsUiState

        // Every field has a default, so Data() is an empty form with save disabled and both
        // dialogs hidden.
        data class Data(
            val accidentDetails: AccidentDetailsState? = null,
            val accidentRowList: List<AccidentDetailsRowData> = emptyList(),
            val accidentTitle: String = String.empty(),
            val accidentDescription: String = String.empty(),
            val saveEnabled: Boolean = false,
            val saveInProgress: Boolean = false,
            val leaveDialogVisible: Boolean = false,
            val discardDialogVisible: Boolean = false,
            override val event: AccidentDetailsEvent? = null,
        ) : AccidentDetailsUiState
    }

    sealed interface AccidentDetailsEvent {
        data object Success : AccidentDetailsEvent
        data object GenericError : AccidentDetailsEvent
        data object Close : AccidentDetailsEvent
        data object CloseWithRefresh : AccidentDetailsEvent
    }

    data class AccidentDetailsRowData(
        @DrawableRes val icon: Int,
        val title: String,
        val description: String,
    )

    /**
     * Both fields are nullable, so the map bounds and the date may each be absent.
     */
    data class AccidentDetailsState(
        val bounds: List<MapLatLng>?,
        val dateTime: String?,
    )
}
