/*
 * Hosts the consents navigation graph in a generic nav-host activity. createIntent packs Args into
 * string-keyed extras, converting the consent domain and subject to their parcel forms and the
 * activation type to its ordinal. On creation the graph is inflated and its start destination is
 * chosen from the INIT_FROM_SUBSCRIPTIONS extra: the intro screen when true, details when false.
 * The intent's extras are then passed to the graph, so the keys written by createIntent become its
 * start arguments.
 */
package com.melneren.oneapp.ui.consents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import app.consent2.toParcel
import app.consent2.toParcelSubject
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources.ViewIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.findNavHostFragment

class ConsentsActivity : GenericNavHostActivity() {

    /**
     * vin and isDeepLink must be given; initFromSubscriptions defaults to true, which matches the
     * fallback used when the extra is read back.
     */
    data class Args(
        val consentDomain: ConsentDomain?,
        val consentDataSubject: ConsentDataSubject?,
        val vin: String,
        val initFromSubscriptions: Boolean = true,
        val subscriptionActivationType: SubscriptionActivationType = SubscriptionActivationType.Manage,
        val isDeepLink: Boolean
    )

    /**
     * The object is created once per activity, but its getters build a new ToolbarConfig on every
     * read.
     */
    private val navConfig: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig()
    }

    override val screenBinding: NavHostConfig get() = navConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadStartDestination(intent)
    }

    companion object {
        fun createIntent(
            context: Context,
            args: Args
        ): Intent {
            return Intent(context, ConsentsActivity::class.java).apply {
                putExtra("CONSENT_DOMAIN", args.consentDomain?.toParcel())
                putExtra("CONSENT_DATA_SUBJECT", args.consentDataSubject?.toParcelSubject())
                putExtra("VIN", args.vin)
                putExtra("INIT_FROM_SUBSCRIPTIONS", args.initFromSubscriptions)
                // The activation type is stored as its ordinal, so the reading side must map it
                // back by ordinal, and reordering the enum changes what stored values mean.
                putExtra("SUBSCRIPTION_ACTIVATION_TYPE", args.subscriptionActivationType.ordinal)
                putExtra("KEY_IS_DEEP_LINK", args.isDeepLink)
            }
        }
    }

    /**
     * The intent parameter only supplies the graph's start arguments, while the start flag comes
     * from this.intent; onCreate passes the same object for both.
     */
    private fun loadStartDestination(intent: Intent?) {
        val navController = findNavHostFragment(ViewIds.GenericNavFragment).navController
        val graph = navController.navInflater.inflate(NavigationIds.consents_nav_graph)
        // The flag is read from the activity's own intent; a missing key counts as true.
        val isInitFromSubscription: Boolean = this.intent?.extras
            ?.takeIf { it.containsKey("INIT_FROM_SUBSCRIPTIONS") }
            ?.getBoolean("INIT_FROM_SUBSCRIPTIONS") ?: true

        if (isInitFromSubscription) {
            graph.setStartDestination(ViewIds.consents_intro)
        } else {
            graph.setStartDestination(ViewIds.consents_details)
        }
        // setGraph is called only after the start destination is set, so navigation opens on the
        // chosen screen with the intent's extras as its arguments.
        navController.setGraph(graph, intent?.extras)
    }
}
