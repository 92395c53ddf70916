/*
 * Keeps the toast in Compose state, so readers of data recompose when it changes; show swaps in a
 * new toast and hide dismisses it.
 */
package oneapp.design.compose.widgets.toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ToastState {

    private val state: MutableState<OAToastData> = mutableStateOf(OAToastData(visuals = null, previousVisuals = null, visible = false))

    var data : OAToastData
        get() = state.value
        set(value) { state.value = value }

    fun hide() {
        // Visuals are kept and only previousVisuals is dropped.
        data = data.copy(previousVisuals = null, visible = false)
    }


    fun show(visuals: OAToastVisuals) {
        // Showing B over visible A gives visuals B, previousVisuals A; over a hidden toast,
        // previousVisuals is null.
        data = if (data.visible) {
            OAToastData(visuals = visuals, previousVisuals = data.visuals, visible = true)
        } else {
            OAToastData(visuals = visuals, previousVisuals = null, visible = true)
        }
    }
}
