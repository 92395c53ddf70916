/*
 * Base view model for consent screens. It holds the loaded purposes, the settings, the
 * save-failure flag and the saved selection, all set by subclasses through protected setters. It
 * builds purpose lists with accepted or rejected status, logs consent clicks to analytics and
 * raises error dialogs. Subclasses receive the error handler and loading callback to pass to their
 * use case calls. saveConsents hands whatever purposes and settings were last set to the consent
 * tracker, so the setters must run first.
 */
package com.melneren.oneapp.ui.consents.base

import analytics.AnalyticsEventData
import com.melneren.oneapp.base.vm.UIViewModel
import consent.ConsentTracker
import errorcodes.SaveConsentsFailed
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.dto.consents.ConsentPurposeStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utilsnative.extensions.empty
import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import app.consent.domain.ConsentPurpose
import app.screen.TypeSelection
import app.resources3.StringResourceIds
import app.analytics2.TrackingProperty
import app.vehicle.usecase.VehicleMarkerUseCase

abstract class BaseConsentVM(
    private val checkedConsentCache: ConsentTracker,
) : UIViewModel() {

    /**
     * Stays null until setConsentPurposes runs; while it is null both builders return an empty
     * list and saveConsents passes null to the tracker.
     */
    private var consentPurposes: ConsentDomain? = null
    private var consentSettings: ConsentDataSubject? = null
    /**
     * Chooses which of the two error dialogs showErrorDialog raises.
     */
    private var saveFailed = false
    private var savedSelection: String = String.empty

    protected fun getConsentPurposes() = consentPurposes
    protected fun isSaveFailed() = saveFailed
    protected fun getSavedSelection() = savedSelection

    /**
     * One-shot destination stream; the details fragment observes it with
     * BaseConsentDestinationHandler, so CloseDestination leads to launchNextScreen.
     */
    val destinationEvent2 = SingleLiveEvent<BaseConsentDestination>()

    /**
     * On any reported error list it logs the analytics error first and then shows the dialog; the
     * state argument is ignored.
     */
    private val errorHandler = object : ServiceErrorHandler<VehicleMarkerUseCase>(null) {
        override fun onError(errors: List<Resource.Error<*>>, state: VehicleMarkerUseCase?) {
            logErrorEvent()
            showErrorDialog()
        }
    }

    /**
     * Copies the loading flag into loadingScreenEvent and ignores the use case argument.
     */
    private val loadingCallback: (Boolean, VehicleMarkerUseCase) -> Unit = { isLoading, _ ->
        loadingScreenEvent.value = isLoading
    }

    /**
     * acceptAll, rejectAll and saveSelection only log the click here; building and saving the
     * purposes is left to subclasses.
     */
    protected fun acceptAll() {
        logConsentClick(VehicleAnalyticsFlow.ButtonText.AcceptAll, TypeSelection.AcceptAll)
    }

    protected fun rejectAll() {
        logConsentClick(VehicleAnalyticsFlow.ButtonText.RejectAll, TypeSelection.RejectAll)
    }

    protected fun saveSelection(selectedTypes: String) {
        logConsentClick(VehicleAnalyticsFlow.ButtonText.SaveSelection, TypeSelection.Selected(selectedTypes))
    }

    private fun showErrorDialog() {
        // With saveFailed true the dialog shows only the saving error texts. Otherwise it is the
        // unexpected error dialog: Continue emits CloseDestination and leaves the screen, while
        // Cancel only gets a label and no callback.
        defaultErrorEvent.value = if (saveFailed) {
            BaseViewModel.ErrorEvent.CustomError(
                errorTitle = DialogTextModel(StringResourceIds.dataPrivacyPortal_consent_saving_error_title),
                errorMessage = DialogTextModel(StringResourceIds.dataPrivacyPortal_consent_saving_error),
            )
        } else {
            BaseViewModel.ErrorEvent.CustomError(
                errorTitle = DialogTextModel(StringResourceIds.consentManagement_unexpected_error_title),
                errorMessage =
                    DialogTextModel(
                        StringResourceIds.consentManagement_unexpected_error_description,
                    ),
                positiveLabel =
                    DialogTextModel(
                        StringResourceIds.general_continue,
                    ),
                positiveButtonClickCallback = {
                    destinationEvent2.value = BaseConsentDestination.CloseDestination
                },
                negativeLabel =
                    DialogTextModel(
                        StringResourceIds.general_cancel,
                    ),
            )
        }
    }

    private fun logErrorEvent() {
        logEventAction.value =
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                baseErrorId = SaveConsentsFailed,
            )
    }

    private fun logConsentClick(
        buttonText: VehicleAnalyticsFlow.ButtonText,
        vehicleDataSharing: TypeSelection,
    ) {
        // The ClickCTA event carries the car data sharing asset type, the button text as action
        // type and the selection type as a tracking property.
        logEventAction.value =
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                assetType = VehicleAnalyticsFlow.AssetType.CarDataSharingConsent.type,
                actionType = buttonText.text,
                properties = listOf(TrackingProperty.VehicleDataSharingProperty(vehicleDataSharing.type)),
            )
    }

    /**
     * Gives every purpose the same status and copies id, domain and customPreferences. For
     * example, three loaded purposes with areAllAccepted false yield three purposes, each with
     * fromBoolean(false).
     */
    protected fun buildAcceptedPurposes(areAllAccepted: Boolean): List<ConsentPurpose> {
        val status = ConsentPurposeStatus.fromBoolean(areAllAccepted)
        return consentPurposes?.purposes?.map {
            ConsentPurpose(
                id = it.id,
                status = status,
                domain = it.domain,
                customPreferences = it.customPreferences,
            )
        } ?: emptyList()
    }

    /**
     * Each purpose's status depends on whether its id is in checkedConsents. For example, purposes
     * a, b and c with {b} checked give only b fromBoolean(true); ids in the set that match no
     * purpose are ignored.
     */
    protected fun buildCheckedPurposes(checkedConsents: Set<String>): List<ConsentPurpose> {
        return consentPurposes?.purposes?.map { purpose ->
            val status = ConsentPurposeStatus.fromBoolean(checkedConsents.contains(purpose.id))
            ConsentPurpose(
                id = purpose.id,
                status = status,
                domain = purpose.domain,
                customPreferences = purpose.customPreferences,
            )
        } ?: emptyList()
    }

    protected fun setConsentSettings(consentSettings: ConsentDataSubject?) {
        this.consentSettings = consentSettings
    }

    protected fun setConsentPurposes(consentPurposes: ConsentDomain?) {
        this.consentPurposes = consentPurposes
    }

    protected fun saveConsents() {
        // Either argument may be null if its setter was never called or was given null.
        checkedConsentCache.updateConsents(consentPurposes, consentSettings)
    }

    protected fun setSaveFailed(saveFailed: Boolean) {
        this.saveFailed = saveFailed
    }

    protected fun setSavedSelection(savedSelection: String) {
        this.savedSelection = savedSelection
    }

    protected fun getErrorHandler() = errorHandler

    protected fun getLoadingCallback() = loadingCallback

    /**
     * Sealed with one subtype, so the when in BaseConsentDestinationHandler is exhaustive without
     * an else branch.
     */
    sealed class BaseConsentDestination {
        object CloseDestination : BaseConsentDestination()
    }
}
