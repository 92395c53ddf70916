/*
 * Holds the observable state for a bottom sheet dialog and turns user clicks into one-off events.
 * bind copies text from a DefaultDialogConfig into the observable fields, fills the body fields
 * and badges only for detailed information, and stores the config so the click handlers can later
 * report which button was pressed. Button clicks emit nothing until bind has run, while closing
 * emits Dismiss at any time.
 */
package oneapp.design.widgets.dialogs.bottomsheet.tess

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.design.widgets.dialogs.bottomsheet.tess.TessBottomSheetDialogContract.Event2
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.UtilsViewModel
import oneapp.utilsnative.extensions.dot

class OATessBottomSheetDialogVM : UtilsViewModel(), TessBottomSheetDialogContract {

    /**
     * Null until bind runs; the click handlers and describeConfig read it afterwards.
     */
    private var config: DefaultDialogConfig? = null

    override val events = SingleLiveEvent<Event2>()
    override val title: ObservableField<BindingTextSource> = ObservableFieldKt<BindingTextSource>()
    override val subtitle: ObservableField<BindingTextSource> = ObservableFieldKt<BindingTextSource>()

    override val body: ObservableField<BindingTextSource> = ObservableFieldKt<BindingTextSource>()

    override val note: ObservableField<BindingTextSource> = ObservableFieldKt<BindingTextSource>()

    override val caption: ObservableField<BindingTextSource> = ObservableFieldKt<BindingTextSource>()

    override val footnote: ObservableField<BindingTextSource> = ObservableFieldKt<BindingTextSource>()

    override val link: ObservableField<BindingTextSource> = ObservableFieldKt<BindingTextSource>()

    override val help: ObservableField<BindingTextSource> = ObservableFieldKt<BindingTextSource>()
    override val icon = ObservableFieldKt<BindingTextSource>()

    override val badge = ObservableFieldKt<String>()

    override val subBadge = ObservableFieldKt<String>()
    override val primaryText: ObservableField<BindingTextSource?> = ObservableFieldKt<BindingTextSource?>()
    override val secondaryText: ObservableField<BindingTextSource?> = ObservableFieldKt<BindingTextSource?>()

    /**
     * These start as PRIMARY and SECONDARY; bind replaces them only when the matching button gives
     * a displayButtonType, so a later bind without one keeps the earlier type.
     */
    override val primaryButtonType = ObservableFieldKt(OAButtonContainer.ButtonType.PRIMARY)
    override val secondaryButtonType = ObservableFieldKt(OAButtonContainer.ButtonType.SECONDARY)

    override val isLoading = ObservableBoolean()
    override val badgeCount = ObservableInt()

    override fun bind(config: DefaultDialogConfig) {
        this.config = config
        // Only detailed information fills the fields below; for any other information type they
        // keep whatever a previous bind set, or stay empty.
        if (config.information is DefaultDialogConfig.DialogInformation.DetailedInformation) {
            title.set(BindingTextSource(config.information.titleResId,
                config.information.title, true))
            subtitle.set(BindingTextSource(config.information.subtitleResId,
                config.information.subtitle, true))
            // Fields map to config entries by position, not by name: body takes the disabling
            // header, note and caption the two disabling lines, footnote the note header, and link
            // and help the two notes.
            body.set(BindingTextSource(config.information.disablingHeaderResId,
                config.information.disablingHeader, true))
            note.set(BindingTextSource(config.information.disabling1ResId,
                config.information.disabling1, true))
            caption.set(BindingTextSource(config.information.disabling2ResId,
                config.information.disabling2, true))
            footnote.set(BindingTextSource(config.information.noteHeaderResId,
                config.information.noteHeader, true))
            link.set(BindingTextSource(config.information.note1ResId,
                config.information.note1, true))

            help.set(BindingTextSource(config.information.note2ResId,
                config.information.note2, true))

            // Unlike the other text fields, icon is built with false as its third argument.
            icon.set(BindingTextSource(config.information.disableQuestionResId,
                config.information.disableQuestion, false))
            // Fixed labels "1" and "2" followed by String.dot, independent of the config values.
            badge.set("1" + String.dot)
            subBadge.set("2" + String.dot)
        }
        // Set even when a button is missing; the source then gets null for both the resource id
        // and the label.
        primaryText.set(BindingTextSource(config.startButton?.labelResId, config.startButton?.label))
        secondaryText.set(BindingTextSource(config.endButton?.labelResId, config.endButton?.label))
        // true when at least one button is configured
        isLoading.set(config.startButton != null || config.endButton != null)

        // badgeCount receives the config's button orientation value unchanged.
        badgeCount.set(config.buttonOrientation)
        config.startButton?.displayButtonType?.let { primaryButtonType.set(it) }
        config.endButton?.displayButtonType?.let { secondaryButtonType.set(it) }
    }


    override fun onPrimaryClick() {
        // Does nothing if bind has not run or the config has no start button; otherwise emits that
        // button's information.
        config?.startButton?.let {
            events.value = Event2.ButtonClick(it)
        }
    }

    override fun onSecondaryClick() {
        config?.endButton?.let {
            events.value = Event2.ButtonClick(it)
        }
    }

    /**
     * Returns the text "null" before bind, because Kotlin's toString on a null reference gives
     * that string.
     */
    override fun describeConfig() = config.toString()
    override fun onCloseClick() {
        events.value = Event2.Dismiss
    }
}
