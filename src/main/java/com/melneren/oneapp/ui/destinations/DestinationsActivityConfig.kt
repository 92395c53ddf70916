/*
 * Points the destinations activity at the shared generic nav-host layout.
 */
package com.melneren.oneapp.ui.destinations

import app.resources.LayoutIds
import app.screens.NavHostConfig

/**
 * UI layout configuration for [DestinationsActivity].
 **/
internal class DestinationsActivityConfig : NavHostConfig {
    override val layoutRes get() = LayoutIds.activity_generic_nav_host
}
