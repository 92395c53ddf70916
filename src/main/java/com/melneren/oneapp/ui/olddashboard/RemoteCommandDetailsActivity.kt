/*
 * Shows the remote command details layout as a plain screen with no presenter behind it.
 */
package com.melneren.oneapp.ui.olddashboard

import android.os.Bundle
import com.melneren.oneapp.ui.MVPBaseActivity
import app.resources.LayoutIds
import elbenex.commonlib.mvpcore.EXMVPBasePresenter

class RemoteCommandDetailsActivity : MVPBaseActivity<EXMVPBasePresenter<*>>() {
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(LayoutIds.activity_remote_command_details)
    }

    /**
     * No presenter is created, so the screen is the layout alone.
     */
    override fun createPresenter(): EXMVPBasePresenter<*>? {
        return null
    }
}
