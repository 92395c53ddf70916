package callbacks

import android.app.Application

/**
 * The activity lifecycle callbacks the Application registers at start-up (taken from Koin).
 */
interface ActivityCallbacks : Application.ActivityLifecycleCallbacks
