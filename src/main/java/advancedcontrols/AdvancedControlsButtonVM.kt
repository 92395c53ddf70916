package advancedcontrols

import remotebutton.RemoteButtonViewModel

/**
 * The view model the advanced-controls button layout binds: a remote button whose clicks arrive
 * as onButtonClick and onButtonLongClick.
 */
interface AdvancedControlsButtonVM : RemoteButtonViewModel {
    fun onButtonClick() = onClick()

    fun onButtonLongClick(): Boolean = onLongClick()
}
