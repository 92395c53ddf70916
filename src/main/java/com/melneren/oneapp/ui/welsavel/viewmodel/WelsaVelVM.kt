/*
 * Keeps the banner list that the UI reads as a StateFlow, and keeps it refreshed. dismissBanner
 * sets a loading state, stops the pending timer and subscribes to the banner use case. Each result
 * is cached in lastBannersState and turned into at most three items: custom message, server down
 * and maintenance, in that order. The list is then published, and the result's durationMillis
 * starts a new timer subscription. When that timer reports a visible banner, dismissBanner runs
 * again, so fetching and timing alternate. showBanner builds a request from the cached result for
 * WelsaVelUseCase, and onCleared cancels both tracked subscriptions.
 */
package com.melneren.oneapp.ui.welsavel.viewmodel

import androidx.annotation.VisibleForTesting
import app.banner.BannerDetails
import app.banner.BannerInfoUseCase
import app.banner.BannerVisibility
import app.banner.WelsaVelUseCase
import app.banner.TimedBannerUseCase
import app.banner2.WelsaVelItem
import app.banner2.WelsaVelVMState
import banner.BannerDate
import banner.BannerRequest
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.resources3.StringResourceIds
import job.SingleJobTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.dialogs.DialogTextModel.FormatArg
import oneapp.sharedpresentation.viewmodels.welsavel.WelsaVelType
import oneapp.sharedpresentation.viewmodels.welsavel.IWelsaVelVM
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.addTo

class WelsaVelVM(
    private val bannersUC: BannerInfoUseCase,
    private val setWelsaVelShownUC: WelsaVelUseCase,
    private val dateTimeManager: DateFormatter,
    private val contextProvider: CoroutineDispatchers,
    private val bannerTimerUC: TimedBannerUseCase,
) : IWelsaVelVM() {

    /**
     * Holds the last result from bannersUC and stays null until the first one arrives; showBanner
     * reads it through getBannersState.
     */
    private var lastBannersState: BannerDetails? = null

    /**
     * Each update replaces the whole state object rather than changing fields in place.
     */
    private val mutableState = MutableStateFlow(WelsaVelVMState())
    override fun getBannerState(): StateFlow<WelsaVelVMState> = mutableState

    /**
     * Fetching and the timer are tracked apart, so cancelRefreshJob can stop the timer without
     * touching a running fetch.
     */
    private val serviceBannerJob = SingleJobTracker()
    private val refreshJob = SingleJobTracker()

    override fun dismissBanner() {
        // A fresh state with isLoading set also drops the banners that were shown before, until
        // the next result is published.
        mutableState.value = WelsaVelVMState(isLoading = true)
        // Stops the timer started from the previous result; onServiceBannerResult starts a new one
        // from the new result's durationMillis.
        cancelRefreshJob()
        launchSubscribeState(
            { bannersUC() },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            ::onServiceBannerResult
        ).addTo(serviceBannerJob)
    }

    override fun showBanner(bannerType: WelsaVelType?) {
        // Each field comes from the last cached result, so it keeps BannerRequest's default if no
        // result has arrived yet; a null type sends the default request.
        launchSubscribeState(
            function = {
                val bannerRequest = when(bannerType) {
                    WelsaVelType.CUSTOM_MESSAGE -> BannerRequest(
                        message = getBannersState()?.title,
                    )
                    WelsaVelType.MAINTENANCE -> BannerRequest(
                        date = getBannersState()?.linkInfo ?: BannerDate(false)
                    )
                    WelsaVelType.SERVER_DOWN -> BannerRequest(
                        serverDown = getBannersState()?.isDismissible ?: false
                    )
                    null -> BannerRequest()
                }
                setWelsaVelShownUC.observeWelsaVel(bannerRequest)
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler()
        )
    }

    /**
     * Read inside showBanner's launched function, so the request uses the value cached when that
     * function runs, not when showBanner was called.
     */
    fun getBannersState(): BannerDetails? = lastBannersState

    override fun onCleared() {
        // The subscriptions are cancelled before the base class clears the view model.
        cancelJobs()
        super.onCleared()
    }

    private fun onServiceBannerResult(bannersUCState: BannerDetails) {
        lastBannersState = bannersUCState
        val newBannerItems = mutableListOf<WelsaVelItem>()

        // The order of these calls sets the display order. Example: title "X", isDismissible false
        // and linkInfo.shouldShow true with no dates gives [CustomMessage, Maintenance]. If every
        // builder returns null, an empty list is published.
        createCustomMessageModel(bannersUCState)?.run { newBannerItems.add(this) }
        createServerDownModel(bannersUCState)?.run { newBannerItems.add(this) }
        createMaintenanceModel(bannersUCState)?.run { newBannerItems.add(this) }

        // The timer is started before the new state is published.
        setRefreshJob(bannersUCState.durationMillis)

        mutableState.value = WelsaVelVMState(
            isLoading = false,
            banners = newBannerItems
        )
    }

    private fun cancelJobs() {
        serviceBannerJob.cancelActive()
        cancelRefreshJob()
    }

    private fun cancelRefreshJob() {
        refreshJob.cancelActive()
    }

    // Re-checks the banners once the timer reports that a banner should be visible.
    private fun setRefreshJob(refreshWhen: Long) {
        launchSubscribeState(
            { bannerTimerUC.observeAfter(refreshWhen) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = ::onRefreshResult
        ).addTo(refreshJob)
    }

    private fun onRefreshResult(result: BannerVisibility) {
        // Results that are not visible are ignored. A visible one starts a full re-fetch, which
        // also cancels this timer.
        if (result.isVisible) {
            dismissBanner()
        }
    }

    @VisibleForTesting
    internal fun createCustomMessageModel(
        bannersUCState: BannerDetails,
    ): WelsaVelItem? {
        // Only a null title suppresses the item; an empty string still produces one.
        val bannerMessage = bannersUCState.title ?: return null
        return WelsaVelItem.CustomMessage(
            textToShow = DialogTextModel(
                resId = StringResourceIds.critical_banner_custom_message,
                formatArgs = arrayOf(FormatArg.StringArg(bannerMessage))
            )
        )
    }


    @VisibleForTesting
    internal fun createMaintenanceModel(
        bannersUCState: BannerDetails,
    ): WelsaVelItem? {
        val dateWithProperty = bannersUCState.linkInfo
        // When shouldShow is false the item is skipped whatever dates are set.
        if (!dateWithProperty.shouldShow) {
            return null
        }

        val beginTime = dateWithProperty.serviceDate
        val endTime = dateWithProperty.osbDate
        // The text is chosen by which dates are present. For example, serviceDate set and osbDate
        // null picks the begin message with a single formatted date.
        val model: DialogTextModel =
            if (beginTime != null && endTime != null) {
                DialogTextModel(
                    resId = StringResourceIds.critical_banner_maintenance_begin_end_message,
                    formatArgs = arrayOf(
                        FormatArg.StringArg(dateTimeManager.getFullDateTime(beginTime)),
                        FormatArg.StringArg(dateTimeManager.getFullDateTime(endTime))
                    )
                )
            } else if (beginTime != null) {
                DialogTextModel(
                    resId = StringResourceIds.critical_banner_maintenance_begin_message,
                    formatArgs = arrayOf(
                        FormatArg.StringArg(dateTimeManager.getFullDateTime(beginTime))
                    ),
                )
            } else if (endTime != null) {
                DialogTextModel(
                    resId = StringResourceIds.critical_banner_maintenance_end_message,
                    formatArgs = arrayOf(
                        FormatArg.StringArg(dateTimeManager.getFullDateTime(endTime))
                    ),
                )
            }
            else {
                DialogTextModel(
                    resId = StringResourceIds.critical_banner_maintenance_message,
                )
            }
        return WelsaVelItem.Maintenance(model)
    }

    @VisibleForTesting
    internal fun createServerDownModel(bannersUCState: BannerDetails): WelsaVelItem? {
        // The server-down item appears only when isDismissible is true.
        return if (bannersUCState.isDismissible) {
            WelsaVelItem.ServersDown(
                textToShow = DialogTextModel(
                    resId = StringResourceIds.critical_banner_server_down_message,
                )
            )
        } else null
    }
}
