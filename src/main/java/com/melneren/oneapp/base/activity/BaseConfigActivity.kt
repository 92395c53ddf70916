/*
 * Supplies the toolbar and content view by view id and handles menu items. When the screen is not
 * redirecting to login, Home triggers back navigation and the event counts as handled; otherwise
 * it returns false.
 */
package com.melneren.oneapp.base.activity

import android.view.MenuItem
import android.view.View

import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred

import res.ViewIds

@StabilityInferred(parameters = 1)
abstract class BaseConfigActivity : BaseNetworkStateMonitoringActivity() {

    override fun getToolbar(): Toolbar? = findViewById(ViewIds.OA_Toolbar)

    override fun getContentView(): View? = findViewById(ViewIds.OA_Toolbar_spinner)

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result = !screenBinding.isRedirectToLogin()
        if (result && item.itemId == android.R.id.home) onBackPressed()

        return result
    }
}
