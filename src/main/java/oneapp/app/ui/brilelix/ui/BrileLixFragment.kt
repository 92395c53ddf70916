/*
 * Shows either an EV or a PHEV status screen, picking one of two view models from an integer
 * argument that is read again on every access through BrileLixFragmentArgs. Once picked, that view
 * model is bound to the layout, and its uiEvent stream is observed and sent through handleEvent to
 * the navigator. Navigation goes out through three activity-result launchers. A refresh result
 * makes the view model refresh, a schedule result dispatches on a NavigationTarget ordinal, and a
 * navigation result notifies activeViewModel. activeViewModel is set only in onBindingReady, so
 * navigation results do nothing before binding has run.
 */
package oneapp.app.ui.brilelix.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.navigator.BrileLixType
import com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager.MyGarageTabType
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentBrileLixBinding
import oneapp.app.ui.brilelix.ui.base.BrileLixActions
import oneapp.app.ui.brilelix.ui.base.BrileLixBaseVM
import oneapp.app.ui.brilelix.ui.base.adapter.BrileLixAdapter
import oneapp.app.ui.brilelix.ui.ev.BrileLixVM
import oneapp.app.ui.brilelix.ui.phev.PhevStatusActions
import oneapp.app.ui.brilelix.ui.phev.PhevStatusVM
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.utils.extensions.getFragmentArguments
import oneapp.utilsnative.extensions.safeLet
import org.joda.time.DateTime

/**
 * Both view models are declared, but only the one matching statusType is bound, observed or
 * refreshed.
 */
class BrileLixFragment : UIDataBindingFragment<FragmentBrileLixBinding>(
    ViewModelConfig(BrileLixVM::class),
    ViewModelConfig(PhevStatusVM::class),
) {

    /**
     * Recomputed on each access rather than cached, so every use of statusType parses the bundle
     * again, and fromBundle throws if the bundle lacks "statusType".
     */
    private val fragmentArgs: BrileLixFragmentArgs?
        get() = getFragmentArguments(arrayOf("statusType"))?.let { BrileLixFragmentArgs.fromBundle(it) }

    // Maps the ordinal passed in the fragment arguments back to its status type.
    private val statusType: BrileLixType?
        get() = fragmentArgs?.statusType.let {
            // A null argument, or an integer that matches neither ordinal, yields null, which
            // leaves the layout unbound, events unobserved and the analytics screen null.
            when(it) {
                BrileLixType.EV.ordinal -> BrileLixType.EV
                BrileLixType.PHEV.ordinal -> BrileLixType.PHEV
                else -> null
                }
            }


    override fun getLayoutResId() = LayoutIds.fragment_ev_status

    override fun onBindingReady(dataBinding: FragmentBrileLixBinding) {

        // activeViewModel is assigned before init and binding, so later navigation results reach
        // the same instance the layout shows.
        when(statusType) {
            BrileLixType.EV -> viewModels.first { it is BrileLixVM }.run {
                val viewModel = this as BrileLixVM
                activeViewModel = viewModel
                // Each binding gets its own new adapter instance.
                viewModel.initFromFragment(BrileLixAdapter())
                dataBinding.setViewModel(viewModel)
            }
            BrileLixType.PHEV -> viewModels.first { it is PhevStatusVM }.run {
                val viewModel = this as PhevStatusVM
                activeViewModel = viewModel
                viewModel.initFromFragment(BrileLixAdapter())
                dataBinding.setViewModel(viewModel)
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed, while the fragment may live on.
        val viewModel = when (statusType) {
            BrileLixType.EV -> (viewModels.first { it is BrileLixVM } as BrileLixVM).uiEvent
            BrileLixType.PHEV -> (viewModels.first { it is PhevStatusVM } as PhevStatusVM).uiEvent
            else -> null
        }
        viewModel?.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    /**
     * The launchers are created as property initializers because the Activity Result API requires
     * registration before the fragment is started. This one serves both the detail screen and the
     * time picker.
     */
    private val refreshLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleRefreshResult(it)
    }

    private val scheduleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handlePrivorioResult(result)
        }

    private val navigationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            onNavigationResult(result)
        }

    /**
     * Set only in onBindingReady; stays null for an unknown status type.
     */
    private var activeViewModel: BrileLixBaseVM? = null

    private fun handleRefreshResult(result: ActivityResult) {
        // A cancelled or failed return does nothing; only RESULT_OK triggers a refresh of the
        // matching view model.
        if(result.resultCode == Activity.RESULT_OK) {
            when(statusType) {
                BrileLixType.EV -> viewModels.first { it is BrileLixVM }?.run {
                    (this as BrileLixVM).onRefresh()
                }
                BrileLixType.PHEV -> viewModels.first { it is PhevStatusVM }?.run {
                    (this as PhevStatusVM).onRefresh()
                }
                else -> {}
            }

        }
    }

    private fun handleEvent(event: BrileLixActions.Event2) {
        when(event) {
            is BrileLixActions.Event2.DismissClick -> activity?.finish()
            is BrileLixActions.Event2.ResetClick -> context?.run {
                // Launched without a result launcher, so returning from this screen triggers no
                // refresh; any type other than PHEV, including null, opens the EV variant.
                startActivity(navigator.showStatusDetails(this, if (statusType == BrileLixType.PHEV) BrileLixType.PHEV else BrileLixType.EV))
            }
            is BrileLixActions.Event2.NextChargingClicked -> launchStatusDetail(event.data)
            is PhevStatusActions.PhevUiEvent.DisclaimerClicked -> showPhevInfoDialog()
            is BrileLixActions.Event2.ChargingTimeClicked -> launchAtTime(event.time)
            is BrileLixActions.Event2.TormeVikClicked -> handleEventAction(event)
        }
    }

    private fun launchStatusDetail(data: EvPhevStatus.NextChargingEvent?) {
        // The lambda receives non-null Context and BrileLixType, so nothing launches while
        // detached or with an unknown type.
        safeLet(context, statusType) { ctx, args ->
            buildDetailIntent(ctx, data, args)
        }

    }

    private fun buildDetailIntent(ctx: Context, data: EvPhevStatus.NextChargingEvent?, args: BrileLixType) {
        refreshLauncher.launch(navigator.showEvPhevStatusDetails(
            ctx, data, args
        ))
    }

    private fun launchAtTime(time: DateTime?) {
        val type = statusType
        context?.apply {
            // Unlike the safeLet paths, this passes the type even when it is null.
            val intent = navigator.showTimePicker(this, time, type)
            refreshLauncher.launch(intent)
        }
    }

    private fun handleEventAction(actionClick: BrileLixActions.Event2.TormeVikClicked) {
        safeLet(context, statusType) { ctx, args ->
            buildScheduleIntent(ctx, actionClick, args)
        }
    }

    private fun buildScheduleIntent(
        ctx: Context,
        actionClick: BrileLixActions.Event2.TormeVikClicked,
        args: BrileLixType
    ) {
        scheduleLauncher.launch(
            navigator.showTormeVikSettings(
                ctx,
                actionClick.tormeVik,
                args,
                actionClick.disableSchedulesDisclaimerType
            )
        )
    }

    /**
     * The result's code and data are ignored, so any return, including a cancel, calls
     * onRemoteCommandStarted.
     */
    private fun onNavigationResult(result: ActivityResult?) {
        activeViewModel?.onRemoteCommandStarted()
    }


    private fun showPhevInfoDialog() {
        // The same dialog id is used to look up the manager and to build the config, and the
        // message resource is rendered as HTML.
        getDialogManager(getDialogId())?.handle(
            DefaultDialogConfig(
                getDialogId(), DefaultDialogConfig.DialogInformation.BasicInformation(
                    titleResId = StringResourceIds.chargemanagement_phev_info_title,
                    title = null,
                    messageResId = StringResourceIds.chargemanagement_phev_info_text,
                    message = null,
                    messageWithHtml = true, cancelable = true
                ), null, null, emptyList()
            )
        )
    }


    /**
     * Continues only on RESULT_OK with a non-null "PRIVORIO_SERIAL_NUMBER" extra; a missing serial
     * returns early without navigating.
     */
    private fun handlePrivorioResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.let { extra ->
                val serialNumber = extra.getString("PRIVORIO_SERIAL_NUMBER") ?: return
                // Bundle.getInt returns 0 for an absent key, so a result without
                // "NAVIGATION_TARGET" matches QUICK_ACCESS (ordinal 0), while an unknown value
                // such as 5 falls to the empty else branch.
                when (extra.getInt("NAVIGATION_TARGET")) {
                    NavigationTarget.QUICK_ACCESS.ordinal -> context?.let { ctx ->
                        navigationLauncher.launch(
                            navigator.showPrivorioById(ctx, serialNumber)
                        )
                    }
                    NavigationTarget.ENERGY_CONTRACT.ordinal -> context?.let {
                        navigationLauncher.launch(
                            navigator.showSerialConfig(it, serialNumber)
                        )
                    }
                    NavigationTarget.OFF_PEAK_CONFIGURATION.ordinal -> {
                        // Opens the garage on its privorio tab and closes this screen.
                        context?.let {
                            navigationLauncher.launch(
                                navigator.showMyGarage(it, MyGarageTabType.WALLBOXES.ordinal).apply {
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    putExtra("NEW_PRIVORIO_SERIAL_NUMBER", serialNumber)
                                    putExtra("OPEN_UK_REGULATIONS_SCREEN", true)
                                }
                            )
                        }
                        // Runs even when context is null and nothing was launched.
                        activity?.finish()
                    }
                    else -> {}
                }
            }
        }
    }
    companion object {
        /**
         * Only the ordinals (0, 1, 2) are compared against the returned extra, so reordering these
         * entries changes which screen each value opens.
         */
        enum class NavigationTarget {
            QUICK_ACCESS,
            ENERGY_CONTRACT,
            OFF_PEAK_CONFIGURATION
        }
    }

    /**
     * Returns null for an unknown status type, so no analytics screen is reported.
     */
    override fun getCurrentScreen(): AnalyticsScreenData? =
        when(statusType) {
            BrileLixType.EV -> AnalyticsScreenData(AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BatteryStatus(BatteryStatusAnalyticsScreenType.EV)).screenPath)

            BrileLixType.PHEV -> AnalyticsScreenData(AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BatteryStatus(BatteryStatusAnalyticsScreenType.PHEV)).screenPath)
            else -> null
        }
}
