/*
 * Defines what the layout binds to, namely the description text and the two button callbacks,
 * along with the events those callbacks produce.
 */
package oneapp.app.ui.privorio.add.ukregulations

import oneapp.design.helpers.BindingTextSource
import oneapp.utils.bases.binding.ObservableFieldKt

interface UkRegulationsActions {

    val description: ObservableFieldKt<BindingTextSource>

    fun onConfigureClicked()
    fun onSkipClicked()

    /**
     * Sealed, so the fragment's when over these two objects is exhaustive without an else branch.
     */
    sealed class UkRegulationsEvent {
        object ConfigureRequested : UkRegulationsEvent()
        object SkipRequested : UkRegulationsEvent()
    }
}
