/*
 * Groups two enums of states for the wallboxes tab's charger options.
 */
package com.melneren.oneapp.ui.privorio

class WallboxesTabUiModel {

    enum class RemoveCharger {
        REMOVE,
        REMOVE_AND_TRANSFER
    }

    enum class DefaultToggle {
        HIDDEN,
        ON,
        OFF,
        LOADING
    }
}
