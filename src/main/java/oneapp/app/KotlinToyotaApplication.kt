/*
 * Starts the application process: it boots Koin from the module list, sends logging to a no-op
 * sink, configures translations and the current locale, and runs two injected initializers. It
 * then calls the superclass onCreate and registers the lifecycle observer and the activity
 * callbacks. Every `by inject()` field resolves from Koin on first access, so none may be read
 * before initDependencyInjection has called startKoin. TranslationDelegate forwards to the
 * TranslationsSdk taken from Koin. currentLocale is shared by applyLocale and updateLocale so that
 * translations reload only when the locale really changes.
 */
package oneapp.app

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.ProcessLifecycleOwner
import com.melneren.oneapp.app.IKotlinToyotaApplication
import com.melneren.oneapp.app.ToyotaApplication
import com.melneren.oneapp.component.AppLifecycleObserver
import app.koin.AppModuleList
import app.koin.ModuleProvider
import app.settings.SettingsStore
import app.translations4.TranslationMigrator
import app.translations4.TranslationsConfiguration
import app.translations4.TranslationsSdk
import app.translations4.TranslationsStorage
import app.locale2.LocaleFormatter
import app.datetime.DateFormatter
import app.crashlytics2.Logger2
import app.logging5.CrashReporter
import app.logging.NoOpLogSink
import app.logging2.DelegatingLogger
import app.locale.LanguageCountry
import app.locale.StringCodec
import app.locale.toLanguageCountry
import config.BuildConfig
import analytics2.NetworkConfig
import events.ChangeListener
import callbacks.ActivityCallbacks
import app.util4.AnalyticsTracker
import injection.installExtensions
import oneapp.evreza.utils.clean.CleanLifecycleCallbacks
import oneapp.domain.data.translations.TranslationsSourceType
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.translations.fetch.TranslationSourceResolver
import oneapp.utilsnative.extensions.logDebug
import oneapp.utilsnative.extensions.logFatal
import oneapp.utilsnative.extensions.logStackTrace
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class KotlinToyotaApplication : ToyotaApplication(), IKotlinToyotaApplication {

    /**
     * Assigned directly, not injected, because initDependencyInjection reads it to build the Koin
     * module list before any injection is possible.
     */
    private val moduleLoader: ModuleProvider = AppModuleList
    /**
     * Each injected field is resolved lazily on first use, which fails if Koin has not been
     * started.
     */
    private val translationSettings: SettingsStore by inject()
    private val translationFileStore: TranslationsStorage by inject()
    private val localeFileResolver: LocaleFormatter by inject()
    private val translationUpdater: TranslationMigrator by inject()
    private val translationConfig: DateFormatter by inject()
    private val lifecycleObserver: AppLifecycleObserver by inject()
    private val startupInitializer: Logger2 by inject()
    private val secondaryInitializer: CrashReporter by inject()
    private val translationFallback: ChangeListener by inject()
    private val localeUtils: StringCodec by inject()
    private val evreZaCallbacks: CleanLifecycleCallbacks by inject()
    private val activityCallbacks: ActivityCallbacks by inject()
    private val analytics: NetworkConfig by inject()

    /**
     * Stays null until applyLocale receives a non-null locale; it is compared by equality, so
     * applying the same locale again loads nothing.
     */
    private var currentLocale: LanguageCountry? = null  // saved locale used to check if changed
    /**
     * Created with the instance so getResources always has a target; until its delegate is set it
     * returns the contexts it is given unchanged.
     */
    private val translationDelegate = TranslationDelegate()

    override fun onCreate() {
        // Must come first, since every later step reads an injected field or calls get().
        initDependencyInjection()

        // Set the logger's delegate sink
        DelegatingLogger.setDelegate(NoOpLogSink())

        initTranslations()
        initializeStartup()
        initializeSecondary()

        appLocalesUtils.value.initialize()
        super.onCreate()
        // Runs after super.onCreate, unlike the translation and initializer steps above it.
        analytics.initialize(this)

        registerEvreZaCallbacks()

        // Register for app lifecycle events based on current process
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // These activity callbacks are always registered, while the evreZa callbacks depend on the
        // support check.
        registerActivityLifecycleCallbacks(activityCallbacks)
    }

    override fun onTerminate() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        super.onTerminate()
    }

    private fun initializeStartup() {
        startupInitializer.initialize()
    }

    private fun initializeSecondary() {
        secondaryInitializer.initialize()
    }

    private fun registerEvreZaCallbacks() {
        // The support check is resolved from Koin at call time; any status other than ENABLED only
        // records an analytics event and registers no callbacks.
        val evreZaSupportCheck = get<IDKSupportCheck>()
        val dkSupport = evreZaSupportCheck.isSupported()
        if (dkSupport == IDKSupportCheck.DKSupportStatus.ENABLED) {
            registerActivityLifecycleCallbacks(evreZaCallbacks)
        } else {
            AnalyticsTracker.trackEvreZaUnsupported()
        }
    }

    private fun initDependencyInjection() {
        val modules = moduleLoader.getModules()

        // Start Koin context for dependency injection
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@KotlinToyotaApplication)
            modules(modules)
            installExtensions()
        }

        // Set only after startKoin; from then on every TranslationDelegate call reaches the real
        // SDK instead of its fallback defaults.
        translationDelegate.delegate = get<TranslationsSdk>()
    }

    private fun initTranslations() {
        // The resolved source type decides both whether the cache is cleared on first run and how
        // applyLocale loads translations.
        val sourceType = TranslationSourceResolver.resolveSourceType(translationSettings)

        val baseLocale = localeUtils.decode("")

        // Configure the translations SDK
        translationDelegate.configure(
            baseContext, TranslationsConfiguration(
                baseLocale,
                "",
                sourceType,
                BuildConfig.LOKALISE_PRE_REELEASE,
                false
            )
        )

        // Configure the current locale
        applyLocale(appLocalesUtils.value.primaryLocale.toLanguageCountry())

        // For the platform source, the first-run cache clear runs on a background coroutine and
        // migrate runs without waiting for it. For any other source the first-run flag is cleared
        // at once, so a later launch never performs the cache clear.
        if (sourceType.isTranslationPlatform()) {
            downloadTranslationsIfNeeded()
            translationUpdater.migrate(this, translationConfig)
        } else {
            if (translationSettings.isFirstRun) {
                translationSettings.isFirstRun = false
            }
        }
    }

    private fun downloadTranslationsIfNeeded() {
        // The flag is cleared only after clearCache returns, so if clearing throws, isFirstRun
        // stays true and the clear is tried again on the next launch.
        if (translationSettings.isFirstRun) {
            GlobalScope.launch {
                try {
                    translationFileStore.clearCache()
                    translationSettings.isFirstRun = false
                } catch (throwable: Throwable) {
                    this::class.java.logFatal(throwable)
                }
            }
        }
    }

    private fun applyLocale(locale: LanguageCountry?) {
        if (locale != null) {
            // currentLocale is updated before loading, so if loading throws an IOException the
            // locale still counts as applied and a retry with the same locale is skipped.
            if (currentLocale != locale) {
                currentLocale = locale
                try {
                    // Load the translations for the selected locale
                    if (translationDelegate.sourceType.isTranslationPlatform()) {
                        val primaryInputStream =
                            translationFileStore.openLocale(localeFileResolver.formatPrimaryLocale(locale))
                        // The fallback path is built from Locale.UK: country "GB" and language
                        // "en" give "GB/en".
                        val fallbackInputStream = translationFileStore.openLocale("${Locale.UK.country.uppercase()}/${Locale.UK.language}")
                        // Translations load only if both streams opened; if either is null nothing
                        // loads, but the migration check below still runs.
                        if (primaryInputStream != null && fallbackInputStream != null) {
                            translationDelegate.loadTranslations(primaryInputStream, fallbackInputStream)
                        }

                        val localeMigrated =
                            translationUpdater.checkMigration(
                                translationSettings,
                                locale,
                                applicationContext,
                                translationConfig,
                            )
                        // When checkMigration returns false, the change listener's onStart is
                        // called instead.
                        if (!localeMigrated) {
                            translationFallback.onStart()
                        }
                    }
                } catch (e: IOException) {
                    KotlinToyotaApplication::class.java.logStackTrace(
                        e,
                    )
                }
            }
        }
    }

    override fun getResources(): Resources {
        // Every resource lookup goes through the context wrapped by the SDK; with no delegate it
        // returns the resources of the base context.
        return translationDelegate.attachContext(baseContext).resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The first locale of the new configuration is passed to the SDK before the superclass
        // handles the change; currentLocale is not touched here.
        appLocalesUtils.value.refresh()
        translationDelegate.setLocale(applicationContext, newConfig.locales[0])
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Logs, reapplies translations and runs the callback only when the primary locale differs from
     * the stored one. The callback's Boolean result is ignored.
     */
    override fun updateLocale(localeChangedCallback: (() -> Boolean)?) {
        val oldLocale = currentLocale
        val newLocale = appLocalesUtils.value.primaryLocale.toLanguageCountry()
        if (oldLocale != newLocale) {
            KotlinToyotaApplication::class.java.logDebug(
                "onConfigurationChanged locale changed - oldLocale: ${oldLocale?.toString() ?: "null"} newLocale: ${newLocale?.toString() ?: "null"}"
            )
            applyLocale(newLocale)
            localeChangedCallback?.invoke()
        }
    }

    /**
     * Null-object forwarder: with a delegate, every member forwards to it. Without one, the
     * context methods return their argument, the Unit methods do nothing, and sourceType reports
     * TranslationPlatform.
     */
    class TranslationDelegate : TranslationsSdk {
        var delegate: TranslationsSdk? = null

        override fun attachContext(base: Context): Context = delegate?.attachContext(base) ?: base

        override fun configure(context: Context, configuration: TranslationsConfiguration) {
            delegate?.configure(context, configuration)
        }

        /**
         * With no delegate this reports TranslationPlatform, so applyLocale would take the
         * platform branch.
         */
        override val sourceType get() = delegate?.sourceType ?: TranslationsSourceType.TranslationPlatform

        override fun getLocalizedContext(context: Context): Context = delegate?.getLocalizedContext(context) ?: context

        override fun loadTranslations(input: InputStream, fallbackInput: InputStream) {
            delegate?.loadTranslations(input, fallbackInput)
        }

        override fun setLocale(context: Context, locale: Locale) {
            delegate?.setLocale(context, locale)
        }
    }
}
