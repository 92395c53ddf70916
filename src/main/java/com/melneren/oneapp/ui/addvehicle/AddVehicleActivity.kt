/*
 * Hosts the add-vehicle navigation graph in the generic nav-host activity. newIntent stores the
 * launch flags and a dashboard-refresh boolean. On creation the activity loads the graph, shows an
 * error dialog when the launch intent carries the error key, and installs a back handler. That
 * handler returns RESULT_OK, echoing the refresh flag, to whichever caller used Contract or
 * started it for a result.
 */
package com.melneren.oneapp.ui.addvehicle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.ToolbarController

class AddVehicleActivity : GenericNavHostActivity() {

    companion object {
        /**
         * setFlags replaces any existing flags rather than adding to them. For example,
         * newIntent(ctx, FLAG_ACTIVITY_CLEAR_TOP, true) carries only that flag plus
         * DashboardRefresh=true.
         */
        fun newIntent(context: Context,flags : Int,needToRefresh:Boolean) : Intent {
            return Intent(context, AddVehicleActivity::class.java).apply {
                this.setFlags(flags)
                putExtra(BUNDLE_DASHBOARD_REFRESH,needToRefresh)
            }
        }
        private const val BUNDLE_DASHBOARD_REFRESH = "DashboardRefresh"
        /**
         * Only whether this key is present matters. The dialog shows fixed string resources, not
         * the stored text.
         */
        private const val BUNDLE_API_ERROR_REFRESH = "ONE-VL-10001-errorMsg"
    }

    override val screenBinding get() = config
    private val config = object : NavHostConfig {
        override val layoutRes = LayoutIds.activity_generic_nav_host
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(
                visibility = View.VISIBLE
            ) {
                finishActivity()
            }
    }
    private fun showErrorDialog(bundle: Bundle?) {
        val txt = bundle?.getString(BUNDLE_API_ERROR_REFRESH)
        if (txt != null) showDefaultErrorDialog(
            title = DialogTextModel(StringResourceIds.error_error),
            message= DialogTextModel(StringResourceIds.error_error_occurred),
            positiveButton= DialogTextModel(StringResourceIds.general_ok),
            {
                this.finishActivity()
            },
            false)
    }
    private fun AddVehicleActivity.finishActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.nav_add_vehicle, savedInstanceState)
        // Null extras or a missing key mean no dialog appears.
        showErrorDialog(intent?.extras)

        // Enabled from the start and tied to this activity's lifecycle, so it replaces the default
        // back behavior while the activity lives.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent()
                // Only a true flag is copied into the result. False or missing sends an empty
                // intent, which a reader defaulting to false treats the same way.
                getIntent()?.getBooleanExtra(BUNDLE_DASHBOARD_REFRESH,false)?.let {
                    if(it)
                        intent.putExtra(BUNDLE_DASHBOARD_REFRESH,true)
                }
                // RESULT_OK is returned whether or not a refresh was requested.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    class Contract: ActivityResultContract<Intent,Unit>() {
        override fun createIntent(context: Context, input: Intent): Intent {
           // The caller supplies a fully built intent, for example from newIntent, and it is
           // launched unchanged.
           return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?) {
            handleResult(resultCode,intent)
        }

        fun handleResult(resultCode: Int, intent: Intent?) {

        }
    }
}
