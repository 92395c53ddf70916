/*
 * Hosts the wallboxes screen and turns the view model's action events into screen launches or a
 * dialog. onBindingReady gives the view model a PrivorioAdapter, a circle indicator decoration and
 * any charger preselected by launch extras, then observes its events. It also binds the ViewStub's
 * layout when the stub inflates. onResume reads the launch extras again, and because reading
 * removes them, whichever read runs first gets the serial number while later reads get null.
 * Editing a nickname goes through an activity result contract, and a RESULT_OK return tells the
 * view model that no charger is preselected.
 */
package com.melneren.oneapp.ui.privorio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsScreenData
import app.resources2.ColorResources
import app.result.AdapterMarker
import app.resources.LayoutIds
import navigator.intents.ActivityNavigator
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentWallboxesBinding
import com.melneren.oneapp.databinding.LayoutWallboxesBinding
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow.OwningStatus
import oneapp.analytics.flows.VehicleAnalyticsFlow.FlowRoute.Garage
import oneapp.design.helpers.ScalePageTransformerV2
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.design.widgets.recyclerview.decorator.CircleIndicatorDecoration
import oneapp.domain.dto.privorio.Privorio
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.safeLet

class WallBoxesFragment :
    UIDataBindingFragment<FragmentWallboxesBinding>(
        ViewModelConfig(WallboxesVM::class)
    ) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_wallboxes

    /**
     * Finds the WallboxesVM among the fragment's view models and exposes it as IWallboxesVM. It is
     * lazy, so the search waits until first use, and first throws NoSuchElementException if none
     * matches.
     */
    private val viewModel: IWallboxesVM by lazy { viewModels.first { it is WallboxesVM } as WallboxesVM }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment starts. A true result, meaning RESULT_OK, calls onChargerPreselected
     * with null.
     */
    private val nicknameLauncher = registerForActivityResult(UpdatePrivorioNicknameContract(navigator)) {
        if (it) {
            viewModel.onChargerPreselected(null)
        }
    }

    override fun onBindingReady(dataBinding: FragmentWallboxesBinding) {
        with(viewModel) {
            // Reading the launch arguments here removes them from the activity intent, so a later
            // read in onResume returns null unless the extras are set again.
            setupList(
                PrivorioAdapter(),
                buildIndicatorDecoration(),
                preselectedCharger = readLaunchArguments()
            )
            // Observing with viewLifecycleOwner ties the observer to the view, so it is removed
            // when the view is destroyed rather than stacking up when the view is recreated.
            getActionEvents().observe(viewLifecycleOwner, Observer { handleEvent(it) })
            dataBinding.setViewModel(this)
            // The wall-boxes layout is a ViewStub, so its binding can only be set up once the stub
            // actually inflates.
            dataBinding.wallboxesStub.setOnInflateListener { _, view ->
                onViewStubInflated(view)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The value is null whenever the serial number extra is absent, for
        // example after an earlier read removed it.
        viewModel.onChargerPreselected(readLaunchArguments())
    }

    /**
     * Most branches build an intent with the navigator and start it only while the fragment has a
     * context, otherwise the event is dropped. OpenOffPeakHoursCharging also needs a non-null
     * privorio.
     */
    private fun handleEvent(event: IWallboxesVM.PrivorioAction) {
        when (event) {
            is IWallboxesVM.PrivorioAction.WelviVia -> context?.let {
                startActivity(navigator.showSerialDetails(it, event.privorioSerialNumber))
            }

            is IWallboxesVM.PrivorioAction.RemoveCharger -> context?.let {
                startActivity(navigator.showPrivorioAccess(it, event.privorio))
            }

            is IWallboxesVM.PrivorioAction.RemoveTransferPrivoRio -> context?.let {
                startActivity(navigator.showPrivorioCharging(it, event.privorio))
            }

            // Needs no context, because the dialog goes through the fragment's dialog manager.
            IWallboxesVM.PrivorioAction.WhatIsRandomDelay -> showRegulationsDialog()

            IWallboxesVM.PrivorioAction.ContactUs -> context?.let {
                startActivity(navigator.showPairing(it))
            }

            is IWallboxesVM.PrivorioAction.OpenOffPeakHoursCharging ->
                safeLet(context, event.privorio) { context, privorio ->
                    startActivity(navigator.showPrivorioDetails(context, privorio))
                }

            is IWallboxesVM.PrivorioAction.OpenPrivorioSettings -> context?.let {
                startActivity(navigator.showSerialConfig(it, event.serialNumber))
            }

            is IWallboxesVM.PrivorioAction.OpenPrivorioAccess -> context?.let {
                startActivity(navigator.showPrivorioById(it, event.privorio.serialNumber))
            }

            is IWallboxesVM.PrivorioAction.EditNickname -> {
                // Uses the result launcher instead of startActivity, so the returned result code
                // reaches nicknameLauncher's callback.
                nicknameLauncher.launch(event.privorio)
            }

            is IWallboxesVM.PrivorioAction.AddPrivoRio -> context?.let {
                startActivity(navigator.showSupport(it))
            }
        }
    }

    /**
     * The result of bind is handled as nullable, so nothing is wired up when it yields null.
     */
    private fun onViewStubInflated(view: View) {
        val dataBinding = DataBindingUtil.bind<LayoutWallboxesBinding>(view)
        dataBinding?.pager?.setPageTransformer(
            ScalePageTransformerV2()
        )

        // Only the end of the alpha animation is reported to the view model. The cover animation
        // callback does nothing.
        dataBinding?.remoteActionButton?.setAnimationCallbacks(
            onCoverAnimationFinished = {},
            onAlphaAnimationFinished = viewModel::onRemoteControlCompletedAnimationFinished
        )
    }

    /**
     * Builds a horizontal circle indicator. The active and inactive colours are set only when the
     * fragment has a context.
     */
    private fun buildIndicatorDecoration(): AdapterMarker =
        CircleIndicatorDecoration.Builder()
            .setIndicatorLength(3f)
            .setIndicatorPadding(6f)
            .setIndicatorWidth(16f)
            .setOrientation(RecyclerView.HORIZONTAL).apply {
                context?.let {
                    setColorActive(ContextCompat.getColor(it, ColorResources.OA_blackFull))
                    setColorInactive(ContextCompat.getColor(it, ColorResources.OA_blackUltralow))
                }
            }.build()

    /**
     * Maps a Privorio to the settings screen and reports true only for RESULT_OK. The result
     * intent's data is ignored.
     */
    class UpdatePrivorioNicknameContract(
        private val activityNavigator: ActivityNavigator
    ) :
        ActivityResultContract<Privorio, Boolean>() {

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }

        override fun createIntent(context: Context, input: Privorio): Intent {
            return activityNavigator.showPrivorioSettings(context, input)
        }
    }

    // Launch extras are consumed once: they are removed from the activity intent after reading.
    private fun readLaunchArguments(): IWallboxesVM.PreselectedCharger? {
        val serialNumber = activity?.intent?.getStringExtra(EXTRA_NEW_PRIVORIO_SERIAL_NUMBER)
        activity?.intent?.removeExtra(EXTRA_NEW_PRIVORIO_SERIAL_NUMBER)

        // The safe-call chain yields a Boolean?, which isTrue reduces to the plain Boolean the
        // preselection needs.
        val preselectUkRegulations = activity?.intent?.getBooleanExtra(
            EXTRA_OPEN_UK_REGULATIONS_SCREEN,
            false
        ).isTrue()
        activity?.intent?.removeExtra(EXTRA_OPEN_UK_REGULATIONS_SCREEN)

        // For example, serial "A1" with the flag set gives PreselectedCharger("A1", true). With no
        // serial the result is null even if the flag was set, and both extras are removed either
        // way.
        return serialNumber?.let { IWallboxesVM.PreselectedCharger(it, preselectUkRegulations) }
    }

    /**
     * Reports this screen to analytics under the garage's WALLBOXES path.
     */
    override fun getCurrentScreen() = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(
            path = Garage(OwningStatus.WALLBOXES)
        )
    )

    /**
     * Shows a cancelable dialog about random delay under the UK charging regulations, with one OK
     * button whose callback is null. Nothing is shown if getDialogManager returns null.
     */
    private fun showRegulationsDialog() {
        getDialogManager(getDialogId())?.handle(
            DefaultDialogConfig(
                dialogId = getDialogId(),
                information = DefaultDialogConfig.DialogInformation.BasicInformation(
                    cancelable = true,
                    titleResId = StringResourceIds.calmelio_uk_charging_regulations,
                    title = null,
                    headerResId = StringResourceIds.calmelio_what_is_random_delay,
                    messageResId = StringResourceIds.calmelio_what_is_random_delay_description,
                    message = null,
                    messageWithHtml = false
                ),
                buttons = listOf(
                    DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.START,
                        labelResId = StringResourceIds.general_ok,
                        label = null,
                        callback = null
                    )
                )
            )
        )
    }

    companion object {
        /**
         * These are the intent extra keys that readLaunchArguments reads and then removes, so
         * whatever launches this screen must use the same strings.
         */
        private const val EXTRA_NEW_PRIVORIO_SERIAL_NUMBER = "NEW_PRIVORIO_SERIAL_NUMBER"
        private const val EXTRA_OPEN_UK_REGULATIONS_SCREEN = "OPEN_UK_REGULATIONS_SCREEN"
    }
}
