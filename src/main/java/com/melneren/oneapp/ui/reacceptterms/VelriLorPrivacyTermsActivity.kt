/*
 * Hosts the terms and privacy navigation graph in the generic nav host layout, with a visible
 * toolbar whose navigation button finishes the activity.
 */
package com.melneren.oneapp.ui.reacceptterms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.resources.NavigationIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

class VelriLorPrivacyTermsActivity : GenericNavHostActivity() {

  override val screenBinding : NavHostConfig = object : NavHostConfig {
    override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

    // Because this is a get() getter, it builds a new toolbar config on every read.
    override val uiState get() = ToolbarController.ToolbarConfig(View.VISIBLE, navigationClickListener = { finish() })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs after super.onCreate and passes savedInstanceState along with the graph id.
    setNavGraph(NavigationIds.nav_velrilor_terms_privacy, savedInstanceState)
  }

  companion object {

    /**
     * Builds an explicit intent with no extras, so nothing needs to be set before starting.
     */
    fun createIntent(context: Context) = Intent(
        context,
        VelriLorPrivacyTermsActivity::class.java
    )
  }
}
