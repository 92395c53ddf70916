/*
 * Drives the add-vehicle choice screen. It subscribes to the ADD_VEHICLE feature config and copies
 * three flags into observables, which are exposed through the button contract under other names.
 * It also turns button clicks into navigation states, logging analytics for two of them. The flags
 * keep their defaults until initAddVehicleSelectionUI has been called and a feature state has
 * arrived.
 */
package com.melneren.oneapp.ui.addvehicle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import analytics.AnalyticsEventData
import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import app.context.CoroutineDispatchers
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.addvehicle.AddVehicleButtonsContract.AddVehicleProgressState
import oneapp.analytics.flows.AddVehicleAnalyticsFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

@StabilityInferred(parameters = 0)
class AddVehicleVM(
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), AddVehicleButtonsContract {

    /**
     * Emits the progress state that the view maps to a destination.
     */
    val navigationEvent = SingleLiveEvent<AddVehicleProgressState>()
    /**
     * Scanning and QR start off and manual entry starts on, and these values hold until the
     * features say otherwise.
     */
    private var vinScanEnabled = ObservableBoolean(false)
    private var qrScanEnabled = ObservableBoolean(false)
    private val manualEntryEnabled = ObservableBoolean(true)

    fun initAddVehicleSelectionUI() {
        launchSubscribeState(
            function = { observeAppFeaturesUC.observeFeatures(FeatureKey.ADD_VEHICLE) },
            config = SubscribeStateConfig(
                contextProvider = contextProvider
            ),
            errorHandler = AddVehicleErrorHandler(),
            onStateUpdate = { appFeaturesState ->
                handleAppFeatures(appFeaturesState)
            }
        )
    }

    private fun handleAppFeatures(appFeaturesState: AppFeatureUseCase) {
        val appFeatures = appFeaturesState.appFeatures
        // Takes the first feature whose runtime class directly extends AppFeature.AddVehicle, and
        // gives null if none does.
        val addVehicleFeature =
            appFeatures.firstOrNull { it::class.java.superclass == AppFeature.AddVehicle::class.java } as? AppFeature.AddVehicle

        // When the feature is disabled, or a field is null, the matching flag keeps its previous
        // value.
        if (appFeatures.isFeatureEnabled(FeatureKey.ADD_VEHICLE)) {
            addVehicleFeature?.addVehicleManualVin?.let { manualEntryEnabled.set(it) }
            // The reg-plate setting is stored in vinScanEnabled, which the view reads as isValid.
            addVehicleFeature?.addVehicleRegPlate?.let { vinScanEnabled.set(it) }
            addVehicleFeature?.addVehicleWave2Screen?.let { qrScanEnabled.set(it) }
        }
    }

    /**
     * The contract names do not match the flags: showProgress reads the QR flag, showError reads
     * manual entry and isValid reads reg-plate.
     */
    override val showProgress: ObservableBoolean
        get() = qrScanEnabled

    override val showError: ObservableBoolean
        get() = manualEntryEnabled

    override val isValid: ObservableBoolean get() {
        return vinScanEnabled
    }

    /**
     * Logs a CTA click on the add-vehicle intro screen for the given asset type.
     */
    private fun logAssetClick(assetType: AddVehicleAnalyticsFlow.AssetType) {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.AddVehicleScreen(AddVehicleAnalyticsFlow.AddVehicleRoute.AddVehicleIntroRoute),
                assetType = assetType.type
            )
        )
    }

    /**
     * Logs AddCarVin and sets CompletedState directly, unlike the other clicks, which post their
     * values.
     */
    override fun onAddClicked() {
        logAssetClick(AddVehicleAnalyticsFlow.AssetType.AddCarVin)
        navigationEvent.value = AddVehicleProgressState.CompletedState
    }

    /**
     * Posts SubmittingState and logs no analytics.
     */
    override fun onCancelClicked() {
        navigationEvent.postValue(AddVehicleProgressState.SubmittingState)
    }

    /**
     * Logs AddCarQR and posts VerifyingState.
     */
    override fun onConfirmClicked() {
        logAssetClick(AddVehicleAnalyticsFlow.AssetType.AddCarQR)
        navigationEvent.postValue(AddVehicleProgressState.VerifyingState)
    }

}
