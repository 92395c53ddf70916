/*
 * Shows the notification history screen using a NotificationHistoryVM held at activity scope. When
 * the binding is ready, it gives the view model a new adapter and a card spacing decoration, binds
 * the view model into the layout and installs the toolbar as the support action bar. Resume and
 * pause toggle the view model's error logging, pause also marks all notifications read, and
 * destroying the view clears the history.
 */
package com.melneren.oneapp.ui.olddashboard.notifications

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsScreenData
import app.resources.LayoutIds
import app.resources2.DimenResources
import app.resources3.StringResourceIds
import app.util.ActivityHelper
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.databinding.ScreenNotificationHistoryBinding
import com.melneren.oneapp.ui.olddashboard.notifications.adapter.NotificationHistoryAdapter
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.NotificationsRoute
import oneapp.design.widgets.recyclerview.SpacesCardItemDecoration
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.getDimenPixelSize
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NotificationHistoryFragment :
    UIDataBindingFragment<ScreenNotificationHistoryBinding>() {

    /**
     * Scoped to the hosting activity, so the instance outlives this fragment's view and is shared
     * with other fragments that request it there.
     */
    val viewModel by activityViewModel<NotificationHistoryVM>()

    override fun getLayoutResId(): Int {
        return LayoutIds.screen_notification_history
    }

    override fun getToolbar(): Toolbar {
        return dataBinding.toolbar.toolbar
    }

    override fun onBindingReady(dataBinding: ScreenNotificationHistoryBinding) {
        viewModel.bindAdapter(
            NotificationHistoryAdapter(),
            context?.getDimenPixelSize(DimenResources.oa_margin)?.let {
                SpacesCardItemDecoration(
                    it,
                    0,
                    0,
                    0,
                )
            },
        )
        dataBinding.notificationsViewModel = viewModel

        dismissDialog()

        // The toolbar becomes the action bar only when the host is an AppCompatActivity; other
        // hosts skip this step.
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).setSupportActionBar(getToolbar())
        }
    }

    override fun getMessageResId(): Int {
        return StringResourceIds.notifications_title
    }

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig {
        return ToolbarController.ToolbarConfig(showNavigationIcon = false)
    }

    override val extraViewModels: List<UIViewModel>
        get() = listOf(viewModel)

    override fun onDestroyView() {
        // History is cleared before the base class tears the view down.
        viewModel.clearHistory()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Error logging is on only between onResume and onPause.
        viewModel.isShouldLogError = false
        viewModel.markAllAsRead()
    }

    override fun onResume() {
        viewModel.isShouldLogError = true
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityHelper.makeStatusBarTransparent(activity?.window)
    }

    override fun getCurrentScreen(): AnalyticsScreenData? =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.NotificationScreen(
                path = NotificationsRoute.NotificationVariant.NotificationDefault,
            ),
            excludeVehicleModelData = true,
        )
}
