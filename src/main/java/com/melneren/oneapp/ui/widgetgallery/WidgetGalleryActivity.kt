/*
 * Hosts the widget gallery as a UIActivity whose screen binding is a fixed NavHostConfig that
 * reports a layout resource of 0.
 */
package com.melneren.oneapp.ui.widgetgallery

import com.melneren.oneapp.base.activity.UIActivity
import app.screens.NavHostConfig

class WidgetGalleryActivity : UIActivity() {


    private val uiConfig: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int
            get() = 0
    }

    override val screenBinding: NavHostConfig
        get() = uiConfig

    companion object {
    }
}
