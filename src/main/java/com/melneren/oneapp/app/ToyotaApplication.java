/*
 * Application class that wires app-wide services at process start. Its dependencies are Koin
 * lazies, resolved only when onCreate reads them. onCreate first enables state saving and runs the
 * registered initializers. It then installs a global RxJava error handler and initialises the
 * FRNative auth library with the fallback locale. After that it passes server URLs from the
 * session and the URL provider to FRNative. Finally it registers the biometric auto-lock callbacks
 * and, on Android P and later, gives WebView a separate data directory.
 */
package com.melneren.oneapp.app;

import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.evernote.android.state.StateSaver;
import com.melneren.oneapp.component.BiometricAutoLockCallbacks;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import kotlin.Lazy;

import app.env.ServerUrls;
import app.env.UrlProvider;
import app.initialization.AppInitializerRunner;
import app.locale3.LocaleProvider;
import app.resources.AppDefaults;
import app.resources3.StringResourceIds;
import session.config.SessionConfig;
import events.EventHandler;

import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.extensions.LogExtensionsKt;

import org.forgerock.android.auth.ui.FRNative;
import org.koin.java.KoinJavaComponent;

@kotlin.Deprecated(message = "move implementation to KotlinToyotaApplication and remove")
public class ToyotaApplication extends MultiDexApplication {

    /**
     * Each Lazy resolves from the global Koin container on its first getValue, not when the
     * application object is built.
     */
    Lazy<UrlProvider> urlProvider = KoinJavaComponent.inject(UrlProvider.class);

    Lazy<EventHandler> localEventsManager = KoinJavaComponent.inject(EventHandler.class);
    Lazy<PreferenceHolder> sharePreferenceManager = KoinJavaComponent.inject(PreferenceHolder.class);
    public Lazy<LocaleProvider> appLocalesUtils = KoinJavaComponent.inject(LocaleProvider.class);
    Lazy<AppInitializerRunner> mapComponentsInitializer = KoinJavaComponent.inject(AppInitializerRunner.class);
    Lazy<SessionConfig> globalProperties = KoinJavaComponent.inject(SessionConfig.class);


    private ServerUrls getServerProperties() {
        return globalProperties.getValue().getSession();
    }

    private void initMapComponents() {
        mapComponentsInitializer.getValue().initializeAll();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(this, true);
        // Runs before the Rx handler and FRNative set-up, so errors from these initializers reach
        // RxJava's default handling.
        initMapComponents();

        // RxJava routes errors that no subscriber can receive to this handler. Without a handler
        // they go to the thread's uncaught-exception handler and can crash the process.
        RxJavaPlugins.setErrorHandler(new RxErrorHandler());
        // The event callback given here ignores every event it receives.
        FRNative.init(this, false, appLocalesUtils.getValue().getFallbackLocale(), (profile, error, user, isScreenEvent) -> {
        });
        // Each getServerProperties call reads the session from SessionConfig again. All
        // brand-specific URLs use AppDefaults.DEFAULT_BRAND.
        FRNative.updateConfig(
                this,
                getServerProperties().getBrandUrl(AppDefaults.DEFAULT_BRAND),
                getServerProperties().getSsoUrl(AppDefaults.DEFAULT_BRAND),
                getServerProperties().getRegistrationUrl(),
                urlProvider.getValue().getAuthUrl(),
                urlProvider.getValue().getAuthCallbackUrl(),
                getServerProperties().getLoginUrl(AppDefaults.DEFAULT_BRAND),
                getServerProperties().getAuthClientId(),
                getServerProperties().getCountryUrl(),
                getServerProperties().getTelemetryUrl(),
                getServerProperties().getWebUrl(AppDefaults.DEFAULT_BRAND));

        // The preference holder is resolved here and handed to the callbacks, which then see every
        // activity's lifecycle events.
        registerActivityLifecycleCallbacks(
                new BiometricAutoLockCallbacks(getApplicationContext(), sharePreferenceManager.getValue())
        );


        // Separate WebView data directory for this process
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The suffix is the app-name string resource.
            String processName = getString(StringResourceIds.oa_app_name);
            // WebView only accepts this call before any WebView is created in the process; a later
            // call throws IllegalStateException. That is why it runs in onCreate.
            WebView.setDataDirectorySuffix(processName);
        }
    }

    /**
     * Unwraps an UndeliverableException one level, then drops I/O, interruption and timeout errors
     * silently and logs everything else. For example, a wrapped SocketTimeoutException is an
     * IOException, so it is dropped. A wrapper with no cause becomes null, passes none of the
     * checks and is logged as "null".
     */
    static class RxErrorHandler implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            if (throwable instanceof UndeliverableException) {
                throwable = throwable.getCause();
            }
            if (throwable instanceof IOException) return;
            if (throwable instanceof InterruptedException) return;
            if (throwable instanceof TimeoutException) return;
            LogExtensionsKt.logMessage(this.getClass(), "Undeliverable exception received. Should determine if this is a bug in the application. " + throwable);
        }
    }
}
