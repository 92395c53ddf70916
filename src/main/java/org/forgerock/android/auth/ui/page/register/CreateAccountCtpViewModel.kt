/*
 * Loads the terms of use and privacy policy for a locale and holds whether the user has ticked
 * each of them. Every load first unticks both boxes and then runs the use case through
 * launchSubscribeState. A success posts UpdateData with the terms and the locale rebuilt from its
 * country and language. A failure posts an empty error UpdateData and raises a dialog that cannot
 * be dismissed: retry repeats the same load, and cancel emits CancelAfterFailedTermsFetch. The
 * first load comes from initFromFragment with the preselected locale, unless the country
 * placeholder is shown.
 */
package org.forgerock.android.auth.ui.page.register

import androidx.databinding.ObservableBoolean
import app.locale3.LocaleProvider as AppLocalesUtils
import app.settings.placeholder.CountryPlaceholderConfig
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.locale2.LocaleProvider
import app.resources3.StringResourceIds
import app.terms.TermsLocaleUseCase
import app.terms.TermsPrivacyProvider
import java.util.Locale
import oneapp.domain.dto.reaceptterms.TermsPrivacy
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.compress.CompressedItem
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class CreateAccountCtpViewModel(
    private val useCase: TermsLocaleUseCase,
    private val contextProvider: CoroutineDispatchers,
    localesProvider: LocaleProvider,
    private val appLocalesUtils: AppLocalesUtils,
    private val createAccountScreenBrandUiStrategy: CountryPlaceholderConfig,
) : BaseViewModel() {

    /**
     * Events the fragment observes through termsEvent; UpdateData carries the fetched terms,
     * whether the fetch failed and, on success, the locale the terms belong to.
     */
    sealed class GetTermsEvent {
        data class UpdateData(
            val resp: List<TermsPrivacy<CompressedItem<String>>>,
            val isError: Boolean,
            val selectedLocale: Locale? = null
        ) : GetTermsEvent()

        object CancelAfterFailedTermsFetch : GetTermsEvent()
    }

    val termsEvent = SingleLiveEvent<GetTermsEvent>()

    val termsOfUseChecked = ObservableBoolean(false)
    val privacyPolicyChecked = ObservableBoolean(false)
    /**
     * Starts as the provider's fallback locale or the device default, with bs-BA turned into
     * hr-BA; it is never reassigned here and is read only by initFromFragment.
     */
    private var currentlySelectedLocale: Locale = PreselectRegistrationLocale.preselectRegistrationLocale(localesProvider)

    private fun uncheckTermsAndPrivacy() {
        termsOfUseChecked.set(false)
        privacyPolicyChecked.set(false)
    }

    fun getTermsOfUse(locale: Locale) {
        // Unticking before the fetch means consent given for earlier terms does not carry over to
        // the newly loaded ones.
        uncheckTermsAndPrivacy()

        launchSubscribeState(
            function = {
                useCase(locale)
            },
            config = SubscribeStateConfig(contextProvider),
            onStateUpdate = {
                val selectedLocale = appLocalesUtils.createLocale(locale.country, locale.language)
                termsEvent.postValue(
                    GetTermsEvent.UpdateData(it.privacyTerms, false, selectedLocale)
                )
            },
            errorHandler = object : ServiceErrorHandler<TermsPrivacyProvider>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: TermsPrivacyProvider?) {
                    // On failure an empty list with isError true and no locale is posted before
                    // the dialog is raised.
                    termsEvent.postValue(GetTermsEvent.UpdateData(listOf(), true))
                    errors.logErrors(this::class.java)
                    defaultErrorEvent.value = ErrorEvent.CustomError(
                        errorTitle = DialogTextModel(StringResourceIds.general_tryAgain),
                        errorMessage = DialogTextModel(StringResourceIds.general_defaultError),
                        positiveLabel = DialogTextModel(StringResourceIds.error_retry),
                        positiveButtonClickCallback = { getTermsOfUse(locale) },
                        negativeLabel = DialogTextModel(StringResourceIds.general_cancel),
                        negativeButtonClickCallback = {
                            termsEvent.value = GetTermsEvent.CancelAfterFailedTermsFetch
                        },
                        isCancellable = false
                    )
                }
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            }
        )
    }

    fun initFromFragment() {
        // When the placeholder is shown, no terms load here, and getTermsOfUse has to be called
        // later with a chosen locale.
        if (!createAccountScreenBrandUiStrategy.showInitialCountryPlaceholder()) {
            getTermsOfUse(currentlySelectedLocale)
        }
    }

    fun onLanguageChanged() {
        uncheckTermsAndPrivacy()
    }

    fun onPrivacyPolicyCheckChanged(checked: Boolean) {
        privacyPolicyChecked.set(checked)
    }

    fun onTOUCheckChanged(checked: Boolean) {
        termsOfUseChecked.set(checked)
    }
}
