/*
 * Holds the consent screen's actions. Accepting or declining stores the choice, marks the prompt
 * as shown and switches analytics collection on or off. Every action ends by posting a one-shot
 * event that the fragment turns into a dismiss or a browser launch.
 */
package com.melneren.oneapp.ui.analyticsconsent

import androidx.lifecycle.LiveData
import analytics3.RegionalSettings
import app.resources.AppDefaults
import usecase.ValueUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.domain.internal.AppBrand
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent

class AnalyticsConsentVM(
    private val sharePreferenceManager: PreferenceHolder,
    private val analyticsProvider: RegionalSettings,
    private val storeAnalyticsConsentUC: ValueUseCase
) : UIViewModel(), ConsentActions {

    /**
     * postValue may merge rapid posts into the latest one. Each event is delivered once, so an
     * observer added later (the view rebuilt) does not receive it again.
     */
    private val events = SingleLiveEvent<ConsentEvent>()
    val event: LiveData<ConsentEvent>
        get() = events
    fun openPolicyPage() {
        // The when is used as an expression, so every brand constant needs a branch, and a new
        // brand will not compile until one is added.
        val url = when (AppDefaults.DEFAULT_BRAND) {
            AppBrand.TOYOTA,
            AppBrand.LEXUS -> "https://legal.example/cookie-settings"


            AppBrand.SUBARU -> "https://privacy.example/privacy-policy-connected-services"
        }
        events.postValue(ConsentEvent.OpenUrlEvent(url))
    }

    fun declineConsent() {
        storeAnalyticsConsentUC.value(false)
        sharePreferenceManager.getSingletonPreferenceModel().setAnalyticsConsentBeenShown()
        analyticsProvider.setEnabled(false)
        // Dismiss is posted only after the choice is stored and analytics is switched off.
        events.postValue(ConsentEvent.DismissEvent)
    }

    /**
     * Mirrors declineConsent with true, so both paths leave the same shown flag set.
     */
    fun acceptConsent() {
        storeAnalyticsConsentUC.value(true)
        sharePreferenceManager.getSingletonPreferenceModel().setAnalyticsConsentBeenShown()
        analyticsProvider.setEnabled(true)
        events.postValue(ConsentEvent.DismissEvent)
    }

    /**
     * Sealed, so the fragment's when over events must handle each subclass.
     */
    sealed class ConsentEvent {
        class OpenUrlEvent(val url: String) : ConsentEvent()
        object DismissEvent : ConsentEvent()
    }

    companion object
}
