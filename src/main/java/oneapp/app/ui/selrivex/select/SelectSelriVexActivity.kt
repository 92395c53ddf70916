/*
 * Hosts the preferred dealer selection flow: the generic nav host activity is configured by
 * SelectDealerConfig and loads the selection nav graph once it is created.
 */
package oneapp.app.ui.selrivex.select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.app.NavigationIds

class SelectSelriVexActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = SelectDealerConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.nav_select_preferred_dealer, savedInstanceState)
    }

    companion object Navigator {

        /**
         * Needs only a Context, and the intent carries no extras, so the selection flow starts
         * with no input.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, SelectSelriVexActivity::class.java)

    }



}
