/*
 * Shows the notification settings screen through data binding. The base fragment builds
 * NotificationSettingsVM from the ViewModelConfig. onBindingReady gives that view model a new
 * adapter and binds it to the layout. onViewCreated then subscribes to its navigation events for
 * the life of the view, and a Retry event closes the hosting activity. getCurrentScreen tags the
 * screen for analytics under the profile flow's notification settings route.
 */
package com.melneren.oneapp.ui.notification.settings

import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenNotificationSettingsBinding
import com.melneren.oneapp.ui.notification.settings.adapter.NotificationSettingsAdapter
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.ProfileAnalyticsFlow
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

class NotificationSettingsFragment :
    UIDataBindingFragment<ScreenNotificationSettingsBinding>(
        ViewModelConfig(viewModelClass = NotificationSettingsVM::class)
    ) {
    override fun getLayoutResId(): Int = LayoutIds.screen_notification_settings

    override fun onBindingReady(dataBinding: ScreenNotificationSettingsBinding) {
        // first throws NoSuchElementException if no NotificationSettingsVM is present, so the
        // ViewModelConfig above must keep naming this class.
        val vm = viewModels.first { it is NotificationSettingsVM } as NotificationSettingsVM
        vm.initFromFragment(NotificationSettingsAdapter())
        dataBinding.setViewModel(vm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModels.first { it is NotificationSettingsVM } as NotificationSettingsVM
        // The subscription is bound to the view's lifecycle owner rather than the fragment's, so
        // it follows this view instance.
        vm.navigationEvent.observe(viewLifecycleOwner) { event -> handleEvent(event) }
    }

    private fun handleEvent(event: NotificationSettingsContract.ViewEvent2) {
        when (event) {
            is NotificationSettingsContract.ViewEvent2.Retry -> {
                // Finishes the whole host activity rather than navigating back; if the fragment is
                // detached, activity is null and nothing happens.
                activity?.finish()
            }
        }
    }

    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.ProfileScreen(
                path = ProfileAnalyticsFlow.ProfileRoute.NotificationSettingsRoute
            )
        )
    }
}
