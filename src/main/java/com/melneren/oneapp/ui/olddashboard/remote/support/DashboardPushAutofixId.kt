/*
 * Gives each autofix outcome of a dashboard push a numeric id, from 0 for no fix to 4.
 */
package com.melneren.oneapp.ui.olddashboard.remote.support

enum class DashboardPushAutofixId(val id: Int) {
    NO_FIX_NEEDED(0),
    UNABLE_TO_PROCESS(1),
    UNABLE_TO_START_HOOD_OPEN(2),
    UNABLE_TO_START_DOOR_OPEN(3),
    RESUME_FROM_DOOR_CLOSED(4)
}
