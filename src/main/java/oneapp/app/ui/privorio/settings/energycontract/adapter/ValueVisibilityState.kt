/*
 * Pairs an observable value with an observable visibility and a refresh call.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import androidx.databinding.ObservableInt

interface ValueVisibilityState {
    val valueObservable: ObservableInt
    val visibilityObservable: ObservableInt
    fun refresh()
}
