/*
 * Gives TallaTraActivity the shared generic nav host layout and reports the screen as ready at all
 * times.
 */
package com.melneren.oneapp.ui.tallatra.view

import app.screens.NavHostConfig
import app.resources.LayoutIds

// Uses the interface's default toolbar configuration.
class TallaTraActivityConfig: NavHostConfig {
    override val layoutRes: Int
        get() = LayoutIds.activity_generic_nav_host

    override val isReady: Boolean
        get() = true
}
