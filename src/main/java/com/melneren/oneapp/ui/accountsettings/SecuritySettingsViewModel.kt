/*
 * Holds the account security settings state that screens bind to: observable flags, LiveData and a
 * single-delivery event stream, all backed by PreferenceHolder. observePinFeature streams app
 * features, and when the MM24 profile pin flag is set, checkForPin asks PinRepository and posts
 * the outcome to authenticationSuccess. login fills FRNative's shared fields and starts a login
 * whose result reaches loginResultListener. setBiometricReady must be called first, because the
 * biometric toggle and request only take effect once it is true. The timeout is stored as a string
 * key, and biometricTimeText maps that key to a label.
 */
package com.melneren.oneapp.ui.accountsettings

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.appfeatures.AppFeatureUseCase
import app.appfeatures.AppFeatureStreamUseCase
import app.resources.AppDefaults
import com.melneren.oneapp.domainoneapp.account.PinCheckRequest
import com.melneren.oneapp.network.api.repository.PinRepository
import com.melneren.oneapp.ui.BaseViewModel
import com.melneren.oneapp.util.BiometryUtil
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import kotlinx.coroutines.launch
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.network.HttpCode
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.isTrue
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.FRNativeResponse
import org.forgerock.android.auth.ui.FRNativeResultListener
import app.resources3.StringResourceIds
import app.strings.StringResolver

/**
 * pinRepository may be null, and then checkForPin does nothing.
 */
open class SecuritySettingsViewModel(private val
    sharePreferenceManager: PreferenceHolder,
    private val pinRepository: PinRepository? = null,
    private val stringProvider: StringResolver,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val contextProvider: CoroutineDispatchers,
    ) : BaseViewModel() {

    /**
     * This starts false until setBiometricReady is called, and it decides whether
     * onBiometricToggled and onBiometricRequested act or only post the not-enabled dialog.
     */
    private var biometricReady: Boolean = false
    private val isToyotaApp: ObservableBoolean = ObservableBoolean(false)

    val biometricVisible: ObservableBoolean = ObservableBoolean(false)
    val biometricEnabled: ObservableBoolean = ObservableBoolean(false)
    val keepMeLogin: ObservableBoolean = ObservableBoolean(false)
    val timeLabel: MutableLiveData<String> = MutableLiveData()

    val pinFeatureEnabled: ObservableBoolean = ObservableBoolean(false)

    /**
     * This starts at false, so observers see false until a pin check has finished.
     */
    private val _authenticationSuccess: MutableLiveData<Boolean> = MutableLiveData(false)

    val authenticationSuccess: LiveData<Boolean> get() = _authenticationSuccess

    private val _loginSuccess = MutableLiveData<Boolean>()
    val loginSuccess: LiveData<Boolean> get() = _loginSuccess

    private val _authenticationError = MutableLiveData<Boolean>()
    val authenticationError: LiveData<Boolean> get() = _authenticationError

    val events = SingleLiveEvent<NavigationEvent>()

    init {
        isToyotaApp.set(AppDefaults.DEFAULT_BRAND.isToyotaApp)
        biometricVisible.set(false)
    }

    /**
     * A successful result with a token stores it and posts loginSuccess, while the
     * "UserAuthenticationError" message posts authenticationError. Any other result, including
     * success with a null token, posts nothing. postValue delivers on the main thread whichever
     * thread calls back.
     */
    private val loginResultListener = object : FRNativeResultListener {
        override fun onResult(result: FRNativeResponse) {
            val token = result.accessToken
            when {
                result.success && token != null -> {
                    sharePreferenceManager.idpData2.handleAccessToken(token, sharePreferenceManager.getIdsPreferenceModel())
                    _loginSuccess.postValue(true)
                }
                result.message == "UserAuthenticationError" -> {
                    _authenticationError.postValue(true)
                }
            }
        }
    }
    fun setBiometricReady(ready: Boolean) {
        biometricReady = ready
    }

    fun checkForPin() {
        // Without a repository, authenticationSuccess keeps its last value.
        if (pinRepository == null) return

        val model = PinCheckRequest(sharePreferenceManager.getIdsPreferenceModel().guid)
        // Because the request runs in viewModelScope, it is cancelled when the view model is
        // cleared.
        this.viewModelScope.launch {
            showEmptyState()
            val response = pinRepository.sendPinCheckRequest(model)
            resetState()
            val error = response.error
            // A 404 error gives false, and data with result false gives false. Any other
            // combination gives true, for example error code 500 with null data, since null !=
            // false.
            val hasPin = error?.code != HttpCode.NOT_FOUND.code &&
                    response.data?.result != false

            _authenticationSuccess.postValue(hasPin)
        }
    }

    private fun onAppFeaturesLoaded(appFeaturesState: AppFeatureUseCase) {
        // This matches only features whose direct superclass is MM24Features. If none matches, the
        // value passed to isTrue is null.
        pinFeatureEnabled.set((appFeaturesState.appFeatures.firstOrNull { it::class.java.superclass == AppFeature.MM24Features::class.java } as AppFeature.MM24Features?)?.mm24ProfilePin.isTrue())

        // Each feature update with the flag on starts another pin check.
        if (pinFeatureEnabled.get()) {
            checkForPin()
        }
    }

    class SecuritySettingsErrorHandler : ServiceErrorHandler<AppFeatureUseCase>(null) {
        /**
         * Errors are only logged, and pin state is left as it was.
         */
        override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
            errors.logErrors(SecuritySettingsViewModel::class.java)
        }
    }

    fun observePinFeature() {
        // The stream is keyed to MM24_FEATURES; each state update goes to onAppFeaturesLoaded, and
        // errors go to the handler.
        launchSubscribeState(
            config = SubscribeStateConfig(contextProvider),
            errorHandler = SecuritySettingsErrorHandler(),
            function = { observeAppFeaturesUC.observeFeatures(FeatureKey.MM24_FEATURES) },
            onStateUpdate = ::onAppFeaturesLoaded
        )
    }

    fun login(context: Context) {

        // These shared FRNative fields are set just before login starts.
        FRNative.pushTokenId = sharePreferenceManager.getIdsPreferenceModel().deviceToken
        FRNative.biometricSupport = BiometryUtil.canAuthenticate(context)
        FRNative.login(context, loginResultListener)
    }
    val biometricTimeText: String
        get() {
            // For example, a stored "one_hour" gives the 1h label. An unknown key falls back to
            // the 15m label, the same as an unset value.
            return when(biometricSettingsTime) {
                "immediate" -> stringProvider.getLabel(StringResourceIds.requireAuthentication_immediately_option)
                "one_min" -> stringProvider.getLabel(StringResourceIds.requireAuthentication_1m_option)
                "five_min" -> stringProvider.getLabel(StringResourceIds.requireAuthentication_5m_option)
                "fifteen_min" -> stringProvider.getLabel(StringResourceIds.requireAuthentication_15m_option)
                "one_hour" -> stringProvider.getLabel(StringResourceIds.requireAuthentication_1h_option)
                "six_hour" -> stringProvider.getLabel(StringResourceIds.requireAuthentication_6h_option)
                "twelve_hour" -> stringProvider.getLabel(StringResourceIds.requireAuthentication_12h_option)
                else -> stringProvider.getLabel(StringResourceIds.requireAuthentication_15m_option)
            }
        }
    /**
     * This is read from preferences on every access and defaults to "fifteen_min" when null.
     */
    val biometricSettingsTime: String get() = sharePreferenceManager.getSingletonPreferenceModel().biometricSettingsTime ?: "fifteen_min"

    fun requestDismiss2(){
        // Unlike the postValue calls elsewhere, setting value directly must happen on the main
        // thread.
        events.value = NavigationEvent.NavigateToPinPage
    }
    /**
     * When not ready, turning the toggle on only shows the dialog and saves nothing. Turning it
     * off does nothing, and biometricEnabled is left unchanged.
     */
    fun onBiometricToggled(isChecked: Boolean) {
        if (biometricReady) {
            sharePreferenceManager.getSingletonPreferenceModel().setBiometricEnabled(isChecked)
            biometricEnabled.set(isChecked)
        } else if (isChecked) {
            events.postValue(NavigationEvent.ShowBiometricNotEnabledDialog)
        }
    }

    fun refreshSettings() {
        keepMeLogin.set(sharePreferenceManager.getIdsPreferenceModel().isKeepMeLogin)
        sharePreferenceManager.getSingletonPreferenceModel().isBiometricEnabled.also {
            biometricEnabled.set(it)
        }

        // The label is derived from the stored key, so it reflects the latest saveBiometricTime.
        timeLabel.postValue(biometricTimeText)
    }

    fun onKeepMeLoginToggled(isChecked: Boolean) {
        // Enabling stores the current guid and disabling stores an empty string. The flag is then
        // re-read from preferences, so it shows whatever isKeepMeLogin derives from that.
        sharePreferenceManager.getIdsPreferenceModel().setKeepMeLogin(
            if (isChecked) sharePreferenceManager.getIdsPreferenceModel().guid else "")
        keepMeLogin.set(sharePreferenceManager.getIdsPreferenceModel().isKeepMeLogin)
    }

    fun onBiometricRequested() {
        if (biometricReady) {
            events.postValue(NavigationEvent.RequiredAuth)
        } else {
            events.postValue(NavigationEvent.ShowBiometricNotEnabledDialog)
        }
    }

    fun saveBiometricTime(string: String) {
        // Any string is stored without a check, and a key with no branch in biometricTimeText
        // displays as the 15m label.
        sharePreferenceManager.getSingletonPreferenceModel().biometricSettingsTime = string
    }

}
