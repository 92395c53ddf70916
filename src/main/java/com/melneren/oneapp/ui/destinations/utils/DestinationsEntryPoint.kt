/*
 * Declares two constant entry points, DASHBOARD and OVERVIEW, with no further behaviour.
 */
package com.melneren.oneapp.ui.destinations.utils

enum class DestinationsEntryPoint {
    DASHBOARD, OVERVIEW
}
