package managesubscription

import androidx.databinding.ObservableBoolean
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * What the layout of a manageable trial subscription row reads.
 */
interface ManageSubscriptionViewModel {
    val description: ObservableFieldKt<String>
    val title: ObservableFieldKt<String>
    val visible: ObservableBoolean
    fun onClick()
}
