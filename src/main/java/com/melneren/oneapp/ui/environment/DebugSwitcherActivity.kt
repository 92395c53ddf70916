/*
 * Declares an activity whose screen binding always returns one fixed host config, created once per
 * instance, whose layout resource is 0.
 */
package com.melneren.oneapp.ui.environment

import com.melneren.oneapp.base.activity.UIActivity
import app.screens.NavHostConfig

class DebugSwitcherActivity : UIActivity() {
    companion object {}

    private val navHostConfig = object : NavHostConfig {
        override val layoutRes: Int
            get() {
                return 0
            }
    }

    override val screenBinding: NavHostConfig
        get() {
          return  navHostConfig
        }
}
