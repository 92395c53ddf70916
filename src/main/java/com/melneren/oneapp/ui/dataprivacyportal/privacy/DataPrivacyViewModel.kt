/*
 * Drives the data-privacy screen. bind stores the vehicle, shows its nickname when it is not
 * blank, and fills the list with one standard-services row. A throttled click on that row loads
 * consent data for the stored vehicle's VIN. handleLoadedState then emits an OpenConsents event or
 * an error dialog. A failed load is logged, sent as an analytics error event and shown as a
 * retrieve-consent error dialog.
 */
package com.melneren.oneapp.ui.dataprivacyportal.privacy

import analytics.AnalyticsEventData
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.UIViewModel
import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import app.context.CoroutineDispatchers
import errorcodes.FetchConsentsFailedError
import app.errorlog.logErrors
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.throttleFirst
import app.privacy2.DataPrivacyItemWrapper
import app.resources3.StringResourceIds
import app.result.DataAdapter
import app.rowlist.RowItem
import app.screen.FailureReason
import app.vehicle.usecase.VehicleFlowUseCase
import app.vehicle.usecase.VehicleStatusUseCase

class DataPrivacyViewModel(
    private val getConnectedServicesConsentCentreDataUC: VehicleFlowUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), DataPrivacyContract {

    /**
     * Null until bind runs; read when consents load and when the open event is built.
     */
    private var vehicleInfo: Vehicle2? = null

    /**
     * Sealed, so observers of openConsentsEvent can match it exhaustively. OpenConsents carries
     * the bound vehicle plus the loaded consent subject and consent domain.
     */
    sealed class ConsentState {
        data class OpenConsents(
            val vehicleInfo: Vehicle2?,
            val existingConsent: ConsentDataSubject?,
            val consentDomain: ConsentDomain?
        ) : ConsentState()
    }

    override val openConsentsEvent = SingleLiveEvent<ConsentState>()
    override val nickname = ObservableFieldKt<String>()
    override val nicknameVisible = ObservableBoolean(false)
    override val adapter: ObservableFieldKt<DataAdapter<DataPrivacyItemWrapper>> =
        ObservableFieldKt()

    /**
     * Runs on every click of the standard-services row. The VIN falls back through orEmpty when no
     * vehicle is bound. Loading updates toggle loadingScreenEvent, each delivered state goes to
     * handleLoadedState, and errors go to onError below.
     */
    private fun loadRecentConsents() {
        launchSubscribeState(config = SubscribeStateConfig(contextProvider),
            function = {
                getConnectedServicesConsentCentreDataUC.observeByVin(vehicleInfo?.vin.orEmpty())
            }, errorHandler = object : ServiceErrorHandler<VehicleStatusUseCase>(external = serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleStatusUseCase?
                ) {
                    errors.logErrors(javaClass)
                    // Reports the failure as an analytics ErrorMessage event before the dialog is
                    // set.
                    logErrorEvent(FetchConsentsFailedError)
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                        errorMessage = DialogTextModel(StringResourceIds.dataPrivacyPortal_retreiveConsent_error)
                    )
                }
            }, onStateUpdate = { handleLoadedState(it) },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }

    /**
     * A state counts as usable only when hasConsentData passes. Otherwise the user sees the
     * no-consent-available dialog instead of the consents screen.
     */
    private fun handleLoadedState(state: VehicleStatusUseCase) {
        val success = hasConsentData(state)
        if (success) {
            openConsentsEvent.value = ConsentState.OpenConsents(
                vehicleInfo = vehicleInfo,
                existingConsent = state.vehicleInfo,
                consentDomain = state.vehicleStatus
            )
        } else {
            defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                errorMessage = DialogTextModel(StringResourceIds.dataPrivacyPortal_noConsentAvailable_error)
            )
        }
    }

    /**
     * The click subscription and adapter assignment happen only while no adapter is stored. Later
     * calls leave the stored adapter unchanged and only refill it.
     */
    private fun initList(adapter: DataAdapter<DataPrivacyItemWrapper>) {
        // Subscribe to item clicks only for the first adapter bound
        if (this.adapter.get() == null) {
            // throttleFirst drops rapid repeat clicks. The collection runs in viewModelScope, so
            // it ends when the view model is cleared.
            FlowRecyclerView.onItemClick(adapter).throttleFirst()
                .onEach { onSectionChanged(it) }
                .launchIn(viewModelScope)

            this.adapter.set(adapter)
        }
        populateAdapter()
    }

    private fun hasConsentData(state: VehicleStatusUseCase): Boolean {
        // The elvis operator binds tighter than &&, so each side reads (purposes?.isNotEmpty() ?:
        // false). For example, null status purposes give false and the whole check fails.
        return state.vehicleStatus?.purposes?.isNotEmpty() ?: false &&
                state.vehicleInfo?.purposes?.isNotEmpty() ?: false
    }

    private fun logErrorEvent(errorId: FailureReason) {
        logEventAction.value = AnalyticsEventData(analyticsEvent = AnalyticsEvent.ErrorMessage, baseErrorId = errorId)
    }

    /**
     * Always a single row built from STANDARD_SERVICES. If no adapter is stored, nothing is set.
     */
    private fun populateAdapter() {
        val items =
            listOf(PrivacyTypes.STANDARD_SERVICES).map { DataPrivacyItemWrapper(it.mapToDataPrivacyItem()) }
        adapter.get()?.setList(items)
    }

    @VisibleForTesting
    fun onSectionChanged(data: RowItem<DataPrivacyItemWrapper>) {
        // Matches on the clicked row's section string id. A null item or any other section does
        // nothing.
        when (data.item?.item?.sectionResId) {
            PrivacyTypes.STANDARD_SERVICES.section -> loadRecentConsents()
        }
    }

    /**
     * May be called again; the stored vehicle is replaced each time. The nickname fields are only
     * written when the nickname is not blank, so a blank one leaves earlier values in place.
     */
    override fun bind(vehicleInfo: Vehicle2?, adapter: DataAdapter<DataPrivacyItemWrapper>) {
        this.vehicleInfo = vehicleInfo
        val validNickname = vehicleInfo?.validNickname
        if (validNickname.isNotBlank()) {
            nicknameVisible.set(true)
            nickname.set(validNickname)
        }
        initList(adapter)
    }
}
