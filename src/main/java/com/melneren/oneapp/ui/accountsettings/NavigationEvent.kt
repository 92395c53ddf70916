package com.melneren.oneapp.ui.accountsettings

/**
 * Navigation events for account settings features.
 */
sealed class NavigationEvent {
    /**
     * Events carry no data, so each is a single shared instance.
     */
    data object NavigateToPinPage : NavigationEvent()

    data object RequiredAuth : NavigationEvent()

    data object ShowBiometricNotEnabledDialog : NavigationEvent()
}
