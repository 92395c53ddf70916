/*
 * Keeps the create-PIN screen state in one flow, starting with an empty code, resolved title and
 * footnote labels, no error and no events. Each changed code replaces the stored one. When the
 * code reaches exactly six characters, an OpenConfirmPage event is appended and stays queued until
 * consumeEvent removes it.
 */
package com.melneren.oneapp.ui.accountsettings.profilepin

import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import oneapp.utilsnative.extensions.empty
import app.progress.ValueHolder
import app.resources3.StringResourceIds
import app.strings.StringResolver

class CreatePinVM(stringProvider: StringResolver) : UIViewModel(),
    CreatePinEvent {
    /** state  holder as [MutableStateFlow] */
    private val mutableState: MutableStateFlow<PinInputState> =
        MutableStateFlow(
            PinInputState(
                code = String.empty(),
                title = stringProvider.getLabel(StringResourceIds.enter_new_pin),
                footnotes = ValueHolder(
                    listOf(
                        stringProvider.getLabel(StringResourceIds.securitysettings_profile_pin_enter_new_pin_text),
                    )
                ),
                hasError = false,
                events = emptyList()
            )
        )

    val state: StateFlow<PinInputState> = mutableState.asStateFlow()

    private fun queueOpenConfirmPage() {
        mutableState.update {
            it.copy(
                events = it.events + CreatePinEvent.Event.OpenConfirmPage
            )
        }
    }

    /**
     * List minus removes the first equal entry, and OpenConfirmPage is a singleton, so any queued
     * copy matches.
     */
    fun consumeEvent(event: CreatePinEvent.Event) {
        mutableState.update {
            it.copy(
                events = it.events - event
            )
        }
    }

    fun onPinCodeChange(pin: String) {
        // Identical input is skipped, so a repeated callback with the same six digits queues
        // nothing. Going back to five digits and retyping the sixth queues again.
        if (pin != state.value.code) {
            mutableState.value = mutableState.value.copy(code = pin);
            if (mutableState.value.code.length == 6) {
                queueOpenConfirmPage()

            }
        }
    }

}
