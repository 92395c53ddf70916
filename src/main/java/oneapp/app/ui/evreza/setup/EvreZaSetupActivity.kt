/*
 * Hosts the setup flow's navigation graph and lets the view model choose which screen it starts
 * on. The launch arguments travel in the intent under the key "args" and are read back by the args
 * property. The view model is asked for the initial screen in onCreate, again on each resume after
 * a pause, and whenever Bluetooth is turned on or off. Its setupStateEvent replaces the graph with
 * the chosen start screen. Its events stream drives in-graph navigation, logout, the dashboard and
 * closing.
 */
package oneapp.app.ui.evreza.setup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import common.R as CommonR
import feature.flags.FeatureFlags
import app.evreza.ContextHandler
import app.location.LocationController
import app.screens.NavHostConfig
import oneapp.app.R
import oneapp.app.ui.evreza.setup.base.EvreZaScreenEvents
import oneapp.app.ui.evreza.setup.base.EvreZaSetupDestination
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.evreza.EvreZaSetupNavigationType
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.getParcelableOrDefault
import oneapp.utils.providers.BluetoothServiceProvider
import com.melneren.oneapp.util.LoginActivityHolder
import oneapp.utilsnative.extensions.empty
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class EvreZaSetupActivity : GenericNavHostActivity() {

    private val contextHandler: ContextHandler<Activity> by inject()
    private val viewModel: EvreZaSetupVM by inject()

    // Should ignore *first* onResume
    private var paused: Boolean = false
    private val featureFlags: FeatureFlags = getKoin().get()
    private val bluetoothProvider: LocationController = BluetoothServiceProvider(
        featureFlags,
        lifecycle
    )
    /**
     * Custom getter, so the intent is read again on every access. Any failure while reading,
     * including a null result hitting the !!, yields the default args: no VIN, Owner flow and FULL
     * navigation.
     */
    private val args: EvreZaSetupArgs
        get() = try {
            intent?.extras?.getParcelableOrDefault(
                "args",
                String.empty(),
                EvreZaSetupArgs(
                    vehicleVin = null,
                    flow = EvreZaFlow.Owner,
                    navigationType = EvreZaSetupNavigationType.FULL
                )
            )!!
        } catch (e: Throwable) {
            EvreZaSetupArgs(
                vehicleVin = null,
                flow = EvreZaFlow.Owner,
                navigationType = EvreZaSetupNavigationType.FULL
            )
        }

    private val activityConfig: NavHostConfig = object : NavHostConfig {
        override val uiState: ToolbarController.ToolbarConfig get() {
            return ToolbarController.ToolbarConfig()
        }

        override val layoutRes: Int
            get() = CommonR.layout.activity_generic_nav_host
    }

    override val screenBinding: NavHostConfig
        get() = activityConfig

    companion object {
        /**
         * Wraps the args under "args", the same key the args getter reads back.
         */
        fun createIntent(
            context: Context,
            vehicleVin: String?,
            flow: EvreZaFlow,
            navigationType: EvreZaSetupNavigationType
        ): Intent {
            return Intent(
                context,
                EvreZaSetupActivity::class.java
            ).apply {
                putExtra(
                    "args",
                    EvreZaSetupArgs(
                        vehicleVin = vehicleVin,
                        flow = flow,
                        navigationType = navigationType
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each state replaces the whole graph, so the back stack starts over from the chosen start
        // screen.
        viewModel.setupStateEvent.observe(this) { state ->
            when (state) {
                is EvreZaSetupVM.ScreenState2.Destination -> {
                    // A Destination state with a null destination is ignored, and the current
                    // graph is left in place.
                    state.destination?.let { dest ->
                        setGraphWithStartDestination(
                            R.navigation.nav_raltato_setup,
                            dest.screenId,
                            intent.extras
                        )
                    }
                }

                // Uses the graph's own declared start destination.
                EvreZaSetupVM.ScreenState2.Default -> {
                    setNavGraph(R.navigation.nav_raltato_setup, intent.extras)
                }
            }
        }

        // The first request for a start screen; a later request comes only after a pause or a
        // Bluetooth change.
        viewModel.getInitialScreen(args)
        observeEvents()
        contextHandler.handle(this)
    }

    override fun onPause() {
        super.onPause()
        // Marks that a later onResume is a return from the background, not the first resume after
        // onCreate.
        paused = true
        // Clears the Bluetooth provider; onResume sets up its callbacks again.
        bluetoothProvider.reset()
    }

    override fun onResume() {
        super.onResume()
        // onCreate has already asked for the start screen, so only resumes that follow a pause ask
        // again.
        if (paused) {
            viewModel.getInitialScreen(args)
        }
        paused = false
        // Both enabling and disabling Bluetooth lead to a new start-screen request, since the
        // right screen can depend on that state.
        bluetoothProvider.getProviderConfig()
            .setOnEnabled(::onBluetoothStateUpdated)
            .setOnDisabled(::onBluetoothStateUpdated)
            .submit()
    }

    private fun onBluetoothStateUpdated() {
        viewModel.getInitialScreen(args)
    }

    private fun observeEvents() {
        viewModel.events.observe(this) {
            when (it) {
                is EvreZaScreenEvents.ScreenEvent.NavigateToNextScreen -> navigateTo(it.destination)
                is EvreZaScreenEvents.ScreenEvent.ForceLogout -> {
                    // Passes false to forceLogout.
                    forceLogout(false)
                }
                // Nothing to do on close
                EvreZaScreenEvents.ScreenEvent.Close -> {
                }

                EvreZaScreenEvents.ScreenEvent.NavigateToDashboard -> {
                    // Opens the dashboard without finishing this activity.
                    val intent = LoginActivityHolder.createDashboardIntent(this)
                    startActivity(intent)
                }

                is EvreZaScreenEvents.ScreenEvent.ForceClose -> {
                    // The result code from the event goes back to whoever launched this activity.
                    setResult(it.resultCode)
                    finish()
                }
            }
        }
    }

    private fun navigateTo(flow: EvreZaSetupDestination) {
        // The destination decides whether to navigate, using the controller of the host fragment
        // GenericNavFragment.
        flow.navigateIfNeeded(findNavController(CommonR.id.GenericNavFragment))
    }
}
