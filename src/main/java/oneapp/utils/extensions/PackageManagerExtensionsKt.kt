package oneapp.utils.extensions

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

/**
 * Fetch and return activities which supports given [intent].
 *
 * @param [flag] Additional option flags to modify the query.
 *
 */
fun PackageManager.queryActivities(intent: Intent, flag: Int): List<ResolveInfo> {
   // The ResolveInfoFlags overload exists only from API 33, with flags widened to Long; older
   // devices use the int overload.
   return if (isAtLeastTiramisu()) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flag.toLong()))
    } else {
        @Suppress("DEPRECATION")
        queryIntentActivities(intent, flag)
    }
}
