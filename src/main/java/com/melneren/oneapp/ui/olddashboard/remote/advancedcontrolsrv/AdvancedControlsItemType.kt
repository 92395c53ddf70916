/*
 * Lists the list's view types; the adapter matches BUTTON by its ordinal.
 */
package com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv

enum class AdvancedControlsItemType {
    BUTTON
}
