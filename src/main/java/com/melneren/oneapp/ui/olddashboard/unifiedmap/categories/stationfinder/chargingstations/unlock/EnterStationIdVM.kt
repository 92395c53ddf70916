/*
 * Backs the manual station-id entry screen by holding one StateFlow of State that the view reads
 * and rewriting it on each input change. Input is checked with StationIdValidator, and only a
 * valid, fully matching id enables unlock and clears the error. applyAvailableEvseIds switches the
 * screen into a pick-from-list mode, and selectEvseId and removeEvseId keep the selection in that
 * list. confirmUnlock posts the id that onInputChanged last stored as a one-shot UnlockStation
 * event.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockStationStatusVM2.EvseIdItem
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockStationStatusVM2.UnlockStationEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockStationStatusVM2.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.empty
import app.resources3.StringResourceIds
import app.scanner.StationIdValidator
import app.strings.StringResolver

class EnterStationIdVM(
    private val stringProvider: StringResolver,
) : UIViewModel(), UnlockStationStatusVM2 {
    /**
     * Lazy, so the labels are resolved on first access. The screen starts with unlock and confirm
     * disabled, empty input, no EVSE ids and the info helper text.
     */
    private val stateFlow by lazy {
        MutableStateFlow(
            State(
                unlockEnabled = false,
                hasError = false,
                helperText = stringProvider.getLabel(StringResourceIds.chargingnetwork_station_id_info_message),
                inputValue = String.empty(),
                availableEvseIds = emptyList(),
                isConfirmEnabled = false,
                hintText = stringProvider.getLabel(StringResourceIds.chargingnetwork_enter_station_id),
                descriptionText = stringProvider.getLabel(
                    StringResourceIds.chargingnetwork_enter_station_id_description,
                ),
            ),
        )
    }

    override val state: StateFlow<State>
        get() = mutableState()

    private fun mutableState() = stateFlow

    private val events = SingleLiveEvent<UnlockStationEvent>()

    /**
     * Holds the last raw text given to onInputChanged, including blank or invalid text. It starts
     * empty and is what confirmUnlock sends.
     */
    private var enteredId = String.empty()

    override val onInputChanged: (String) -> Unit = { input ->
        if (input.trim().isEmpty()) {
            mutableState().value =
                mutableState().value.copy(
                    unlockEnabled = false,
                    hasError = false,
                    helperText = stringProvider.getLabel(StringResourceIds.chargingnetwork_station_id_info_message),
                    inputValue = input,
                )
        } else {
            val isValidId = StationIdValidator().isValid(input)
            // The id counts as complete only when findLastMatch returns exactly the whole input.
            // Any other result sends valid text to the error branch.
            val isCompleteId = isValidId && StationIdValidator().findLastMatch(input) == input
            if (isValidId && isCompleteId) {
                mutableState().value =
                    mutableState().value.copy(
                        unlockEnabled = true,
                        hasError = false,
                        helperText = stringProvider.getLabel(StringResourceIds.chargingnetwork_station_id_info_message),
                        inputValue = input,
                    )
            } else {
                // Non-blank input that fails either check shows the error message and disables
                // unlock.
                mutableState().value =
                    mutableState().value.copy(
                        unlockEnabled = false,
                        hasError = true,
                        helperText = stringProvider.getLabel(
                            StringResourceIds.chargingnetwork_station_id_error_message,
                        ),
                        inputValue = input,
                    )
            }
        }
        enteredId = input
    }

    override fun confirmUnlock() {
        // Posts the stored input through the single-shot event without running validation again.
        events.postValue(UnlockStationEvent.UnlockStation(enteredId))
    }

    override fun selectEvseId(item: EvseIdItem) {
        // Rebuilds the list so only entries whose id equals item.id are selected. If item is not
        // in the list, everything ends up unselected and isConfirmEnabled is false.
        val selectedIds =
            state.value.availableEvseIds.map {
                EvseIdItem(
                    id = it.id,
                    isSelected = item.id == it.id,
                )
            }
        mutableState().value =
            mutableState().value.copy(
                availableEvseIds = selectedIds,
                isConfirmEnabled = selectedIds.any { it.isSelected },
            )
    }

    override fun removeEvseId(item: EvseIdItem?) {
        // A null item leaves state and enteredId unchanged.
        item ?: return
        // Routes the id through onInputChanged, which validates it and sets enteredId. All
        // selections are then cleared.
        onInputChanged.invoke(item.id)
        val selectedIds = state.value.availableEvseIds.map { EvseIdItem(id = it.id, isSelected = false) }
        mutableState().value =
            mutableState().value.copy(
                availableEvseIds = selectedIds,
                isConfirmEnabled = false,
            )
    }

    /**
     * With shouldShowError set, an error toast is shown first, and its text depends on whether the
     * list is empty. For example, ids ["A","B"] give the list variant of the toast, then two
     * unselected items and the back-up flow hint and description. An empty list stops after the
     * toast and leaves state as it was.
     */
    fun applyAvailableEvseIds(
        shouldShowError: Boolean,
        availableEvseIds: Array<String>,
    ) {
        if (shouldShowError) {
            val message =
                when (availableEvseIds.isEmpty()) {
                    true -> StringResourceIds.chargingnetwork_unlock_station_fail_enter_id
                    false -> StringResourceIds.chargingnetwork_unlock_station_fail_enter_id_list
                }
            // Uses the toast event inherited from UIViewModel, so the toast shows whether or not
            // the list is applied.
            defaultToastEvent.value = OAToast(OAToast.Type.ERROR, DialogTextModel(resId = message))
        }
        if (availableEvseIds.isEmpty()) return
        mutableState().value =
            mutableState().value.copy(
                availableEvseIds = availableEvseIds.map { EvseIdItem(it, false) },
                hintText = stringProvider.getLabel(StringResourceIds.chargingnetwork_unlock_station_back_up_flow_field_title),
                descriptionText = stringProvider.getLabel(
                    StringResourceIds.chargingnetwork_unlock_station_back_up_flow_subtitle,
                ),
            )
    }

    /**
     * Exposes the live event itself, which the screen observes for UnlockStation.
     */
    fun getEvents() = events
}
