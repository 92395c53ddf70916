/*
 * Lists, as one sealed hierarchy, every state the login and authentication flow can report, so a
 * `when` over LoginAuthState can cover all cases without an else branch. Singleton objects stand
 * for states that carry no data. Data classes carry a payload, and their String fields are
 * nullable, so callers must cope with null.
 */
package com.melneren.oneapp.ui.loginauth

sealed class LoginAuthState {
    object Unknown : LoginAuthState()
    object Loading : LoginAuthState()
    object Idle : LoginAuthState()
    object Cancelled : LoginAuthState()

    data class ShowToast(val message: String?) : LoginAuthState()

    data class ShowLanguageUI(val languageCode: String?) : LoginAuthState()

    data class ShowNetworkLowBandwidthDialog(val loginMode: String?) : LoginAuthState()

    data class ShowRetryFailedMessage(val loginMode: String?) : LoginAuthState()

    data class ShowDialogWithMessage(val message: String?) : LoginAuthState()

    object Reset : LoginAuthState()

    object Closed : LoginAuthState()


    data class HasAuthenticatedVehicleData protected constructor(val hasAuthVehicle: Boolean) :
        LoginAuthState()

    data class HasVehicleData protected constructor(val hasVehicle: Boolean) : LoginAuthState()

    data class HideViewObserver(val hideView: Boolean) : LoginAuthState()

    /**
     * Unlike the other payload-bearing states, both codes here are non-null.
     */
    data class LanguageCodeAndUi(val languageCode: String, val regionCode: String) :
        LoginAuthState()

    object Completed : LoginAuthState()

    object Dismissed : LoginAuthState()

    object Finished : LoginAuthState()


    object Refreshing : LoginAuthState()

    object Logout : LoginAuthState()

    object Success : LoginAuthState()

    object Failure : LoginAuthState()
}
