/*
 * Turns destination events from the consent view model into navigation; being a Function1, it can
 * be passed straight to observe, and its one destination, close, launches the fragment's next
 * screen.
 */
package com.melneren.oneapp.ui.consents.base

class BaseConsentDestinationHandler(
    private val fragment: BaseConsentFragment<*>,
) : Function1<BaseConsentVM.BaseConsentDestination, Unit> {

    fun handleDestination(destination: BaseConsentVM.BaseConsentDestination) {
        return when (destination) {
            BaseConsentVM.BaseConsentDestination.CloseDestination -> fragment.launchNextScreen()
        }
    }

    override fun invoke(destination: BaseConsentVM.BaseConsentDestination) {
        return handleDestination(destination)
    }
}
