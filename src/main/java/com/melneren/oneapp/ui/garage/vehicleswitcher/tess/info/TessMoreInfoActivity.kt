/*
 * Hosts the info screen's nav graph inside a generic nav-host activity, with the toolbar from
 * TessMoreInfoActivityConfig. createIntent stores the key id under the "keyId" extra.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.screens.NavHostConfig
import app.resources.NavigationIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.utilsnative.extensions.orEmpty

class TessMoreInfoActivity : GenericNavHostActivity() {
    override val screenBinding: NavHostConfig = TessMoreInfoActivityConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setNavGraph(NavigationIds.tess_info_nav_graph, savedInstanceState)
    }

    companion object Launcher {

        fun createIntent(context: Context, keyId: String?): Intent {
            return Intent(context, TessMoreInfoActivity::class.java).apply {
                // TessMoreInfoFragmentArgs.fromBundle reads this same "keyId" name, so the two
                // must stay in step.
                putExtra("keyId", keyId.orEmpty())
            }
        }

    }
}
