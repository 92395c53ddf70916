/*
 * Fetches the StringResolver from the dependency scope of the application context, not the calling
 * context.
 */
package navigation

import android.content.ComponentCallbacks
import android.content.Context
import app.koin2.getScope
import app.strings.StringResolver

fun Context.stringProvider(): StringResolver =
    getScope(applicationContext as ComponentCallbacks).get(StringResolver::class, null, null)
