package remotebutton

import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * The state and actions of one remote action button in the advanced controls list.
 */
interface RemoteButtonViewModel {
    val enabled: ObservableFieldKt<Boolean>
    val visibility: ObservableFieldKt<Boolean>
    val icon: ObservableFieldKt<Int>
    val description: ObservableFieldKt<BindingTextSource>
    val state: ObservableFieldKt<OABaseRemoteActionButton.State>

    fun onClick()

    fun onLongClick(): Boolean
}
