package oneapp.app.jobs

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import app.resources.ViewIds
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoActivity
import oneapp.translations.translationplatform.service.TranslationsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A14: the app's texts come from the translations feed of the phone's language. The start schedules the translations
 * job, which (run by the system) fetches the feed from the backend, and the screens show its texts. The personal info
 * screen's app-language link opens the phone's language settings: a language the app does not offer (Japanese) leaves
 * it in English with nothing to fetch; German schedules the job again, which fetches the German feed, and the screens
 * show it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Config(qualifiers = "h1600dp") // a phone whose screen shows the personal info screen's language section
class A14TranslationsTest : AppTest() {

    private val info = "Settings: change your phone's language there, and the app follows it."

    @Test
    fun theTextsFollowThePhonesLanguage() {
        System.setProperty("oneapp.translationsProjectId", "oneapp-eu")
        val application = RuntimeEnvironment.getApplication()
        // The phone's settings app, which takes the language settings.
        val settings = ComponentName("com.android.settings", "com.android.settings.Settings")
        shadowOf(application.packageManager).apply {
            addActivityIfNotPresent(settings)
            addIntentFilterForActivity(settings, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            addIntentFilterForActivity(settings, IntentFilter(Settings.ACTION_LOCALE_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val dashboard = signIn()
        val scheduler = application.getSystemService(JobScheduler::class.java)
        fun translationsJob() = scheduler.allPendingJobs.firstOrNull { !it.isPeriodic && it.service.className == TranslationsService::class.java.name }

        // The system runs the one-off translations job the app scheduled, and it finishes once the feed is stored.
        fun runTranslationsJob() {
            val job = translationsJob() ?: throw AssertionError("the app scheduled no translations job")
            val params = JobParameters::class.java.constructors.single { it.parameterCount == 13 }
                .newInstance(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null) as JobParameters
            scheduler.cancel(job.id)
            val service = Robolectric.buildService(TranslationsService::class.java).create().get()
            assertTrue(service.onStartJob(params))
            runUntil(10_000) { shadowOf(service).isJobFinished.takeIf { it } } ?: throw AssertionError("the translations job did not finish")
        }

        var open: ActivityController<PersonalInfoActivity>? = null
        fun personalInfo(): PersonalInfoActivity {
            open?.pause()?.stop()?.destroy()
            dashboard.tapTab(BottomNavTab.ProfileTab)
            idle(500)
            forgetStartedScreens()
            Garage.touch(dashboard.findViewById<View>(ViewIds.personal_info_layout))
            val intent = runUntil(15_000) { shadowOf(dashboard).nextStartedActivity } ?: throw AssertionError("no personal info screen")
            open = Robolectric.buildActivity(PersonalInfoActivity::class.java, intent).setup()
            val screen = open!!.get()
            runUntil(15_000) { screen.composeTexts().takeIf { "Alex" in it } } ?: throw AssertionError("no account: ${screen.composeTexts()}")
            return screen
        }

        // Taps the link part of the app-language text where the text's own hit test places it.
        fun tapLink(screen: PersonalInfoActivity, link: String) {
            // Laid out as the next frame does (the language list loaded since the last one).
            fun composeRoot(view: View): ViewRootForTest? =
                view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
            composeRoot(screen.window.decorView)!!.measureAndLayoutForTest()
            val node = screen.composeNodes().first { info in it.texts() }
            val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
            val y = (layout.getLineTop(0) + layout.getLineBottom(0)) / 2
            val xs = (0..layout.size.width).filter { layout.getOffsetForPosition(Offset(it.toFloat(), y)) in info.indexOf(link) until info.indexOf(link) + link.length }
            val at = node.positionInWindow + Offset(xs[xs.size / 2].toFloat(), y)
            Garage.touchAt(screen.window.decorView, at.x, at.y, name = "the link $link")
            idle(300)
        }

        // The user picks a language in the phone's settings: the system changes the configuration.
        fun phoneLanguage(qualifier: String) {
            RuntimeEnvironment.setQualifiers("+$qualifier")
            application.onConfigurationChanged(application.resources.configuration)
            idle(500)
        }

        // English: the start's job fetches the English feed.
        runTranslationsJob()
        var screen = personalInfo()
        assertTrue(screen.composeTexts().containsAll(listOf("Update", info)))
        tapLink(screen, "Settings")
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(application).nextStartedActivity?.action)

        // Japanese, which the app does not offer: it stays in English and fetches nothing.
        phoneLanguage("ja-rJP")
        assertNull(translationsJob())
        screen = personalInfo()
        assertTrue(screen.composeTexts().containsAll(listOf("Update", info)))

        // German: the app schedules the job again, which fetches the German feed.
        phoneLanguage("de-rDE")
        runTranslationsJob()
        screen = personalInfo()
        assertTrue(screen.composeTexts().toString(), screen.composeTexts().containsAll(listOf(
            "Aktualisieren", "Einstellungen: Ändern Sie dort die Sprache Ihres Telefons, und die App folgt ihr.",
        )))
    }
}
