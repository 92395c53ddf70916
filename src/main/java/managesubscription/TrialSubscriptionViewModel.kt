package managesubscription

import androidx.databinding.ObservableBoolean
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * What the layout of an addable trial subscription row reads.
 */
interface TrialSubscriptionViewModel {
    val description: ObservableFieldKt<String>
    val title: ObservableFieldKt<String>
    val isChecked: ObservableFieldKt<Boolean>
    val visible: ObservableBoolean
    val onCheckedChanged: (Boolean) -> Unit
    fun onClick()
}
