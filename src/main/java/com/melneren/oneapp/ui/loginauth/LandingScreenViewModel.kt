/*
 * Runs the landing and sign-in screen and reports every outcome to the UI as a LoginAuthState on
 * viewState. On ON_CREATE it sets up locale and region, may ask for a biometric prompt, and
 * requests location when the native auth layer supports MFA. login() chooses one of three paths:
 * reuse a stored access token that is still valid, refresh it with retries, or ask the UI for a
 * fresh sign-in. A fresh sign-in returns through resultListener, which stores the tokens and guid
 * before onLoggedIn() fetches account info and checks the account's UI language.
 * setUserLocationProvider() must be called before the lifecycle callbacks run, because those
 * callbacks use the provider.
 */
package com.melneren.oneapp.ui.loginauth

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import app.context.CoroutineDispatchers
import app.locale3.LocaleProvider
import app.network.BaseCallback
import app.region.RegionInfo
import app.resources.AppDefaults
import com.auth0.android.jwt.JWT
import com.evernote.android.state.State
import com.google.android.gms.common.api.ResolvableApiException
import com.melneren.oneapp.component.IDPHelper
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.language.LanguageItemImpl
import com.melneren.oneapp.domainoneapp.language.RegionItemImpl
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoPayload
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoResponse
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.network.api.manager.AccountAPIManager
import com.melneren.oneapp.ui.BaseViewModel
import com.melneren.oneapp.util.AdvertisingIdHelper
import com.melneren.oneapp.util.BiometryUtil
import com.melneren.oneapp.viewmodel.model.LexusUpdateModel
import java.net.SocketTimeoutException
import network.NetworkStatus
import oneapp.domain.dto.map.MapLatLng
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.usecases.accountsettings.SetDeviceLocaleUC
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.logDebug
import oneapp.utilsnative.extensions.orEmpty
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.FRNativeResponse
import org.forgerock.android.auth.ui.FRNativeResultListener
import elbenex.commonlib.location.UserLocationProvider
import elbenex.commonlib.networkconnect.NetworkConnectionHelper
import elbenex.commonlib.networkconnect.NetworkSpeed

/**
 * Also a LifecycleObserver, so the screen's owner must add it to a lifecycle for onCreate, onPause
 * and onResume to run.
 */
class LandingScreenViewModel constructor(
    private val accountManager: AccountAPIManager,
    private val adUtil: AdvertisingIdHelper,
    private val context: Context,
    private val idpHelper: IDPHelper,
    private val sharePreferenceManager: PreferenceHolder,
    private val appLocalesUtils: LocaleProvider,
    private val networkHelper: NetworkStatus,
    private val setDeviceLocaleUC: SetDeviceLocaleUC,
    private val contextProvider: CoroutineDispatchers
) : BaseViewModel(), LifecycleObserver {
    //region Vars
    @State
    var isBackPressed = false

    /**
     * Reset to false and sent as HideViewObserver whenever a flow ends on this screen and the UI
     * needs to show it again.
     */
    @State
    var isHide = false

    @State
    var isSignUp = false

    @State
    var languageItem: LanguageItemImpl? = null

    @State
    var regionItem: RegionItemImpl? = null

    /**
     * Single-shot event behind viewState; main-thread code sets value directly, while callbacks
     * that may run on other threads use postValue.
     */
    private val viewStateEvent = SingleLiveEvent<LoginAuthState>()

    private var tokenExpiryLog: StringBuilder? = null

    private val networkConnectionHelper = NetworkConnectionHelper()

    /**
     * Set by the UI; while true, onCreate does not post Refreshing even if the device supports
     * biometrics.
     */
    var biometryPromptSkipped = false

    /**
     * Used in onCreate only when MFA is supported, but always used in onPause and onResume, so the
     * provider must be set first.
     */
    private lateinit var mUserLocationProvider: UserLocationProvider

    val viewState: LiveData<LoginAuthState>
        get() = viewStateEvent
    //endregion

    //region Variables
    val resultListener = object : FRNativeResultListener {
        // Receives the result of the native sign-in UI.
        override fun onResult(result: FRNativeResponse) {
            val authentication = result.accessToken
            // Both conditions must hold: a success flag with no token still falls into the failure
            // branch.
            if (result.success && authentication != null) {
                handleAccessToken(authentication)
            } else {
                // A toast is posted only when the failure carries a message; the screen is still
                // reset and unhidden either way.
                if (!TextUtils.isEmpty(result.message))
                    viewStateEvent.postValue(LoginAuthState.ShowToast(result.message))
                resetState()
                isHide = false
                viewStateEvent.value =
                    LoginAuthState.HideViewObserver(isHide)
            }
        }
    }
    //endregion

    private fun handleAccessToken(result: AccessToken) {
        // Writes the new tokens into the shared IDP preferences, then chooses between the
        // biometric opt-in and the normal post-login path.
        val idpData = sharePreferenceManager.idpData2
        idpData.accessToken = result.accessToken
        idpData.idToken = result.idToken
        idpData.refreshToken = result.refreshToken
        // Treat the access token as expired three minutes before its real expiry
        idpData.accessTokenExpireTime = result.expiration.time - 180000
        //region GUID
        val jwt = JWT(if (result.idToken.isNullOrEmpty()) result.accessToken else result.idToken)
        // A missing "sub" claim leaves an empty guid instead of null.
        val guid = jwt.getClaim("sub").asString().orEmpty()
        //endregion
        sharePreferenceManager.getIdsPreferenceModel().guid = guid

        // Completed is posted only if keep-me-logged-in is off, this guid has not yet seen the
        // biometric settings, and the device can authenticate; in that case onLoggedIn is not
        // called here.
        if (!sharePreferenceManager.getIdsPreferenceModel().isKeepMeLogin &&
            !sharePreferenceManager.getSingletonPreferenceModel().isBiometricSettingsShown(guid) &&
            BiometryUtil.canAuthenticate(context)
        ) viewStateEvent.postValue(LoginAuthState.Completed)
        else onLoggedIn()
    }

    //-------------------------------------------------
    //region Set up locale

    private fun setupLocale() {
        // Derives the region from the preferred locale's country, publishes its base code, then
        // shows the language UI and saves the locale parameters.
        val locale = appLocalesUtils.preferredLocale
        val countryCode = locale.country
        // The cast passes a null lookup result through and fails only if the provider returns
        // another RegionInfo type.
        regionItem = appLocalesUtils.getRegionCountries(countryCode) as RegionItemImpl?
        regionCodeEvent.value = regionItem?.regionBaseCode

        val bundle = createBundle()
        val isUsingServerRegion = bundle.getBoolean("UsingServerRegion", false)

        if (isUsingServerRegion) {
            val preferredLanguage = sharePreferenceManager.appData2.getSubscriber()?.preferredLanguage
            updateRegionFromLanguage(preferredLanguage)
        }

        val countryISOCode = locale.language
        val languageTag = appLocalesUtils.getLanguageTag(countryISOCode)
        // The tag comes from the locale's language code, for example "en", not from the country.
        viewStateEvent.value = LoginAuthState.ShowLanguageUI(languageTag)
        // Arguments follow the locale, so country "us" and language "en" are stored as-is.
        saveLocaleParams(locale.country, locale.language)
    }

    private fun updateRegionFromLanguage(preferredLanguage: String?) {
        val regionCode = appLocalesUtils.getCountryCode(preferredLanguage)
        regionCodeEvent.value = regionCode
    }

    private fun saveLocaleParams(countryCode: String, languageCode: String) {
        val idpModel = sharePreferenceManager.idpData2
        val appName: String
        appName = if (AppDefaults.DEFAULT_BRAND.isToyotaApp) {
            "toyota"
        } else {
            "lexus"
        }
        idpModel.setLocaleParams(
            appName,
            appLocalesUtils.getLanguageDisplayName("$languageCode-${countryCode.uppercase()}"),
            countryCode,
            languageCode
        )
    }
    //endregion

    //region Location
    private fun applyLocation(location: MapLatLng) {
        // The first fix goes to the native auth layer, and updates stop at once; onResume starts
        // them again.
        FRNative.currentLocation = location
        mUserLocationProvider.stopLocationUpdates()
    }
    //endregion

    private fun registerAdListener() = adUtil.getAdvertisingId(object : AdvertisingIdHelper.AdvertisingIdCallback {
        override fun onResult(adId: String?, success: Boolean) {
            // The advertising ID and success flag are ignored, so the device locale is sent
            // whether or not the ID lookup worked.
            setDeviceLocale()
        }
    })

    /**
     * Intentionally does nothing; account-info and language-update paths that end without a UI
     * state finish here.
     */
    fun onAccountSynced() = Unit

    /**
     * Marks the user as logged in before the device-locale and account-info requests start.
     */
    fun onLoggedIn() {
        sharePreferenceManager.getIdsPreferenceModel().isLoggedIn = true
        registerAdListener()
        fetchAccountInfo()
    }

    fun setDeviceLocale() {
        // Runs the locale use case on the injected dispatchers and shows the default error dialog
        // if it fails.
        launchSubscribeState(
            function = setDeviceLocaleUC::invoke,
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandlerWithDefaultDialog(),
        )
    }

    /**
     * Sends a copy of the stored primary subscriber with only the preferred language changed; a
     * subscriber must already be stored, or the non-null assertion throws.
     */
    fun updateAccountLanguage(language: String) {
        showEmptyState()
        val accountInfoPayload = AccountInfoPayload()
        val primarySubscriber = sharePreferenceManager.appData2.getSubscriber()!!
        val accountInfoSubscriber = AccountInfoSubscriber()
        // The preferred language is sent as a display name, not as the raw tag passed in.
        accountInfoSubscriber.preferredLanguage = appLocalesUtils.getLanguageDisplayName(language)
        accountInfoSubscriber.guid = sharePreferenceManager.getIdsPreferenceModel().guid
        accountInfoSubscriber.objectId = primarySubscriber.objectId
        accountInfoSubscriber.customerAddresses = primarySubscriber.customerAddresses
        accountInfoSubscriber.firstName = primarySubscriber.firstName
        accountInfoSubscriber.lastName = primarySubscriber.lastName
        accountInfoSubscriber.customerPhoneNumbers = primarySubscriber.customerPhoneNumbers
        accountInfoSubscriber.customerEmails = primarySubscriber.customerEmails
        accountInfoPayload.primarySubscriber = accountInfoSubscriber
        accountManager.sendSetAccountLanguage(accountInfoPayload, object : BaseCallback<BaseResponse>() {
            override fun onStart() {
                resetState()
            }

            override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                // Any server error here ends the session by posting Logout.
                viewStateEvent.postValue(LoginAuthState.Logout)
            }

            override fun onSuccess(response: BaseResponse) {
                onAccountSynced()
            }
        })
    }

    /**
     * After storing the subscriber, compares its UI language with what the app supports and either
     * asks the UI to switch language, finishes, or ends quietly in onAccountSynced.
     */
    private fun fetchAccountInfo() {
        showEmptyState()
        accountManager.sendGetAccountInfoRequest(object : BaseCallback<AccountInfoResponse>() {
            override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                isHide = false
                viewStateEvent.value =
                    LoginAuthState.HideViewObserver(isHide)
                onAccountSynced()
            }

            override fun onSuccess(response: AccountInfoResponse) {
                resetState()
                // Stores the subscriber even when the payload is null, replacing whatever was
                // saved before.
                sharePreferenceManager.appData2.setSubscriber(response?.payload?.primarySubscriber)
                val uiLanguage = response?.payload?.primarySubscriber?.uiLanguage
                if (uiLanguage != null) {
                    // A UI language that is not a valid code makes the UI show the language
                    // chooser with a formatted tag and the derived country code.
                    if (!appLocalesUtils.isValidCountryCode(uiLanguage)) {
                        isHide = false
                        viewStateEvent.value = LoginAuthState.HideViewObserver(isHide)
                        val localeTag: String =
                            appLocalesUtils.formatLocale(uiLanguage)
                        val mLocale: String =
                            appLocalesUtils.getCountryCode(uiLanguage)
                        viewStateEvent.postValue(LoginAuthState.LanguageCodeAndUi(localeTag, mLocale))
                    } else {
                        // A valid code the app cannot display posts Finished; a valid, supported
                        // one needs no action.
                        if (!appLocalesUtils.isSupportedLanguage(uiLanguage)) {
                            isHide = false
                            viewStateEvent.value =
                                LoginAuthState.HideViewObserver(isHide)
                            viewStateEvent.postValue(LoginAuthState.Finished)
                        } else {
                            onAccountSynced()
                        }
                    }
                } else {
                    // With no account language, the check uses the current locale instead: tag
                    // "en" and country "US" give "en-US".
                    val languageTag = appLocalesUtils.localeTag
                    val loginLocaleCountry = appLocalesUtils.currentLocale.country
                    if (!appLocalesUtils.isValidCountryCode("$languageTag-$loginLocaleCountry")) {
                        isHide = false
                        viewStateEvent.value =
                            LoginAuthState.HideViewObserver(isHide)
                        viewStateEvent.postValue(
                            LoginAuthState.LanguageCodeAndUi(appLocalesUtils.localeTag, loginLocaleCountry)
                        )
                    } else {
                        onAccountSynced()
                    }
                }
            }
        })
    }
    //-------------------------------------------------
    //region Location

    private fun createBundle() = Bundle().apply {
    }

    /**
     * Carries a callback that the UI must call with the permission result so that location can be
     * retried.
     */
    val permissionRequestEvent = SingleLiveEvent<(Boolean) -> Unit>()

    /**
     * Passes the settings-resolution exception to the UI, which must start the system dialog.
     */
    val resolutionEvent = SingleLiveEvent<ResolvableApiException>()

    private fun requestLocation() {
        // The call returns a status right away, while a location fix arrives later through the
        // listener.
        when (mUserLocationProvider.requestLocation(object : UserLocationProvider.LocationListener {
            override fun onLocation(location: MapLatLng) {
                resetState()
                applyLocation(location)
            }
        })) {
            // The screen stays empty until the listener receives a fix and resets it.
            UserLocationProvider.LocationRequestResult.FETCHING_LOCATION -> showEmptyState()
            UserLocationProvider.LocationRequestResult.PERMISSION_NOT_GRANTED -> {
                // When permission is granted, updates start and the request runs again; a denial
                // does nothing.
                permissionRequestEvent.value = { granted ->
                    if (granted) {
                        mUserLocationProvider.startLocationUpdates()
                        requestLocation()
                    }
                }
            }

            UserLocationProvider.LocationRequestResult.SYSTEM_LOCATION_DISABLED ->
                mUserLocationProvider.checkLocationSettings2 {
                    resolutionEvent.value = it
                }
        }
    }
    //endregion

    fun setUserLocationProvider(userLocationProvider: UserLocationProvider) {
        mUserLocationProvider = userLocationProvider
    }

    private val regionCodeEvent = SingleLiveEvent<String>()

    val regionCode: LiveData<String>
        get() = regionCodeEvent

    /**
     * The JVM name avoids a clash with the getter generated for the regionItem property.
     */
    @JvmName("getRegionItem1")
    fun getRegionItem(): RegionInfo? = regionItem ?: null

    @JvmName("setBackPressed1")
    fun setBackPressed(backPressed: Boolean) {
        isBackPressed = backPressed
    }

    /**
     * loginMode is passed into the dialog states; when it is empty, the code falls back to asking
     * for a full sign-in.
     */
    fun login(
        forceLogin: Boolean,
        loginMode: String?
    ) {
        // With no network, Success is posted without checking any token.
        if (networkHelper.hasNetwork()) {
            isSignUp = false
            showEmptyState()
            if (forceLogin) {
                javaClass.logDebug("Force Login")
                postLoginRequired()
            } else {
                javaClass.logDebug("Not Force Login")
                // A valid stored access token skips the refresh and goes straight to onLoggedIn.
                if (isTokenValid()) {
                    onLoggedIn()
                } else if (hasRefreshToken()) {
                    // Tries the refresh up to 3 times; the four handlers cover refresh success, an
                    // error given as a code and exception, a failure with no details, and a final
                    // error.
                    idpHelper.refreshWithRetry(
                        3,
                        { result ->
                            resetState()
                            onLoggedIn()
                        },
                        { errorCode, error ->
                            if (error is SocketTimeoutException) {
                                // On a socket timeout, the measured network speed picks the state:
                                // LOW posts Unknown, and any other speed posts Idle.
                                networkConnectionHelper.checkNetwork(
                                    context
                                ) { networkSpeed ->
                                    if (networkSpeed == NetworkSpeed.LOW) viewStateEvent.postValue(
                                        LoginAuthState.Unknown
                                    )
                                    else viewStateEvent.postValue(LoginAuthState.Idle)
                                }
                            } else viewStateEvent.postValue(LoginAuthState.Idle)
                        },
                        {
                            viewStateEvent.postValue(LoginAuthState.Idle)
                            resetState()
                            viewStateEvent.postValue(LoginAuthState.Failure)
                        },
                        { error ->
                            viewStateEvent.postValue(LoginAuthState.Idle)
                            resetState()
                            // An empty loginMode asks for a fresh sign-in; otherwise a timeout on
                            // a slow network shows the low-bandwidth dialog, and any other error
                            // shows the retry-failed message.
                            if (TextUtils.isEmpty(loginMode)) {
                                postLoginRequired()
                            } else if (error is SocketTimeoutException) {
                                networkConnectionHelper.checkNetwork(
                                    context,
                                ) { networkSpeed ->
                                    if (networkSpeed == NetworkSpeed.LOW) viewStateEvent.postValue(
                                        LoginAuthState.ShowNetworkLowBandwidthDialog(
                                            loginMode
                                        )
                                    )
                                    else viewStateEvent.postValue(LoginAuthState.Idle)
                                }
                            } else viewStateEvent.postValue(
                                LoginAuthState.ShowRetryFailedMessage(
                                    loginMode
                                )
                            )
                        }
                    )
                } else {
                    javaClass.logDebug("Refresh Token Available not available")
                    // With neither a valid token nor a refresh token, an empty loginMode leads to
                    // sign-in; a non-empty one shows a dialog built from it.
                    if (TextUtils.isEmpty(loginMode)) postLoginRequired()
                    else {
                        resetState()
                        viewStateEvent.postValue(LoginAuthState.ShowDialogWithMessage(loginMode))
                    }
                }
            }
        } else {
            resetState()
            viewStateEvent.postValue(LoginAuthState.Success)
        }
    }

    /**
     * Loading is the state this code posts to ask the UI to start the sign-in flow.
     */
    private fun postLoginRequired() = viewStateEvent.postValue(LoginAuthState.Loading)

    /**
     * Logs only whether the token exists, never its value.
     */
    private fun hasRefreshToken(): Boolean {
        val refreshToken = sharePreferenceManager.idpData2.refreshToken
        javaClass.logDebug("Refresh Token: ${if (TextUtils.isEmpty(refreshToken)) "empty" else "present"}")
        return !TextUtils.isEmpty(refreshToken)
    }

    /**
     * True only if an access token exists and the current time is before the saved expiry, which
     * is already three minutes early: with a stored value of 1,000,000, a time of 999,999 is valid
     * and 1,000,000 is not.
     */
    private fun isTokenValid(): Boolean {
        val accessToken = sharePreferenceManager.idpData2.accessToken
        val refreshToken = sharePreferenceManager.idpData2.refreshToken
        val tokenExpireTime = sharePreferenceManager.idpData2.accessTokenExpireTime
        javaClass.logDebug("Refresh Token: ${if (TextUtils.isEmpty(refreshToken)) "empty" else "present"}")
        javaClass.logDebug("Access Token: ${if (TextUtils.isEmpty(accessToken)) "empty" else "present"}")
        javaClass.logDebug("tokenExpireTime: $tokenExpireTime")

        val systemCurrentTime = System.currentTimeMillis()
        javaClass.logDebug("System.currentTimeMillis(): $systemCurrentTime")

        tokenExpiryLog?.append(sharePreferenceManager.idpData2.accessTokenExpireTime)?.append("\n")
        return if (!TextUtils.isEmpty(accessToken)) {
            if (System.currentTimeMillis() < tokenExpireTime) {
                javaClass.logDebug("Token is Valid")
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    companion object

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The native locale is set first so that the sign-in UI starts with the fallback locale;
        // stored mileage data is cleared on every create.
        FRNative.nativeLocale = appLocalesUtils.getFallbackLocale()
        tokenExpiryLog = StringBuilder()
        sharePreferenceManager.appData2.getMileage().clear()

        setupLocale()
        // Refreshing asks the UI for a biometric prompt; it is posted only if the device can
        // authenticate and the user has not skipped it.
        if (BiometryUtil.canAuthenticate(context)
            && !biometryPromptSkipped
        ) viewStateEvent.postValue(LoginAuthState.Refreshing)
        if (FRNative.isSupportMFA) requestLocation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Pairs with startLocationUpdates in onResume so updates run only while the screen is in
        // the foreground.
        mUserLocationProvider.stopLocationUpdates()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // isUpdate is the opposite of DEFAULT_BRAND.isToyotaApp, and forceUpdate is always true.
        lexusUpdate.postValue(
            LexusUpdateModel(
                isUpdate = !AppDefaults.DEFAULT_BRAND.isToyotaApp,
                forceUpdate = true
            )
        )

        languageItem?.let {
            // If the chosen language cannot be applied, the UI gets Dismissed and the choice is
            // cleared so the next resume does not retry it.
            if (!appLocalesUtils.changeLanguage(it.code.orEmpty())) {
                viewStateEvent.postValue(LoginAuthState.Dismissed)
                languageItem = null
            }
        }
        mUserLocationProvider.startLocationUpdates()
    }

    fun postReset() {
        viewStateEvent.postValue(LoginAuthState.Cancelled)
    }
}
