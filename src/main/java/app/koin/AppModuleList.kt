/*
 * Gathers the app's Koin modules into lists for start-up. getModules spreads the arrays that each
 * feature package exposes, plus this object's own private array, into one flat list in the order
 * written. modulesFor picks the digital-key modules from a support status and a push flag, and
 * records an analytics event whenever push is unavailable. allModules returns just the evreza core
 * modules. SharedModules registers this object as the DkModuleProvider, so code that injects that
 * interface reaches these same methods.
 */
package app.koin

import app.util4.AnalyticsTracker
import org.koin.core.module.Module as KoinModule
import oneapp.domain.evreza.IDKSupportCheck
import garage.di.GarageModules
import velrilor.terms.VelriLorTermsModule

object AppModuleList : ModuleProvider {

    /**
     * Spread operators need arrays, so each source here is either a call that returns an array or
     * an array property. The array is built once, when the object is first accessed, and
     * getModules adds it near the end of its list.
     */
    private val modules: Array<KoinModule> = arrayOf(
        *digitalkeyfeature.getModules(),
        *oneapp.evreza.di.getAllModules(),
        *oneapp.framework.di.evreZaSourceModules,
        *oneapp.framework.di.evreZaWorkModules,
    )

    /**
     * With ENABLED and push false, the result is only the factory modules and the offline event is
     * logged. With ENABLED and push true, it is the factory modules followed by the utils module.
     * Any other status returns an empty list after logging the same event.
     */
    override fun modulesFor(
        isDkSupported: IDKSupportCheck.DKSupportStatus,
        isDKPushSupported: Boolean
    ): List<KoinModule> {

        // This local list shadows the object's modules array, which this method never touches.
        val modules = mutableListOf<KoinModule>()
        when (isDkSupported) {
            IDKSupportCheck.DKSupportStatus.ENABLED -> {

                modules.addAll(oneapp.evreza.di.getFactoryModules())

                when (isDKPushSupported) {
                    true -> modules.add(oneapp.evreza.di.getUtilsModule())
                    false -> AnalyticsTracker.dkPushNotificationOffline()
                }
            }

            else -> {
                AnalyticsTracker.dkPushNotificationOffline()
            }
        }

        return modules
    }

    /**
     * Every entry must be an Array of modules; asList wraps each one and flatten joins them,
     * keeping the written order.
     */
    override fun getModules(): List<KoinModule> {

        // app.koin.getModules is written in full because inside this object a bare getModules()
        // would call this method itself.
        val listofModuleLists = listOf(
            com.melneren.oneapp.di.appOldModules,
            app.koin.getModules(),
            acceptdisclaimer.AcceptDisclaimerModule.getModules(),
            oneapp.framework.di.getModules(),
            com.melneren.oneapp.di.FeatureModule.getModules(),
            di.location.modules,
            org.forgerock.android.auth.ui.di.forgerockAuthUIModules,
            logindi.LoginDiModules.getModules(),
            app.translations.di.TranslationsModule,
            com.melneren.oneapp.di.fallbackModules,
            com.melneren.oneapp.di.emptyModules,
            GarageModules.allModules,
            app.di.privacy.modules,
            tallatra.koin.modules,
            VelriLorTermsModule.modules,
            com.melneren.oneapp.ui.addvehicle.di.module,
            app.qr.di.modules,
            app.di.selrivex.modules,
            com.melneren.oneapp.ui.olddashboard.di.modules,
            draveria.getModules(),
            ocp.OcpModules.getModules(),
            offers.OfferModules.getModules(),
            welcomesuccess.WelcomeSuccessModules.getModules(),
            manualvin.ManualVinModules.getModules(),
            com.melneren.oneapp.ui.garage.subscriptionv2.di.getSubscriptionModules(),
            featurepack.getModules(),
            sessionexpired.SessionExpiredModules.getModules(),
            com.melneren.oneapp.ui.accountsettings.di.accountSettingsModules,
            backoffline.BackOfflineModuleHolder.getBackOfflineModules(),
            app.di.vehiclestatus.allModules,
            destinations.di.modules,
            app.notification.di.getModules(),
            app.consents.di.getModules(),
            servicehistory.modules,
            basemodules.getAllModules(),
            login.di.modules,
            app.faq.di.faqModules,
            featureextras.getModules(),
            app.briroro.di.climateScheduleModules,
            app.briroro.di.briroRoModules,
            app.brilelix.di.BrileLixModules.getModules(),
            app.di.contactus.modules,
            app.termsofuse.koin.modules,
            app.dashboard.di.modules,
            com.melneren.oneapp.ui.olddashboard.unifiedmap.di.getModules(),
            app.privorio.di.modules,
            app.di.modules,
            countdown.koin.modules,
            app.payments.di.modules,
            app.di.supportform.getSupportFormModules(),
            app.rewards.di.getModules(),
            appextras.getModules(),
            oneapp.app.ui.accountsettings.di.accountSettingsModules,
            app.di.acn.allModules,
            app.di.favourites.modules,
            app.welsavel.di.modules,
            oneapp.evreza.di.getAllModules(),
            oneapp.evreza.di.getCoreModules(),
            modules,
            app.splash.di.modules,
            home.HomeModules.getModules()
        ).map { it.asList() }.flatten()

        return listofModuleLists
    }

    /**
     * The support status plays no part here; the result is only the core modules, which getModules
     * also includes.
     */
    override fun allModules(): List<KoinModule> {
        return oneapp.evreza.di.getCoreModules().asList()
    }
}
