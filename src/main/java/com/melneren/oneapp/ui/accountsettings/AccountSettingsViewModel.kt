/*
 * Backs the account settings screen: loadData requests account info, posts the VA-setting flag and
 * subscribes to app features. Account info arrives through a callback-based API request and is
 * published through accountInfo LiveData. On a server error, the subscriber cached in preferences
 * is published instead. syncAccountSubscriber stores a freshly fetched subscriber in preferences
 * and then calls fetchAccountInfo. Enabled features become one-off uiEvents, and the rewards
 * feature starts a second subscription that shows or hides the rewards CTA.
 */
package com.melneren.oneapp.ui.accountsettings

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.appfeatures.AppFeatureStreamUseCase
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.network.BaseCallback
import com.melneren.oneapp.account.AccountManager
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoResponse
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.network.api.manager.AccountAPIManager
import com.melneren.oneapp.ui.BaseFragmentViewModel
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.sources.preferences.old.ApplicationData
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.sources.preferences.old.SingletonPreferenceModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.orZero
import remotedata.RemoteDataState
import remotedata.RemoteDataUseCase

class AccountSettingsViewModel(
    private val accountApiManager: AccountAPIManager,
    private val accountManager: AccountManager,
    private val sharePreferenceManager: PreferenceHolder,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val getRewardsPointsUC: RemoteDataUseCase
) : BaseFragmentViewModel(sharePreferenceManager) {

    /**
     * Nothing shown here sets this to true, so updateVaSettingState posts false whatever vehicles
     * are stored.
     */
    private var vehicleCheckEnabled = false
    private val accountInfoLiveData = MutableLiveData<AccountInfoSubscriber>()
    private val _vaSettingLiveData = MutableLiveData<Boolean>()
    private val _uiEvents = SingleLiveEvent<ViewEvent2>()

    /**
     * Looked up from the holder on each access rather than kept in a field.
     */
    private val preferenceModel: ApplicationData
        get() = sharePreferenceManager.appData2

    private val biometricPreferenceModel: SingletonPreferenceModel
        get() = sharePreferenceManager.getSingletonPreferenceModel()

    val accountInfo: LiveData<AccountInfoSubscriber>
        get() = accountInfoLiveData

    val vaSettingLiveData: LiveData<Boolean>
        get() = _vaSettingLiveData

    val uiEvents: SingleLiveEvent<ViewEvent2>
        get() = _uiEvents

    /**
     * Most cases carry no data and are singletons. Only the rewards CTA event holds values.
     */
    sealed class ViewEvent2 {

        data class ShowRewardsCta(val isLoading: Boolean, val points: Int) : ViewEvent2() {
            // Reported under the ShowMyRewardsCTA name
            override fun toString(): String {
                return ("ShowMyRewardsCTA(isLoading=$isLoading, points=$points)")
            }
        }

        object HideRewardsCta : ViewEvent2()

        object GoogleAnalyticsEvent : ViewEvent2()

        object NotificationSettingsEvent : ViewEvent2()

        object PaymentMethodsEvent : ViewEvent2()

    }

    /**
     * Each state update checks the four keys independently, so one update can set several events
     * in a row. For example, with notification settings and rewards enabled, it sets
     * NotificationSettingsEvent and then starts a rewards fetch.
     */
    private fun fetchAppFeatures() {
        launchSubscribeState(
            function = {
                observeAppFeaturesUC.observeFeatures(
                    FeatureKey.NOTIFICATION_SETTINGS,
                    FeatureKey.GOOGLE_ANALYTICS,
                    FeatureKey.ACCESS_PAYMENT_METHODS,
                    FeatureKey.MY_REWARDS
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = AccountSettingsErrorHandler(),
            onStateUpdate = { state ->
                if (state.appFeatures.isFeatureEnabled(
                        FeatureKey.NOTIFICATION_SETTINGS
                    )
                ) {
                    uiEvents.value = ViewEvent2.NotificationSettingsEvent
                }

                if (state.appFeatures.isFeatureEnabled(
                        FeatureKey.GOOGLE_ANALYTICS
                    )
                ) {
                    uiEvents.value = ViewEvent2.GoogleAnalyticsEvent
                }

                if (state.appFeatures.isFeatureEnabled(
                        FeatureKey.ACCESS_PAYMENT_METHODS
                    )
                ) {
                    uiEvents.value = ViewEvent2.PaymentMethodsEvent
                }

                if (state.appFeatures.isFeatureEnabled(
                        FeatureKey.MY_REWARDS
                    )
                ) {
                    // This runs on every update in which the rewards feature is enabled, so
                    // repeated feature emissions start repeated rewards subscriptions.
                    fetchRewardsPoints()
                }
            }
        )
    }

    fun fetchAccountInfo() {
        // Progress is hidden when the callback's onStart runs, not when a result or error arrives.
        showProgress()
        accountApiManager.sendGetAccountInfoRequest(object :
            BaseCallback<AccountInfoResponse>() {
            override fun onStart() {
                hideProgress()
            }

            override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                // The cached subscriber is the fallback. If nothing is cached, nothing is posted,
                // and observers keep any earlier value.
                if (preferenceModel.getSubscriber() != null) {
                    accountInfoLiveData.postValue(preferenceModel.getSubscriber())
                }
            }

            override fun onSuccess(response: AccountInfoResponse) {
                // A response without a payload or primary subscriber is ignored, leaving the last
                // posted account info in place.
                if (response.payload != null && response.payload.primarySubscriber != null) {
                    accountInfoLiveData.postValue(response.payload.primarySubscriber)
                }
            }
        })
    }

    fun fetchRewardsPoints() {

        launchSubscribeState(
            function = {
                getRewardsPointsUC(true)
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<RemoteDataState>(null) {
                // Hides the CTA, so a failed rewards fetch never leaves a stale points value
                // showing.
                override fun onError(errors: List<Resource.Error<*>>, state: RemoteDataState?) {
                    logErrors(errors, AccountSettingsViewModel::class.java)
                    _uiEvents.value = ViewEvent2.HideRewardsCta
                }
            },
            onEveryStateUpdated = { state ->
                return@launchSubscribeState when {
                    // States with errors are returned unhandled and leave the rewards CTA as it is.
                    state.hasError() -> StateUpdateStatus.NOT_HANDLED
                    // For example, an enrolled state that is still loading with totalPoints null
                    // emits ShowRewardsCta(true, 0).
                    state.dataSource?.enrolled == true -> {
                        // Points missing from enrolled data are shown as 0. The loading flag is
                        // passed through, so the CTA can show a placeholder while a refresh runs.
                        uiEvents.value = ViewEvent2.ShowRewardsCta(state.isLoading, state.dataSource?.totalPoints.orZero())
                        StateUpdateStatus.HANDLED
                    }
                    else -> {
                        // Not enrolled or absent data hides the CTA rather than showing zero points.
                        uiEvents.value = ViewEvent2.HideRewardsCta
                        StateUpdateStatus.HANDLED
                    }
                }
            }
        )
    }

    /**
     * The stored biometric time is cleared before logout starts, so it is already null while
     * logout runs.
     */
    fun resetBiometricSettings() {
        biometricPreferenceModel.biometricSettingsTime = null
        accountManager.logout(clearAutoLogin = true)
    }

    @VisibleForTesting
    fun updateVaSettingState() {
        // Elvis binds tighter than &&, so a null vehicle list counts as false. For example, with
        // the flag true and two vehicles, one of which has VA_SETTING, the result is true.
        // postValue allows this to be called off the main thread.
        _vaSettingLiveData.postValue(vehicleCheckEnabled && preferenceModel.getVehicleList()?.any {
            it.isFeatureEnabled(VehicleFeatures.Feature.VA_SETTING)
        } ?: false)
    }

    /**
     * Account info and features arrive asynchronously. Only the VA flag is posted during this
     * call.
     */
    fun loadData() {
        fetchAccountInfo()
        updateVaSettingState()
        fetchAppFeatures()
    }

    /**
     * Unlike fetchAccountInfo, a server error here surfaces the server's message instead of the
     * cached subscriber.
     */
    fun syncAccountSubscriber() {
        showProgress()
        accountApiManager.sendGetAccountInfoRequest(object :
            BaseCallback<AccountInfoResponse>() {
            override fun onStart() {
                hideProgress()
            }

            override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                // Errors without a message produce no event.
                errorResponse.getMessage2()?.let { getMutableMessageEvent().postValue(it) }
            }

            override fun onSuccess(response: AccountInfoResponse) {
                if (response.payload != null && response.payload.primarySubscriber != null) {
                    preferenceModel.setSubscriber(response.payload.primarySubscriber)
                    // This issues a second request with its own progress cycle. If that request
                    // fails on the server, the subscriber saved just above is what gets posted.
                    fetchAccountInfo()
                }
            }
        })
    }
}
