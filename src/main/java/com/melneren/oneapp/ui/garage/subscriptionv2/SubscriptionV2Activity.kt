/*
 * Hosts the subscription screens in a generic nav-host activity and picks the graph's start screen
 * from an activation type passed as an intent extra. newIntent stores that type by enum ordinal,
 * along with the VIN and an optional product code. onCreate builds the graph, and onNewIntent can
 * rebuild it.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.resources.NavigationIds
import app.resources.ViewIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.extensions.findNavController
import subscription.SubscriptionProduct
import app.screens.NavHostConfig

class SubscriptionV2Activity: GenericNavHostActivity() {

    companion object {
        fun newIntent(
            context: Context,
            vin: String,
            subscriptionActivationType: SubscriptionActivationType,
            productCode: SubscriptionProduct?
        ): Intent {
            return Intent(context, SubscriptionV2Activity::class.java).apply {
                // The type is stored as its ordinal, and loadNavGraph maps it back by searching
                // values().
                putExtra(EXTRA_SUBSCRIPTION_FLOW, subscriptionActivationType.ordinal)
                putExtra(EXTRA_VIN, vin)
                productCode?.let {
                    putExtra(EXTRA_PRODUCT_CODE, it.value)
                }
            }
        }

        private const val EXTRA_SUBSCRIPTION_FLOW = "EXTRA_SUBSCRIPTION_FLOW"
        private const val EXTRA_VIN = "EXTRA_VIN"
        private const val EXTRA_PRODUCT_CODE = "EXTRA_PRODUCT_CODE"
    }

    class Contract : ActivityResultContract<Intent, Int>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        /**
         * Hands back the raw result code and ignores any result intent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            return resultCode
        }
    }

    private val uiConfig = DefaultActivityUiConfig()

    override val screenBinding: NavHostConfig get() = uiConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadNavGraph(intent.extras)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The two flags are checked independently, so an intent that sets both still reloads after
        // finish() has been called.
        if (intent.getBooleanExtra("KEY_IS_DEEP_LINK", false)) {
            finish()
        }
        if (intent.getBooleanExtra("FORCE_REFRESH", false)) {
            // Reloads from the activity's existing intent, not from the new intent received here.
            loadNavGraph(this.intent.extras)
        }
    }


    /**
     * The bundle passed in goes to setGraph as the start destination's arguments, while the
     * activation type is read from the activity's intent.
     */
    private fun loadNavGraph(savedInstanceState: Bundle?) {
        val navController = findNavController(ViewIds.GenericNavFragment)
        val inflater = navController.navInflater
        // Reading graph throws when no graph has been set yet, as on first creation, so clearing
        // it is wrapped in runCatching.
        runCatching { navController.graph.clear() }
        val navGraph = inflater.inflate(NavigationIds.subscription_v2_nav_graph)

        // Falls back to the Manage flow when the extra is missing or cannot be read
        val subscriptionFlow = intent?.extras?.let { extras ->
            runCatching {
                if (extras.containsKey(EXTRA_SUBSCRIPTION_FLOW)) extras.getInt(EXTRA_SUBSCRIPTION_FLOW) else null
            }.getOrNull()
        } ?: SubscriptionActivationType.Manage.ordinal
        // An ordinal outside the enum, such as 99, matches nothing and also falls back to Manage.
        val subscriptionActivationType = SubscriptionActivationType.values().find {
            it.ordinal == subscriptionFlow
        } ?: SubscriptionActivationType.Manage

        // Three of the four types share the manage screen, and only ActivationReminder starts
        // elsewhere.
        val startDestination = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage,
            SubscriptionActivationType.AddVehicle,
            SubscriptionActivationType.MigratedCustomer -> ViewIds.manageSubscriptionFragment
            SubscriptionActivationType.ActivationReminder -> ViewIds.activationReminderFragment
        }
        navGraph.setStartDestination(startDestination)
        navController.setGraph(navGraph,savedInstanceState)
    }
}
