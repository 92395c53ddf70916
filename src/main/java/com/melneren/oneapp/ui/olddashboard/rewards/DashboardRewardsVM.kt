/*
 * Decides whether the dashboard should ask its view to show the rewards dialog. initFromFragment
 * subscribes to the MY_REWARDS feature stream. Each emission in which that feature is enabled
 * calls checkRewardsDialog, which requests the rewards data. When that state shows enrollment and
 * no presented welcome dialog, ShowRewardsDialog is posted to uiEvents. Both subscriptions go
 * through launchSubscribeState on the same dispatchers but use different error handlers.
 */
package com.melneren.oneapp.ui.olddashboard.rewards

import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.isTrue
import remotedata.RemoteDataState
import remotedata.RemoteDataUseCase
import com.melneren.oneapp.ui.olddashboard.rewards.RewardsContract.ViewEvent

class DashboardRewardsVM(
    getRewardsUC: RemoteDataUseCase,
    observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(),
    RewardsContract {

    private val rewardsUseCase = getRewardsUC
    private val observeAppFeaturesUseCase = observeAppFeaturesUC

    /**
     * Carries one-off commands to the view; ShowRewardsDialog is the only event posted here.
     */
    val uiEvents: SingleLiveEvent<ViewEvent> = SingleLiveEvent()

    private fun onRewardsStateChanged(state: RemoteDataState) {
        // The dialog is requested only when rewards are enabled and the dialog flag is not set
        if (state.dataSource?.enrolled.isTrue()) {
            // The negation means a welcomeDialogPresented value that isTrue rejects counts as not
            // yet presented.
            if (!state.dataSource?.welcomeDialogPresented.isTrue()) {
                uiEvents.value = ViewEvent.ShowRewardsDialog
            }
        }
    }

    private fun observeAppFeatures() {
        launchSubscribeState(
            { observeAppFeaturesUseCase.observeFeatures(FeatureKey.MY_REWARDS) },
            SubscribeStateConfig(contextProvider),
            RewardsErrorHandler(),
            { state: AppFeatureUseCase -> onAppFeaturesChanged(state) },
        )
    }

    private fun onAppFeaturesChanged(state: AppFeatureUseCase) {
        // orEmpty turns a null feature list into an empty one before the lookup.
        if (state.appFeatures.orEmpty().isFeatureEnabled(
                FeatureKey.MY_REWARDS
            )
        ) checkRewardsDialog()
    }

    /**
     * Runs on every feature emission where MY_REWARDS is enabled, and each call launches its own
     * rewards request; its failures go to logOnlyErrorHandler, not RewardsErrorHandler.
     */
    fun checkRewardsDialog() {
        launchSubscribeState(
            { rewardsUseCase(true, true) },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { state: RemoteDataState -> onRewardsStateChanged(state) },
        )
    }

    /**
     * Nothing is observed until the fragment calls this, because it is the only place the feature
     * subscription starts.
     */
    fun initFromFragment() {
        observeAppFeatures()
    }
}
