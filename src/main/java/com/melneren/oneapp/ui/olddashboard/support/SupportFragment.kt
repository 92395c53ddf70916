/*
 * Hosts the support tab screen and turns navigation events from SupportVM into activity launches.
 * It binds the layout, sets its toolbar as the activity's action bar and reports the support
 * analytics screen. onBindingReady gives the view model a new SupportAdapter and puts it into the
 * binding. onViewCreated makes the status bar transparent and starts observing navigationEvent.
 * handleSupportEvent routes each SupportEvent subtype to one private helper, which starts the
 * intent the navigator builds for the current context.
 */
package com.melneren.oneapp.ui.olddashboard.support

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsScreenData
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.util.ActivityHelper
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenSupportBinding
import com.melneren.oneapp.ui.olddashboard.support.adapter.SupportAdapter
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SupportAnalyticsFlow
import oneapp.utils.bases.ToolbarController

class SupportFragment : UIDataBindingFragment<ScreenSupportBinding>(ViewModelConfig(SupportVM::class)) {

    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.SupportScreen(
                SupportAnalyticsFlow.SupportRoute.SupportTab,
            ),
        )
    }

    override fun getLayoutResId() = LayoutIds.screen_support

    override fun getToolbar(): Toolbar = dataBinding.toolbarBinding.toolbar

    override fun onBindingReady(dataBinding: ScreenSupportBinding) {
        // first throws NoSuchElementException when no view model in the list is a SupportVM.
        val vm = viewModels.first { it is SupportVM } as SupportVM
        // A new adapter is created here, so each binding gets its own instance.
        vm.initFromFragment(SupportAdapter())
        dataBinding.viewModel = vm
        dismissDialog()
        (activity as? AppCompatActivity)?.setSupportActionBar(getToolbar())
    }

    override fun getMessageResId(): Int = StringResourceIds.support_title

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig =
        ToolbarController.ToolbarConfig(showNavigationIcon = false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation; activity may be null, so the window is passed through as
        // nullable.
        ActivityHelper.makeStatusBarTransparent(activity?.window)
        observeViewModelEvents()
    }

    private fun openChat() {
        // context is null while the fragment is detached, and let then skips the launch instead of
        // handing null to the navigator.
        context?.let {
            startActivity(navigator.showPairing(it))
        }
    }

    private fun openDialer() {
        context?.let {
            startActivity(navigator.showCharging(it))
        }
    }

    private fun openEmail() {
        context?.let {
            startActivity(navigator.showWelcome(it))
        }
    }

    private fun openWebsite() {
        context?.let {
            startActivity(navigator.showMap(it))
        }
    }

    private fun observeViewModelEvents() {
        val vm = viewModels.first {
            it is SupportVM
        } as SupportVM
        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle, so it stops
        // when the view is destroyed and a recreated view registers a fresh one.
        vm.navigationEvent.observe(viewLifecycleOwner) { event ->
            handleSupportEvent(event)
        }
    }

    private fun handleSupportEvent(event: SupportAdapterProvider.SupportEvent) {
        // Each event subtype triggers exactly one activity launch.
        when (event) {
            is SupportAdapterProvider.SupportEvent.ContactUsEvent -> openChat()
            is SupportAdapterProvider.SupportEvent.FaqEvent -> openDialer()
            is SupportAdapterProvider.SupportEvent.RoadsideAssistanceEvent -> openEmail()
            is SupportAdapterProvider.SupportEvent.SupportFormEvent -> openWebsite()
        }
    }
}
