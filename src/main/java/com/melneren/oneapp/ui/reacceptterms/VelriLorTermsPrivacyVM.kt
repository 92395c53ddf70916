/*
 * Drives a terms re-acceptance screen. initFromFragment loads the entries through the locale use
 * case, keeps the first entry's version and posts the entries to the screen. The two checkbox
 * setters gate the accept action. onAcceptClicked sends the kept version to the version use case,
 * then logs analytics and posts AcceptSuccessEvent when that succeeds. Button callbacks map
 * straight to events on termsEvent, and both requests drive the shared loading-screen flag.
 */
package com.melneren.oneapp.ui.reacceptterms

import analytics.AnalyticsEventData
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyActions.VelriLorTermsEvent
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import oneapp.analytics.flows.ServicesAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import app.resources3.StringResourceIds
import app.terms.TermsLocaleUseCase
import app.terms.TermsPrivacyProvider
import app.terms.TermsState
import app.terms.TermsVersionUseCase

class VelriLorTermsPrivacyVM(
    private val useCase: TermsLocaleUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val acceptTermsUC: TermsVersionUseCase,
) : UIViewModel(), VelriLorTermsPrivacyActions {


    /**
     * Stays empty until onTermsLoaded sees a non-empty list; onAcceptClicked sends whatever this
     * holds when its request runs.
     */
    private var termsVersion: String = String.empty
    private var privacyChecked: Boolean = false
    private var termsChecked: Boolean = false

    /**
     * Single channel for every screen event. Click handlers set it directly, while load and accept
     * results use postValue, which can be called from any thread.
     */
    val termsEvent = SingleLiveEvent<VelriLorTermsEvent>()

    override fun onViewTerms() {
        termsEvent.value = VelriLorTermsEvent.ViewTermsEvent
    }

    override fun onViewPrivacy() {
        termsEvent.value = VelriLorTermsEvent.ViewPrivacyEvent
    }

    override fun onCancel() {
        termsEvent.value = VelriLorTermsEvent.CancelEvent
    }

    fun getTermsVersion() = termsVersion

    /**
     * Accept is enabled only when both boxes are checked. The layout's binding reads it; the setters
     * call notifyChange so bound views refresh (a notify from here would rebind on every frame).
     */
    fun canAccept(): Boolean {
        return termsChecked && privacyChecked
    }

    private fun logAcceptEvent() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.AcceptTerms,
            assetType = ServicesAnalyticsFlow.AssetType.StandardConsent.type,
        )
    }

    /**
     * Failures fall back to the default error dialog. Loading toggles the shared loading screen,
     * and only a successful state reaches onAcceptSucceeded.
     */
    fun onAcceptClicked() {
        launchSubscribeState(
            config = SubscribeStateConfig(contextProvider),
            function = { acceptTermsUC(this.getTermsVersion()) },
            errorHandler = errorHandlerWithDefaultDialog(),
            onStateLoading = { isLoading, _ -> onAcceptLoadingChanged(isLoading) },
            onStateUpdate = ::onAcceptSucceeded,
        )
    }

    fun setPrivacyChecked(isChecked: Boolean) {
        privacyChecked = isChecked
        canAccept()
        notifyChange()
    }

    fun setTermsChecked(isChecked: Boolean) {
        termsChecked = isChecked
        canAccept()
        notifyChange()
    }

    /**
     * Uses its own error handler instead of the default dialog, so a load failure logs the errors
     * and shows a dialog the user cannot dismiss without confirming.
     */
    fun initFromFragment() {
        launchSubscribeState(
            config = SubscribeStateConfig(contextProvider),
            function = { useCase() },
            errorHandler = object : ServiceErrorHandler<TermsPrivacyProvider>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: TermsPrivacyProvider?) {
                    logErrors(errors, javaClass)
                    // confirming the error dialog closes the screen
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                        DialogTextModel(StringResourceIds.error_error),
                        DialogTextModel(StringResourceIds.error_error_occurred),
                        DialogTextModel(StringResourceIds.general_ok),
                        isCancellable = false,
                        positiveButtonClickCallback = { baseActionEvent.value = BaseViewModel.BaseAction.CloseActivity },
                    )
                }
            },
            onStateUpdate = ::onTermsLoaded,
            onStateLoading = { isLoading, _ -> onTermsLoadingChanged(isLoading) },
        )
    }

    /**
     * Only the first entry's version is kept; for example, entries with versions 3 and 2 store
     * "3", and a null version becomes empty. An empty list posts nothing and leaves any earlier
     * version in place.
     */
    private fun onTermsLoaded(state: TermsPrivacyProvider) {
        val terms = state.privacyTerms
        if (terms.isNotEmpty()) {
            termsVersion = terms.first().version?.toString().orEmpty()
            termsEvent.postValue(VelriLorTermsEvent.Updatedata(terms))
        }
    }

    /**
     * The terms and accept requests both write this same flag, so if they overlap, whichever
     * finishes first hides the loading screen while the other is still running.
     */
    private fun onTermsLoadingChanged(isLoading: Boolean) {
        loadingScreenEvent.value = isLoading
    }


    /**
     * Analytics is recorded before the success event is posted, so it is logged even if the screen
     * closes on that event.
     */
    private fun onAcceptSucceeded(state: TermsState) {
        logAcceptEvent()
        termsEvent.postValue(VelriLorTermsEvent.AcceptSuccessEvent)
    }

    private fun onAcceptLoadingChanged(isLoading: Boolean) {
        loadingScreenEvent.value = isLoading
    }

}
