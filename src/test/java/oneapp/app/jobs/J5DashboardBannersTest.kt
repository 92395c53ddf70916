package oneapp.app.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.datetime.DateFormatter
import app.resources.ViewIds
import com.google.gson.JsonParser
import com.melneren.oneapp.ui.garage.subscriptionv2.SubscriptionV2Activity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.splash.SplashActivity
import oneapp.app.AppTest
import oneapp.app.standIn
import oneapp.design.widgets.infobanner.OANotificationBanner
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.res.ViewIds as DesignIds

/**
 * J5: signed in, the dashboard asks the backend for the selected car's banners (POST /notification-banner) once the
 * cars arrive and shows the first; a tap opens the services of the banner's product for the car. Its snooze (the
 * banner's action icon) hides it and the backend no longer answers it (PUT .../snoozed): the app opened again from
 * the launcher shows the car's next banner, titled and described with its product's texts from the translations feed.
 * The critical-info flag's custom message shows as a notice on the dashboard; closed, it stays closed when the user
 * comes back to the app, and the planned maintenance with its dates follows it.
 */
class J5DashboardBannersTest : AppTest() {

    @Test
    fun bannersShowAndSnooze() {
        val vin = "JTESTVIN000000001"

        fun shownBanner(dashboard: Activity): OANotificationBanner =
            runUntil(10_000) { dashboard.findViewById<OANotificationBanner>(ViewIds.notification_banner)?.takeIf { it.isShown } }
                ?: throw AssertionError("the dashboard shows no banner")

        /** Taps the banner: it opens the subscription services of its product for the car. */
        fun openedProduct(banner: OANotificationBanner): String? {
            forgetStartedScreens()
            Garage.touch(banner)
            val opened = runUntil(15_000) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                ?: throw AssertionError("the banner opened nothing")
            assertEquals(SubscriptionV2Activity::class.java.name, opened.component?.className)
            assertEquals(vin, opened.getStringExtra("EXTRA_VIN"))
            return opened.getStringExtra("EXTRA_PRODUCT_CODE")
        }

        fun backendBanners(): List<String> = standIn("notification-banner").run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("vin", vin); setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"activeProductCodes":[]}""".toByteArray())
            JsonParser.parseReader(inputStream.reader()).asJsonObject["payload"].asJsonObject["notifications"].asJsonArray
                .map { it.asJsonObject["id"].asString }
        }

        System.setProperty("oneapp.translationsProjectId", "oneapp-eu")
        val dashboard = signIn()
        // The critical-info flag's custom message shows as a notice; closed, the planned maintenance (tomorrow 22:00 to
        // midnight) follows it, and the message stays closed once the user leaves the app and comes back.
        val cookie = runUntil(10_000) { dashboard.findViewById<View>(DesignIds.cookie) } ?: throw AssertionError("no notice")
        fun notice() = cookie.findViewById<TextView>(DesignIds.text).text.toString()
        assertEquals("critical_banner_custom_message Winter check: 20 % off at your dealer", runUntil(10_000) { notice().takeIf { it.isNotEmpty() } })
        val begin = LocalDate.now().plusDays(1).toDateTime(LocalTime(22, 0))
        val dates = GlobalContext.get().get<DateFormatter>().run { getFullDateTime(begin) + " " + getFullDateTime(begin.plusHours(2)) }
        val maintenance = "critical_banner_maintenance_begin_end_message $dates"
        Garage.touch(cookie.findViewById<View>(DesignIds.close))
        runUntil(10_000) { notice().takeIf { it == maintenance } } ?: throw AssertionError("the notice reads '${notice()}'")
        awayFor(Duration.ofSeconds(1))
        idle(2_000)
        assertEquals(maintenance, notice())
        val banner = shownBanner(dashboard)
        assertEquals("PROD_EREMKEY", openedProduct(banner))

        // The snooze hides the banner; the backend answers the car's other banner only.
        Garage.touch(banner.findViewById<View>(DesignIds.OANotificationBanner_Action_Icon))
        runUntil(15_000) { banner.takeIf { !it.isShown } } ?: throw AssertionError("the snoozed banner still shows")
        runUntil(15_000) { backendBanners().takeIf { it == listOf("BNR-12") } }
            ?: throw AssertionError("the backend still answers ${backendBanners()}")

        // The app opened again from the launcher, with the translations feed stored, shows the car's next banner with
        // its product's texts.
        runTranslationsJob()
        forgetStartedScreens()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(dashboard, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val again = next(splash, DashboardOldActivity::class.java)
        val next = shownBanner(again)
        assertEquals("Smart services", next.findViewById<TextView>(DesignIds.OANotificationBanner_Title).text.toString())
        assertEquals("Service reminders and more for your car.", next.findViewById<TextView>(DesignIds.OANotificationBanner_Text).text.toString())
        assertEquals("PROD_SMARTSERVICES", openedProduct(next))
    }
}
