package app.koin

import acceptdisclaimer.AcceptDisclaimerModule
import app.util4.AnalyticsTracker
import app.welsavel.di.WelsaVelModules
import app.di.WeHybridModule
import app.di.acn.AcnModules
import app.di.contactus.ContactUsModule
import org.koin.core.module.Module as KoinModule
import app.di.favourites.FavDealersModules
import app.di.privacy.PrivacyModule
import app.brilelix.di.BrileLixModules
import app.briroro.di.BriroRoModule
import app.payments.di.PaymentModules
import app.rewards.di.RewardsModules
import app.splash.di.SplashKoinModules
import app.termsofuse.koin.TermsOfUseModules
import backoffline.BackOfflineModuleHolder
import com.melneren.oneapp.di.EmptyModuleHolder
import com.melneren.oneapp.di.FallbackModuleHolder
import com.melneren.oneapp.di.FeatureModule
import countdown.koin.CountdownKoinModule
import destinations.di.DestinationsModule
import di.location.LocationModule
import tallatra.koin.TallaTraKoinModules
import app.faq.di.FaqModules
import home.HomeModules
import login.di.LoginModule
import logindi.LoginDiModules
import manualvin.ManualVinModules
import ocp.OcpModules
import offers.OfferModules
import oneapp.domain.evreza.IDKSupportCheck
import app.briroro.di.ClimateScheduleModules
import oneapp.framework.di.EvreZaSourceModule
import garage.di.GarageModules
import oneapp.framework.di.getEvreZaWorkModules
import org.braledex.android.auth.ui.di.getBraledexAuthUIModules
import app.di.selrivex.SelriVexModule
import pushnotification.PushNotificationModule
import insurance.QrModule
import velrilor.terms.VelriLorTermsModule
import servicehistory.ServiceHistoryModule
import sessionexpired.SessionExpiredModules
import translation.ModuleTranslationHelper
import app.di.vehiclestatus.VehicleStatusModules
import app.privorio.di.PrivorioKoinModules
import welcomesuccess.WelcomeSuccessModules

/**
 * As a Kotlin object, this single instance is also what configModule registers as
 * DkModuleProvider.
 */
object AppModuleList : ModuleProvider {

    /**
     * Built once, on first access to the object. The digital key arrays are spread into one array,
     * which getModules appends near the end of its list.
     */
    private val modules: Array<KoinModule> = arrayOf(
        *digitalkeyfeature.getModules(),
        *oneapp.evreza.di.getAllModules(),
        *EvreZaSourceModule.getEvreZaSourceModules(),
        *getEvreZaWorkModules(),
    )

    /**
     * Only ENABLED yields modules: the factory modules always, plus the utils module when push is
     * supported. Every other status returns an empty list and records the push-offline analytics
     * event.
     */
    override fun modulesFor(
        isDkSupported: IDKSupportCheck.DKSupportStatus,
        isDKPushSupported: Boolean
    ): List<KoinModule> {

        // A fresh list on each call; it shadows the modules property above.
        val modules = mutableListOf<KoinModule>()
        when (isDkSupported) {
            IDKSupportCheck.DKSupportStatus.ENABLED -> {

                modules.addAll(oneapp.evreza.di.getFactoryModules())

                when (isDKPushSupported) {
                    true -> modules.add(oneapp.evreza.di.getUtilsModule())
                    // On an enabled device without push support, the factory modules still load
                    // and only the analytics event records it.
                    false -> AnalyticsTracker.dkPushNotificationOffline()
                }
            }

            else -> {
                AnalyticsTracker.dkPushNotificationOffline()
            }
        }

        return modules
    }

    override fun getModules(): List<KoinModule> {

        // This value is already the flattened list. Each array becomes a list in the order
        // written, and the lists are then concatenated, so the final module order follows this
        // listing. The private modules array comes near the end, followed only by the splash and
        // home modules.
        val listofModuleLists = listOf(
            com.melneren.oneapp.di.getModules(),
            app.koin.getModules(),
            AcceptDisclaimerModule.getModules(),
            oneapp.framework.di.getModules(),
            FeatureModule.getModules(),
            LocationModule.getModules(),
            getBraledexAuthUIModules(),
            LoginDiModules.getModules(),
            ModuleTranslationHelper.getModules(),
            FallbackModuleHolder.getFallbackModules(),
            EmptyModuleHolder.getEmptyModules(),
            GarageModules.getAllModules(),
            PrivacyModule.getModules(),
            TallaTraKoinModules.getModules(),
            VelriLorTermsModule.getModules(),
            com.melneren.oneapp.ui.addvehicle.di.getAddVehicleModules(),
            QrModule.getModules(),
            SelriVexModule.getModules(),
            com.melneren.oneapp.ui.olddashboard.di.getBasicModules(),
            draveria.getModules(),
            OcpModules.getModules(),
            OfferModules.getModules(),
            WelcomeSuccessModules.getModules(),
            ManualVinModules.getModules(),
            com.melneren.oneapp.ui.garage.subscriptionv2.di.getModules(),
            featurepack.getModules(),
            SessionExpiredModules.getModules(),
            com.melneren.oneapp.ui.accountsettings.di.getAccountSettingsModules(),
            BackOfflineModuleHolder.getBackOfflineModules(),
            VehicleStatusModules.getAllModules(),
            DestinationsModule.getModules(),
            PushNotificationModule.getModules(),
            app.consents.di.getModules(),
            ServiceHistoryModule.getModules(),
            basemodules.getAllModules(),
            LoginModule.getModules(),
            FaqModules.getModules(),
            featureextras.getModules(),
            ClimateScheduleModules.getModules(),
            BriroRoModule.getModules(),
            BrileLixModules.getModules(),
            ContactUsModule.getModules(),
            TermsOfUseModules.getModules(),
            app.olddashboard.di.getModules(),
            com.melneren.oneapp.ui.olddashboard.unifiedmap.di.getModules(),
            PrivorioKoinModules.getModules(),
            WeHybridModule.getModules(),
            CountdownKoinModule.getModules(),
            PaymentModules.getModules(),
            app.evreza.SupportFormModule.getModules(),
            RewardsModules.getModules(),
            appextras.getModules(),
            oneapp.app.ui.accountsettings.di.getModules(),
            AcnModules.getAllModules(),
            FavDealersModules.getModules(),
            WelsaVelModules.getModules(),
            oneapp.evreza.di.getAllModules(),
            oneapp.evreza.di.getCoreModules(),
            modules,
            SplashKoinModules.getModules(),
            HomeModules.getModules()
        ).map { it.asList() }.flatten()

        return listofModuleLists
    }

    /**
     * Returns only the digital key core modules. getModules also includes these, so the two
     * results overlap.
     */
    override fun allModules(): List<KoinModule> {
        return oneapp.evreza.di.getCoreModules().asList()
    }
}
