/*
 * Holds the privacy policy URL fetched through UrlFlowUseCase. A tap on the policy becomes either
 * a navigation event carrying that URL or a default error dialog. initFromFragment starts the load
 * only while no URL is stored. State updates store the URL, loading flags drive the loading
 * screen, and service errors are logged and shown as the default error.
 */
package com.melneren.oneapp.ui.accountsettings.privacypolicy

import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import app.resources3.StringResourceIds
import app.usecase.url.UrlFlowUseCase
import app.usecase.url.UrlProvider

class PrivacyPolicyViewModel(
    private val getPrivacyPolicyUC: UrlFlowUseCase,
    private val contextProvider: CoroutineDispatchers,
) : UIViewModel(), PrivacyPolicyActions {

    val navigationEvent = SingleLiveEvent<UiEvent>()

    /**
     * Null means no state has supplied a URL yet, so the next initFromFragment call starts another
     * load.
     */
    private var privacyPolicyUrl: String? = null

    fun initFromFragment() {
        if (privacyPolicyUrl == null) {
            loadPrivacyPolicyUrl()
        }
    }

    override fun openPrivacyPolicy() {
        // A null, empty or whitespace-only URL counts as missing and shows the default error
        // instead of navigating.
        if (!privacyPolicyUrl.isNullOrBlank()) {
            navigationEvent.value = UiEvent.OpenMoreDetails(privacyPolicyUrl.orEmpty())
        } else {
            showDefaultError()
        }
    }

    private fun showDefaultError() {
        defaultErrorEvent.value =
            BaseViewModel.ErrorEvent.CustomError(errorMessage = DialogTextModel(StringResourceIds.general_defaultError))
    }

    private fun loadPrivacyPolicyUrl() {
        launchSubscribeState(
            function = getPrivacyPolicyUC::invoke,
            config = SubscribeStateConfig(contextProvider),
            errorHandler =
            object : ServiceErrorHandler<UrlProvider>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: UrlProvider?) {
                    logErrors(errors, javaClass)
                    showDefaultError()
                }
            },
            onStateUpdate = { state -> privacyPolicyUrl = state.url },
            onStateLoading = { show, _ ->
                loadingScreenEvent.value = show
            }
        )
    }

    /**
     * Events sent to the fragment through navigationEvent.
     */
    sealed class UiEvent {
        data class OpenMoreDetails(val url: String) : UiEvent()
    }
}
