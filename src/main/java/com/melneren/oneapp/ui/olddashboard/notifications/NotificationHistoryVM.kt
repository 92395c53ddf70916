/*
 * Loads the notification history from a cached use case and turns each result into list entries,
 * an empty state or an error state on observable fields a screen binds to. fetchData subscribes
 * once through launchSubscribeState; refreshHistory only asks the use case to refresh, so new data
 * reaches the screen only through that subscription's callbacks. bindAdapter should run before
 * results arrive, because applyState writes into whatever adapter is bound at that moment. Two
 * local-event receivers refresh the history on new pushes and app restarts, and unreadIds, filled
 * from each result, is what markAllAsRead later sends.
 */
package com.melneren.oneapp.ui.olddashboard.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableInt
import analytics.AnalyticsEventData
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.notification4.CacheUseCase
import app.notification4.MarkMessagesReadUseCase
import app.notification4.MessageReadResult
import app.notification4.NotificationMessages
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.result.AdapterMarker
import app.result.DataAdapter
import analytics3.RegionalSettings
import events.EventHandler
import events.EventHandler.Receiver
import events.EventHandler.ReceiverFilter
import notifications.NotificationItemWrapper
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.notifications.adapter.NotificationHistoryEntry
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.NotificationsRoute.NotificationError
import oneapp.analytics.flows.NotificationsRoute.NotificationVariant
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.views.OAStateView.IconState
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants

class NotificationHistoryVM(
    private val contextProvider: CoroutineDispatchers,
    private val getNotificationHistoryUC: CacheUseCase,
    private val markNotificationsAsReadUC: MarkMessagesReadUseCase,
    private val localEventsManager: EventHandler,
    private val analyticsProvider: RegionalSettings
) : UIViewModel(), NotificationHistoryContract {

    private val _itemDecoration: ObservableFieldKt<AdapterMarker> = ObservableFieldKt()
    override val itemDecoration: ObservableFieldKt<AdapterMarker>
        get() = _itemDecoration

    private val _titleRes: ObservableInt = ObservableInt()
    override val titleRes: ObservableInt
        get() = _titleRes

    private val _messageRes: ObservableInt = ObservableInt()
    override val messageRes: ObservableInt
        get() = _messageRes

    private val _adapter: ObservableFieldKt<DataAdapter<NotificationItemWrapper>> = ObservableFieldKt()
    override val adapter: ObservableFieldKt<DataAdapter<NotificationItemWrapper>>
        get() = _adapter

    private val _stateView: ObservableFieldKt<IconState> = ObservableFieldKt()
    override val stateView: ObservableFieldKt<IconState>
        get() = _stateView

    /**
     * Starts false so no loading indicator shows before the first loading callback.
     */
    private val _isLoading: ObservableFieldKt<Boolean> = ObservableFieldKt(false)
    override val isLoading: ObservableFieldKt<Boolean>
        get() = _isLoading

    /**
     * Has no value until an error, an empty result or a refresh from bindAdapter sets it.
     */
    private val _emptyVisible: ObservableFieldKt<Boolean> = ObservableFieldKt()
    override val emptyVisible: ObservableFieldKt<Boolean>
        get() = _emptyVisible

    /**
     * Holds the messageIds of the latest successful state, and markAllAsRead sends exactly this
     * list; the error path resets it to empty so a failed load marks nothing.
     */
    var unreadIds: List<String> = emptyList()

    /**
     * Created once so the same instances can be unregistered later.
     */
    private val notificationReceiver: NotificationReceiver = NotificationReceiver()
    private val lifecycleReceiver: AppLifecycleReceiver = AppLifecycleReceiver()

    /**
     * Registers both receivers before subscribing, so a push arriving during the first load still
     * triggers a refresh.
     */
    fun startListening() {
        registerLifecycleReceiver()
        registerNotificationReceiver()
        fetchData()
    }

    /**
     * Passes false, so the current empty or error view stays as it is during the refresh; the pull
     * is then logged as an analytics event.
     */
    override fun onPullToRefresh() {
        refreshHistory(false)
        logPullToRefresh()
    }

    fun clearHistory() {
        // Only delegates to the use case; none of the observables here are reset.
        getNotificationHistoryUC.clear()
    }

    @VisibleForTesting
    fun fetchData() {
        val config: SubscribeStateConfig = SubscribeStateConfig(contextProvider)
        // onStateUpdate stores the ids before applyState runs, and onStateLoading forwards each
        // loading flag to isLoading.
        launchSubscribeState(
            {
                getNotificationHistoryUC.invoke()
            },
            config,
            object : ServiceErrorHandler<NotificationMessages>(serviceCallback) {
                // Shows a generic error title, message and icon with the empty view visible, and
                // empties unreadIds so markAllAsRead becomes a no-op.
                override fun onError(errors: List<Resource.Error<*>>, state: NotificationMessages?) {
                    errors.logErrors(NotificationHistoryVM::class.java)
                    unreadIds = emptyList()
                    titleRes.set(StringResourceIds.error_error)
                    messageRes.set(StringResourceIds.error_error_occurred)
                    stateView.set(IconState.ErrorIcon)
                    emptyVisible.set(true)
                    // isShouldLogError defaults to false and nothing in this class sets it, so the
                    // analytics event is sent only when a caller enables it.
                    if (isShouldLogError) {
                        postErrorLogEvent()
                    }
                }
            },
            onStateUpdate = {
                unreadIds = it.messageIds
                applyState(it)
            },
            onStateLoading = { b: Boolean, _: NotificationMessages ->
                isLoading.setWithoutCompare(b)
            }
        )
    }

    /**
     * A null decoration keeps any earlier one. The refresh passes true, so the empty view is
     * hidden before new data is requested.
     */
    fun bindAdapter(adapter: DataAdapter<NotificationItemWrapper>, itemDecoration: AdapterMarker?) {
        this.adapter.set(adapter)
        itemDecoration?.let {
         this.itemDecoration.set(it)
        }
        refreshHistory(true)
    }

    fun markAllAsRead() {
        // With an empty list nothing is launched and no analytics are sent.
        if (unreadIds.isNotEmpty()) {
            val config: SubscribeStateConfig = SubscribeStateConfig(contextProvider)
            launchSubscribeState(
                {
                    // No success callback is given, so unreadIds is not cleared after a successful
                    // call and another call would send the same ids again.
                    markNotificationsAsReadUC.markAsRead(unreadIds)
                },
                config,
                object : ServiceErrorHandler<MessageReadResult>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, state: MessageReadResult?) {
                        errors.logErrors(NotificationHistoryVM::class.java)
                        // Sent straight to analyticsProvider, unlike the fetch error, which goes
                        // through logEventAction.
                        logErrorAnalytics()
                    }
                }
            )
        }
    }

    private fun applyState(state: NotificationMessages) {
        // Each message becomes one wrapped history entry; three messages give three entries, and
        // none leads to the empty state.
        val entries: List<NotificationItemWrapper> = state.messages.map {
            NotificationItemWrapper(NotificationHistoryEntry.NotificationHistoryItemEntry(it))
        }
        if (entries.isEmpty()) {
            titleRes.set(StringResourceIds.notifications_empty)
            // 0 is not a valid Android resource id, so the empty state carries no message string.
            messageRes.set(0)
            stateView.set(IconState.Custom(DrawableIds.oa_ic_no_notifications))
            emptyVisible.set(true)
        } else {
            // If no adapter is bound yet, the safe call drops the entries while the empty view is
            // still hidden.
            adapter.get()?.setList(entries)
            emptyVisible.set(false)
        }
    }

    inner class AppLifecycleReceiver : BroadcastReceiver(), Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Reacts to the app being started or stopped.
            if (intent != null && intent.action == "com.melneren.oneapp.APP_LIFE_ACTION") {
                // A missing extra counts as false, so the broadcast is handled as a stop.
                val isApplicationStarted = intent.getBooleanExtra("isStarted", false)
                if (isApplicationStarted) {
                    // Listen for new pushes again and refresh the history.
                    registerNotificationReceiver()
                    // Uses the default false, so the visible empty or error view is not reset
                    // first.
                    refreshHistory()
                } else {
                    // Stop listening for new pushes while the app is stopped.
                    unregisterNotificationReceiver()
                }
            }
        }
    }

    inner class NotificationReceiver : BroadcastReceiver(), Receiver {
        /**
         * With a null intent or no "silent" extra the comparison with true fails, so the history
         * is refreshed.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            // Silent pushes don't refresh the history.
            if (intent?.extras?.getBoolean("silent") == true) {
                return
            }
            refreshHistory()
        }
    }

    /**
     * Matches only the app lifecycle action; the second list is empty.
     */
    private fun registerLifecycleReceiver() {
        // Subscribe to app lifecycle broadcasts.
        localEventsManager.register(lifecycleReceiver, ReceiverFilter(listOf("com.melneren.oneapp.APP_LIFE_ACTION"), emptyList()))
    }

    private fun registerNotificationReceiver() {
        // Listens only for the new-push action from NativeConstants.
        localEventsManager.register(notificationReceiver, ReceiverFilter(listOf(NativeConstants.NotificationEvent.RECEIVE_NEW_PUSH.eventAction), emptyList()))
    }

    private fun postErrorLogEvent() {
        // Posted through logEventAction, not sent directly to analyticsProvider.
        logEventAction.value = AnalyticsEventData(analyticsEvent = AnalyticsEvent.ErrorMessage, analyticsScreen = AnalyticsScreen.NotificationScreen(NotificationVariant.NotificationDefault), baseErrorId = NotificationError.FetchNotificationsFailed)
    }

    private fun logErrorAnalytics() {
        analyticsProvider.logEvent(AnalyticsEventData(analyticsEvent = AnalyticsEvent.ErrorMessage, analyticsScreen = AnalyticsScreen.NotificationScreen(NotificationVariant.NotificationDefault), baseErrorId = NotificationError.MarkNotificationsAsReadFailed))
    }

    private fun logPullToRefresh() {
        logEventAction.value = AnalyticsEventData(analyticsEvent = AnalyticsEvent.PullToRefresh, analyticsScreen = AnalyticsScreen.NotificationScreen(NotificationVariant.NotificationDefault))
    }

    @VisibleForTesting
    fun unregisterLifecycleReceiver() {
        localEventsManager.unregister(lifecycleReceiver)
    }

    @VisibleForTesting
    fun unregisterNotificationReceiver() {
        localEventsManager.unregister(notificationReceiver)
    }

    /**
     * Only bindAdapter passes true. The result is not read here; it arrives through the fetchData
     * subscription.
     */
    fun refreshHistory(fromInitFragment: Boolean = false) {
        if (fromInitFragment) {
            emptyVisible.set(false)
        }
        getNotificationHistoryUC.refresh()
    }

    @VisibleForTesting
    var isShouldLogError = false

    /**
     * The lifecycle receiver is removed first, so a later start broadcast can no longer register
     * the push receiver again.
     */
    override fun onCleared() {
        // Both receivers are unregistered here.
        unregisterLifecycleReceiver()
        unregisterNotificationReceiver()
        super.onCleared()
    }
}
