package oneapp.app.ui.brilelix.ui.phev

import oneapp.app.ui.brilelix.ui.base.BrileLixActions

/**
 * UI events that [PhevStatusVM] sends to its view.
 */
interface PhevStatusActions : BrileLixActions {

    /**
     * Sent by PhevStatusVM when the info tag on a battery item is clicked.
     */
    sealed class PhevUiEvent : BrileLixActions.Event2() {
        object DisclaimerClicked : PhevUiEvent()
    }
}
