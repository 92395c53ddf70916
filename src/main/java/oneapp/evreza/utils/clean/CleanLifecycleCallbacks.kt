package oneapp.evreza.utils.clean

import android.app.Application

/**
 * ActivityLifecycleCallbacks used to clean up instances once no activity is started anymore.
 *
 *@see [oneapp.evreza.utils.clean.EvreZaCleanLifecycleCallbacks]
 */
internal interface CleanLifecycleCallbacks : Application.ActivityLifecycleCallbacks
