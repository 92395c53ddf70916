/*
 * Drives the login screen. On creation it reports biometric availability and clears the stored
 * vehicles. It then uses the launch arguments and saved preferences to do one of three things:
 * clear keep-me-signed-in after a logout, sign in automatically, or log the account out. A sign-in
 * uses a still-valid stored access token, else a refresh with the stored refresh token, else the
 * ForgeRock native login screen, whose result comes back through resultListener. The token paths
 * continue through proceedToAccountInfo, which fetches account info, stores the subscriber and
 * language, and tells the view to show the account. The view may be detached, so most view calls
 * are null-checked, and isSignUp and isBackPressed survive state restore.
 */
package com.melneren.oneapp.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evernote.android.state.State;
import com.melneren.oneapp.account.AccountManager;
import com.melneren.oneapp.component.IDPHelper;
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoResponse;
import com.melneren.oneapp.network.api.manager.AccountAPIManager;
import com.melneren.oneapp.network.api.manager.RemoteServiceAPIManager;
import com.melneren.oneapp.ui.accountsettings.CreatePinActivity;
import com.melneren.oneapp.util.AdvertisingIdHelper;
import com.melneren.oneapp.util.BiometryUtil;
import com.melneren.oneapp.util.UrlEncoder;

import analytics.AnalyticsEventData;
import app.network.BaseCallback;
import errorcodes.GetAccountDataFailed;
import app.locale3.LocaleProvider;
import app.crashlytics2.Logger2;
import network.NetworkStatus;
import app.resources.AppDefaults;
import analytics3.RegionalSettings;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import oneapp.analytics.flows.AnalyticsScreen;
import oneapp.analytics.flows.LoginAnalyticsFlow;
import oneapp.analytics.utils.AnalyticsEvent;
import oneapp.domain.dto.vehicle.VehicleAggregator;
import oneapp.domain.dto.vehicle.VehicleGeneral;
import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.api.errors.OneAppNetworkError;
import oneapp.utilsnative.api.errors.RetryFailedError;
import oneapp.utilsnative.extensions.LogExtensionsKt;

import org.forgerock.android.auth.AccessToken;
import org.forgerock.android.auth.ui.FRNative;
import org.forgerock.android.auth.ui.FRNativeResponse;
import org.forgerock.android.auth.ui.FRNativeResultListener;
import org.json.JSONException;
import org.json.JSONObject;

import elbenex.commonlib.networkconnect.NetworkConnectionHelper;
import elbenex.commonlib.networkconnect.NetworkSpeed;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

    private final Context context2;
    private final AccountAPIManager accountApiManager;
    private final RemoteServiceAPIManager remoteServiceManager;
    private final AdvertisingIdHelper utilHelper;
    private final UrlEncoder analyticsHelper;
    private final Logger2 tokenStore;
    private final IDPHelper idpHelper;
    private final NetworkStatus networkChecker;
    private final LocaleProvider stringProvider;
    private final PreferenceHolder preferencesHelper;
    private final RegionalSettings branchTracker;
    private final AccountManager accountManager;

    /**
     * Runs the network speed check after a socket timeout during token refresh; destroy cancels
     * it.
     */
    private final NetworkConnectionHelper connectionHelper;
    /**
     * Shared by startFrLogin and registerNewUser, so login and registration results both arrive in
     * the same onResult.
     */
    private final FRNativeResultListener resultListener;
    /**
     * Held weakly so the presenter does not keep a finished activity from being garbage-collected;
     * getHostActivity falls back to the view when this is empty.
     */
    private WeakReference<android.app.Activity> activityRef;
    ActivityResultLauncher<Void> loginLauncher = null;


    /**
     * Saved and restored by the state saver and set through setBackPressed; when true and no
     * logout was requested, restoreLoginState logs out instead of signing in automatically, even
     * with keep-me-signed-in on.
     */
    @State
    boolean isBackPressed;
    StringBuilder logBuffer;
    /**
     * Also saved by the state saver; set true by registerNewUser and false once attemptLogin runs
     * with a network, and read by onPrimaryButtonClicked to pick sign-up or login navigation.
     */
    @State
    boolean isSignUp;

    public interface LoginView extends BasePresenter.BaseView {
        void showLoading();

        void showVehicles();

        void hideLoadingScreen();

        void setBiometricAvailable(boolean biometricAvailable);

        void setKeepMeLogin2(boolean keepMe);

        void setLogoutFlag(boolean flag);

        /**
         * When true, fetchAccountInfo sends no request and only removes the deep-link arguments.
         */
        boolean shouldSkipAccountFetch();

        void showAccountInfo();

        void showNoNetwork();

        void showNetworkError();

        void showError(String msg);

        void showRetryError();

        void showRetryLoginMessage(String msg);

        void navigateToLogin();

        void navigateToSignUp();

        void showNoVehicles();

        void showLoginFailure();

        void showLoginLoading();

        void showBiometricPrompt();

        void hideProgress();

        void setProgressVisible(boolean show);

        void showSlowNetwork();

        void showSpeedWarning(String msg);

        /**
         * Supplies the activity for ForgeRock calls, the weak reference and the result launcher;
         * onCreate casts it to AppCompatActivity.
         */
        android.app.Activity getAppActivity();
    }

    public LoginPresenter(Context context2,
                          AccountAPIManager accountApiManager,
                          RemoteServiceAPIManager remoteServiceManager,
                          AdvertisingIdHelper utilHelper,
                          UrlEncoder analyticsHelper,
                          Logger2 tokenStore,
                          IDPHelper idpHelper,
                          NetworkStatus networkChecker,
                          LocaleProvider stringProvider,
                          PreferenceHolder preferencesHelper,
                          RegionalSettings branchTracker,
                          AccountManager accountManager) {
        this.connectionHelper = new NetworkConnectionHelper();
        this.resultListener = new FRNativeResultListener() {
            @Override
            public void onResult(FRNativeResponse fRNativeResponse) {
                // A response marked successful but carrying no access token falls to the failure
                // branch.
                if (fRNativeResponse.getSuccess() && fRNativeResponse.getAccessToken() != null) {
                    // The token is handed to the stored IDP data together with the ids preference
                    // model, and the guid passed on is then read from that same model.
                    getPreferencesHelper(LoginPresenter.this).getIDPData2().handleAccessToken(fRNativeResponse.getAccessToken(), getPreferencesHelper(LoginPresenter.this).getIdsPreferenceModel());
                    notifyTokenReceived(LoginPresenter.this, getPreferencesHelper(LoginPresenter.this).getIdsPreferenceModel().getGuid());
                } else {
                    // An empty message shows no toast, but the dialog and progress are still
                    // cleared.
                    if (!TextUtils.isEmpty(fRNativeResponse.getMessage())) {
                        Toast.makeText(getActivityOf(LoginPresenter.this), fRNativeResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    if (getView() != null) {
                        getView().dismissDialog();
                        getView().setProgressVisible(false);
                    }
                }
            }
        };
        this.context2 = context2;
        this.accountApiManager = accountApiManager;
        this.remoteServiceManager = remoteServiceManager;
        this.utilHelper = utilHelper;
        this.analyticsHelper = analyticsHelper;
        this.tokenStore = tokenStore;
        this.idpHelper = idpHelper;
        this.networkChecker = networkChecker;
        this.stringProvider = stringProvider;
        this.preferencesHelper = preferencesHelper;
        this.branchTracker = branchTracker;
        this.accountManager = accountManager;
    }

    /**
     * The Logout argument wins over keep-me-signed-in. With Logout=false, keepMe=true and
     * isBackPressed=false this calls attemptLogin(false, "keepmesignin"); with the same
     * preferences after a back press it logs out. This assumes getArguments() is non-null.
     */
    private void restoreLoginState() {
        boolean keepMe = this.preferencesHelper.getIdsPreferenceModel().isKeepMeLogin();
        this.requireView().setKeepMeLogin2(keepMe);
        if (this.getArguments().getBoolean("Logout", false)) {
            this.requireView().setLogoutFlag(false);
            // Stores an empty keep-me-signed-in value and resets the view's logout flag; this path
            // starts neither a login nor a logout.
            this.preferencesHelper.getIdsPreferenceModel().setKeepMeLogin("");
        } else if (keepMe && !this.isBackPressed) {
            this.attemptLogin(false, "keepmesignin");
        } else {
            // The logout result is discarded by ignoreCallback.
            this.accountManager.logoutWithCallback(true, LoginPresenter::ignoreCallback);
        }
    }

    /**
     * Configures FRNative's push token and biometric support before opening the login screen; the
     * outcome reaches resultListener, not a return value.
     */
    private void startFrLogin() {
        FRNative.setPushTokenId(this.preferencesHelper.getIdsPreferenceModel().getDeviceToken());
        FRNative.setBiometricSupport(BiometryUtil.INSTANCE.canAuthenticate(this.getHostActivity()));
        FRNative.login(this.getHostActivity(), this.resultListener, true);
    }

    @Nullable
    private android.app.Activity getHostActivity() {
        android.app.Activity a = this.activityRef != null ? this.activityRef.get() : null;
        return a == null && this.getView() != null ? this.getView().getAppActivity() : a;
    }

    /**
     * The raw guid is always stored, and the encoded one only when encode returns non-null. When
     * shouldUseBiometricLogin is true, no account fetch starts and the view gets showLoginFailure
     * instead.
     */
    private void onAccessTokenReceived(String guid) {
        this.tokenStore.setUserGuid(guid);
        String encodedGuid = this.analyticsHelper.encode(guid);
        if (encodedGuid != null) {
            this.tokenStore.setGuid(encodedGuid);
        }
        if (!this.shouldUseBiometricLogin(guid)) {
            this.proceedToAccountInfo();
        } else if (this.getView() != null) {
            this.getView().showLoginFailure();
        }
    }

    private void proceedToAccountInfo() {
        if (this.getView() != null) {
            this.getView().showLoginLoading();
        }
        this.startAccountFlow();
    }

    /**
     * Valid means non-empty and not reported expired by the IDP data; only presence is logged,
     * never the token itself.
     */
    private boolean hasValidRefreshToken() {
        String refreshToken = this.preferencesHelper.getIDPData2().getRefreshToken();
        LogExtensionsKt.logInfo(this.getClass(), "Refresh Token: " + (TextUtils.isEmpty(refreshToken) ? "absent" : "present"), true);
        return !TextUtils.isEmpty(refreshToken) && !this.preferencesHelper.getIDPData2().isRefreshTokenExpired();
    }

    /**
     * Valid while the token is non-empty and the current epoch milliseconds are strictly before
     * the stored expiry. For example, with an expiry of 1000, a time of 999 gives true and 1000
     * gives false. The logs show presence and times, not the token.
     */
    private boolean hasValidAccessToken() {
        String accessToken = this.preferencesHelper.getIDPData2().getAccessToken();
        String refreshTokenCheck = this.preferencesHelper.getIDPData2().getRefreshToken();
        long tokenExpire = this.preferencesHelper.getIDPData2().getAccessTokenExpireTime();
        LogExtensionsKt.logInfo(this.getClass(), "Refresh Token: " + (TextUtils.isEmpty(refreshTokenCheck) ? "absent" : "present"), true);
        LogExtensionsKt.logInfo(this.getClass(), "Access Token: " + (TextUtils.isEmpty(accessToken) ? "absent" : "present"), true);
        LogExtensionsKt.logInfo(this.getClass(), "tokenExpireTime: " + tokenExpire, true);
        LogExtensionsKt.logInfo(this.getClass(), "System.currentTimeMillis(): " + System.currentTimeMillis(), true);
        if (!TextUtils.isEmpty(accessToken) && System.currentTimeMillis() < tokenExpire) {
            LogExtensionsKt.logInfo(this.getClass(), "Token is Valid", true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * No-op Kotlin callback used by restoreLoginState's logout; it returns null in place of Unit.
     */
    private static Unit ignoreCallback() {
        return null;
    }

    /**
     * Success handler of the refresh: closes the dialog and continues to the account fetch.
     */
    private Unit onFrTokenSuccess(AccessToken oauthToken) {
        if (this.getView() != null) {
            this.getView().dismissDialog();
        }
        this.proceedToAccountInfo();
        return null;
    }

    /**
     * A LOW speed shows the slow-network notice; any other speed only hides progress.
     */
    private Unit onSpeedResult(NetworkSpeed speed) {
        if (speed == NetworkSpeed.LOW) {
            if (this.getView() != null) {
                this.getView().showSlowNetwork();
            }
        } else {
            if (this.getView() != null) {
                this.getView().hideProgress();
            }
        }
        return null;
    }

    /**
     * Error handler of the refresh: a speed check runs only for a socket timeout while an activity
     * is available, and its result goes to onSpeedResult; other errors just hide progress.
     */
    private Unit onRetryError(Integer count, Exception error) {
        if (error instanceof SocketTimeoutException && this.getHostActivity() != null) {
            this.connectionHelper.checkNetwork(this.getHostActivity(), speed -> {
                return this.onSpeedResult(speed);
            });
        } else if (this.getView() != null) {
            this.getView().hideProgress();
        }
        return null;
    }

    /**
     * Failure handler of the refresh: hides progress, closes the dialog and shows the generic
     * network error.
     */
    private Unit onRetryFailure(Exception error) {
        if (this.getView() != null) {
            this.getView().hideProgress();
            this.getView().dismissDialog();
            this.getView().showNetworkError();
        }
        return null;
    }

    /**
     * Same as onSpeedResult, but a slow network shows msg in the speed warning.
     */
    private Unit onSpeedResultForMessage(String msg, NetworkSpeed speed) {
        if (speed == NetworkSpeed.LOW) {
            if (this.getView() != null) {
                this.getView().showSpeedWarning(msg);
            }
        } else if (this.getView() != null) {
            this.getView().hideProgress();
        }
        return null;
    }

    /**
     * msg is the ids_Action given to attemptLogin. An empty msg reopens the ForgeRock login.
     * Otherwise a timeout triggers a speed check and other errors show msg. On the
     * keep-me-signed-in path msg is "keepmesignin", so this handler never reopens the login there.
     */
    private Unit onRetryErrorWithMessage(String msg, Exception error) {
        if (this.getView() != null) {
            this.getView().hideProgress();
            this.getView().dismissDialog();
        }
        if (TextUtils.isEmpty(msg)) {
            this.startFrLogin();
        } else {
            if (this.getView() != null) {
                // Unlike onRetryError, the speed check here also requires an attached view.
                if (error instanceof SocketTimeoutException && this.getHostActivity() != null) {
                    this.connectionHelper.checkNetwork(this.getHostActivity(), speed -> {
                        return this.onSpeedResultForMessage(msg, speed);
                    });
                } else {
                    this.getView().showError(msg);
                }
            }
        }
        return null;
    }

    /**
     * Result of the CreatePinActivity contract; success is not read, and either result refreshes
     * the loading view.
     */
    private void onCreatePinResult(Boolean success) {
        this.updateLoginView();
    }

    @Nullable
    private static VehicleGeneral.Generation getGeneration(VehicleGeneral vehicle) {
        return vehicle != null ? vehicle.getGeneration() : null;
    }

    /**
     * A null generation counts as not matching.
     */
    private static boolean is21MMGeneration(VehicleGeneral.Generation gen) {
        return gen != null && gen.is21MMVehicle();
    }

    /**
     * isSamePin forces the ForgeRock login and ignores stored tokens. When no token is usable, an
     * empty ids_Action opens the login screen and a non-empty one is shown as a retry message.
     */
    public void attemptLogin(boolean isSamePin, String ids_Action) {
        // Without a network nothing else changes, including isSignUp.
        if (this.networkChecker.hasNetwork()) {
            this.isSignUp = false;
            if (this.getView() != null) {
                this.getView().showDialog2();
            }
            if (isSamePin) {
                LogExtensionsKt.logInfo(this.getClass(), "Force Login", true);
                this.startFrLogin();
            } else {
                LogExtensionsKt.logInfo(this.getClass(), "Not Force Login", true);
                if (this.hasValidAccessToken()) {
                    this.proceedToAccountInfo();
                } else if (this.hasValidRefreshToken()) {
                    // Passes 3 to refreshWithRetry with four handlers: token success, an error
                    // handler given a count and an exception, a failure handler, and one that
                    // receives ids_Action as its message.
                    this.idpHelper.refreshWithRetry(3, oauthToken -> {
                        return this.onFrTokenSuccess(oauthToken);
                    }, (count, error) -> {
                        return this.onRetryError(count, error);
                    }, error -> {
                        return this.onRetryFailure(error);
                    }, error -> {
                        return this.onRetryErrorWithMessage(ids_Action, error);
                    });
                } else {
                    LogExtensionsKt.logInfo(this.getClass(), "Refresh Token Available not available", true);

                    // For example, attemptLogin(false, "") with no usable token opens the login
                    // screen, while attemptLogin(false, "keepmesignin") shows "keepmesignin"
                    // through showRetryLoginMessage.
                    if (TextUtils.isEmpty(ids_Action)) {
                        this.startFrLogin();
                    } else if (this.getView() != null) {
                        this.getView().dismissDialog();
                        this.getView().showRetryLoginMessage(ids_Action);
                    }
                }
            }
        } else if (this.getView() != null) {
            this.getView().dismissDialog();
            this.getView().showNoNetwork();
        }
    }

    void registerNewUser() {
        // Set before the network check, so it stays true even when offline.
        this.isSignUp = true;
        if (this.networkChecker.hasNetwork()) {
            FRNative.setPushTokenId(this.preferencesHelper.getIdsPreferenceModel().getDeviceToken());
            FRNative.setBiometricSupport(BiometryUtil.INSTANCE.canAuthenticate(this.getHostActivity()));
            // Registration results arrive in the same resultListener as login and take the same
            // token path.
            FRNative.register(this.getHostActivity(), this.resultListener);
        } else if (this.getView() != null) {
            this.getView().dismissDialog();
            this.getView().showNoNetwork();
        }
    }

    /**
     * With no view attached, the request is still sent, just without a dialog. A server error and
     * a success both end in showLoginSuccess. The error path logs a GetAccountDataFailed analytics
     * event and hides progress, and leaves the stored language and subscriber unchanged.
     */
    void fetchAccountInfo() {
        if (this.getView() != null) {
            if (this.getView().shouldSkipAccountFetch()) {
                this.clearDeepLinkParams();
                return;
            }

            this.getView().showDialog2();
        }

        this.accountApiManager.sendGetAccountInfoRequest(new BaseCallback<AccountInfoResponse>() {
            @Override
            public void onServerError(int code, @NonNull OneAppNetworkError.ErrorResponse errorResponse) {
                LoginPresenter.getBranchTracker(LoginPresenter.this).logEvent(
                        new AnalyticsEventData(null,
                                AnalyticsEvent.ErrorMessage,
                                null,
                                new AnalyticsScreen.LoginScreen(LoginAnalyticsFlow.LoginRoute.DynamicRoute.INSTANCE),
                                null,
                                GetAccountDataFailed.INSTANCE,
                                null,
                                true,
                                Collections.emptyList(),
                                false));

                if (LoginPresenter.this.getView() != null) {
                    LoginPresenter.this.getView().setProgressVisible(false);
                }

                LoginPresenter.this.showLoginSuccess();
            }

            @Override
            public void onSuccess(AccountInfoResponse response) {
                LoginPresenter.onAccountInfoLoaded(LoginPresenter.this, response);
            }
        });
    }

    /**
     * Requires a non-null payload and primary subscriber. Language and subscriber are stored
     * first, then the region is reported from stringProvider, and only then is the account shown.
     */
    private void applyAccountInfo(AccountInfoResponse response) {
        if (this.getView() != null) {
            this.getView().dismissDialog();
        }
        this.preferencesHelper.getLanguagePreferenceModel().setUserLocale(
                response.getPayload().getPrimarySubscriber().getPreferredLanguage(),
                response.getPayload().getPrimarySubscriber().getUiLanguage());
        this.preferencesHelper.getAppData2().setSubscriber(response.getPayload().getPrimarySubscriber());
        this.trackLanguageSetting(this.stringProvider.getLocaleTag(), this.stringProvider.getCurrentCountryCode());
        this.showLoginSuccess();
    }

    private void updateLoginView() {
        if (this.getView() != null) {
            this.getView().showLoading();
            this.getView().hideLoadingScreen();
        }
    }

    public void showLoginSuccess() {
        if (this.getView() != null) {
            // Progress is turned on before showAccountInfo is called on the view.
            this.getView().setProgressVisible(true);
            this.getView().showAccountInfo();
        }
    }

    /**
     * All three must hold: keep-me-signed-in off, biometric settings not yet shown for this guid,
     * and the device able to authenticate. With keep-me-signed-in on, the result is false and
     * login continues to account info.
     */
    private boolean shouldUseBiometricLogin(String guid) {
        return !this.preferencesHelper.getIdsPreferenceModel().isKeepMeLogin()
                && !this.preferencesHelper.getSingletonPreferenceModel().isBiometricSettingsShown(guid)
                && BiometryUtil.INSTANCE.canAuthenticate(this.context2);
    }

    /**
     * Does nothing when there are no launch arguments.
     */
    void clearDeepLinkParams() {
        if (this.getArguments() != null) {
            this.getArguments().remove("branch_referring_param");
            this.getArguments().remove("is_deep_link_routing");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        FRNative.setNativeLocale(this.stringProvider.getFallbackLocale());
        // requireView here means a view must already be attached when onCreate runs; the later
        // null checks do not protect these calls.
        FRNative.initResultLauncher(this.requireView().getAppActivity());
        this.logBuffer = new StringBuilder();
        this.activityRef = new WeakReference<>(this.requireView().getAppActivity());
        boolean canAuthenticate = BiometryUtil.INSTANCE.canAuthenticate(this.context2);

        if (this.getView() != null) {
            this.getView().setBiometricAvailable(canAuthenticate);
            if (canAuthenticate) {
                this.getView().showBiometricPrompt();
            }
        }

        // Empties the stored vehicle list before restoreLoginState can start a login.
        this.preferencesHelper.getAppData2().getVehicleList().clear();
        this.restoreLoginState();
        // Under androidx rules registerForActivityResult must run before the activity is STARTED,
        // and the cast requires the host to be an AppCompatActivity.
        this.loginLauncher = ((AppCompatActivity) this.getView().getAppActivity()).registerForActivityResult(
                new CreatePinActivity.Contract(),
                LoginPresenter.this::onCreatePinResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.getView() != null) {
            this.getView().setButtonsEnabled(AppDefaults.DEFAULT_BRAND.isLexusApp(), true);
        }
    }

    /**
     * Returns null when there are no arguments, the referring parameter is empty, or its JSON
     * fails to parse; the parse error is logged.
     */
    JSONObject getBranchParams() {
        if (this.getArguments() == null) {
            return null;
        } else {
            String referringParams = this.getArguments().getString("branch_referring_param");

            try {
                return !TextUtils.isEmpty(referringParams) ? new JSONObject(referringParams) : null;
            } catch (JSONException e) {
                LogExtensionsKt.logMessage(this.getClass(), "Json Parsing error: " + e.getLocalizedMessage() + ": " + e);
                return null;
            }
        }
    }

    void startAccountFlow() {
        this.fetchAccountInfo();
    }

    /**
     * A null error and a RetryFailedError are both treated as a loaded list, so vehicles must be
     * non-null then. An empty list shows no vehicles, and a non-empty one clears the stored list
     * and shows vehicles. Any other error hides progress and offers a retry.
     */
    void onVehiclesLoaded(List<VehicleAggregator> vehicles, @Nullable Throwable error) {
        if (error == null || error instanceof RetryFailedError) {
            if (this.getView() == null) {
                return;
            }

            boolean hasVehicles = !vehicles.isEmpty();
            if (!hasVehicles) {
                this.getView().showNoVehicles();
            } else {
                // The stored list is emptied here but not filled from vehicles.
                this.preferencesHelper.getAppData2().getVehicleList().clear();
            }

            // The matching generation is looked up but not used.
            vehicles.stream()
                    .map(VehicleAggregator::getGeneral)
                    .map(LoginPresenter::getGeneration)
                    .filter(LoginPresenter::is21MMGeneration)
                    .findAny()
                    .orElse(null);

            if (hasVehicles) {
                this.getView().showVehicles();
            }

        } else {
            if (this.getView() != null) {
                this.getView().hideProgress();
                this.getView().setProgressVisible(false);
                this.getView().showRetryError();
            }
        }

    }

    /**
     * Chooses navigation from isSignUp; nothing happens without a view.
     */
    public void onPrimaryButtonClicked() {
        LoginView v = this.getView();
        if (v != null) {
            if (this.isSignUp) {
                v.navigateToSignUp();
            } else {
                v.navigateToLogin();
            }
        }

    }

    public void onRetryClicked() {
        this.updateLoginView();
    }

    void trackLanguageSetting(String languageCode, String regionCode) {
        // Passes the language and region codes together with the display name of the region's
        // country, requested with the flag true.
        this.branchTracker.setRegion(languageCode, regionCode, this.stringProvider.getCountryName(regionCode, true));
    }

    void setBackPressed(boolean isBackPressed) {
        this.isBackPressed = isBackPressed;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancels any network speed check started by the refresh error handlers.
        this.connectionHelper.cancel();
    }

    // Accessors used by the anonymous listener and callback.
    static void notifyTokenReceived(LoginPresenter presenter, String guid) {
        presenter.onAccessTokenReceived(guid);
    }

    static void onAccountInfoLoaded(LoginPresenter presenter, AccountInfoResponse response) {
        presenter.applyAccountInfo(response);
    }

    static RegionalSettings getBranchTracker(LoginPresenter presenter) {
        return presenter.branchTracker;
    }

    static PreferenceHolder getPreferencesHelper(LoginPresenter presenter) {
        return presenter.preferencesHelper;
    }

    static Activity getActivityOf(LoginPresenter presenter) {
        return presenter.getHostActivity();
    }

}
