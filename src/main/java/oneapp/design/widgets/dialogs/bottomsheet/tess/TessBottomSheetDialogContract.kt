/*
 * Declares what the bottom sheet dialog view model exposes to its layout: one bind entry point,
 * observable text fields, two badge strings, an event stream and a describeConfig method. Views
 * observe events and react either to a ButtonClick carrying the pressed button's information or to
 * Dismiss.
 */
package oneapp.design.widgets.dialogs.bottomsheet.tess

import androidx.databinding.ObservableField
import app.ui.state2.ButtonViewBindings
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface TessBottomSheetDialogContract : ButtonViewBindings {
    fun bind(config: DefaultDialogConfig)

    val title: ObservableField<BindingTextSource>
    val subtitle: ObservableField<BindingTextSource>
    val body: ObservableField<BindingTextSource>
    val note: ObservableField<BindingTextSource>
    val caption: ObservableField<BindingTextSource>
    val footnote: ObservableField<BindingTextSource>
    val link: ObservableField<BindingTextSource>
    val help: ObservableField<BindingTextSource>
    val icon: ObservableFieldKt<BindingTextSource>

    val badge: ObservableFieldKt<String>

    val subBadge: ObservableFieldKt<String>

    val events: SingleLiveEvent<Event2>

    fun onCloseClick()

    /**
     * Only two outcomes exist, and a ButtonClick holds the ButtonInformation object that the bound
     * config supplied.
     */
    sealed class Event2 {
        data class ButtonClick(val config: DefaultDialogConfig.ButtonInformation) : Event2()
        object Dismiss : Event2()
    }

    fun describeConfig(): String
}
