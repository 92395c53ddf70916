/*
 * Turns a DefaultDialogConfig into observable fields for the dialog layout, and turns taps into
 * Action events. updateFromConfig must run before the button clicks do anything. Until then,
 * onPrimaryClick and onSecondaryClick find the stored config or the matching button null and emit
 * nothing. The checkbox state lives here and is read twice: when a button event is built, and by
 * the fragment when the sheet closes.
 */
package oneapp.design.widgets.dialogs.bottomsheet

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.UtilsViewModel

/**
 * View model for the bottom sheet dialog.
 * It keeps all text, button, and checkbox values ready to use.
 */
class OABottomSheetDialogVM : UtilsViewModel(),
    OABottomSheetDialogContract {
    private val titleText = ObservableFieldKt<BindingTextSource>()
    private val headerText = ObservableFieldKt<BindingTextSource>()
    private val messageText = ObservableFieldKt<BindingTextSource>()
    private val checkboxTextState = ObservableFieldKt<BindingTextSource>()
    private val checkboxVisibleState = ObservableFieldKt<Boolean>()
    private val checkboxCheckedState = ObservableBoolean(false)
    private val primaryTextState = ObservableFieldKt<BindingTextSource?>()
    private val secondaryTextState = ObservableFieldKt<BindingTextSource?>()
    private val primaryType = ObservableFieldKt(OAButtonContainer.ButtonType.PRIMARY)
    private val secondaryType = ObservableFieldKt(OAButtonContainer.ButtonType.SECONDARY)
    private val secondaryVisible = ObservableBoolean()
    private val iconResId = ObservableInt()

    override val title: ObservableField<BindingTextSource>
        get() = titleText

    override val header: ObservableField<BindingTextSource>
        get() = headerText

    override val message: ObservableFieldKt<BindingTextSource>
        get() = messageText

    override val checkboxText: ObservableFieldKt<BindingTextSource>
        get() = checkboxTextState

    override val checkboxVisible: ObservableField<Boolean>
        get() = checkboxVisibleState

    override val checkboxChecked: ObservableBoolean
        get() = checkboxCheckedState

    override val badgeCount: ObservableInt
        get() = iconResId

    override val primaryText: ObservableField<BindingTextSource?>
        get() = primaryTextState

    override val secondaryText: ObservableField<BindingTextSource?>
        get() = secondaryTextState

    override val primaryButtonType: ObservableFieldKt<OAButtonContainer.ButtonType>
        get() = primaryType

    override val secondaryButtonType: ObservableFieldKt<OAButtonContainer.ButtonType>
        get() = secondaryType

    override val isLoading: ObservableBoolean
        get() = secondaryVisible

    override val actionEvent = SingleLiveEvent<OABottomSheetDialogContract.Action>()

    private var config: DefaultDialogConfig? = null

    /**
     * Each call replaces the stored config. Fields that a given config does not touch keep their
     * earlier values.
     */
    override fun updateFromConfig(config: DefaultDialogConfig) {
        this.config = config
        val info = config.information
        // Texts are set only for BasicInformation. Any other information type leaves title, header
        // and message as they were.
        if (info is DefaultDialogConfig.DialogInformation.BasicInformation) {
            // Title and header always pass true as the third argument, while the message takes
            // that value from messageWithHtml.
            title.set(BindingTextSource(info.titleResId, info.title, true))
            header.set(BindingTextSource(info.headerResId, info.header, true))
            message.set(BindingTextSource(info.messageResId, info.message, info.messageWithHtml))
        }

        val checkbox = config.checkboxInformation
        val checkboxContent = BindingTextSource(checkbox?.labelResId, checkbox?.label)
        // The checkbox is visible only when checkbox information exists and its label has content.
        // For example, a checkbox with neither labelResId nor label stays hidden.
        checkboxVisible.set(checkbox != null && checkboxContent.hasContent())
        // A missing checkbox and a null isChecked both give false.
        checkboxChecked.set(checkbox?.isChecked == true)
        checkboxText.set(checkboxContent)

        val start = config.startButton
        val end = config.endButton
        primaryText.set(BindingTextSource(start?.labelResId, start?.label))
        secondaryText.set(BindingTextSource(end?.labelResId, end?.label))
        // isLoading is true whenever at least one of the two buttons is configured, and false only
        // when both are null.
        isLoading.set(end != null || start != null)

        badgeCount.set(config.buttonOrientation)
        // Without a displayButtonType the earlier type is kept, which on a fresh view model is
        // PRIMARY or SECONDARY.
        start?.displayButtonType?.let { type ->
            primaryButtonType.set(type)
        }
        end?.displayButtonType?.let { type ->
            secondaryButtonType.set(type)
        }
    }

    override fun describe(): String = config.toString()

    override fun onPrimaryClick() {
        // The event carries the checkbox value at tap time, which the fragment passes to the
        // button callback.
        config?.startButton?.let { info ->
            actionEvent.value = OABottomSheetDialogContract.Action.ButtonClick(info, checkboxChecked.get())
        }
    }

    override fun onSecondaryClick() {
        config?.endButton?.let { info ->
            actionEvent.value = OABottomSheetDialogContract.Action.ButtonClick(info, checkboxChecked.get())
        }
    }

    override fun onCheckboxChanged(isChecked: Boolean) {
        checkboxChecked.set(isChecked)
    }

    override fun onCancelClick() {
        // Emitted unconditionally, so the fragment dismisses even if no config was ever set.
        actionEvent.value = OABottomSheetDialogContract.Action.Dismiss
    }

}
