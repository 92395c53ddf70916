/*
 * Runs the login screen: it exposes text resource ids and state fields for binding, and reports
 * results as LoginEvent values on viewEvents. When it is built, it watches the analytics feature
 * flag, and while the flag is on it reads the analytics consent, emitting Cleared when consent is
 * supported. The screen starts each other flow through a public method. fetchOrders stores the
 * first order vehicle, logs the login with its subscription services and emits OrdersEvent.
 * fetchVehicleList selects the first vehicle before emitting VehicleResult. The language,
 * device-locale and dependency-module calls do not depend on these flows.
 */
package com.melneren.oneapp.ui.login.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import analytics.AnalyticsEventData
import analytics3.RegionalSettings
import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.di.DkModuleProvider
import com.melneren.oneapp.ui.login.ui.LoginScreenState.LoginEvent
import usecase.StreamUseCase as AnalyticsConsentUseCase
import usecase.SupportUseCase
import userprofile.UserConsentStreamUseCase
import userprofile.UserFlagUseCase
import app.context.CoroutineDispatchers
import evreza.DKFileLogger
import app.errorlog.logErrors
import app.screen.CallVehicleDataFailed
import java.util.Locale
import app.languages.LocaleChangeUseCase
import app.languages.LocaleSettings
import identity.data.LocaleSelector
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.LoginAnalyticsFlow
import oneapp.analytics.flows.ServiceStatus
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.extensions.internal.bases.usecase.skipLoading
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import app.resources3.StringResourceIds
import app.analytics2.TrackingProperty
import app.vehicle.SelectedVehicleUseCase
import app.vehicle.VehicleAggregatorsProvider
import app.vehicle.VehicleRuleStreamUseCase
import app.vehicle.VehicleStateProvider
import app.garage.usecase.StreamUseCase
import app.garage.usecase.VotVehiclesUseCase

/**
 * Every launchSubscribeState call below passes the same contextProvider through a fresh
 * SubscribeStateConfig.
 */
class LoginVM(
    private val votUC: StreamUseCase,
    private val getAllVehiclesUC: VehicleRuleStreamUseCase,
    private val setSelectedVehicleUC: SelectedVehicleUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val sharePreferenceManager: PreferenceHolder,
    private val analyticsProvider: RegionalSettings,
    private val analyticsConsentUC: AnalyticsConsentUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val getAvailableUserLanguagesUC: LocaleChangeUseCase,
    private val setDeviceLocaleUC: UserConsentStreamUseCase,
    private val diModulesProvider: DkModuleProvider,
    private val dkFileLogger: DKFileLogger,
    loginScreenConfigProvider: LoginFormState
) : UIViewModel(), LoginScreenState {

    val countryOption = ObservableInt(StringResourceIds.homeScreen_country_option)
    val languageOption = ObservableInt(StringResourceIds.homeScreen_language_option)
    private val signInButton = ObservableInt(StringResourceIds.homeScreen_signIn_button)
    private val registerButton = ObservableInt(StringResourceIds.homeScreen_register_button)
    private val keepMeOption = ObservableInt(StringResourceIds.homeScreen_keepMe_option)
    private val biometricOption = ObservableInt(StringResourceIds.homeScreen_biometric_option)
    private val loginTitle = ObservableInt(StringResourceIds.homescreen_login_screen_title)
    private val loginText = ObservableInt(StringResourceIds.homescreen_login_text)
    private val loadingText = ObservableInt(StringResourceIds.general_loading)
    /**
     * Starts from the config's errorCount, or 0 when that is null, and is exposed below as
     * usernameError.
     */
    private val loginScreenVisibility = ObservableInt(loginScreenConfigProvider.errorCount.orZero())
    /**
     * Starts from the config's isValid and is exposed below as isSubmitEnabled.
     */
    private val loginScreenEnabled = ObservableBoolean(loginScreenConfigProvider.isValid)

    /**
     * Most handlers below report their results here; only the locale loading state goes to
     * loadingScreenEvent instead.
     */
    val viewEvents = SingleLiveEvent<LoginEvent>()

    private val observableFields = listOf(
        countryOption,
        languageOption,
        signInButton,
        registerButton,
        keepMeOption,
        biometricOption,
        loginTitle,
        loginText
    )

    /**
     * Each override is the same ObservableInt instance as one of the text fields above, so a write
     * through either name changes both; for example, setting errorCount also changes the sign-in
     * button's value.
     */
    override val usernameError: ObservableInt = loginScreenVisibility
    override val passwordError: ObservableInt = biometricOption
    override val errorCount: ObservableInt = signInButton
    override val progress: ObservableInt = loginTitle
    override val visibility: ObservableInt = keepMeOption
    override val titleRes: ObservableInt = registerButton
    override val messageRes: ObservableInt = loginText
    override val isSubmitEnabled: ObservableBoolean = loginScreenEnabled

    /**
     * Same instance as loadingText, so it starts at the general loading string id.
     */
    override val selectedIndex = loadingText

    /**
     * The login screen's header image; the view model never sets one, so it stays 0 (no image).
     */
    override val imageRes: ObservableInt = ObservableInt()

    /**
     * Each feature update goes to handleFeatureState, and FeatureStateErrorHandler ignores any
     * error.
     */
    init {
        launchSubscribeState(
            function = { observeAppFeaturesUC.observeFeatures(FeatureKey.GOOGLE_ANALYTICS) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = FeatureStateErrorHandler(),
            onStateUpdate = ::handleFeatureState
        )
    }

    /**
     * Each update with the flag on launches a new consent subscription; an update with the flag
     * off does nothing.
     */
    private fun handleFeatureState(featureState: AppFeatureUseCase) {
        if (featureState.appFeatures.isFeatureEnabled(FeatureKey.GOOGLE_ANALYTICS)) {
            fetchAnalyticsConsent()
        }
    }

    /**
     * ConsentErrorHandler swallows consent errors, so the screen gets no event when the read
     * fails.
     */
    private fun fetchAnalyticsConsent() {
        launchSubscribeState(
            function = analyticsConsentUC::invoke,
            config = SubscribeStateConfig(contextProvider),
            errorHandler = ConsentErrorHandler(),
            onStateUpdate = ::handleConsentState
        )
    }

    /**
     * Only a true result emits Cleared; false or null leaves viewEvents untouched.
     */
    private fun handleConsentState(state: SupportUseCase) = when (state.isSupported()) {
        true -> viewEvents.setValue(LoginEvent.Cleared)
        else -> Unit
    }

    /**
     * Logs the login analytics first, then posts a successful OrdersEvent; handleOrders reaches
     * this after storing the selected vehicle.
     */
    fun completeLogin() {
        trackSubscriptions()
        viewEvents.postValue(
            LoginEvent.OrdersEvent(isSuccess = true)
        )
    }

    /**
     * Stores the first order vehicle as the selected one, or null when there are none, and then
     * finishes the login.
     */
    private fun handleOrders(state: VotVehiclesUseCase) = with(state.votVehicles) {
        sharePreferenceManager.appData2.setSelectedVehicle(firstOrNull())
        completeLogin()
    }

    /**
     * Returns HANDLED after saving a language code. A null locale falls back to the stored region
     * code. A locale without a country saves the empty string that Locale.getCountry gives, and a
     * German locale saves "DE".
     */
    private fun handleLanguageState(state: LocaleSettings) = StateUpdateStatus.HANDLED.also {
        val countryCode = state.getLocale()?.country
        if (countryCode != null) {
            sharePreferenceManager.getLanguagePreferenceModel().setUserTalleVikLanguage(countryCode)
        } else {
            sharePreferenceManager.getLanguagePreferenceModel().setUserTalleVikLanguage(sharePreferenceManager.getLanguagePreferenceModel().region.regionCode)
        }
        // Idle is posted whichever branch ran.
        viewEvents.postValue(LoginEvent.Idle)
    }

    /**
     * A null aggregator list counts as empty: it emits VehicleResult with no vehicles and no
     * error, and selects nothing. A non-empty list reaches the view only through
     * setSelectedVehicle.
     */
    private fun handleVehicleList(state: VehicleAggregatorsProvider) {
        val list = state.aggregators.orEmpty()
        if (list.isNotEmpty()) {
            setSelectedVehicle(list)
        } else {
            viewEvents.setValue(LoginEvent.VehicleResult(list, null))
        }
    }

    // Logs the login event with every activated subscription service of the stored vehicles.
    private fun trackSubscriptions() {
        // getVehicleList must return non-null here, because the !! below throws otherwise; an
        // empty list logs the event with no properties.
        val vehicles = sharePreferenceManager.appData2.getVehicleList()
        val subscriptions = hashMapOf<String, String>()

        // Flattens the subscriptions of all stored vehicles; when several subscriptions name the
        // same service, the map keeps one entry.
        with(vehicles!!.map { it.subscriptions }.flatten()) {
            forEach {
                // Takes the text after the first underscore and lowercases it, so "XY_RemoteStart"
                // becomes "remotestart"; a code with no underscore is used whole, and a null code
                // is skipped.
                val serviceName =
                    it.productCode?.substringAfter("_")?.lowercase(Locale.ROOT) ?: return@forEach
                subscriptions[serviceName] = ServiceStatus.Activated.statusName
            }
        }

        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.Login,
                analyticsScreen = AnalyticsScreen.LoginScreen(path = LoginAnalyticsFlow.LoginRoute.DynamicRoute),
                properties = subscriptions.map {
                    // The status name goes in customKey and the service name in value.
                    TrackingProperty.DynamicProperty(
                        customKey = it.value,
                        value = it.key
                    )
                }
            )
        )
    }

    // Loads the digital key modules that match the device's support.
    fun loadKoinModules() {
        dkFileLogger.logD(this::class.java, "DKLog load koin modules", true)
        // Looked up from Koin on each call rather than passed in through the constructor.
        val dkSupportCheck = get<IDKSupportCheck>()

        // The argument makes this call resolve to Koin's imported loadKoinModules rather than this
        // zero-argument member; the modules chosen depend on both the supported and the available
        // flag.
        loadKoinModules(
            diModulesProvider.modulesFor(
                dkSupportCheck.isSupported(),
                dkSupportCheck.isAvailable()
            )
        )
    }

    fun unloadKoinModules() {
        dkFileLogger.logD(this::class.java, "DKLog unload koin modules", true)
        // Unloads every module the provider lists, not only the set that loadKoinModules chose; as
        // above, the argument routes the call to Koin's function.
        unloadKoinModules(diModulesProvider.allModules())
    }

    /**
     * Each call starts a new subscription. On failure the errors are logged and a failed
     * OrdersEvent is posted with the first error's throwable, or null when the list is empty.
     */
    fun fetchOrders() {
        launchSubscribeState(
            function = votUC::invoke,
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VotVehiclesUseCase>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: VotVehiclesUseCase?) {
                    errors.logErrors(javaClass)
                    viewEvents.postValue(LoginEvent.OrdersEvent(false, errors.firstOrNull()?.throwable))
                }
            },
            onStateUpdate = ::handleOrders
        )
    }

    /**
     * The locale stream goes through skipLoading before handleLanguageState sees an update, and
     * errors go to logOnlyErrorHandler.
     */
    fun fetchUserLanguage() {
        launchSubscribeState(
            function = {
                getAvailableUserLanguagesUC.observeLocaleSettings(LocaleSelector.ForDefault).skipLoading()
            },
            config = SubscribeStateConfig(contextProvider),
            onStateUpdate = ::handleLanguageState,
            errorHandler = logOnlyErrorHandler()
        )
    }

    //region Vehicle List
    fun fetchVehicleList() {
        // Forces an update and asks for all twelve listed rules.
        launchSubscribeState(
            function = {
                getAllVehiclesUC.observeVehicleRules(
                    forceUpdate = true,
                    VehicleAggregatorRule.General,
                    VehicleAggregatorRule.Features,
                    VehicleAggregatorRule.Subscriptions,
                    VehicleAggregatorRule.Details,
                    VehicleAggregatorRule.Remote,
                    VehicleAggregatorRule.DataConsent,
                    VehicleAggregatorRule.ConnectedSupport,
                    VehicleAggregatorRule.PersonalizedSettings,
                    VehicleAggregatorRule.HeadUnit,
                    VehicleAggregatorRule.Other,
                    VehicleAggregatorRule.Legacy,
                    VehicleAggregatorRule.Dcms
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorsProvider>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleAggregatorsProvider?
                ) {
                    // On failure the errors are logged and reported to analytics as
                    // CallVehicleDataFailed without vehicle model data; the view then gets an
                    // empty list with the first error's throwable.
                    errors.logErrors(LoginVM::class.java)
                    analyticsProvider.logEvent(
                        AnalyticsEventData(
                            analyticsEvent = AnalyticsEvent.ErrorMessage,
                            analyticsScreen = AnalyticsScreen.LoginScreen(path = LoginAnalyticsFlow.LoginRoute.DynamicRoute),
                            baseErrorId = CallVehicleDataFailed,
                            excludeVehicleModelData = true
                        )
                    )
                    viewEvents.setValue(LoginEvent.VehicleResult(vehicleList = emptyList(),
                        errors.firstOrNull()?.throwable))
                }
            },
            onStateUpdate = ::handleVehicleList
        )
    }

    /**
     * Only handleVehicleList calls this, with a non-empty list, so the first vehicle exists; a
     * null vin is still sent as the empty string.
     */
    private fun setSelectedVehicle(vehicleList: List<VehicleAggregator>) {
        val selectedVehicle = vehicleList.firstOrNull()
        launchSubscribeState(
            function = {
                setSelectedVehicleUC.observeSelectedVehicle(selectedVehicle?.vin.orEmpty())
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleStateProvider>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleStateProvider?
                ) {
                    errors.logErrors(LoginVM::class.java)
                    // If selection fails, the whole list is dropped, so the view gets no vehicles
                    // even though loading them succeeded.
                    viewEvents.setValue(LoginEvent.VehicleResult(vehicleList = emptyList(),
                        errors.firstOrNull()?.throwable))
                }
            },
            onStateUpdate = { handleSelectedVehicleResult(vehicleList, it) }
        )
    }

    /**
     * The selection result is not read; reaching this point is treated as success, and the full
     * list is emitted.
     */
    private fun handleSelectedVehicleResult(
        vehicleList: List<VehicleAggregator>,
        result: VehicleStateProvider
    ) {
        viewEvents.setValue(LoginEvent.VehicleResult(vehicleList = vehicleList, null))
    }

    /**
     * Loading changes toggle the loading screen, success emits Refreshing, and errors go to the
     * default dialog handler.
     */
    fun setDeviceLocale() {
        launchSubscribeState(
            function = setDeviceLocaleUC::invoke,
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandlerWithDefaultDialog(),
            onStateUpdate = ::handleLocaleChanged,
            onStateLoading = ::handleLocaleLoading
        )
    }

    private fun handleLocaleChanged(userFlag: UserFlagUseCase) {
        viewEvents.setValue(LoginEvent.Refreshing)
    }

    /**
     * Writes to loadingScreenEvent, which this class does not declare, instead of viewEvents.
     */
    private fun handleLocaleLoading(isLoading: Boolean, userFlag: UserFlagUseCase) {
        loadingScreenEvent.setValue(isLoading)
    }

}
