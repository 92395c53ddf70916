/*
 * Locks the app behind a biometric screen when it returns to the foreground after staying in the
 * background longer than a user-chosen timeout. It registers as activity lifecycle callbacks and
 * counts started activities. The count dropping to zero in onActivityStopped marks going to the
 * background: the time is recorded and the timeout is read from preferences. A later
 * onActivityStarted, while the count is still zero, marks the return to the foreground and
 * compares the elapsed time with that timeout. Splash, login, welcome-back, biometric and
 * FRMainActivity screens neither trigger the lock nor set the timeout.
 */
package com.melneren.oneapp.component

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.melneren.oneapp.ui.accountsettings.biometric.BiometricActivity
import com.melneren.oneapp.ui.loginauth.LoginWelcomeBackActivity
import com.melneren.oneapp.ui.splash.SplashActivity
import com.melneren.oneapp.util.BiometryUtil
import com.melneren.oneapp.util.LoginActivityHolder
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.forgerock.android.auth.ui.FRMainActivity
import java.util.concurrent.TimeUnit

@Deprecated("it's old way - please use AppLifecycleObserver to check that app is in background/foreground")
class BiometricAutoLockCallbacks(
    private val applicationContext: Context,
    private val sharePreferenceManager: PreferenceHolder
) : Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Kept between background periods; it changes only when the app goes to the background
         * from a non-exempt screen with biometrics enabled, so the 15-minute default holds until
         * then.
         */
        private var biometricTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(15)
        /**
         * Lives in the companion object, so all instances share this count, while
         * lastBackgroundTimeMillis belongs to each instance.
         */
        private var startedActivityCount = 0
    }

    private val exemptActivityNames: List<String> = listOf(
        SplashActivity::class.java.simpleName,
        LoginActivityHolder.loginActivityClass.simpleName,
        LoginWelcomeBackActivity::class.java.simpleName,
        BiometricActivity::class.java.simpleName,
        FRMainActivity::class.java.simpleName,
    )
    /**
     * Until the first background period this is 0, so the first foreground check measures the
     * whole time since boot.
     */
    private var lastBackgroundTimeMillis: Long = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // A count of zero before this start means no activity was visible, so this start is the
        // app coming to the foreground.
        if (startedActivityCount == 0) {
            if (activity.javaClass.simpleName !in exemptActivityNames &&
                sharePreferenceManager.getSingletonPreferenceModel().isBiometricEnabled
            ) {
                // Coming to foreground
                if (BiometryUtil.canAuthenticate(activity.applicationContext)) {
                    // Example: backgrounded at elapsed time 1,000,000 ms and back at 1,400,000 ms
                    // gives 400,000 ms, more than the 300,000 ms of five_min, so the lock screen
                    // opens.
                    if (SystemClock.elapsedRealtime() - lastBackgroundTimeMillis > biometricTimeoutMillis) {
                        // Exceeded time, lock app
                        val intent = Intent(activity, BiometricActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        activity.startActivity(intent)
                        // After a lock the stored time returns to 0 until the next background
                        // period records a new one.
                        lastBackgroundTimeMillis = 0
                    }
                }
            }
        }
        // The increment comes after the check, so only the first start from zero can trigger the
        // lock.
        startedActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // Do nothing
    }

    override fun onActivityPaused(activity: Activity) {
        // Do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            // Background
            lastBackgroundTimeMillis = SystemClock.elapsedRealtime()
            val settings = sharePreferenceManager.getSingletonPreferenceModel()
            // The exemption test uses the last activity to stop, so leaving the app from an exempt
            // screen keeps the previous timeout.
            if (activity.javaClass.simpleName !in exemptActivityNames &&
                BiometryUtil.canAuthenticate(this.applicationContext) && settings.isBiometricEnabled
            ) {
                // Set auto lock timeout
                when (settings.biometricSettingsTime) {
                    "immediate" -> {
                        // With 100 ms, almost any return from the background counts as exceeded.
                        // Values not listed below leave the timeout unchanged.
                        biometricTimeoutMillis = 100L // Set some small value
                    }

                    "one_min" -> {
                        biometricTimeoutMillis = TimeUnit.MINUTES.toMillis(1)
                    }

                    "five_min" -> {
                        biometricTimeoutMillis = TimeUnit.MINUTES.toMillis(5)
                    }

                    "fifteen_min" -> {
                        biometricTimeoutMillis = TimeUnit.MINUTES.toMillis(15)
                    }

                    "one_hour" -> {
                        biometricTimeoutMillis = TimeUnit.HOURS.toMillis(1)
                    }

                    "six_hour" -> {
                        biometricTimeoutMillis = TimeUnit.HOURS.toMillis(6)
                    }

                    "twelve_hour" -> {
                        biometricTimeoutMillis = TimeUnit.HOURS.toMillis(12)
                    }
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Do nothing
    }
}
