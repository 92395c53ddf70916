package oneapp.app

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import backend.BackendStandIn
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import java.util.concurrent.TimeUnit
import navigator.intents.ActivityNavigator
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The base of the jobs' tests: the backend stand-in runs for the class (the app's one setting oneapp.baseUrl points
 * at it), and [signIn] brings the app to the dashboard as the stand-in's signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            FakeAndroidKeyStore.install()
            System.setProperty("oneapp.baseUrl", BackendStandIn.start())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendStandIn.stop()
        }
    }

    /**
     * Runs the manifest's start-up provider (androidx.startup: the process lifecycle the app's AppLifecycleObserver
     * follows, among others), as the system does when the process starts: Robolectric installs no provider itself.
     */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "oneapp.app.androidx-startup")
    }

    /**
     * Signs in as the backend stand-in's account and returns the dashboard that the app then shows.
     * For now it leaves the settings as the sign-in screens leave them (a fresh access token); the sign-in issue
     * makes it go through the sign-in screens from the launcher.
     */
    protected fun signIn(): DashboardOldActivity {
        GlobalContext.get().get<PreferenceHolder>().getIDPData2().apply {
            accessToken = "access-token"
            accessTokenExpireTime = System.currentTimeMillis() + 600_000L
        }
        val intent = GlobalContext.get().get<ActivityNavigator>().showDashboard(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(DashboardOldActivity::class.java, intent).setup().get().also { idle(2_000) }
    }

    /** Runs the main looper for [millis] of its clock, in 50 ms steps, letting background work answer meanwhile. */
    protected fun idle(millis: Long) {
        runUntil<Any>(millis) { null }
    }

    /** Runs the main looper in 50 ms steps until [until] gives a value, or [millis] of real time pass. */
    protected fun <T> runUntil(millis: Long, until: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            until()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** Starts the activity that [from] started last, as the system would, and returns it. */
    protected fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = runUntil(10_000) { shadowOf(from).nextStartedActivity }
            ?: throw AssertionError("${from.javaClass.simpleName} started no screen")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(1_000) }
    }
}
