/*
 * Holds the activity classes for login and the dashboard and builds the intents that open them.
 * The companion gives static access to these classes and to the login intent factory.
 * createDashboardIntent first resolves an ActivityNavigator from Koin through the context, then
 * builds an intent that starts the dashboard in a fresh task.
 */
package com.melneren.oneapp.util

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.ContextThemeWrapper
import com.melneren.oneapp.ui.LoginActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import navigator.intents.ActivityNavigator
import org.koin.android.ext.android.get

class LoginActivityHolder {
    companion object {
        val loginActivityClass: Class<out Any> = LoginActivity::class.java

        /**
         * The screen the splash goes on to once its checks pass.
         */
        val dashboardActivity: Class<out Any> = DashboardOldActivity::class.java

        /**
         * Builds the intent that opens the login screen.
         */
        @JvmField
        val intentFactory: LoginIntentFactory = LoginIntentFactory(loginActivityClass)

        fun getLoginClass(): Class<out Any> {
            return loginActivityClass
        }

        @JvmStatic
        fun createDashboardIntent(context: Context): Intent {

            // Koin's get() needs a ComponentCallbacks receiver, so the context is unwrapped first;
            // a context that cannot be unwrapped, or a missing Koin definition, makes this throw.
            val activityNavigator: ActivityNavigator = context.asComponentCallbacks.get()

            return Intent(context, DashboardOldActivity::class.java).apply {
                // CLEAR_TASK works only together with NEW_TASK; with both set, the dashboard
                // replaces every activity in the task, so Back cannot return to earlier screens.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        /**
         * A context that is already ComponentCallbacks, such as an Activity, is used as it is. A
         * wrapper is unwrapped one level only, and its base context must itself be
         * ComponentCallbacks or the cast throws ClassCastException.
         */
        private val Context.asComponentCallbacks: ComponentCallbacks
            get() = when (this) {
                is ComponentCallbacks -> this
                is ContextThemeWrapper -> baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
                is ContextWrapper -> baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${this::class.java} cannot be cast to ComponentCallbacks")
            }
    }

    /**
     * Makes intents for the login screen; callable as a function of the context.
     */
    class LoginIntentFactory(val loginActivityClass: Class<out Any>) {
        fun createIntent(context: Context): Intent = Intent(context, loginActivityClass)

        operator fun invoke(context: Context): Intent = createIntent(context)
    }
}
