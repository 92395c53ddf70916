/*
 * Holds the observable texts and icon state that a confirmation dialog layout binds to, fills them
 * from a ConfirmationConfig, and turns button and back presses into events tagged with the
 * dialog's id. loadConfig must run before the dialog shows anything. It resolves each text from a
 * literal, a formatted string resource or a plain resource label through StringResolver. The
 * fields are exposed under the TextStateViewModel property names. events is one shared stream that
 * the dialog fragment mutes and unmutes around its view lifecycle.
 */
package com.melneren.oneapp.ui.helpers.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean

import com.melneren.oneapp.base.vm.UIViewModel

import app.strings.StringResolver
import app.viewstate.TextStateViewModel

import oneapp.design.widgets.views.OAStateView
import oneapp.utils.bases.binding.MultiObserversLiveEvent
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utils.bases.structures.ConfirmationConfigArg
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank

@StabilityInferred(parameters = 0)
class ConfirmationDialogVM(
        private val stringProvider: StringResolver
) : UIViewModel(), TextStateViewModel {

    /**
     * Every emitted event except Dismissed carries the dialogId, so a caller that shares this
     * stream can tell which dialog fired.
     */
    val events = MultiObserversLiveEvent<ConfirmationEvent>()

    private val stateField = ObservableFieldKt<OAStateView.IconState>()
    private val titleField = ObservableFieldKt<CharSequence>()
    private val descriptionField = ObservableFieldKt<CharSequence>()
    private val endButtonTextField = ObservableFieldKt<CharSequence>()
    private val startButtonTextField = ObservableFieldKt<CharSequence>()

    /**
     * Recomputed only in loadConfig, after the button texts are set.
     */
    override val hasEndButtonText = ObservableBoolean()
    override val state: ObservableFieldKt<OAStateView.IconState> get() = stateField
    override val title: ObservableFieldKt<CharSequence> get() = titleField
    override val description: ObservableFieldKt<CharSequence> get() = descriptionField
    /**
     * The interface's subtitle and hint slots carry the two button texts.
     */
    override val subtitle: ObservableFieldKt<CharSequence> get() = endButtonTextField
    override val hint: ObservableFieldKt<CharSequence> get() = startButtonTextField

    /**
     * Empty until a config with an id is loaded, and every click or back event carries this value.
     */
    private var dialogId: String = String.empty()

    override fun loadConfig(config: ConfirmationConfig?) {
        // The id is reset even for a null config, which then returns early and leaves the previous
        // texts and icon in place. Example: loading a config with id "a" and then null keeps the
        // texts of "a", but later events carry an empty id.
        dialogId = config?.dialogId ?: String.empty()
        config ?: return

        applyViewState(config)
        applyTitle(config)
        applyDescription(config)
        applyButtonTexts(config)
        hasEndButtonText.set(endButtonTextField.get().isNotBlank())
    }

    private fun applyTitle(config: ConfirmationConfig) {
        setTextOrResource(
                field = titleField,
                text = config.title,
                textResId = config.titleResId,
                textArgs = config.titleArgs
        )
    }

    private fun applyDescription(config: ConfirmationConfig) {
        setTextOrResource(
                field = descriptionField,
                text = config.description,
                textResId = config.descriptionResId,
                textArgs = config.descriptionArgs
        )
    }

    private fun applyButtonTexts(config: ConfirmationConfig) {
        setTextOrResource(
                field = endButtonTextField,
                text = config.startButtonText,
                textResId = config.startButtonTextRexId,
                textArgs = config.startButtonTextArgs
        )

        setTextOrResource(
                field = startButtonTextField,
                text = config.endButtonText,
                textResId = config.endButtonTextRexId,
                textArgs = config.endButtonTextArgs
        )
    }

    /**
     * Precedence: a literal text wins. Otherwise a resource with arguments is formatted, a
     * resource without arguments is looked up as a label, and with no resource the field becomes
     * empty. Arguments without a resource are dropped. Example: text null, resource R and
     * arguments [x] gives getFormattedString(R, x); with empty arguments it gives getLabel(R).
     */
    private fun setTextOrResource(
            field: ObservableFieldKt<CharSequence>,
            text: CharSequence?,
            textResId: Int?,
            textArgs: List<ConfirmationConfigArg>
    ) {
        val text = text
                ?: if (textArgs.isNotEmpty() && textResId != null) {
                    // Each argument resolves itself before the results are spread into the format
                    // call.
                    val args = textArgs.map { it.resolve() }.toTypedArray()
                    stringProvider.getFormattedString(textResId, *args)
                } else {
                    (textResId?.let { stringProvider.getLabel(it) } ?: String.empty())
                }

        field.set(text)
    }

    private fun applyViewState(config: ConfirmationConfig) {
        state.set(
                when (config.state) {
                    ConfirmationConfig.ViewState.SUCCESS -> OAStateView.IconState.SuccessIcon
                    // A CUSTOM state with no drawable id sets the state to null instead of an
                    // icon.
                    ConfirmationConfig.ViewState.CUSTOM -> config.customDrawableResId?.let {
                        OAStateView.IconState.Custom(it)
                    }
                    ConfirmationConfig.ViewState.ERROR -> OAStateView.IconState.ErrorIcon
                    ConfirmationConfig.ViewState.NO_DATA -> OAStateView.IconState.NoDataIcon
                    ConfirmationConfig.ViewState.NO_RESULT -> OAStateView.IconState.NoResultIcon
                }
        )
    }

    /**
     * Each click sets a new event carrying the current dialogId.
     */
    override fun onRetry() {
        events.value = ConfirmationEvent.StartButtonClicked(dialogId)
    }

    override fun onDismiss() {
        events.value = ConfirmationEvent.EndButtonClicked(dialogId)
    }

    /**
     * Called by the fragment in onDestroyView before it removes its observer; replayEvents
     * reverses it.
     */
    fun releaseEvents() {
        events.mute()
    }

    override fun onBackPressed() {
        events.value = ConfirmationEvent.OnBackPressed(dialogId)
    }

    fun replayEvents() {
        events.unmute()
    }

    /**
     * Dismissed has no id and is the event the fragment closes on; the other three carry the
     * dialogId current at the time they are emitted.
     */
    sealed class ConfirmationEvent {
        object Dismissed : ConfirmationEvent()
        data class OnBackPressed(val dialogId: String) : ConfirmationEvent()
        data class StartButtonClicked(val dialogId: String) : ConfirmationEvent()
        data class EndButtonClicked(val dialogId: String) : ConfirmationEvent()
    }
}
