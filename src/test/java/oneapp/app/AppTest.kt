package oneapp.app

import android.app.Activity
import android.app.ActivityManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.Bundle
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.ComponentName
import android.hardware.biometrics.BiometricManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.startup.InitializationProvider
import androidx.viewpager.widget.ViewPager
import app.res.ViewIds as DesignViewIds
import app.resources.ViewIds
import backend.BackendStandIn
import com.google.firebase.messaging.RemoteMessage
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.fcm.ToyotaFCMService
import com.melneren.oneapp.ui.LoginActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import oneapp.app.jobs.Garage
import oneapp.app.jobs.first
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.translations.translationplatform.service.TranslationsService
import org.forgerock.android.auth.ui.FRMainActivity
import org.forgerock.android.auth.ui.page.register.CreateAccountPageFragment
import org.forgerock.android.auth.ui.page.signin.InputPasswordPageFragment
import org.forgerock.android.auth.ui.page.signin.InputUsernamePageFragment
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.forgerock.android.auth.ui.R as AuthR

/**
 * The base of the jobs' tests: the backend stand-in runs for the class (the app's one setting oneapp.baseUrl points
 * at it), and [signIn] signs in through the sign-in screens from the launcher and returns the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /** The backend stand-in's account. */
        const val USER = "alex.driver@example.com"
        const val PASSWORD = "Drive-2024!"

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
     * Signs in as a user would, from the launcher: the splash, the dashboard (signed out), the sign-in screen it
     * opens, its sign-in button, the journey's pages (user name, then password, typed into their fields) and the
     * dashboard the app opens once it has fetched the account and the vehicles. [login] is the sign-in screen to
     * start from, when the app has already opened one; [user] the user name typed.
     */
    protected fun signIn(login: LoginActivity = signInScreen(), user: String = USER): DashboardOldActivity {
        val journey = journey(login) { Garage.touch(it.findViewById<View>(ViewIds.login_login_btn)) }
        type(page<InputUsernamePageFragment>(journey), AuthR.id.etName, user, AuthR.id.btContinue)
        type(page<InputPasswordPageFragment>(journey), AuthR.id.etPassword, PASSWORD, AuthR.id.btSignIn)
        val dashboard = next(finish(login, journey), DashboardOldActivity::class.java)
        val pager = dashboard.findViewById<ViewPager>(ViewIds.viewpager)
        runUntil(10_000) { pager.adapter?.count?.takeIf { it >= 2 } } ?: throw AssertionError("the dashboard shows no vehicles")
        return dashboard
    }

    /**
     * As on a device: the app's process is named after its package (WorkManager runs work only in that process), and
     * the phone is on a validated Wi-Fi network.
     */
    protected fun onDeviceWithWifi() {
        val application = RuntimeEnvironment.getApplication()
        application.applicationInfo.processName = application.packageName
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** As on a device: the phone has a browser for [scheme] links, with a custom-tabs service. */
    protected fun onDeviceWithBrowser(scheme: String) {
        val browser = ComponentName("com.example.browser", "com.example.browser.Browse")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme(scheme) })
            val tabs = ComponentName("com.example.browser", "com.example.browser.Tabs")
            addServiceIfNotPresent(tabs)
            addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))
        }
    }

    /**
     * The sign-in screen the app opens from the launcher when no one is signed in (the dashboard's session check),
     * on a device whose biometrics [biometrics] can (or cannot) sign in.
     */
    protected fun signInScreen(biometrics: Boolean = false): LoginActivity {
        val application = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(biometrics)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val launcher = application.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        launch.component = ComponentName(launcher.packageName, launcher.name)
        launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .also { screens += it }.setup().get()
        return next(next(splash, DashboardOldActivity::class.java), LoginActivity::class.java)
    }

    /**
     * Starts the journey screen that [start] makes [from] open (the sign-in SDK's FRMainActivity, for a result): the
     * system shows it over the screens of the task.
     */
    protected fun journey(from: Activity, start: (Activity) -> Unit): FRMainActivity {
        shadowOf(from.getSystemService(ActivityManager::class.java))
            .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { numActivities = 2 }))
        start(from)
        return next(from, FRMainActivity::class.java)
    }

    /** Hands the journey screen's result to the screen that opened it, as the system does when it finishes. */
    protected fun finish(from: Activity, journey: FRMainActivity): Activity {
        runUntil(10_000) { journey.isFinishing.takeIf { it } } ?: throw AssertionError("the journey did not end")
        shadowOf(from).receiveResult(journey.intent, shadowOf(journey).resultCode, shadowOf(journey).resultIntent)
        return from
    }

    /** The journey's page of type [P] once it shows. */
    protected inline fun <reified P : Fragment> page(journey: FragmentActivity): P =
        runUntil(10_000) {
            journey.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull()
                ?.takeIf { it is P && it.isResumed } as P?
        } ?: throw AssertionError("the journey shows no ${P::class.java.simpleName}")

    /**
     * Opens the register journey from the sign-in screen [login] (its register button) and touches the terms and privacy
     * boxes: the journey and its form page.
     */
    protected fun registerForm(login: LoginActivity): Pair<FRMainActivity, CreateAccountPageFragment> {
        // The register page warms up an installed browser's tab service, if any; binding to one fails here.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val journey = journey(login) { Garage.touch(it.findViewById<View>(ViewIds.login_sign_up_btn)) }
        val page = page<CreateAccountPageFragment>(journey)
        // Each box is touched itself: its label holds the document's link, which takes a touch on the label.
        Garage.touch(page.requireView().findViewById<View>(AuthR.id.terms_and_conditions_txt).findViewById<View>(DesignViewIds.OA_Checkbox))
        Garage.touch(page.requireView().findViewById<View>(AuthR.id.privacy_policy_txt).findViewById<View>(DesignViewIds.OA_Checkbox))
        return journey to page
    }

    /** The register form's fields, each scrolled into view. */
    protected fun fields(form: RecyclerView): List<EditText> = (0 until form.adapter!!.itemCount).map { position ->
        form.scrollToPosition(position)
        idle(200)
        fun edit(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
        edit(runUntil(10_000) { form.findViewHolderForAdapterPosition(position) }!!.itemView)!!
    }

    /** Fills the register form's fields with [values] in order and touches its register button. */
    protected fun fill(page: CreateAccountPageFragment, vararg values: String) {
        val form = page.requireView().findViewById<RecyclerView>(AuthR.id.rvRegisterType)
        values.forEachIndexed { index, value -> fields(form)[index].setText(value) }
        Garage.touch(page.requireView().findViewById<View>(AuthR.id.btRegister))
        idle(1_000)
    }

    /** Types [text] into the page's field [field] and taps its button [button]. */
    protected fun type(page: Fragment, field: Int, text: String, button: Int) {
        page.requireView().findViewById<TextView>(field).text = text
        Garage.touch(page.requireView().findViewById<View>(button))
        idle(500)
    }

    /** Runs the main looper for [millis] of its clock, in 50 ms steps, letting background work answer meanwhile. */
    protected fun idle(millis: Long) {
        val start = SystemClock.uptimeMillis()
        runUntil<Any>(millis) { null }
        while (SystemClock.uptimeMillis() - start < millis) shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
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

    /** The system runs the one-off translations job the app scheduled, which fetches and stores the feed. */
    protected fun runTranslationsJob() {
        val scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler::class.java)
        val job = scheduler.allPendingJobs.firstOrNull { !it.isPeriodic && it.service.className == TranslationsService::class.java.name }
            ?: throw AssertionError("the app scheduled no translations job")
        val params = JobParameters::class.java.constructors.single { it.parameterCount == 13 }
            .newInstance(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null) as JobParameters
        scheduler.cancel(job.id)
        val service = Robolectric.buildService(TranslationsService::class.java).create().get()
        check(service.onStartJob(params))
        runUntil(10_000) { shadowOf(service).isJobFinished.takeIf { it } } ?: throw AssertionError("the translations job did not finish")
    }

    /** Hands the pushes the backend stand-in has sent since the last call to the app's messaging service, as FCM would. */
    protected fun deliverPushes() {
        val service = Robolectric.buildService(ToyotaFCMService::class.java).create().get()
        BackendStandIn.takePushes().forEach { service.onMessageReceived(RemoteMessage.Builder("oneapp@fcm").setData(it).build()) }
        idle(500)
    }

    /**
     * Starts the screen of [type] that the app started next (from [from] or a screen behind it; others started
     * meanwhile are passed over), as the system would, and returns it; the screens that finished meanwhile are
     * destroyed, as the system does.
     */
    protected fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = runUntil(10_000) { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name } }
            ?: throw AssertionError("${from.javaClass.simpleName} started no ${type.simpleName}")
        screens.filter { it.get().isFinishing }.forEach { screens.remove(it); it.pause().stop().destroy() }
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get().also { idle(1_000) }
    }

    /**
     * Opens the last tab of [screen]'s tab strip (My Garage's wall-boxes) by a touch once the strip has settled, and again
     * if it was rebuilt meanwhile: the garage rebuilds its tabs, back on the first, each time a part of its state comes
     * in, and a user who sees that touches the tab again.
     */
    protected fun openLastTab(screen: Activity) {
        repeat(3) {
            val tabs = runUntil(10_000) { screen.window.decorView.first<TabLayout> { it.tabCount > 1 } }!!
            var first = tabs.getTabAt(0)
            var since = System.currentTimeMillis()
            runUntil(15_000) {
                if (tabs.getTabAt(0) !== first) { first = tabs.getTabAt(0); since = System.currentTimeMillis() }
                (System.currentTimeMillis() - since > 3_000).takeIf { it }
            }
            Garage.touch(tabs.getTabAt(tabs.tabCount - 1)!!.view)
            runUntil(5_000) { tabs.takeIf { it.selectedTabPosition != it.tabCount - 1 } } ?: return
        }
        throw AssertionError("the last tab does not stay open")
    }

    /** Swipes [row] of [list] to the start, as a finger does, and returns the dialog that asks to remove it. */
    protected fun swipeAway(list: RecyclerView, row: View): AlertDialog {
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 1000f, 0)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
            touch(MotionEvent.ACTION_MOVE, 1000f - i * 90f, i * 16L)
        }
        touch(MotionEvent.ACTION_UP, 100f, 176)
        return runUntil(15_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            ?: throw AssertionError("swiping the row asked nothing")
    }

    /** The app goes to the background (every screen stops) for [away] of the clock, then comes back to its top screen. */
    protected fun awayFor(away: Duration): Activity {
        screens.forEach {
            val state = (it.get() as LifecycleOwner).lifecycle.currentState
            if (state == Lifecycle.State.RESUMED) it.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
        }
        shadowOf(Looper.getMainLooper()).idleFor(away)
        return screens.last().restart().resume().get().also { idle(500) }
    }

    /**
     * The user comes back to [screen], a screen started earlier that others covered: as the system does, it stops
     * while covered and restarts and resumes when shown again (which brings back the views its exit transition hid).
     */
    protected fun <A : Activity> backTo(screen: A): A {
        val controller = screens.first { it.get() === screen }
        val state = (screen as LifecycleOwner).lifecycle.currentState
        if (state == Lifecycle.State.RESUMED) controller.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
        controller.restart().resume()
        idle(500)
        return screen
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()
}

/**
 * A connection to the backend stand-in at [path] (relative to its base URL) with the signed-in user's access token,
 * as the app sends it: the stand-in answers 401 to a call without a token it issued.
 */
fun standIn(path: String): HttpURLConnection =
    (URL(System.getProperty("oneapp.baseUrl") + path).openConnection() as HttpURLConnection).apply {
        setRequestProperty("Authorization", "Bearer " + GlobalContext.get().get<PreferenceHolder>().idpData2.accessToken)
    }
