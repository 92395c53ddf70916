/*
 * Answers every selection change of the segmented buttons by refreshing their error visibility,
 * ignoring which buttons are selected.
 */
package oneapp.design.widgets.button

import ui.segmentedbutton.SegmentedButtonModel

internal class SegmentedButtonsCallbackImpl(private val buttons: OASegmentedButtons) :
    OASegmentedButtons.SegmentedButtonsCallback {
    override fun onSelectionChanged(buttonsSelected: List<SegmentedButtonModel>) {
        buttons.refreshErrorVisibility()
    }
}
